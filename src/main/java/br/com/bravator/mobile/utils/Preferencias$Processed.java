/*
 * Persists the public preference fields declared in Preferencias to the app's default
 * SharedPreferences through reflection, keyed by each field's PreferenceID value. The shared
 * instance needs initialize(Context) before storage can be reached. In Lazy mode each typed getter
 * first re-reads its one field from storage and each setter writes it back at once, so the fields
 * act as a cache of the stored values. In Eager mode those per-field calls do nothing, and loadAll
 * and saveAll move every annotated field in one pass.
 */
package br.com.bravator.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import br.com.bravator.mobile.preferencesapi.annotations.PreferenceID;
import br.com.bravator.mobile.preferencesapi.annotations.PreferenceLoadType;

import com.google.gson.Gson;

import java.lang.reflect.Field;

@PreferenceLoadType(PreferenceLoadType.LoadType.Lazy)
public final class Preferencias$Processed extends Preferencias {
    /**
     * Created when the class loads, so getInstance never returns null, but the instance has no
     * SharedPreferences until initialize runs.
     */
    private static Preferencias$Processed _instance = new Preferencias$Processed();

    /**
     * getField also finds public fields inherited from Preferencias, so the string must be the
     * Java field name, not the storage key. Failures such as an unknown name, or null preferences
     * before initialize, are only printed, and the getter then returns the in-memory value.
     */
    private void loadField(String fieldName) {
        if (this.load == PreferenceLoadType.LoadType.Lazy) {
            try {
                loadField(getClass().getField(fieldName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forces Eager so that saveAll and loadAll really run: current values are written first, then
     * every field is read back. The mode is then reset from this class's annotation, not to the
     * value it had before. Both calls throw if initialize has not run.
     */
    public void reload() {
        load = PreferenceLoadType.LoadType.Eager;
        saveAll();
        loadAll();
        load = getClass().getAnnotation(PreferenceLoadType.class).value();
    }

    /**
     * Writes one field at once by Java field name. Errors, including a null boxed value, are
     * printed and swallowed, which leaves the new value only in memory.
     */
    private void saveField(String fieldName) {
        if (this.load == PreferenceLoadType.LoadType.Lazy) {
            try {
                saveField(getClass().getField(fieldName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Guards the Eager bulk paths. It throws when initialize has not run and carries the class
     * name in the cause.
     */
    private boolean validateInitialization() {
        if (!this.initialized) {
            throw new RuntimeException("Preferencia nÃ£o inicializada", new RuntimeException(getClass().getCanonicalName()));
        }
        return true;
    }

    /**
     * Takes the mode from the class annotation and binds the application context's
     * SharedPreferences, so the singleton holds the application context rather than the caller's.
     * The closing loadAll reads nothing unless that mode is Eager; with Lazy, fields are filled on
     * first get.
     */
    public void initialize(Context context) {
        this.initialized = Boolean.TRUE;
        this.load = getClass().getAnnotation(PreferenceLoadType.class).value();
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        loadAll();
    }

    /**
     * Returns at once in Lazy mode, because the setters have already written each value. Only
     * IllegalAccessException is caught per field, so anything else, such as a null boxed value,
     * stops the loop and reaches the caller.
     */
    public synchronized void saveAll() {
        if (this.load == PreferenceLoadType.LoadType.Eager) {
            validateInitialization();
            for (Field field : getClass().getFields()) {
                if (field.isAnnotationPresent(PreferenceID.class)) {
                    try {
                        saveField(field);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Mirrors saveAll. Each annotated public field is overwritten with its stored value, or with
     * its annotation default when the key is missing.
     */
    public synchronized void loadAll() {
        if (this.load == PreferenceLoadType.LoadType.Eager) {
            validateInitialization();
            for (Field field : getClass().getFields()) {
                if (field.isAnnotationPresent(PreferenceID.class)) {
                    try {
                        loadField(field);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The declared type picks the SharedPreferences getter, and the annotation gives the key and
     * the default. For example, email with nothing stored becomes "USUARIO SEM EMAIL". Any type
     * other than Boolean, Long, Float or Integer falls to getString, so a new field of another
     * type would receive a String and make field.set fail.
     */
    private void loadField(Field field) throws IllegalAccessException {
        field.setAccessible(true);
        if (field.isAnnotationPresent(PreferenceID.class)) {
            PreferenceID preferenceID = field.getAnnotation(PreferenceID.class);
            if (field.getType().equals(Boolean.class)) {
                field.set(this, this.preferences.getBoolean(preferenceID.value(), preferenceID.defBOOLEAN()));
            } else if (field.getType().equals(Long.class)) {
                field.set(this, this.preferences.getLong(preferenceID.value(), preferenceID.defLONG()));
            } else if (field.getType().equals(Float.class)) {
                field.set(this, this.preferences.getFloat(preferenceID.value(), preferenceID.defFLOAT()));
            } else if (field.getType().equals(Integer.class)) {
                field.set(this, this.preferences.getInt(preferenceID.value(), preferenceID.defINTEGER()));
            } else {
                field.set(this, this.preferences.getString(preferenceID.value(), preferenceID.defSTRING()));
            }
        }
    }

    /**
     * Uses a fresh editor per field and apply, which updates memory at once and writes to disk in
     * the background. The put calls unbox Boolean, Long, Float and Integer, so a null there throws
     * NullPointerException. The annotation is not checked here, so pass only PreferenceID fields.
     */
    private void saveField(Field field) throws IllegalAccessException {
        SharedPreferences.Editor edit = this.preferences.edit();
        if (field.getType().equals(Boolean.class)) {
            edit.putBoolean(field.getAnnotation(PreferenceID.class).value(), (Boolean) field.get(this));
        } else if (field.getType().equals(Long.class)) {
            edit.putLong(field.getAnnotation(PreferenceID.class).value(), (Long) field.get(this));
        } else if (field.getType().equals(Float.class)) {
            edit.putFloat(field.getAnnotation(PreferenceID.class).value(), (Float) field.get(this));
        } else if (field.getType().equals(Integer.class)) {
            edit.putInt(field.getAnnotation(PreferenceID.class).value(), (Integer) field.get(this));
        } else {
            edit.putString(field.getAnnotation(PreferenceID.class).value(), (String) field.get(this));
        }
        edit.apply();
    }


    @Override
    public String toString() {
        // Serializes the SharedPreferences object itself with Gson, not this object's fields.
        return new Gson().toJson(this.preferences);
    }

    /**
     * Null until initialize; every read and write goes through it.
     */
    SharedPreferences preferences;
    /**
     * Set only by initialize; the Eager bulk methods throw while it is false.
     */
    boolean initialized = Boolean.FALSE;
    /**
     * Lazy until initialize replaces it with the annotation's value; reload switches it to Eager
     * for its save and load.
     */
    PreferenceLoadType.LoadType load = PreferenceLoadType.LoadType.Lazy;

    /**
     * Each setter assigns the inherited field and then writes it through by field name. The
     * storage key comes from the field's PreferenceID, not from this name.
     */
    public void setEmail(String value) {
        super.email = value;
        saveField("email");
    }

    /**
     * Each getter refreshes the field from storage in Lazy mode, so a change made elsewhere in the
     * default SharedPreferences shows up on the next call.
     */
    public String getEmail() {
        loadField("email");
        return super.email;
    }

    /**
     * The name passed is debugEnable, but the value is stored under the annotation key debugMEC.
     */
    public void setDebugEnable(Boolean value) {
        super.debugEnable = value;
        saveField("debugEnable");
    }

    public Boolean getDebugEnable() {
        loadField("debugEnable");
        return super.debugEnable;
    }

    public void setMsgHelp(Integer value) {
        super.msgHelp = value;
        saveField("msgHelp");
    }

    public Integer getMsgHelp() {
        loadField("msgHelp");
        return super.msgHelp;
    }

    public void setNotificacaoMostrar(Boolean value) {
        super.notificacaoMostrar = value;
        saveField("notificacaoMostrar");
    }

    public Boolean getNotificacaoMostrar() {
        loadField("notificacaoMostrar");
        return super.notificacaoMostrar;
    }

    public void setNotificacaoToque(String value) {
        super.notificacaoToque = value;
        saveField("notificacaoToque");
    }

    public String getNotificacaoToque() {
        loadField("notificacaoToque");
        return super.notificacaoToque;
    }

    public void setNotificacaoTocarSom(Boolean value) {
        super.notificacaoTocarSom = value;
        saveField("notificacaoTocarSom");
    }

    public Boolean getNotificacaoTocarSom() {
        loadField("notificacaoTocarSom");
        return super.notificacaoTocarSom;
    }

    public void setNotificacaoVibrar(Boolean value) {
        super.notificacaoVibrar = value;
        saveField("notificacaoVibrar");
    }

    public Boolean getNotificacaoVibrar() {
        loadField("notificacaoVibrar");
        return super.notificacaoVibrar;
    }

    public void setDbTempoLimpeza(String value) {
        super.dbTempoLimpeza = value;
        saveField("dbTempoLimpeza");
    }

    public String getDbTempoLimpeza() {
        loadField("dbTempoLimpeza");
        return super.dbTempoLimpeza;
    }

    public void setDesignMostrarBarraAcesso(Boolean value) {
        super.designMostrarBarraAcesso = value;
        saveField("designMostrarBarraAcesso");
    }

    public Boolean getDesignMostrarBarraAcesso() {
        loadField("designMostrarBarraAcesso");
        return super.designMostrarBarraAcesso;
    }

    public void setDesignAnimacao(Boolean value) {
        super.designAnimacao = value;
        saveField("designAnimacao");
    }

    public Boolean getDesignAnimacao() {
        loadField("designAnimacao");
        return super.designAnimacao;
    }


    public void setNotificacaoMostrarVencimento(Boolean value) {
        super.notificacaoMostrarVencimento = value;
        saveField("notificacaoMostrarVencimento");
    }

    public Boolean getNotificacaoMostrarVencimento() {
        loadField("notificacaoMostrarVencimento");
        return super.notificacaoMostrarVencimento;
    }

    public void setNotificacaoMostrarMensagem(Boolean value) {
        super.notificacaoMostrarMensagem = value;
        saveField("notificacaoMostrarMensagem");
    }

    public Boolean getNotificacaoMostrarMensagem() {
        loadField("notificacaoMostrarMensagem");
        return super.notificacaoMostrarMensagem;
    }

    public void setNotificacaoMostrarInclusao(Boolean value) {
        super.notificacaoMostrarInclusao = value;
        saveField("notificacaoMostrarInclusao");
    }

    public Boolean getNotificacaoMostrarInclusao() {
        loadField("notificacaoMostrarInclusao");
        return super.notificacaoMostrarInclusao;
    }

    public void setNotificacaoLed(Boolean value) {
        super.notificacaoLed = value;
        saveField("notificacaoLed");
    }

    public Boolean getNotificacaoLed() {
        loadField("notificacaoLed");
        return super.notificacaoLed;
    }

    public void setDebugIp(String value) {
        super.debugIp = value;
        saveField("debugIp");
    }

    public String getDebugIp() {
        loadField("debugIp");
        return super.debugIp;
    }

    public void setChkLida(Boolean value) {
        super.chkLida = value;
        saveField("chkLida");
    }

    public Boolean getChkLida() {
        loadField("chkLida");
        return super.chkLida;
    }

    public void setChkNaoLida(Boolean value) {
        super.chkNaoLida = value;
        saveField("chkNaoLida");
    }

    public Boolean getChkNaoLida() {
        loadField("chkNaoLida");
        return super.chkNaoLida;
    }

    public void setDbk(String value) {
        super.dbk = value;
        saveField("dbk");
    }

    public String getDbk() {
        loadField("dbk");
        return super.dbk;
    }

    public void setMostrarConsole(Boolean value) {
        super.mostrarConsole = value;
        saveField("mostrarConsole");
    }

    public Boolean getMostrarConsole() {
        loadField("mostrarConsole");
        return super.mostrarConsole;
    }

    /**
     * Field gerarLog is persisted under the key log_out.
     */
    public void setGerarLog(Boolean value) {
        super.gerarLog = value;
        saveField("gerarLog");
    }

    public Boolean getGerarLog() {
        loadField("gerarLog");
        return super.gerarLog;
    }

    public void setDataAutenticacao(Long value) {
        super.dataAutenticacao = value;
        saveField("dataAutenticacao");
    }

    public Long getDataAutenticacao() {
        loadField("dataAutenticacao");
        return super.dataAutenticacao;
    }

    public void setHelpNovoProtocolo(Boolean value) {
        super.helpNovoProtocolo = value;
        saveField("helpNovoProtocolo");
    }

    public Boolean getHelpNovoProtocolo() {
        loadField("helpNovoProtocolo");
        return super.helpNovoProtocolo;
    }

    public void setDataLogs(Long value) {
        super.dataLogs = value;
        saveField("dataLogs");
    }

    public Long getDataLogs() {
        loadField("dataLogs");
        return super.dataLogs;
    }

    public void setStatusLog(String value) {
        super.statusLog = value;
        saveField("statusLog");
    }

    public String getStatusLog() {
        loadField("statusLog");
        return super.statusLog;
    }

    /**
     * Callers still need initialize before the Eager paths run and before lazy reads can reach
     * storage.
     */
    public static Preferencias$Processed getInstance() {
        return _instance;
    }
}
