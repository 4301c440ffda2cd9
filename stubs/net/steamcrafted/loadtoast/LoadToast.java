// Stand-in for LoadToast (net.steamcrafted.loadtoast), which no registry serves: a small box on
// top of the activity that shows a text while something loads, then a success or error mark, and
// goes away a second later.
package net.steamcrafted.loadtoast;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadToast {

    private static final long HIDE_DELAY = 1000L;

    private final TextView mView;
    private String mText = "";
    private boolean mVisible = false;

    public LoadToast(Context context) {
        mView = new TextView(context);
        mView.setPadding(24, 12, 24, 12);
        mView.setVisibility(View.GONE);
        if (context instanceof Activity) {
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            if (content != null) {
                content.addView(mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            }
        }
    }

    public LoadToast setText(String text) {
        mText = text;
        mView.setText(text);
        return this;
    }

    /**
     * In this stub, setProgressColor only sets the text color, since no progress spinner is drawn;
     * in the LoadToast library it colors the spinning progress indicator.
     */
    public LoadToast setProgressColor(int color) {
        mView.setTextColor(color);
        return this;
    }

    public LoadToast setBackgroundColor(int color) {
        mView.setBackgroundColor(color);
        return this;
    }

    public LoadToast setTranslationY(int pixels) {
        mView.setTranslationY(pixels);
        return this;
    }

    public LoadToast show() {
        mView.setText(mText);
        mView.setVisibility(View.VISIBLE);
        mVisible = true;
        return this;
    }

    public void success() {
        finish("\u2714 ");
    }

    public void error() {
        finish("\u2716 ");
    }

    /** The view the toast is drawn in. */
    public View getView() {
        return mView;
    }

    private void finish(String mark) {
        mView.setText(mark + mText);
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.setVisibility(View.GONE);
                mVisible = false;
            }
        }, HIDE_DELAY);
    }
}
