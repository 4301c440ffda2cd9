package br.com.bravator.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;

/**
 * Utilitários de recursos e medidas de tela.
 */
public final class UtilsRes {

    private UtilsRes() {
    }

    /**
     * Medidas da tela em que a Activity está.
     */
    public static DisplayMetrics buscarDimensoesTela(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * dp para pixels na densidade da Activity (91 dp com densidade 2.0 dão 182 px).
     */
    public static int convertDpParaPixel(Activity activity, int dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * dp para pixels na densidade do aparelho.
     */
    public static int convertDpParaPixel(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Desenha o recurso num Bitmap. Sem tamanho próprio (ex.: shape), usa o tamanho do ícone grande
     * de notificação.
     */
    public static Bitmap resToBitmap(int res, Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, res);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int largura = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth()
                : context.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
        int altura = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight()
                : context.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
        Bitmap bitmap = Bitmap.createBitmap(largura, altura, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, largura, altura);
        drawable.draw(canvas);
        return bitmap;
    }
}
