/*
 * Three string constants, each a readable label, a colon and a fixed hex token; code should use
 * each as a whole value.
 */
package br.com.bravator.mobile.utils.constantes;

public class ConstantesDownload {
    public static final String LINK = "LINK:67ff15f0c11685b87b3b5344a6b1e433";
    public static final String NOME = "NOME:666ac576aa2666cff323f5d976d592a6";
    public static final String IDProtocolo = "IDPROTOCOLO:f0ed555883e74af79fc5bfedc93e51ed";
}
