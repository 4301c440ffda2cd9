/*
 * A RecyclerView decoration that adds mBottomOffset pixels of space under the last item only,
 * measured against the item count of the current layout pass.
 */
package br.com.bravator.mobile.dismiss_on_swipe.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Espaço extra, em pixels, abaixo do último item da lista.
 */
public class BottomOffsetDecoration extends RecyclerView.ItemDecoration {

    private final int mBottomOffset;

    public BottomOffsetDecoration(int bottomOffset) {
        mBottomOffset = bottomOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int dataSize = state.getItemCount();
        int position = parent.getChildAdapterPosition(view);
        // The dataSize > 0 guard matters because getChildAdapterPosition returns -1 for a view
        // without a position, and with 0 items 0 - 1 would also be -1. With 10 items, only
        // position 9 gets the offset.
        if (dataSize > 0 && position == dataSize - 1) {
            outRect.set(0, 0, 0, mBottomOffset);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
