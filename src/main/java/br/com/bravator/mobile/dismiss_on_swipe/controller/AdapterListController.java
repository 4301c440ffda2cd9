package br.com.bravator.mobile.dismiss_on_swipe.controller;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import br.com.bravator.mobile.dismiss_on_swipe.adapter.RecyclerViewAdapterSwipe;
import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.helpers.AutoBinderViewHolder;
import br.com.bravator.mobile.dismiss_on_swipe.component.HashMapObservable;
import br.com.bravator.mobile.dismiss_on_swipe.component.MapListener;
import br.com.bravator.mobile.dismiss_on_swipe.component.UltimateRecyclerViewHolderMOD;
import br.com.bravator.mobile.utils.L;

import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

/**
 * Controller de automação para os estados a serem mudados em função do Timer
 * dentro de um RecyclerView.
 * Criada para administrar o {RecyclerViewAdapterSwipe} e o mecanismo de Timer
 * nos itens da lista
 *
 * @param <VH>   Tipo da ViewHolder utilizada pelo RecyclerViewAdapterSwipe
 * @param <Type> Tipo do Objeto presente em cada item
 */
public class AdapterListController<VH extends AutoBinderViewHolder<Type>, Type> {

    /**
     * Tempo para fechamento do Item (padrão 5000 ms)
     */
    private final int timeToClose;
    private RecyclerViewAdapterSwipe<VH, Type> adapter;
    private Handler mHandler;
    /**
     * One entry per item, keyed by the item data, so it relies on Type equals and hashCode. A
     * second timer for the same item replaces the entry, and cancelTimer can then only reach the
     * latest runnable.
     */
    private HashMapObservable<Type, Runnable> timers;

    public AdapterListController(RecyclerViewAdapterSwipe<VH, Type> mAdapter, Integer timeToClose) {
        this.adapter = mAdapter;
        this.timers = new HashMapObservable<>();
        this.timers.setOnEmptyListener(new LongRunnableMapListener(mAdapter));
        // Uses the main looper, so every timer runs on the UI thread whatever thread posted it.
        this.mHandler = new Handler(Looper.getMainLooper());
        // A null value falls back to 5000 ms. Close and remove timers share this delay.
        this.timeToClose = timeToClose != null ? timeToClose : 5000;
    }

    //region >> Adapter EventsHelpers

    /**
     * Métodos criados para fechar um item diretamente do adapter
     *
     * @param itemHolder ViewHolder a ser fechada
     */
    private void closeByAdapter(VH itemHolder) {
        adapter.closeItem(itemHolder.getPosition());
    }

    /**
     * Obtem a instancia referente ao adapter configurado para ação
     * do Controller
     *
     * @return Adapter configurado para o Controller
     */
    public RecyclerViewAdapterSwipe<VH, Type> getAdapter() {
        return adapter;
    }

    //endregion

    //region >> TimeToClose

    /**
     * Obtem a instancia de Runnable para Re-fechar o item após o swipe
     *
     * @param itemHolder Item para ação do runnables
     * @return Runnables com alocação para limpeza de linhas
     */
    private RunnableWithSteroids getTimerClose(@NonNull final VH itemHolder) {
        //region Inicializadores
        RunnableWithSteroids mRunRefresh = new RunnableWithSteroids<VH>(itemHolder) {
            //endregion
            @Override
            public void run() {
                // Drops its own map entry first. If the holder is still bound on screen, it
                // refreshes with the swipe animation; otherwise it closes through the adapter
                // only.
                L.i("TimerToClose executado :hidden: -> " + item.toString());

                //region -- Limpamos a lista de timer
                if (timers.containsKey(item.getItem()))
                    timers.remove(item.getItem());
                //endregion

                //region >> _Checagem da view
                AutoBinderViewHolder mVH = (AutoBinderViewHolder) adapter.getRecyclerView().mRecyclerView.findViewHolderForAdapterPosition(item.getPosition());
                // Null when no view is bound at that adapter position, for example when it is
                // scrolled off screen.
                if (mVH != null)
                //endregion
                {
                    refreshItem(item);
                    return;
                }

                //region Fechamos o item via adpater
                closeByAdapter(item);
                //endregion
            }
            //region Finalizadores
        };
        //endregion
        return mRunRefresh;
    }

    /**
     * Metodo que fecha o item em x segundo
     *
     * @param viewHolder ViewHolder para associar ao ActionController
     */
    public void timerClose(final VH viewHolder) {
        L.i("Adicionando TimerToClose -> " + viewHolder.toString());

        //region Criamos a ação de recarregar o componente
        final Runnable mActionClose = getTimerClose(viewHolder);
        //endregion

        //region Inserção no Map e no Timer
        timers.put(viewHolder.getItem(), mActionClose);
        // The entry goes into the map before posting, so cancelTimer can find it as soon as the
        // delay starts.
        mHandler.postDelayed(mActionClose, timeToClose);
        //endregion
    }

    //endregion

    //region >> TimeToRemove

