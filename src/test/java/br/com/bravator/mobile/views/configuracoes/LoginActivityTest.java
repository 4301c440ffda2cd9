/*
 * Drives the login screen against LocalBackend, a local server started on a free port with one
 * account. The app is pointed at it by enabling debug mode with its address. Tests cover field
 * validation, a rejected password, a successful login that finishes the screen and stores the
 * user's flags, an unreachable server, and the sign-up link into NetworkActivity. Login results
 * arrive asynchronously, so they are awaited by polling with esperar.
 */
package br.com.bravator.mobile.views.configuracoes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import br.com.bravator.mobile.BaseApp;
import br.com.bravator.mobile.R;
import br.com.bravator.mobile.backend.LocalBackend;
import br.com.bravator.mobile.models.entity.Usuario;
import br.com.bravator.mobile.utils.Preferencias$Processed;
import br.com.bravator.mobile.utils.constantes.Constantes;
import br.com.bravator.mobile.views.network.NetworkActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity act;

    @After
    public void parar() {
        // Runs after every test so no backend outlives the test that started it.
        LocalBackend.stop();
    }

    private void abrir(boolean backendNoAr) throws Exception {
        // Port 0 asks for any free port, and the port actually bound is returned and used in the
        // debug address.
        int porta = LocalBackend.start(0, "ana@example.com:segredo:true");
        // Starting and then stopping at once leaves an address with nothing listening, which is
        // how the no-connection case is produced.
        if (!backendNoAr) LocalBackend.stop();
        Preferencias$Processed.getInstance().setDebugEnable(true);
        Preferencias$Processed.getInstance().setDebugIp("http://127.0.0.1:" + porta);
        act = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void entrar(String email, String senha) {
        act.email.setText(email);
        act.senha.setText(senha);
        act.findViewById(R.id.login_entrar).performClick();
        // Idling runs the click's main-thread work; a network reply may still be pending
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void esperar(BooleanSupplier condicao) throws InterruptedException {
        // Up to 400 tries of 10 ms, about four seconds, idling the main looper each time so
        // callbacks posted from background work are delivered. The final assert fails the test if
        // the condition never held.
        for (int i = 0; i < 400 && !condicao.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condicao.getAsBoolean());
    }

    private static int tipoDialogo() {
        return ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType();
    }

    @Test
    public void login() throws Exception {
        abrir(true);
        entrar("", "segredo");
        // Validation runs in this order: empty email, malformed email, empty password. No dialog
        // appears for any of them, so none reaches the server.
        assertEquals("Campo obrigatório", act.email.getError().toString());
        entrar("ana", "segredo");
        assertEquals("Email invalido.", act.email.getError().toString());
        entrar("ana@example.com", "");
        assertEquals("Campo obrigatório", act.senha.getError().toString());
        assertNull(ShadowDialog.getLatestDialog());

        entrar("ana@example.com", "errada");
        esperar(() -> ShadowDialog.getLatestDialog() != null && tipoDialogo() == SweetAlertDialog.ERROR_TYPE);
        // A rejected password still leaves a stored user, but marked invalid.
        assertFalse(act.mUserControl.getUsuario().getValido());

        entrar("ana@example.com", "segredo");
        esperar(act::isFinishing);
        Usuario u = act.mUserControl.getUsuario();
        // After success both flags read true on the stored user, and a welcome toast names the
        // email.
        assertTrue(u.getValido() && u.getEhFranquia());
        assertEquals("Bem-vindo, ana@example.com", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void semConexaoENovoUsuario() throws Exception {
        abrir(false);
        entrar("ana@example.com", "segredo");
        // A connection failure shows a custom-image dialog, distinct from the error-type dialog
        // shown for a wrong password.
        esperar(() -> ShadowDialog.getLatestDialog() != null && tipoDialogo() == SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        assertEquals("Não foi possível conectar-se ao servidor!", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());

        // The new-user link works even without a backend and opens NetworkActivity on the sign-up
        // path.
        act.findViewById(R.id.login_canUsuario).performClick();
        Intent it = shadowOf(act).getNextStartedActivity();
        assertEquals(NetworkActivity.class.getName(), it.getComponent().getClassName());
        NetworkActivity net = Robolectric.buildActivity(NetworkActivity.class, it).setup().get();
        assertEquals(BaseApp.getEnderecoServidor() + Constantes.NETWORKCADASTROUSER, shadowOf((WebView) net.findViewById(R.id.wvWeb)).getLastLoadedUrl());
    }
}
