/*
 * Extracts a zip archive into a target folder. The constructor stores the archive path and target
 * path and creates the target folder. unzip then reads the entries in order. Folder entries are
 * checked to resolve inside the target and then created. File entries are streamed to a temp file
 * in the target, renamed to a name chosen by UtilsFiles.getNovoNomeArquivo, and reported to
 * UtilsDownloads. Once every entry is done, it clears the notification, resets the download
 * tracker and deletes the archive.
 */
package br.com.bravator.mobile.utils;

import android.app.NotificationManager;
import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class UtilsZip {

    /**
     * Size of the one buffer that is created per instance and reused for every entry.
     */
    private static final int BUFFER_SIZE = 8192;

    private Context mContext;
    private String idProtocolo;
    private NotificationManager mNotificationManager;

    private Integer id;
    private String _zipFile;
    /**
     * Joined to entry names by plain string concatenation, so it needs a trailing separator for
     * entries to land inside the folder rather than beside it.
     */
    private String _location;

    private byte[] _buffer;

    public UtilsZip(String zipFile, String location, Context context, Integer id, NotificationManager notificationManager, String idProtocolo) {
        this.idProtocolo = idProtocolo;
        this._zipFile = zipFile;
        this.mContext = context;
        this.id = id;
        this.mNotificationManager = notificationManager;
        this._location = location;
        _buffer = new byte[BUFFER_SIZE];
        // Creating the target folder up front gives createTempFile a directory to write into for
        // the first file entry.
        dirChecker("");
    }

    /**
     * Copies until read returns -1, which for a ZipInputStream marks the end of the current entry
     * only, so unzip calls this once per file entry. bufferSize must not exceed buffer.length.
     */
    public static void copyStream(InputStream is, OutputStream os, byte[] buffer, int bufferSize) throws IOException {
        int count;

        while ((count = is.read(buffer, 0, bufferSize)) != -1) {
            os.write(buffer, 0, count);
        }

    }

    public void unzip() {

        FileInputStream fin = null;
        ZipInputStream zin = null;
        OutputStream out = null;
        File temp = null;
        File path = new File(_location);

        try {
            fin = new FileInputStream(_zipFile);
            zin = new ZipInputStream(fin);
            ZipEntry ze;

            L.d("Unzipping " + _zipFile);

            while ((ze = zin.getNextEntry()) != null) {

                L.d("Unzipping " + ze.getName());

                if (ze.isDirectory()) {
                    if (!isInsideLocation(new File(_location + ze.getName()))) {
                        throw new IOException("Entrada fora do diretorio de destino: " + ze.getName());
                    }
                    dirChecker(ze.getName());
                } else {
                    // The data lands in a temp file first, and only gets its final name after the
                    // containment check below passes.
                    temp = File.createTempFile("decomp", ".tmp", path);
                    out = new BufferedOutputStream(new FileOutputStream(temp));

                    copyStream(zin, out, _buffer, BUFFER_SIZE);

                    zin.closeEntry();
                    out.close();
                    // Cleared so the finally block does not close the stream a second time.
                    out = null;

                    File file = new File(_location + UtilsFiles.getNovoNomeArquivo(_location, ze.getName()));

                    // Compares canonical paths, so a name such as "../x" that resolves outside the
                    // target aborts the whole extraction with an exception.
                    if (!isInsideLocation(file)) {
                        throw new IOException("Entrada fora do diretorio de destino: " + ze.getName());
                    }

                    // An entry may sit in a folder that the archive lists no entry for.
                    file.getParentFile().mkdirs();
                    // A failed rename is not treated as an error here; only success is logged.
                    if (temp.renameTo(file)) {
                        L.i("Nome alterado para: " + file.getName());
                    }

                    // notifica e registra o arquivo extraido
                    UtilsDownloads.getInstance(id).notificarEAdicionarDownload(mContext, id, file, mNotificationManager, idProtocolo);
                    // Cleared after the hand-off, so the finally block only deletes a temp file
                    // left by an entry that failed midway.
                    temp = null;
                }
            }

            zin.close();
            // Closing the ZipInputStream also closes the FileInputStream it wraps; nulling it
            // makes the finally block skip it.
            zin = null;

            // Reached only when every entry was extracted without an exception, so a failed run
            // leaves the archive and the notification in place.
            mNotificationManager.cancel(id);
            UtilsDownloads.getInstance(0).reset();

            File arquivoZip = new File(_zipFile).getCanonicalFile();
            if (arquivoZip.delete()) {
                L.i("Arquivo deletado: " + _zipFile);
            }


        } catch (IOException ex) {
            // Every IOException, including a rejected entry, reaches the caller unchecked.
            throw new RuntimeException(ex);
        } finally {

            try {
                if (temp != null && temp.delete()) {
                    L.d("Arquivo temporario deletado: " + temp.getName());
                }
            } catch (Exception ex) {
            }

            if (out != null) {
                try {
                    out.close();
                } catch (Exception ex) {
                }
            }

            if (zin != null) {
                try {
                    zin.close();
                } catch (Exception ex) {
                }
            }

            if (fin != null) {
                try {
                    fin.close();
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * The separator is appended before the prefix test. With base /data/out, the target
     * /data/out2/a fails because it does not start with /data/out/, while /data/out/a passes.
     */
    private boolean isInsideLocation(File file) throws IOException {
        String base = new File(_location).getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }

    /**
     * The path is relative to _location; mkdirs also creates missing parents, and a failure to
     * create is not reported.
     */
    private void dirChecker(String dir) {
        File f = new File(_location + dir);
        if (!f.isDirectory()) {
            if (f.mkdirs()) {
                L.i("Diretorio criado: " + f.getPath());
            }
        }
    }
}