    /**
     * Obtem a instancia referente ao Runnable de Remoção de Item após o Item
     * Delay de ocorrencia.
     * 1. Fecha o item ou garante o mesmo.
     * 2. Configura o listener para remoção
     * 3. Remove timer no HashMapObservable
     *
     * @param viewHolder ViewHolder para ser removida
     * @return Runnables com alocação para limpeza de linhas
     */
    private RunnableWithSteroids getTimerToRemove(@NonNull final VH viewHolder) {
        //region Inicializadores
        RunnableWithSteroids mRunnableToRemove = new RunnableWithSteroids<VH>(viewHolder) {
            //endregion
            @Override
            public void run() {
                // Garantir estado de fechado caso ainda encontre-se aberto
                item.swipeLayout.close(true);
                // Fallback close through the adapter when the layout does not report Close after
                // close(true).
                if (item.swipeLayout.getOpenStatus() != SwipeLayout.Status.Close) {
                    closeByAdapter(item);
                }

                //Remove o viewholder
                removeItem(item);
                L.i("TimerToRemove executado -> " + item.getItem().toString());

                //region Limpamos a lista de timer
                if (timers.containsKey(item.getItem()))
                    timers.remove(item.getItem());
                //endregion
            }

            //region Finalizadores
        };
        //endregion
        return mRunnableToRemove;
    }

    /**
     * Metodo que Remove o item associado aos dados,
     * sempre após fechar o item.
     *
     * @param viewHolder ViewHolder para associar ao ActionController
     */
    public void timerRemove(@NonNull final VH viewHolder) {
        L.i("Adicionando timerToRemove -> " + viewHolder.toString());

        //region Criamos a ação de recarregar o componente
        final RunnableWithSteroids mActionRemover = getTimerToRemove(viewHolder);
        //endregion

        //region Inserir no Map e no Handler
        timers.put(viewHolder.getItem(), mActionRemover);
        mHandler.postDelayed(mActionRemover, timeToClose);
        //endregion
    }

    //endregion

    /**
     * Remove a tarefa associada do mapa e cancela o callback no handler
     *
     * @param viewHolder ViewHolder para remoção do Timer de Ação
     */
    public void cancelTimer(VH viewHolder) {
        // A key mapped to null is left in the map and nothing is cancelled.
        if (timers.containsKey(viewHolder.getItem())) {
            Runnable mRunnableRemove = timers.get(viewHolder.getItem());
            if (mRunnableRemove != null) {
                timers.remove(viewHolder.getItem());
                mHandler.removeCallbacks(mRunnableRemove);
            }
        }
    }

    /**
     * Metodo que garante o imediato action do objeto, e retira o mesmo do timer
     * @param vh View para action de fechar com efeito visual
     */
    public void closeTimedInstant(VH vh){
        // Runs the pending action at once on the calling thread instead of waiting for the delay,
        // which is taken off the handler first: the action drops its own map entry.
        if(timers.containsKey(vh.getItem()) && timers.get(vh.getItem()) != null){
            mHandler.removeCallbacks(timers.get(vh.getItem()));
            timers.get(vh.getItem()).run();
            this.cancelTimer(vh);
        }
    }

    /**
     * Retira o ViewHolder da lista, Este metodo REMOVe o item da lista apenas
     * 1. Adiciona o onclose ao adapter para remover
     * 2. Chama o close
     *
     * @param vh Linha a ser retirada do RecyclerView
     */
    private void removeItem(final VH vh) {
        // A holder with no layout position (-1) is ignored and nothing is removed.
        if (vh.getLayoutPosition() <= -1 || vh.getLayoutPosition() > adapter.getItemCount())
            return;

        // Data removal is deferred until the holder reports onClose. The position is read again at
        // that moment, not captured here.
        vh.setOnClose(new UltimateRecyclerViewHolderMOD.OnCloseListener() {
            @Override
            public void onClose(UltimateRecyclerViewHolderMOD item) {
                //  1. Remove em memoria
                adapter.getListener().RemoveItem((VH) item);
                //  2. Remove via adapter
                adapter.remove(vh.getLayoutPosition());
                //  3. Unregiste o Onclose para nao causar leak
                item.removeOnCloseListener();
            }
        });
        //  Remove do Corpo, seguido do remove do data
        adapter.closeItem(vh.getLayoutPosition());
    }

    /**
     * Recarrega UI-Item para reportar as alterações feitas nos componentes da linha
     *
     * @param itemHolder ViewHolder que será atualizada na UI
     */
    public void refreshItem(@NonNull final VH itemHolder) {
        L.i("Atualizando UI de view -> " + itemHolder.toString());

        //region -- Reset ação Close, criações de ações de notify apenas
        if (adapter.getItemCount() > itemHolder.getPosition()) {

            //region Fechar com efeito via listener normal {swipeLayout}
            itemHolder.setOnClose(new UltimateRecyclerViewHolderMOD.OnCloseListener() {
                @Override
                public void onClose(UltimateRecyclerViewHolderMOD item) {
                    //Nofity após a finalização do close do swipe-item
                    adapter.notifyItemChanged(item.getPosition());
                    // Unregisters itself so later closes of this holder do not trigger more
                    // notifications.
                    item.removeOnCloseListener();
                }
            });
            //endregion
            itemHolder.swipeLayout.close();
            closeByAdapter(itemHolder);

        }
        //endregion

        //region -- Removemos o timer como tarefa
        cancelTimer(itemHolder);
        //endregion
    }

    //region >> Map Listener

    /**
     * Classe de observable de Evento dentro do HashMap
     */
    private class LongRunnableMapListener implements MapListener<Type, Runnable> {

        private final RecyclerViewAdapterSwipe<VH, Type> adapter;

        public LongRunnableMapListener(RecyclerViewAdapterSwipe<VH, Type> timedCloseAdapter) {
            this.adapter = timedCloseAdapter;
        }

        @Override
        public void onEmpty() {
        }

        @Override //Evento  de inclusão
        public void onPut(Type key, Runnable value) {
            L.i("Timer adicionado: " + key);
        }

        @Override //Evento de Remoção
        public void onRemove(Type key, Runnable value) {
            L.i("Timer removido: " + key);
        }
    }

    //endregion
}
