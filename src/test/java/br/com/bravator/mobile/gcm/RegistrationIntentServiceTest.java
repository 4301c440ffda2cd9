/*
 * Runs the GCM registration service under Robolectric against a local backend on a free port. With
 * a stored user, the service must save the GCM token on that user and authenticate again, applying
 * the server's reply. With no stored user, it must not authenticate or save anything.
 */
package br.com.bravator.mobile.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.backend.LocalBackend;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.models.entity.Usuario;
import br.com.bravator.mobile.utils.Preferencias$Processed;

import com.google.android.gms.iid.InstanceID;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class RegistrationIntentServiceTest {

    @After
    public void parar() {
        // Stops the local backend after each test, including the one that never started it.
        LocalBackend.stop();
    }

    private static void registrar() {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), RegistrationIntentService.class);
        // onHandleIntent is called directly on the created service, so the work runs on the test
        // thread; idling the main looper then runs anything it posted there.
        Robolectric.buildIntentService(RegistrationIntentService.class, it).create().get().onHandleIntent(it);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guardaOTokenEReautentica() throws Exception {
        Preferencias$Processed.getInstance().setDebugEnable(true);
        // Port 0 lets LocalBackend.start pick a free port and return it, and debug mode sends
        // requests to that local address.
        Preferencias$Processed.getInstance().setDebugIp("http://127.0.0.1:" + LocalBackend.start(0, "ana@example.com:segredo:true"));
        // AsyncTasks run inline on the calling thread, so the new authentication finishes inside
        // registrar().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        new UserControl().setUsuario(new Usuario(1L, "ana@example.com", "segredo", "", "", "", true, false));

        registrar();
        Usuario usuario = new UserControl().getUsuario();
        String senderID = RuntimeEnvironment.getApplication().getString(R.string.senderID);
        // The expected token is fetched from InstanceID with the same sender id and scope, so it
        // must match what the service stored.
        assertEquals(InstanceID.getInstance(RuntimeEnvironment.getApplication()).getToken(senderID, "GCM", null), usuario.getToken());
        // a nova autenticação aplicou o retorno do servidor (franquia)
        assertTrue(usuario.getEhFranquia());
    }

    @Test
    public void semLoginNaoAutentica() {
        registrar();
        assertFalse(new UserControl().getUsuario().getValido());
        // No Usuario row exists at all, so the service wrote nothing without a login.
        assertEquals(0, Realm.getDefaultInstance().where(Usuario.class).count());
    }
}
