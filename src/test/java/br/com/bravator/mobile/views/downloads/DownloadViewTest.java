/*
 * Runs the download flow end to end. A LocalBackend serves the files, and the download listener of
 * NetworkActivity's WebView is fired for a text file and a zip. The test then checks files on
 * disk, Download records in Realm and notifications. It goes on to check the DownloadView list,
 * opening a file, the missing-file dialog and swipe-to-delete. After both downloads, arquivo.txt,
 * leiame.txt and tabela.csv exist but pacote.zip does not, matching three records from two
 * downloads. AsyncTasks run inline, and Main is launched so its download recorder is registered
 * before downloading.
 */
package br.com.bravator.mobile.views.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.backend.LocalBackend;
import br.com.bravator.mobile.databinding.FragmentDownloadSwipeableBinding;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.models.entity.Download;
import br.com.bravator.mobile.models.entity.Protocolo;
import br.com.bravator.mobile.models.entity.Usuario;
import br.com.bravator.mobile.utils.DownloadControl;
import br.com.bravator.mobile.utils.Preferencias$Processed;
import br.com.bravator.mobile.utils.UtilsFiles;
import br.com.bravator.mobile.utils.UtilsStrings;
import br.com.bravator.mobile.utils.component.observercomponent.EventTypeObservedData;
import br.com.bravator.mobile.utils.constantes.Constantes;
import br.com.bravator.mobile.views.Main;
import br.com.bravator.mobile.views.network.NetworkActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import io.realm.Realm;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class DownloadViewTest {

    @After
    public void parar() {
        LocalBackend.stop();
    }

    private static void baixar(WebView web, String servidor, String nome, String tipo) {
        // The Content-Disposition value carries the quoted file name, and a content length of -1
        // leaves the size unknown. One second of idling lets the download's posted work finish.
        shadowOf(web).getDownloadListener().onDownloadStart(servidor + "/download/" + nome, "ua",
                "attachment; filename=\"" + nome + "\"", tipo, -1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String texto(Notification aviso) {
        // The notification's body text is read from its extras.
        return aviso.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private static FragmentDownloadSwipeableBinding linha(RecyclerView lista, int i) {
        // getBinding returns the data-binding object attached to a row view, giving typed access
        // to the row's fields.
        return DataBindingUtil.getBinding(lista.getChildAt(i));
    }

    @Test
    public void baixarListarAbrirRemover() throws Exception {
        String servidor = "http://127.0.0.1:" + LocalBackend.start(0, "ana@example.com:segredo");
        Preferencias$Processed.getInstance().setDebugEnable(true);
        Preferencias$Processed.getInstance().setDebugIp(servidor);
        new UserControl().setUsuario(new Usuario(1L, "ana@example.com", "segredo", "", "", "", true, false));
        Realm.getDefaultInstance().executeTransaction(r -> r.createObject(Protocolo.class, 3L));
        // Each AsyncTask runs at once on the calling thread, so a download completes within
        // baixar's idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        // Main registra quem grava os downloads (um só: outros testes da JVM podem ter deixado o seu)
        EventTypeObservedData.getInstance().removeObserver(DownloadControl.class);
        Robolectric.buildActivity(Main.class).setup();
        Bundle extras = new Bundle();
        extras.putLong(Constantes.PROTOCOLO, 3L);
        NetworkActivity net = Robolectric.buildActivity(NetworkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NetworkActivity.class).putExtras(extras)).setup().get();
        WebView web = net.findViewById(R.id.wvWeb);
        baixar(web, servidor, "arquivo.txt", "text/plain");
        baixar(web, servidor, "pacote.zip", "application/zip");

        String pasta = UtilsFiles.getCaminhoDownload();
        File txt = new File(pasta, "arquivo.txt");
        assertTrue(txt.exists() && new File(pasta, "leiame.txt").exists() && new File(pasta, "tabela.csv").exists());
        assertFalse(new File(pasta, "pacote.zip").exists());
        List<Download> registros = Realm.getDefaultInstance().where(Download.class).findAll();
        // Record 0 carries protocol 3, the id passed to NetworkActivity.
        assertEquals(3, registros.size());
        assertEquals(Long.valueOf(3L), registros.get(0).getProtocoloID());
        List<Notification> avisos = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, avisos.size());
        // One notification per download. Sorting both texts in a TreeSet makes the comparison
        // independent of notification order: the zip reports "2 arquivos" and the text file
        // reports its name.
        assertEquals("[2 arquivos, arquivo.txt]", new TreeSet<>(Arrays.asList(
                texto(avisos.get(0)), texto(avisos.get(1)))).toString());

        DownloadView view = Robolectric.buildActivity(DownloadView.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lista = ((UltimateRecyclerView) view.findViewById(R.id.download_lista)).mRecyclerView;
        assertEquals(3, lista.getChildCount());
        // Record 0 (arquivo.txt, the first download) appears in the last of the three rows, index
        // 2, so later records are listed above earlier ones.
        FragmentDownloadSwipeableBinding ultima = linha(lista, 2);
        assertEquals("arquivo.txt", ultima.nomeArquivo.getText().toString());
        // Size is shown in bytes with a B suffix and compared with the file's actual length.
        assertEquals("Tamanho: " + txt.length() + " B", ultima.tamanhoDownload.getText().toString());
        assertEquals(UtilsStrings.getDataFormatadaListView(registros.get(0).getDataDownload()), ultima.dataDownload.getText().toString());
        assertEquals("3", ultima.idProtocolo.getText().toString());

        ultima.contentDownload.performClick();
        // Opening goes through startActivityForResult with ACTION_VIEW, whose data URI ends in the
        // file name.
        Intent abrir = shadowOf(view).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, abrir.getAction());
        assertTrue(abrir.getData().toString().endsWith("/arquivo.txt"));
        // Deleting the file makes the same row point at a missing file, so the second click shows
        // a dialog instead of starting an activity.
        txt.delete();
        ultima.contentDownload.performClick();
        assertEquals("Arquivo não encontrado!", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());

        // deslizar abre a linha; passado o tempo dela, a linha fecha (quadros da animação) e some
        FragmentDownloadSwipeableBinding primeira = linha(lista, 0);
        // The file name is captured before the row is removed so its absence on disk can be
        // checked afterwards.
        File arquivo = new File(pasta, primeira.nomeArquivo.getText().toString());
        primeira.recyclerviewSwipe.open(false);
        // 2300 ms passes the time the open row stays open. The loop then adds 400 ms in 20 steps,
        // each followed by computeScroll, to run the closing frames; the record count then drops
        // from 3 to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            primeira.recyclerviewSwipe.computeScroll();
        }
        assertEquals(2, Realm.getDefaultInstance().where(Download.class).count());
        assertFalse(arquivo.exists());
    }
}
