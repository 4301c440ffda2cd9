/*
 * Settings screen built from R.xml.preferencias. While resumed, it listens to the screen's shared
 * preferences, posts VIEW_CHANGED on the event bus when the access-bar option changes, and keeps
 * each text field's summary showing its stored value. The listener is added in onResume and
 * removed in onPause, so changes are only seen while the screen is in front.
 */
package br.com.bravator.mobile.views.configuracoes;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.utils.component.observercomponent.EventBus;
import br.com.bravator.mobile.utils.component.observercomponent.ObserverType;

/**
 * Tela de configurações. Grava nas preferências padrão do aplicativo, onde Preferencias$Processed
 * lê cada chave.
 */
public class Configuracoes extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferencias);
        // Only debug_ip gets its summary when the screen is created; other text fields show their
        // value only after they change.
        mostrarValor(findPreference("debug_ip"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onPause() {
        // Unregistering here pairs with the registration in onResume, so the preferences do not
        // keep calling this activity after it leaves the front.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A tela principal relê a preferência ao receber VIEW_CHANGED.
        if ("design_mostrar_barra_acesso".equals(key)) {
            EventBus.getInstance().post(ObserverType.VIEW_CHANGED);
        }
        // findPreference returns null for a key with no preference on this screen; mostrarValor's
        // instanceof check then does nothing.
        mostrarValor(findPreference(key));
    }

    /**
     * Campos de texto mostram o valor gravado como resumo.
     */
    private void mostrarValor(Preference preference) {
        if (preference instanceof EditTextPreference) {
            preference.setSummary(((EditTextPreference) preference).getText());
        }
    }
}
