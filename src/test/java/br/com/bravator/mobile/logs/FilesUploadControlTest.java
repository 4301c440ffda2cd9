/*
 * Runs the log upload service under Robolectric against a local FTP server rooted in a temporary
 * folder, and checks the status string the service leaves in preferences. Success yields _S_ls,
 * while a server that is down or an upload that cannot be prepared yields _ERROR_ls. The enviar
 * helper sets debug mode and a user, writes a log line, runs the service that was already started,
 * and polls the status until it leaves _ENV_ls.
 */
package br.com.bravator.mobile.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import br.com.bravator.mobile.backend.LocalFtp;
import br.com.bravator.mobile.componentes.web.FTPClientAdapter;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.models.entity.Usuario;
import br.com.bravator.mobile.utils.L;
import br.com.bravator.mobile.utils.Preferencias$Processed;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class FilesUploadControlTest {

    @Rule
    public TemporaryFolder servidor = new TemporaryFolder();

    private final Preferencias$Processed preferencias = Preferencias$Processed.getInstance();

    @After
    public void parar() {
        LocalFtp.stop();
    }

    /**
     * BaseApp's start (Analytics.initialize) already found the weekly upload due and started the
     * service; it runs here as Android would, then the delegate's answer is awaited.
     */
    private String enviar(String token) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        preferencias.setDebugEnable(true);
        // Debug mode sends requests to a fixed local address; the success test starts its FTP
        // server on FTPClientAdapter.PORTA_DEBUG.
        preferencias.setDebugIp("http://127.0.0.1:8080");
        // The token is what lets the upload describe the device; passing null makes preparation
        // fail.
        new UserControl().setUsuario(new Usuario(1L, "ana@example.com", "senha", "", "", token, true, false));
        // Writes a line so that today's log file exists and can be uploaded.
        L.i("log de hoje");

        // The status reads _ENV_ls until the service reports back.
        assertEquals("_ENV_ls", preferencias.getStatusLog());
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedService();
        } while (!intent.getComponent().getClassName().equals(FilesUploadControl.class.getName()));
        ServiceController<FilesUploadControl> servico = Robolectric.buildService(FilesUploadControl.class, intent).create();
        // onHandleIntent is called directly so the work runs on the test thread, then the service
        // is destroyed as Android would destroy it.
        servico.get().onHandleIntent(intent);
        servico.destroy();
        // The answer arrives later, so the loop checks up to 200 times, sleeping 50 ms each time
        // (about 10 seconds), and idles the main looper until the status leaves _ENV_ls.
        for (int i = 0; i < 200 && "_ENV_ls".equals(preferencias.getStatusLog()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return preferencias.getStatusLog();
    }

    @Test
    public void enviaArquivosEApagaOsEnviados() throws Exception {
        // The server stores uploads under the rule's temporary folder, so the sent files can be
        // checked on disk.
        LocalFtp.start(FTPClientAdapter.PORTA_DEBUG, servidor.getRoot());
        // A log dated in the past is planted to show that older logs are uploaded too and then
        // deleted.
        File logAntigo = new File(L.getLogDir(), "logcat_2000-01-01.html");
        assertTrue(logAntigo.createNewFile());

        assertEquals("_S_ls", enviar("tok"));
        File usuario = new File(servidor.getRoot(), "mobile/ana@example.com");
        // Each upload lands under mobile/ plus the login, in one folder per kind: logs, cfg,
        // phone_info and permissions.
        for (String enviado : new String[]{"logs/" + L.getCurrentLogFile(), "logs/logcat_2000-01-01.html",
                "cfg/cfg.log", "phone_info/phone_info.log", "permissions/permissions.log"}) {
            assertTrue(enviado, new File(usuario, enviado).isFile());
        }
        // Logs are deleted once sent, except the current day's file, which stays for later writes.
        assertFalse(logAntigo.exists());
        assertTrue(new File(L.getLogDir(), L.getCurrentLogFile()).exists());
        // The upload time is saved (within a minute of now), after which isNecessaryUpload reports
        // no upload due.
        assertTrue(System.currentTimeMillis() - preferencias.getDataLogs() < 60000);
        assertFalse(FilesUploadControl.isNecessaryUpload(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void servidorForaDoArGuardaErro() throws Exception {
        // No FTP server is started here, so the upload fails and the status becomes _ERROR_ls.
        assertEquals("_ERROR_ls", enviar("tok"));
    }

    @Test
    public void falhaAoPrepararGuardaErro() throws Exception {
        // sem token não há descrição do aparelho, e o envio pode ser tentado de novo
        assertEquals("_ERROR_ls", enviar(null));
    }
}
