/*
 * Declares the stored preference values as public boxed fields, each tagged with PreferenceID
 * giving its SharedPreferences key and, where set, a default used when the key is absent. The
 * field's type decides which typed getter and put call Preferencias$Processed uses, and accessors
 * there look fields up by these Java names.
 */
package br.com.bravator.mobile.utils;

import br.com.bravator.mobile.preferencesapi.annotations.PreferenceID;
import br.com.bravator.mobile.preferencesapi.annotations.PreferenceLoadType;
import br.com.bravator.mobile.preferencesapi.annotations.Preferences;

/**
 * Preferencia do Sistema
 */
@PreferenceLoadType(PreferenceLoadType.LoadType.Lazy)
@Preferences
public class Preferencias {
    // DEBUG
    @PreferenceID(defBOOLEAN = false, value = "debugMEC")
    public Boolean debugEnable;
    /**
     * No default is set here, so a missing key yields the annotation's own defINTEGER default.
     */
    @PreferenceID("99994DE7-737C-4C12-83E2-4F870F7E5518")
    public Integer msgHelp;
    /**
     * Reads as "USUARIO SEM EMAIL" until an email has been stored.
     */
    @PreferenceID(defSTRING = "USUARIO SEM EMAIL", value = "BCB53B72-05A1-45E8-B478-F0EB50EAF2D0")
    public String email;
    // Notificacoes
    @PreferenceID("notificacao_mostrar")
    public Boolean notificacaoMostrar;
    /**
     * A String field, so it is read and written through the getString and putString branch.
     */
    @PreferenceID("notificacao_toque")
    public String notificacaoToque;
    @PreferenceID("notificacao_tocar_som")
    public Boolean notificacaoTocarSom;
    @PreferenceID("notificacao_vibrar")
    public Boolean notificacaoVibrar;
    // DesignScreen
    @PreferenceID(defSTRING = "30", value = "db_tempo_limpeza")
    public String dbTempoLimpeza;
    /**
     * No explicit default, so the annotation's defBOOLEAN default applies when the key is absent.
     */
    @PreferenceID("design_mostrar_barra_acesso")
    public Boolean designMostrarBarraAcesso;
    @PreferenceID("design_animacao")
    public Boolean designAnimacao;


    @PreferenceID("notificacao_mostrar_vencimento")
    public Boolean notificacaoMostrarVencimento;
    @PreferenceID("notificacao_mostrar_mensagem")
    public Boolean notificacaoMostrarMensagem;
    @PreferenceID("notificacao_mostrar_inclusao")
    public Boolean notificacaoMostrarInclusao;
    @PreferenceID("notificacao_led")
    public Boolean notificacaoLed;
    // DEBUG
    @PreferenceID(defBOOLEAN = false, value = "mostrar_console")
    public Boolean mostrarConsole;
    //  IP
    @PreferenceID(defSTRING = "https://app.sample.example", value = "debug_ip")
    public String debugIp;
    /**
     * These two flags differ: chkLida sets its default to false explicitly, while chkNaoLida
     * relies on the annotation default.
     */
    @PreferenceID(defBOOLEAN = false, value = "chk_lida")
    public Boolean chkLida;
    @PreferenceID(value = "chk_nao_lida")
    public Boolean chkNaoLida;

    // Gerar Logs
    @PreferenceID("dbk")
    public String dbk;
    /**
     * Field name and key differ: accessors use gerarLog, but storage uses log_out.
     */
    @PreferenceID("log_out")
    public Boolean gerarLog;
    // Data hora que fez login
    @PreferenceID("data_autenticacao")
    public Long dataAutenticacao;
    // Help tela prinicpal
    @PreferenceID("help_novoprotocolo")
    public Boolean helpNovoProtocolo;
    // Data das Logs
    @PreferenceID("data_log_s")
    public Long dataLogs;
    // Status das Logs
    @PreferenceID("status_log_s")
    public String statusLog;

}
