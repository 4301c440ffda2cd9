/*
 * Collects RecyclerView settings through chained with... setters or the public fields, then
 * applies them all at once in configure(). Each setting is applied only when it was given: the
 * empty view when its id is positive, fixed size and the listeners when not null, and the
 * background color when not zero. setAdapter is always called, even with a null adapter. Settings
 * changed after configure() have no effect until it is called again.
 */
package br.com.bravator.mobile.dismiss_on_swipe.controller;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import br.com.bravator.mobile.utils.L;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.marshalchen.ultimaterecyclerview.ui.emptyview.emptyViewOnShownListener;

/**
 * Controller para configuracação rapida em componentes {RecyclerView} com Adaptador
 * {UltimateViewAdapter} <p>
 * Esta classe tem como objetivo executar as configurações necessaria para
 * o funcionamento do RecyclerView
 * </p>
 */
public class RecyclerViewConfController {
    public UltimateRecyclerView recyclerView;

    public UltimateViewAdapter adapter;
    /**
     * Layout resource id for the empty view; the int default 0, or any negative value, means no
     * empty view is set.
     */
    public int emptyView;
    /**
     * Boxed so that null can mean the view's own fixed-size setting is left untouched.
     */
    public Boolean hasFixedSize;
    public SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    public emptyViewOnShownListener emptyViewOnShownListener;

    public RecyclerView.AdapterDataObserver dataObserver;

    public int bgColor;

    /**
     * Controller para configuração do RecyclerView
     *
     * @param rw Componente a ser alterado
     */
    public RecyclerViewConfController(UltimateRecyclerView rw) {
        this.recyclerView = rw;
    }

    public UltimateRecyclerView getRecyclerView() {
        return recyclerView;
    }

    //region -- Fluent configurations
    public RecyclerViewConfController withDataObserver(RecyclerView.AdapterDataObserver adapterObserver) {
        // Only stored here; registration on the adapter happens in configure().
        this.dataObserver = adapterObserver;
        return this;
    }

    public RecyclerViewConfController withOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
        return this;
    }

    public RecyclerViewConfController withAdapter(UltimateViewAdapter mAdapter) {
        this.adapter = mAdapter;
        return this;
    }
    //endregion


    //region -- Configurator

    /**
     * Aplica as configurações definidas ao {@link UltimateRecyclerView} e ao adapter associado
     */
    public void configure() {
        // Needs a positive id; the overload that takes a listener is chosen only when one was
        // given through withEmptyView.
        if (emptyView > 0) {
            if (emptyViewOnShownListener != null)
                recyclerView.setEmptyView(emptyView, UltimateRecyclerView.EMPTY_KEEP_HEADER, emptyViewOnShownListener);
            else
                recyclerView.setEmptyView(emptyView, UltimateRecyclerView.EMPTY_KEEP_HEADER);

        }
        // An exception from setAdapter is printed and not rethrown, so the remaining settings are
        // still applied.
        try {
            L.i("Inicio das configurações");
            this.recyclerView.setAdapter(adapter);
            L.i("Adaptador > OK");
        } catch (Exception e) {
            new Exception("Impossivel configurar sem adaptador/LayoutManager!", e).printStackTrace();
        }

        if (hasFixedSize != null)
            this.recyclerView.setHasFixedSize(hasFixedSize);

        if (onRefreshListener != null)
            this.recyclerView.setDefaultOnRefreshListener(onRefreshListener);

        // Registers on whatever adapter the view reports after the setAdapter call above, not
        // directly on the adapter field.
        if (dataObserver != null)
            this.recyclerView.getAdapter().registerAdapterDataObserver(dataObserver);

        // Only non-zero values are applied, so the default 0 leaves the background unchanged.
        if (bgColor != 0)
            this.recyclerView.setRecylerViewBackgroundColor(bgColor);

        L.i("Configurações aplicadas");
    }
    //endregion

    public RecyclerViewConfController withEmptyView(int mEmptyView, emptyViewOnShownListener listener) {
        // Passing a null listener makes configure() use the setEmptyView overload without a
        // listener.
        this.emptyView = mEmptyView;
        this.emptyViewOnShownListener = listener;
        return this;
    }

    public RecyclerViewConfController withHasFixedSize(Boolean hasFixedSize) {
        this.hasFixedSize = hasFixedSize;
        return this;
    }

    public RecyclerViewConfController withBackgroundColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }
}
