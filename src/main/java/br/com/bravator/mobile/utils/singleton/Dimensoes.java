/*
 * Keeps one shared holder, created when the class loads, for an activity and the DisplayMetrics
 * that UtilsRes reads from it. inicializar must come first: it stores the activity and reads the
 * metrics, and later calls are ignored. refresh re-reads only while the flag is set and an
 * activity is held.
 */
package br.com.bravator.mobile.utils.singleton;

import android.app.Activity;
import android.util.DisplayMetrics;

import br.com.bravator.mobile.utils.UtilsRes;

public final class Dimensoes {
    private static Dimensoes mDimensoes = new Dimensoes();
    private Activity mActivity;
    private DisplayMetrics mDisplayMetrics;
    private Boolean inicializado = false;

    public static Dimensoes getInstance() {
        return mDimensoes;
    }

    public Boolean isInicializado() {
        return inicializado;
    }

    public void inicializar(Activity activity) {
        if (!inicializado) {
            inicializado = true;
            this.mActivity = activity;
            refresh();
        }
    }

    public void refresh() {
        if (inicializado && this.mActivity != null) {
            mDisplayMetrics = UtilsRes.buscarDimensoesTela(getActivity());
        }
    }

    public DisplayMetrics getDisplayMetrics() {
        return mDisplayMetrics;
    }

    /**
     * The flag stays true, so a later inicializar will not store a new activity, and refresh does
     * nothing until setActivity supplies one.
     */
    public void finish() {
        mActivity = null;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }
}
