/*
 * The contract the adapter relies on: getData supplies the items, getNewViewHolder wraps each
 * inflated row, and bindView fills a holder after its item is set.
 */
package br.com.bravator.mobile.dismiss_on_swipe.autoBinder.helpers;

import android.view.View;

import br.com.bravator.mobile.dismiss_on_swipe.component.UltimateRecyclerViewHolderMOD;

import java.util.List;

public interface AutoBinderFunctionsInterface<VH extends UltimateRecyclerViewHolderMOD<Tipo>, Tipo> {

    List<Tipo> getData();

    void bindView(AutoBinderViewHolder<Tipo> viewHolder);

    VH getNewViewHolder(View view);

}
