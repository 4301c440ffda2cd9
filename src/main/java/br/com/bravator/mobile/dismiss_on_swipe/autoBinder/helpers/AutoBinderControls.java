package br.com.bravator.mobile.dismiss_on_swipe.autoBinder.helpers;

import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.core.AutoBinder;
import br.com.bravator.mobile.dismiss_on_swipe.listener.SwipeListener;
import br.com.bravator.mobile.utils.L;

import com.marshalchen.ultimaterecyclerview.ui.emptyview.emptyViewOnShownListener;

/**
 * Classe base fundamental para a conexão com os dados
 */
public abstract class AutoBinderControls<VH extends AutoBinderViewHolder<Type>, Type>
        implements AutoBinderFunctionsInterface<VH, Type>, emptyViewOnShownListener {

    /**
     * AutoBinder.withControlsItem sets this. It stays null until then.
     */
    protected AutoBinder<VH, Type> autoBinder;

    public void setAutoBinder(AutoBinder<VH, Type> autoBinder) {
        this.autoBinder = autoBinder;
    }

    /**
     * Escutador propicio a ser implementado
     *
     * @param holderItem       Holder do item precionado
     */
    public void onItemClick(VH holderItem) {
        L.i("OnItemClick ->" + holderItem.toString());
    }

    /**
     * Acionando ao usar o swybe pra direita
     *
     * @param holderItem       Holder do item acionando o swybe
     */
    public void SwipeDireito(Boolean move, VH holderItem) {
        L.i("SwipeDireito ->" + holderItem.getID());
    }

    /**
     * Acionando ao usar o swybe pra esquerda
     *
     * @param holderItem       Holder do item acionando o swybe
     */
    public void SwipeEsquerdo(Boolean move, VH holderItem) {
        L.i("SwipeEsquerdo ->" + holderItem.getID());
    }

    /**
     * Escutador a ser implementado no fim da animação do SwipeLayout
     *
     * @param holderItem Holder do item que esta sendo executado
     */
    public void RemoveItem(VH holderItem) {
        L.i("RemoveItem ->" + holderItem.toString());
    }

    /**
     * The adapter calls this once for every holder it creates, and the result is attached to that
     * holder's swipe layout.
     */
    public abstract SwipeListener getSwipeListener(VH holderItem);
}
