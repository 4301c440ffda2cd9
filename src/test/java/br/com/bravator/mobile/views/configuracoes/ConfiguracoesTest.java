/*
 * Opens Main and the settings screen together and checks that every expected preference key exists
 * and that widgets show stored values. It also checks that changes made through the widgets reach
 * the Preferencias$Processed singleton, BaseApp's server address and Main's toolbar. Main is built
 * first so a live toolbar exists to react to the toolbar preference.
 */
package br.com.bravator.mobile.views.configuracoes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.view.View;

import br.com.bravator.mobile.BaseApp;
import br.com.bravator.mobile.R;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.models.entity.Usuario;
import br.com.bravator.mobile.utils.Preferencias$Processed;
import br.com.bravator.mobile.views.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfiguracoesTest {

    @Test
    public void configuracoes() {
        new UserControl().setUsuario(new Usuario(1L, "ana@example.com", "segredo", "", "", "", true, false));
        Preferencias$Processed prefs = Preferencias$Processed.getInstance();
        // Vibration is stored as false before the screen opens, so the unchecked box seen later
        // reflects the stored value.
        prefs.setNotificacaoVibrar(false);
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        Configuracoes cfg = Robolectric.buildActivity(Configuracoes.class).setup().get();

        for (String chave : new String[]{"notificacao_mostrar", "notificacao_toque", "notificacao_tocar_som",
                "notificacao_vibrar", "notificacao_led", "notificacao_mostrar_inclusao", "notificacao_mostrar_mensagem",
                "notificacao_mostrar_vencimento", "design_mostrar_barra_acesso", "design_animacao", "db_tempo_limpeza",
                "debugMEC", "debug_ip", "mostrar_console", "log_out"}) {
            // The key doubles as the assertion message, naming the preference if findPreference
            // returns null.
            assertNotNull(chave, cfg.findPreference(chave));
        }

        // Cada item mostra o valor gravado.
        CheckBoxPreference vibrar = (CheckBoxPreference) cfg.findPreference("notificacao_vibrar");
        CheckBoxPreference barra = (CheckBoxPreference) cfg.findPreference("design_mostrar_barra_acesso");
        CheckBoxPreference debug = (CheckBoxPreference) cfg.findPreference("debugMEC");
        EditTextPreference ip = (EditTextPreference) cfg.findPreference("debug_ip");
        ListPreference limpeza = (ListPreference) cfg.findPreference("db_tempo_limpeza");
        assertFalse(vibrar.isChecked());
        assertTrue(barra.isChecked());
        assertEquals(prefs.getDebugIp(), ip.getSummary());
        assertEquals(prefs.getDbTempoLimpeza(), limpeza.getValue());

        // O que muda aqui é lido por quem usa.
        vibrar.setChecked(true);
        assertTrue(prefs.getNotificacaoVibrar());
        // ListPreference values are strings, so the stored cleaning interval reads back as "7".
        limpeza.setValue("7");
        assertEquals("7", prefs.getDbTempoLimpeza());
        // With debug mode on, BaseApp's server address follows the debug IP, so the typed URL
        // becomes the address returned below.
        debug.setChecked(true);
        ip.setText("http://localhost:8089");
        assertEquals("http://localhost:8089", ip.getSummary());
        assertEquals("http://localhost:8089", BaseApp.getEnderecoServidor());
        barra.setChecked(false);
        assertFalse(prefs.getDesignMostrarBarraAcesso());
        // Unchecking here hides Main's toolbar without the explicit VIEW_CHANGED post that
        // MainTest makes.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.toolbar).getVisibility());
    }
}
