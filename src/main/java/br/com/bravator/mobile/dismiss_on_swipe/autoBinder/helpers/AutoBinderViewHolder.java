/*
 * The base holder for each row. The adapter attaches click handlers to the views returned by
 * getSwipeDireita and getSwipeEsquerda and skips either one when it is null.
 */
package br.com.bravator.mobile.dismiss_on_swipe.autoBinder.helpers;

import android.view.View;

import br.com.bravator.mobile.dismiss_on_swipe.component.UltimateRecyclerViewHolderMOD;

public abstract class AutoBinderViewHolder<Tipo> extends UltimateRecyclerViewHolderMOD<Tipo> {

    public AutoBinderViewHolder(View itemView) {
        super(itemView);
    }

    public abstract View getSwipeDireita();

    public abstract View getSwipeEsquerda();
}
