/*
 * Builds a swipeable vertical list on an UltimateRecyclerView found inside a given root view.
 * Calls must run in order: the constructor, withControlsItem, optionally withEmptyView, then
 * LayoutItemIDsBuilder()…build() to store the item ids, and only then createView. createView
 * creates the adapter, its controller and the layout manager, and onStart and atualizarLista use
 * these afterwards. Both a refresh call and the pull-to-refresh gesture end up in AtualizarLista
 * on the main thread. AtualizarLista reloads the items from the controls object and closes any
 * open swipe rows.
 */
package br.com.bravator.mobile.dismiss_on_swipe.autoBinder.core;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IdRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.helpers.AutoBinderControls;
import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.helpers.AutoBinderLayoutIOP;
import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.helpers.AutoBinderViewHolder;
import br.com.bravator.mobile.dismiss_on_swipe.controller.AdapterListController;
import br.com.bravator.mobile.dismiss_on_swipe.controller.RecyclerViewConfController;
import br.com.bravator.mobile.dismiss_on_swipe.decoration.BottomOffsetDecoration;
import br.com.bravator.mobile.utils.L;
import br.com.bravator.mobile.utils.UtilsRes;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeItemManagerInterface;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

/**
 * Framework construido para automatizar a construção de listas.
 * <p/>
 * Apenas basta passar a função do autoBinder para obter um item já modelado na lista
 * (UltimateRecyclerView).
 */
public final class AutoBinder<VH extends AutoBinderViewHolder<Type>, Type> {

    /**
     * Supplies the data, the view holders and the binding. It is passed both to the adapter and to
     * the empty-view setup.
     */
    private AutoBinderControls<VH, Type> controlsItem;
    private AutoBinderAdapter<VH, Type> adapter;
    /**
     * Set up in createView. The data observer reads the current item count through it.
     */
    private AdapterListController<VH, Type> adapterSupport;
    /**
     * Created in createView. AtualizarLista uses it to scroll back to the first row after a
     * pull-to-refresh.
     */
    private RecyclerView.LayoutManager manager;
    private Activity antecessorActivity;

    //region recycleView
    private UltimateRecyclerView recyclerView;
    //endregion

    //region Variaveis
    private int emptyView;
    /**
     * Returned by createView. Its context is used for the inflater, the layout manager and the
     * adapter's item inflation.
     */
    private View rootView;
    /**
     * Set only through the builder's build(). It provides the row layout id, the swipe-edge ids
     * and the center id to the adapter.
     */
    private AutoBinderLayoutIOP itemPartsIds;
    //endregion

    public AutoBinder(View rootView, @IdRes int idRecycleView, Activity antecessorActivity) {
        this.rootView = rootView;
        this.antecessorActivity = antecessorActivity;
        // The lookup is done on rootView, so the recycler view must be a descendant of that view.
        recyclerView = rootView.findViewById(idRecycleView);
    }

    public AutoBinder<VH, Type> withControlsItem(AutoBinderControls<VH, Type> controlsItem) {
        this.controlsItem = controlsItem;
        // Gives the controls object a back-reference to this binder. The controls can then reach
        // the adapter or trigger atualizarLista.
        this.controlsItem.setAutoBinder(this);
        return this;
    }

    public AutoBinderControls<VH, Type> getControlsItem() {
        return controlsItem;
    }

    public UltimateRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public AdapterListController<VH, Type> getAdapterController() {
        return adapterSupport;
    }

    public AutoBinderAdapter<VH, Type> getAdapter() {
        return adapter;
    }

    public AutoBinder<VH, Type> withEmptyView(int emptyView) {
        this.emptyView = emptyView;
        return this;
    }

    /**
     * Called by AutoBinderLayoutIOP.build(). It returns this binder, so the builder chain ends
     * back on the binder.
     */
    public AutoBinder<VH, Type> __setItemPartsIds(AutoBinderLayoutIOP autoBinderLayoutHelper) {
        itemPartsIds = autoBinderLayoutHelper;
        return this;
    }

