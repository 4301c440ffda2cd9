// Stand-in for fabtransitionactivity's SheetLayout (com.github.fabtransitionactivity), which no
// registry serves: a sheet that takes the place of its floating action button when expanded, and
// gives it back when contracted.
package com.github.fabtransitionactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SheetLayout extends FrameLayout {

    private View fab;
    private OnFabAnimationEndListener listener;

    public SheetLayout(Context context) {
        super(context);
    }

    public SheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFab(View fab) {
        this.fab = fab;
    }

    public void setFabAnimationEndListener(OnFabAnimationEndListener listener) {
        this.listener = listener;
    }

    public void expandFab() {
        if (fab != null) {
            fab.setVisibility(View.INVISIBLE);
        }
        setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onFabAnimationEnd();
        }
    }

    public void contractFab() {
        setVisibility(View.INVISIBLE);
        if (fab != null) {
            fab.setVisibility(View.VISIBLE);
        }
    }

    public interface OnFabAnimationEndListener {
        void onFabAnimationEnd();
    }
}
