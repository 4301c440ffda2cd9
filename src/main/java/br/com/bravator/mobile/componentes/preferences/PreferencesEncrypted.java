package br.com.bravator.mobile.componentes.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.support.v4.util.ArraySet;

import br.com.bravator.mobile.componentes.seguranca.PreferencesEncryptTool;

import java.util.Set;

public class PreferencesEncrypted {

    PreferencesEncryptTool encryptTool = new PreferencesEncryptTool();
    SharedPreferences preferences;


    public PreferencesEncrypted(Context ctx) {

        this.preferences = ctx.getSharedPreferences("crypf", Context.MODE_PRIVATE);
    }

    /**
     * <p>Function <strong>putValue( )</strong> - Inserir valor no preferences <u>criptografado</u> </p>
     *
     * @category Preferences Encrypted
     */
    public void putValue(String key, String value) {

        value = encryptTool.encrypt(value);

        preferences.edit().putString(key, value).apply();
    }

    public void putValue(String key, Integer value) {

        preferences.edit().putString(key, encryptTool.encrypt(value.toString())).apply();
    }

    public void putValue(String key, Boolean value) {

        preferences.edit().putString(key, encryptTool.encrypt(value.toString())).apply();
    }

    public void putValue(String key, Long value) {

        preferences.edit().putString(key, encryptTool.encrypt(value.toString())).apply();
    }

    public void putValue(String key, Set<String> value) {

        Set<String> strings = new ArraySet<>();
        for (String v : value) {
            v = encryptTool.encrypt(v);
            strings.add(v);
        }

        preferences.edit().putStringSet(key, strings).apply();
    }

    public void putValue(String key, Float value) {
        preferences.edit().putString(key, encryptTool.encrypt(value.toString())).apply();
    }

    /**
     * <p>Function <strong>getValue( )</strong> - Obter conjunto de valores no preferences <u>criptografado</u>: getStringSet( )</p>
     *
     * @param key
     * @param def
     * @return Set
     */
    public Set<String> getValue(String key, @Nullable Set<String> def) {

        Set<String> value = preferences.getStringSet(key, null);

        if (value != null) {
            Set<String> strings = new ArraySet<>();
            for (String v : value) {
                v = encryptTool.decrypt(v);
                strings.add(v);
            }
            return strings;
        }

        return def;
    }
    /**
     * <p>Function <strong>getValue( )</strong> - Obter valor no preferences <u>criptografado</u> no modo Genérico</p>
     *
     * @return Generic
     */

    public <T> T getValue(String key, T def) {


        T valor = null;

        if (def instanceof String) {
            String encrypt = preferences.getString(key, null);

            if (encrypt != null) {
                valor = (T) encryptTool.decrypt(encrypt);
            } else
                valor = def;

        } else {

            String string = preferences.getString(key, null);

            if (string != null) {

                String decrypt = encryptTool.decrypt(string);

                // Numbers and booleans were stored as text: they come back as the default's type.
                if (def instanceof Integer) {
                    valor = (T) Integer.valueOf(decrypt);
                } else if (def instanceof Boolean) {
                    valor = (T) Boolean.valueOf(decrypt);
                } else if (def instanceof Long) {
                    valor = (T) Long.valueOf(decrypt);
                } else if (def instanceof Float) {
                    valor = (T) Float.valueOf(decrypt);
                } else
                    valor = (T) decrypt;
            } else
                valor = def;
        }

        return valor;
    }
}