    /**
     * Inicia as configurações do auto binder para ser cirado na interface
     *
     * @return View criada
     */
    public View createView() {

        // The exception is thrown and caught right here. It only prints its stack trace, and
        // createView carries on.
        if (itemPartsIds == null) {
            try {
                throw new Exception("Definição dos ids dos itens não foi definido!!");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The adapter starts out with the list returned by controlsItem.getData().
        adapter = new AutoBinderAdapter<>(controlsItem, recyclerView, itemPartsIds);
        // Multiple mode lets several rows stay swiped open at once. That is why AtualizarLista
        // closes every open layout after a swap.
        adapter.setMode(SwipeItemManagerInterface.Mode.Multiple); //Tipo de expansão
        adapterSupport = new AdapterListController<>(adapter, 2200);

        recyclerView.setInflater(LayoutInflater.from(rootView.getContext()));

        // A vertical, non-reversed list, so position 0 is the top row.
        manager = new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        // This has to run after the adapter and the manager exist, because the configuration
        // attaches the adapter to the recycler view.
        setConfiguracoesRecycleView();

        return rootView;
    }

    /**
     * Notifica o adapter de que os dados mudaram.
     */
    public void onStart() {
        // Only valid after createView. Before that the adapter is still null.
        adapter.notifyDataSetChanged();
    }

    /**
     * Realiza a operação de atualizar os dados que o auto binder possui,
     * forçando a atualização deles na thread principal
     */
    public void atualizarLista() {
        // Posting to the main looper keeps the swap and the view changes on the UI thread, even
        // when this is called from a background thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new AtualizarLista());
    }

    private void setConfiguracoesRecycleView() {

        // Runs whenever the adapter reports a full data change. For example, a swap to an empty
        // list shows the empty view, and three items hide it.
        RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Mostra a view vazia quando não há itens
                if (adapterSupport.getAdapter().getItems().size() == 0) {
                    recyclerView.showEmptyView();
                } else {
                    recyclerView.hideEmptyView();
                }

                super.onChanged();
            }
        };

        // Pulling the list down goes through the same path as a manual atualizarLista call.
        SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                atualizarLista();
            }
        };

        RecyclerViewConfController confRW = new RecyclerViewConfController(recyclerView);
        confRW
                .withOnRefreshListener(onRefreshListener)
                .withDataObserver(dataObserver)
                .withAdapter(adapter)
                .withEmptyView(emptyView, getControlsItem())
                .withHasFixedSize(false)
                .withBackgroundColor(Color.parseColor("#FFFFFF"))
                .configure();

        // Adds 91 dp of offset at the bottom of the list, converted to pixels with the activity's
        // density.
        confRW.getRecyclerView().addItemDecoration(
                new BottomOffsetDecoration(
                        UtilsRes.convertDpParaPixel(antecessorActivity, 91))
        );

        // The empty view starts out visible until the first onChanged reports items.
        recyclerView.showEmptyView();
    }

    /**
     * Preconfigura o auto binder para tratar a criação do ViewHolder na inicialização do adapter
     *
     * @return <p>Layout Helper do Auto Binder</p>
     */
    public AutoBinderLayoutIOP<VH, Type> LayoutItemIDsBuilder() {
        // The returned builder is tied to this binder. Its build() must be called before
        // createView, or itemPartsIds stays null.
        return new AutoBinderLayoutIOP<VH, Type>(this);
    }

    //region Runables
    private class AtualizarLista implements Runnable {

        @Override
        public void run() {
            // If createView has not run yet, the posted update does nothing.
            if (adapter != null) {
                // Replaces the adapter's items with a fresh getData() result from the controls.
                adapter.swap(controlsItem.getData());

                // Fecha todos os layouts abertos
                for (SwipeLayout openLayout : adapter.getOpenLayouts())
                    openLayout.close();

                L.i("Atualizando lista");

                // Only when the refresh spinner is showing does the update stop it, scroll to the
                // top and force a full rebind.
                if (recyclerView.mSwipeRefreshLayout.isRefreshing()) {
                    recyclerView.setRefreshing(false);
                    manager.scrollToPosition(0);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
    //endregion
}
