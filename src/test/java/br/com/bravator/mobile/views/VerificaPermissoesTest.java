/*
 * Checks the start-up screen that handles the external storage write permission. When the
 * permission is already granted, the screen moves on to Main. When it is denied, the screen
 * requests it with code 2. An empty answer starts nothing, while an explicit denial still opens
 * Main.
 */
package br.com.bravator.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class VerificaPermissoesTest {

    private static final String PERM = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Test
    public void concedidaAbreMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERM);
        VerificaPermissoes act = Robolectric.buildActivity(VerificaPermissoes.class).setup().get();
        // Advancing 300 ms of looper time lets delayed work posted by the screen run; without it,
        // no intent or permission request would be recorded yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent it = shadowOf(act).getNextStartedActivity();
        assertEquals(Main.class.getName(), it.getComponent().getClassName());
        // Building Main from the exact intent the screen sent checks that Main can start with
        // whatever that intent carries.
        Robolectric.buildActivity(Main.class, it).setup();
    }

    @Test
    public void negadaAbreMain() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERM);
        VerificaPermissoes act = Robolectric.buildActivity(VerificaPermissoes.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ShadowActivity.PermissionsRequest pedido = shadowOf(act).getLastRequestedPermission();
        assertEquals(2, pedido.requestCode);
        // um pedido interrompido chega vazio: nada decidido, a tela fica
        shadowOf(act).clearNextStartedActivities();
        act.onRequestPermissionsResult(2, new String[0], new int[0]);
        assertNull(shadowOf(act).getNextStartedActivity());
        // A denial with matching arrays is a real answer, so the screen proceeds to Main even
        // without the permission.
        act.onRequestPermissionsResult(2, pedido.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Main.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
