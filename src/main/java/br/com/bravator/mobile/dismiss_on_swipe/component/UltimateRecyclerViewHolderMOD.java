/*
 * Row view holder that carries its bound item, an optional numeric id, a swipe-control flag and
 * one close callback. onClose passes this holder to the OnCloseListener if one is registered.
 * setOnClose registers the listener and removeOnCloseListener clears it, so only one listener is
 * kept at a time.
 */
package br.com.bravator.mobile.dismiss_on_swipe.component;

import android.view.View;

import br.com.bravator.mobile.utils.L;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

/**
 * Classe de View para linha(item).
 * Nesta classe nós adicionamos a possibilidade de trabalhar com item + id e listener para o metodo on close
 */

public abstract class UltimateRecyclerViewHolderMOD<tipo> extends UltimateRecyclerviewViewHolder<tipo> {
    /**
     * Set to false in the constructor, then read and changed only through its getter and setter.
     */
    private Boolean controleSwipe;
    private tipo mItem;

    //region OnClose listener

    public interface OnCloseListener {
        void onClose(UltimateRecyclerViewHolderMOD item);
    }

    private OnCloseListener _onCloseListener;

    //endregion
    public final View mView;
    /**
     * Stays null until setItemID is called, so getID can return null.
     */
    private Long mID;

    public UltimateRecyclerViewHolderMOD(View itemView) {
        super(itemView);
        controleSwipe = false;
        mView = itemView;
    }


    /**
     * Replaces any listener set earlier; passing null has the same effect as
     * removeOnCloseListener.
     */
    public void setOnClose(UltimateRecyclerViewHolderMOD.OnCloseListener onClose) {
        _onCloseListener = onClose;
    }

    public Boolean getControleSwipe() {
        return controleSwipe;
    }

    public void setControleSwipe(Boolean controleSwipe) {
        this.controleSwipe = controleSwipe;
    }

    public tipo getItem() {
        return mItem;
    }

    public void setItem(tipo mItem) {
        this.mItem = mItem;
    }

    @Override
    protected void finalize() throws Throwable {
        L.i("Como pode o peixe vivo viver fora da agua fria?");
        super.finalize();
    }

    @Override
    public View getView() {
        return mView;
    }

    public void setItemID(long id) {
        this.mID = id;
    }

    public Long getID() {
        return mID;
    }

    /**
     * Does nothing when no listener is registered; otherwise the listener receives this holder.
     */
    public void onClose() {
        L.d("Screaming: monkeys... what is happening?");
        if (_onCloseListener != null) {
            _onCloseListener.onClose(this);
        }
    }

    public void removeOnCloseListener() {
        _onCloseListener = null;
    }



}
