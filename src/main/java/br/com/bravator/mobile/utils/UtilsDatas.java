package br.com.bravator.mobile.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Datas do app: guardadas como texto "yyyy-MM-dd" (também usado no nome do arquivo de log do dia).
 */
public final class UtilsDatas {

    private static final String FORMATO = "yyyy-MM-dd";

    public static String dateToString(Date data) {
        return new SimpleDateFormat(FORMATO, Locale.US).format(data);
    }

    /**
     * Texto vazio ou ilegível dá 01/01/1970, antiga o bastante para vencer qualquer prazo (assim a
     * primeira limpeza roda).
     */
    public static Date stringToDate(String texto) {
        if (texto == null || texto.isEmpty()) {
            return new Date(0);
        }
        SimpleDateFormat formato = new SimpleDateFormat(FORMATO, Locale.US);
        formato.setLenient(false);
        try {
            return formato.parse(texto);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    /**
     * Dias completos (24 h) de inicio até fim; negativo quando fim vem antes.
     */
    public static long diasEntreDatas(Date inicio, Date fim) {
        return TimeUnit.MILLISECONDS.toDays(fim.getTime() - inicio.getTime());
    }

    public static String getCurrentDateString() {
        return dateToString(new Date());
    }
}
