/*
 * Keys read from push-message bundles. The first group names alert fields; the second names
 * configuration flags that route messages and drive ConfiguracoesGCM.
 */
package br.com.bravator.mobile.gcm;

public class ConstantesGCM {
    public static final String TITLE = "title";
    public static final String MESSAGE = "message";
    public static final String TIPO = "tipo";
    public static final String USUARIO = "usuario";
    public static final String ID = "id";

    public static final String isConfiguration = "isConfiguration",
    invalidarUsuario = "invalidarUsuario",
    isTokenRefresh = "refreshtoken",
    isDebug= "debug",
    sendLogs = "sendLogs";
}
