/*
 * Robolectric test checking that PreferencesEncrypted returns string, int, boolean and string-set
 * values as stored, falls back to the given default for an absent key, and does not store the
 * string as plain text in the crypf shared preferences file.
 */
package br.com.bravator.mobile.componentes.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesEncryptedTest {

    @Test
    public void putGet() {
        Context ctx = RuntimeEnvironment.getApplication();
        PreferencesEncrypted prefs = new PreferencesEncrypted(ctx);

        prefs.putValue("email", "ana@example.com");
        prefs.putValue("tentativas", 3);
        prefs.putValue("lembrar", true);
        prefs.putValue("perfis", new HashSet<>(Arrays.asList("a", "b")));

        assertEquals("ana@example.com", prefs.getValue("email", ""));
        assertEquals(Integer.valueOf(3), prefs.getValue("tentativas", 0));
        assertEquals(Boolean.TRUE, prefs.getValue("lembrar", false));
        // The null cast selects the Set overload of getValue.
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), prefs.getValue("perfis", (Set<String>) null));
        // Nothing was written under this key, so the default value comes back.
        assertEquals("padrão", prefs.getValue("ausente", "padrão"));
        // What is on disk is not the text itself.
        assertNotEquals("ana@example.com", ctx.getSharedPreferences("crypf", Context.MODE_PRIVATE).getString("email", null));
    }
}
