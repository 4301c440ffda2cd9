/*
 * Builds small zip files in a temporary folder and extracts them with UtilsZip. It checks that
 * files and folders are created, that a name already in use gets a numbered copy, that each
 * extracted file is registered as a Download of the given protocol, and that the zip is deleted.
 * It also checks that an entry pointing outside the destination is refused, and it exercises the
 * file-name and size helpers in UtilsFiles.
 */
package br.com.bravator.mobile.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import br.com.bravator.mobile.models.entity.Download;
import br.com.bravator.mobile.utils.component.observercomponent.EventTypeObservedData;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsZipTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each entry's content is its own name; names ending in / become folder entries with no data.
     */
    private File zip(String... entradas) throws Exception {
        File zip = tmp.newFile();
        try (ZipOutputStream saida = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String entrada : entradas) {
                saida.putNextEntry(new ZipEntry(entrada));
                if (!entrada.endsWith("/")) saida.write(entrada.getBytes());
            }
        }
        return zip;
    }

    private static void extrair(File zip, File destino) {
        Context context = RuntimeEnvironment.getApplication();
        // The destination gets a trailing slash, and "4" becomes the protocoloID of the Download
        // rows checked afterwards.
        new UtilsZip(zip.getPath(), destino.getPath() + "/", context, 7,
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE), "4").unzip();
        // Idling the main looper runs anything unzip posted to it before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void extraiRegistraEApagaOZip() throws Exception {
        // um só registrador (outros testes da mesma JVM podem ter deixado o seu)
        EventTypeObservedData.getInstance().removeObserver(DownloadControl.class);
        EventTypeObservedData.getInstance().addObserver(new DownloadControl());
        File destino = tmp.newFolder();
        // A file already named a.txt forces the extracted copy to take a new name.
        Files.write(new File(destino, "a.txt").toPath(), "antigo".getBytes());
        File zip = zip("a.txt", "sub/", "sub/b.csv", "sem/c.txt");
        extrair(zip, destino);

        // The extracted a.txt was written to a (1).txt, so the existing file was not overwritten.
        assertEquals("a.txt", new String(Files.readAllBytes(new File(destino, "a (1).txt").toPath())));
        assertTrue(new File(destino, "sub/b.csv").exists());
        // a pasta sem entrada própria é criada
        assertTrue(new File(destino, "sem/c.txt").exists());
        assertFalse(zip.exists());
        // Three files were extracted and each has a Download row for protocol 4; the folder entry
        // adds none.
        assertEquals(3, Realm.getDefaultInstance().where(Download.class).equalTo("protocoloID", 4L).count());
    }

    @Test
    public void entradaForaDoDestinoEhRecusada() throws Exception {
        File destino = tmp.newFolder("destino");
        // The entry ../fora.txt would resolve to the temporary root, one level above the
        // destination.
        File zip = zip("../fora.txt");
        try {
            extrair(zip, destino);
            fail();
        } catch (RuntimeException esperado) {
            assertFalse(new File(tmp.getRoot(), "fora.txt").exists());
            assertEquals(0, destino.list().length);
            assertTrue(zip.exists());
        }
    }

    @Test
    public void nomesETamanhos() throws Exception {
        File dir = tmp.newFolder();
        // The existing names are a plain file, its first numbered copy, a file with no extension,
        // and a dot file.
        for (String nome : Arrays.asList("a.txt", "a (1).txt", "LEIAME", ".oculto")) {
            new File(dir, nome).createNewFile();
        }
        // A name that is free is returned unchanged.
        assertEquals("b.txt", UtilsFiles.getNovoNomeArquivo(dir.getPath(), "b.txt"));
        // The number counts past copies already present: a (1).txt exists, so the result is a
        // (2).txt.
        assertEquals("a (2).txt", UtilsFiles.getNovoNomeArquivo(dir.getPath(), "a.txt"));
        // With no extension, or only a leading dot, the number goes after the whole name.
        assertEquals("LEIAME (1)", UtilsFiles.getNovoNomeArquivo(dir.getPath(), "LEIAME"));
        assertEquals(".oculto (1)", UtilsFiles.getNovoNomeArquivo(dir.getPath(), ".oculto"));

        // Sizes below 1024 stay in bytes; larger ones are divided by 1024 per unit and shown with
        // one decimal, so 1536 becomes 1.5 KB.
        assertEquals("512 B", UtilsFiles.sizeToString(512L));
        assertEquals("1.5 KB", UtilsFiles.sizeToString(1536L));
        assertEquals("2.0 MB", UtilsFiles.sizeToString(2L * 1024 * 1024));
    }
}
