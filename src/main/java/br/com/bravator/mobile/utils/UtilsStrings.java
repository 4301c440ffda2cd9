/*
 * Two static helpers: one checks an e-mail string against Android's EMAIL_ADDRESS pattern, and one
 * formats a Date as day/month/year hour:minute for the lists.
 */
package br.com.bravator.mobile.utils;

import android.util.Patterns;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UtilsStrings {

    public static Boolean isEmailValido(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Data e hora mostradas nas listas, ex.: 05/03/2017 14:30.
     */
    public static String getDataFormatadaListView(Date data) {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(data);
    }
}
