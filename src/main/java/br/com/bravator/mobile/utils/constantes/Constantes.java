/*
 * Holds application-wide constant values: server context paths, asset page locations, int request
 * and result codes, user-facing messages and key strings. Static nested classes group related
 * values under qualified names such as Constantes.arquivos.DB_REALM_FINAL.
 */
package br.com.bravator.mobile.utils.constantes;

public final class Constantes {

    public static final String GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=";
    /**
     * A plain int code; every place that compares against it must use this same value.
     */
    public static final int RESULT_LOGIN_ACTIVITY_FAIL = 10;
    public static final String URLNETWORK = "https://app.example";
    public static final String BLANK_PAGE = "file:///android_asset/blank.html";
    public static final String URL404 = "file:///android_asset/error.html";
    /**
     * Context paths start with a slash; NETWORKCONTEXTOPROTOCOLO and NETWORKCONTEXTOPROTOCOLONOVO
     * differ only by the trailing slash, so the two are not interchangeable.
     */
    public static final String NETWORKCONTEXTOINICIAL = "/protocolo/meusprotocolos";
    public static final String NETWORKCONTEXTOPROTOCOLO = "/protocolo/";
    public static final String NETWORKCONTEXTOPROTOCOLONOVO = "/protocolo";
    /**
     * These two have no leading slash, unlike the context paths above.
     */
    public static final String PROTOCOLO = "protocolo";
    public static final String NOVOPROTOCOLO = "tipoAbrirNetwork";
    public static final String NETWORKCADASTROUSER = "/pub/usuario";
    /**
     * Messages in Portuguese, as shown to the user.
     */
    public static final String ERROCONEXAO = "Não foi possível conectar-se ao servidor!";
    public static final String VERIFICANDOLOGIN = "Verificando dados.. Aguarde";
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    public static final String NOMEAPP = "Exemplo App";
    public static final String URLFTP = "ftp.example";
    public static final String USER_AGENT = "Exemplo-App";

    /**
     * Groups a user name and a password string under one nested class.
     */
    public static class ftpdados {
        public static final String user = "mobile";
        public static final String pass = "FTP_PASSWORD_PLACEHOLDER";
    }

    public static class arquivos {
        public static final String DB_REALM_FINAL = "jbrdb.rlm";
    }

    public static class camposConfiguracao {
        public static final String ehFranquia = "ehFranquia";

    }

    /**
     * Each value is a fixed GUID-formatted string; code should compare them as whole values.
     */
    public static class campos {
        public static final String LOGINCALL = "71EF4937-CDC4-4926-9C81-26B1C83CCCBC";
        public static final String ALERTAR = "00FF9C3B-B0FE-46C6-8876-D3479AF82908";
        public static final String FRAGMENT_F_CONTROLE = "3AA61F89-E22F-4C11-9681-D3479AF82908";
        public static final String TEMPO = "1C8CE631-224E-4CA5-A213-EA4B9D04AD58";
    }

    public static class configuracaoDB {
        /**
         * Dotted key names, grouped for database configuration entries.
         */
        public static final String ULTIMA_LIMPEZA = "ultima.limpeza";
        public static final String JA_REPORTOU_TAM_BANCO = "tamanho.db.reportado";
        public static final String LOGS_UPLOAD = "logs.upload";
    }


}
