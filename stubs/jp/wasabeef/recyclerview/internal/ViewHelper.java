// Stand-in for recyclerview-animators' ViewHelper (jp.wasabeef.recyclerview.internal), which no
// registry serves: puts back what an item animation may have left on a recycled view.
package jp.wasabeef.recyclerview.internal;

import android.view.View;

public final class ViewHelper {

    private ViewHelper() {
    }

    public static void clear(View v) {
        v.setAlpha(1);
        v.setScaleX(1);
        v.setScaleY(1);
        v.setTranslationX(0);
        v.setTranslationY(0);
        v.setRotation(0);
        v.setRotationX(0);
        v.setRotationY(0);
        v.setPivotX(v.getMeasuredWidth() / 2f);
        v.setPivotY(v.getMeasuredHeight() / 2f);
        v.animate().setInterpolator(null).setStartDelay(0);
    }
}
