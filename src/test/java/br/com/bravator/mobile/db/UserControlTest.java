/*
 * Runs under Robolectric to check that the stored user can be read before any is saved, is
 * replaced when the same id is saved again, and can be invalidated, which also opens the login
 * screen.
 */
package br.com.bravator.mobile.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import br.com.bravator.mobile.models.entity.Usuario;
import br.com.bravator.mobile.views.configuracoes.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserControlTest {

    @Test
    public void setGetInvalidar() {
        UserControl users = new UserControl();
        // With no user saved, getUsuario still returns an object whose login is the empty string.
        assertEquals("", users.getUsuario().getLogin());

        users.setUsuario(new Usuario(7L, "ana@example.com", "segredo", "", "", "tok", true, false));
        // Both users share id 7, so the second save replaces the first; only the password and the
        // last flag differ.
        users.setUsuario(new Usuario(7L, "ana@example.com", "nova", "", "", "tok", true, true));
        Usuario usuario = users.getUsuario();
        assertEquals("nova", usuario.getSenha());
        assertTrue(usuario.getValido());

        users.invalidar();
        assertFalse(users.getUsuario().getValido());
        // Robolectric records started activities, so the next one is read to confirm that
        // invalidar opened LoginActivity.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
