/*
 * Turns the controls' items into swipeable rows. onCreateViewHolder inflates the row layout
 * through data binding and asks the controls for a holder. It then attaches the right and left
 * drag views when their ids are set, and wires the swipe listener and the swipe-button clicks to
 * the superclass listener. bindViewHolderText stores the item at the position, lets the controls
 * bind the views, and routes clicks on the center view to onItemClick.
 */
package br.com.bravator.mobile.dismiss_on_swipe.autoBinder.core;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.bravator.mobile.dismiss_on_swipe.adapter.RecyclerViewAdapterSwipe;
import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.helpers.AutoBinderControls;
import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.helpers.AutoBinderFunctionsInterface;
import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.helpers.AutoBinderLayoutIOP;
import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.helpers.AutoBinderViewHolder;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

/**
 * Class principal do auto binder que tem por finalidade criar o ViewHolder
 * para objeto
 */
public final class AutoBinderAdapter<VH extends AutoBinderViewHolder<Tipo>, Tipo>
        extends RecyclerViewAdapterSwipe<VH, Tipo> {

    /**
     * The factory for holders and the per-row binding logic. The same object is also passed to the
     * superclass.
     */
    private AutoBinderFunctionsInterface<VH, Tipo> autoBinderFunc;
    /**
     * Provides the layout, drag-edge and center ids. It must not be null, since the constructor
     * reads getAnimar from it right away.
     */
    private AutoBinderLayoutIOP swipeData;

    //region Construtor
    public AutoBinderAdapter(AutoBinderControls<VH, Tipo> autoBinderFunc,
                             UltimateRecyclerView recycleView,
                             AutoBinderLayoutIOP swipeData) {
        // The superclass starts from the controls' current data list.
        super(autoBinderFunc.getData(), autoBinderFunc, recycleView);
        this.autoBinderFunc = autoBinderFunc;
        this.swipeData = swipeData;
        setAnimar(swipeData.getAnimar());
    }
    //endregion

    //region SwipeLayout Listeners
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), swipeData.getIdLayout(), parent, false);
        View view = (binding.getRoot());
        // The holder from the controls must expose a non-null swipeLayout, because drag edges are
        // added to it right away.
        final VH viewHolder = autoBinderFunc.getNewViewHolder(view);

        //Cruzamento de swypes
        SwipeLayout swipeLayout = viewHolder.swipeLayout;
        // A null id skips that edge. For example, setting only the right id gives rows that can be
        // dragged in one direction only.
        if (swipeData.getSwipeLayoutDireita() != null) {
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, swipeData.getSwipeLayoutDireita());
        }

        if (swipeData.getSwipeLayoutEsquerda() != null) {
            swipeLayout.addDrag(SwipeLayout.DragEdge.Left, swipeData.getSwipeLayoutEsquerda());
        }

        // Configurações de expansão
        swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        // Escutador para duplo click no layout
        swipeLayout.setOnDoubleClickListener(new SwipeLayout.DoubleClickListener() {
            // An empty double-click handler.
            @Override
            public void onDoubleClick(SwipeLayout layout, boolean surface) {
            }
        });

        // Adiciona o escutador de swipe ao layout
        if (getListener() != null)
            viewHolder.swipeLayout.addSwipeListener(getListener().getSwipeListener(viewHolder));

        // Clicking a swipe button forwards to the listener with move set to true. A holder that
        // returns null for a button gets no click handler.
        if (viewHolder.getSwipeDireita() != null) {
            viewHolder.getSwipeDireita().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getListener().SwipeDireito(true, viewHolder);
                }
            });
        }
        if (viewHolder.getSwipeEsquerda() != null) {
            viewHolder.getSwipeEsquerda().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getListener().SwipeEsquerdo(true, viewHolder);
                }
            });
        }
        return viewHolder;
    }
    //endregion

    //region Recycle View Adapter
    @Override
    public void bindViewHolderText(VH viewHolder, Integer position) {
        // Define do item do viewHolder o objeto de acordo com a possição
        viewHolder.setItem(getItems().get(position));

        // Inicializa o binder de views desejadas
        autoBinderFunc.bindView(viewHolder);

        // The exception is caught right here. A missing center view only prints a stack trace.
        if (viewHolder.mView.findViewById(swipeData.getCenter()) == null) {
            try {
                throw new Exception("Impossivel iniciar sem ter setar o layout do centro");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //Colocando click listener no centro
        viewHolder.mView.findViewById(swipeData.getCenter()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getListener() != null)
                    getListener().onItemClick(viewHolder);
            }
        });

    }

    @Override
    public UltimateViewAdapter.AdapterAnimationType getAnimationType() {
        // Rows use the library's scale-in animation.
        return UltimateViewAdapter.AdapterAnimationType.ScaleIn;
    }

    @Override
    protected int getNormalLayoutResId() {
        // The same layout id that the data-binding path in onCreateViewHolder inflates.
        return swipeData.getIdLayout();
    }

    @Override
    protected UltimateRecyclerviewViewHolder newViewHolder(View view) {
        // This and the one-argument onCreateViewHolder build holders without drag edges or
        // listeners. Only the two-argument path wires them.
        return autoBinderFunc.getNewViewHolder(view);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(swipeData.getIdLayout(), parent, false);
        return autoBinderFunc.getNewViewHolder(view);
    }
    //endregion

    //region Override
    @Override
    public void onItemDismiss(int position) {
        // The item is removed from the adapter's list before the superclass handles the dismiss.
        remove(position);
        super.onItemDismiss(position);
    }
    //endregion

}
