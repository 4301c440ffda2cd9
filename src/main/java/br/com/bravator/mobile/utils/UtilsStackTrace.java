package br.com.bravator.mobile.utils;

/**
 * Pilha de chamadas como texto, no formato pedido.
 */
public final class UtilsStackTrace {

    /**
     * HTML: uma linha "at ..." por quadro, separadas por &lt;br&gt;, com &lt; &gt; &amp; escapados
     * (ex.: "&lt;init&gt;" dos construtores), pronta para o arquivo de log HTML.
     */
    public enum OutFormat {
        HTML
    }

    public static String stackTraceToString(StackTraceElement[] pilha, OutFormat formato) {
        StringBuilder texto = new StringBuilder();
        for (StackTraceElement quadro : pilha) {
            if (texto.length() > 0) {
                texto.append("<br>");
            }
            texto.append("&nbsp;&nbsp;at ").append(escaparHtml(quadro.toString()));
        }
        return texto.toString();
    }

    private static String escaparHtml(String texto) {
        return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
