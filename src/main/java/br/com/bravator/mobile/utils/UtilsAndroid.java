package br.com.bravator.mobile.utils;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

/**
 * Ações do sistema.
 */
public final class UtilsAndroid {

    private UtilsAndroid() {
    }

    /**
     * Fecha o aplicativo: encerra a Activity e as demais da mesma tarefa.
     */
    public static void menu_actExit(Activity activity) {
        L.i("Saindo do aplicativo");
        ActivityCompat.finishAffinity(activity);
    }
}
