/*
 * Adapts the swipe-layout callback interface for one row holder. Each gesture phase passes a
 * message built from the subclass's getDescription() to L.i. Only the close phase also acts, by
 * calling the held holder's onClose(). Subclasses supply the description and can reach the holder
 * through getView().
 */
package br.com.bravator.mobile.dismiss_on_swipe.listener;

import br.com.bravator.mobile.dismiss_on_swipe.component.UltimateRecyclerViewHolderMOD;
import br.com.bravator.mobile.utils.L;

import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

public abstract class SwipeListener<Tipo extends UltimateRecyclerViewHolderMOD> implements SwipeLayout.SwipeListener {
    /**
     * Set once at construction. onClose dereferences it, so a null holder fails when the layout
     * closes.
     */
    private Tipo _view;

    public SwipeListener(Tipo view) {
        _view = view;
    }

    @Override
    public void onStartOpen(SwipeLayout layout) {
        L.i("onStartOpen ->" + getDescription());
    }

    @Override
    public void onStartClose(SwipeLayout layout) {
        L.i("onStartClose ->" + getDescription());
    }

    @Override
    public void onOpen(SwipeLayout layout) {
        L.i("onOpen ->" + getDescription());
    }

    @Override
    public void onClose(SwipeLayout layout) {
        _view.onClose();
        L.i("onClose ->" + getDescription());
    }

    /**
     * Left empty, so offset changes during a drag are ignored.
     */
    @Override
    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

    }

    @Override
    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
        L.i("onHandRelease ->" + getDescription());
    }

    protected abstract String getDescription();

    public Tipo getView() {
        return _view;
    }
}
