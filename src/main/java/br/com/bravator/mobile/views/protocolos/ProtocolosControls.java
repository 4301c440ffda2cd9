/*
 * Feeds and reacts to the protocol list. getData queries Realm for protocols, filtered by the
 * fragment's read and unread checkboxes and by the text filter, newest first. A click opens
 * NetworkActivity for that protocol and marks it read. A right swipe toggles the read state and a
 * left swipe toggles marcadoStatus. Both writes are posted to the main looper in their own Realm
 * transactions, and both reschedule notifications. SwipeListenerClass then decides whether an
 * opened row closes again or is removed.
 */
package br.com.bravator.mobile.views.protocolos;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import br.com.bravator.mobile.componentes.protocolos.gerenciamento.ControleNotificacoes;
import br.com.bravator.mobile.databinding.FragmentProtocolosSwipeableBinding;
import br.com.bravator.mobile.di.Injector;
import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.helpers.AutoBinderControls;
import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.helpers.AutoBinderViewHolder;
import br.com.bravator.mobile.dismiss_on_swipe.listener.SwipeListener;
import br.com.bravator.mobile.domain.RecyclerViewModels.ProtocoloItemModel;
import br.com.bravator.mobile.models.entity.Protocolo;
import br.com.bravator.mobile.utils.constantes.Constantes;
import br.com.bravator.mobile.views.network.NetworkActivity;

import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.List;

import javax.inject.Inject;

public class ProtocolosControls extends AutoBinderControls<ProtocoloViewHolder, Protocolo> {
    @Inject
    public ControleNotificacoes.ControleNotificacoesService controleNotificacoes;

    /**
     * Null or empty means no text filter is applied.
     */
    String filtro;
    private ProtocolosFragment protocolosFragment;
    /** Opened on the first read and kept, since the list shows its live results. */
    private Realm realm;

    public ProtocolosControls(final ProtocolosFragment protocolosFragment) {
        super();
        this.protocolosFragment = protocolosFragment;

        // Runs in the constructor, so controleNotificacoes is set before any click or swipe can
        // use it.
        Injector.getInstance().getInject().inject(this);

    }

    @Override
    public void bindView(AutoBinderViewHolder<Protocolo> view) {
        // A new model wraps the item on every bind.
        final ProtocoloItemModel protocoloModel = new ProtocoloItemModel(view.getItem());
        // The row view must have been inflated through data binding, so that a binding is attached
        // to it.
        FragmentProtocolosSwipeableBinding binding =
                DataBindingUtil.getBinding(view.getView());
        binding.setProtocolo(protocoloModel);
    }

    @Override
    public List<Protocolo> getData() {

        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }

        RealmQuery<Protocolo> query = realm.where(Protocolo.class);

        // Before the fragment has bound its checkboxes, no read filter is applied.
        if ((protocolosFragment.chk_lida != null) && (protocolosFragment.chk_naoLida != null)) {

            // Only one checkbox checked narrows the list. For example, "lida" alone keeps lido ==
            // true. Both or neither lists everything.
            if ((protocolosFragment.chk_lida.isChecked()) && (!protocolosFragment.chk_naoLida.isChecked())) {
                query = query.equalTo("lido", true);
            } else if ((!protocolosFragment.chk_lida.isChecked()) && (protocolosFragment.chk_naoLida.isChecked())) {
                query = query.equalTo("lido", false);
            }
        }

        List<Protocolo> mProtocolos;

        if (filtro == null || filtro.equals("")) {
            mProtocolos = query.findAll().sort("date", Sort.DESCENDING);
        } else {
            // The text filter runs over the results of the read filter. It keeps rows whose title
            // or any linked interaction text contains filtro, ignoring case, so "abc" matches the
            // title "ABC 1".
            mProtocolos = query.findAll()
                    .where()
                    .contains("titulo", filtro, Case.INSENSITIVE)
                    .or()
                    .contains("interacoes.interacao", filtro, Case.INSENSITIVE)
                    .findAll()
                    .sort("date", Sort.DESCENDING);
        }


        return mProtocolos;
    }

    @Override
    public void onEmptyViewShow(View mView) {
        protocolosFragment.onEmptyViewShow(mView);
    }

    @Override
    public ProtocoloViewHolder getNewViewHolder(View itemView) {
        return new ProtocoloViewHolder(itemView);
    }

    @Override
    public void onItemClick(ProtocoloViewHolder viewHolderMOD) {
        super.onItemClick(viewHolderMOD);


        Bundle bundle = new Bundle();

        // Stored as a long under PROTOCOLO, which NetworkActivity reads back with getLong.
        bundle.putLong(Constantes.PROTOCOLO, viewHolderMOD.getItem().getId());

        NetworkActivity.start(protocolosFragment.getContext(), bundle);

        // Only unread items are marked. The row is not refreshed, since the user has left for the
        // page.
        if (!viewHolderMOD.getItem().getLido()) {
            marcarComoLido(viewHolderMOD, true, false);
        }

    }

    /**
     * Flips marcadoStatus in a posted task on the main looper, using a Realm opened and closed
     * inside that task.
     */
    private void alterarStatus(final ProtocoloViewHolder viewHolderMOD, final Boolean atualizarItem) {

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Realm realm = Realm.getDefaultInstance();

                Protocolo protocolo = viewHolderMOD.getItem();
                realm.beginTransaction();
                // Inverts the stored flag, so two calls restore the starting value.
                protocolo.setMarcadoStatus(!protocolo.getMarcadoStatus());
                // copyToRealmOrUpdate writes the object back, matching it on its primary key.
                realm.copyToRealmOrUpdate(protocolo);
                realm.commitTransaction();

                // Atualiza o item, se selecionado
                controleNotificacoes.agendar(false, ProtocolosFragment.TEMPO_NOTIFICACAO);

                // onOpen passes false here so the open row is not redrawn while the swipe timer
                // runs.
                if (atualizarItem) {
                    autoBinder.getAdapterController().refreshItem(viewHolderMOD);
                }
                realm.close();
            }
        });

    }

    /**
     * Sets lido to the given value, rather than toggling it, in a posted task with its own Realm.
     */
    private void marcarComoLido(final ProtocoloViewHolder viewHolderMOD, final Boolean lido, final Boolean atualizarItem) {

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                Realm realm = Realm.getDefaultInstance();

                realm.beginTransaction();
                viewHolderMOD.getItem().setLido(lido);
                realm.copyToRealmOrUpdate(viewHolderMOD.getItem());
                realm.commitTransaction();

                viewHolderMOD.getItem().marcarInteracoesComo(lido);

                // Atualiza o item, se selecionado
                controleNotificacoes.agendar(false, ProtocolosFragment.TEMPO_NOTIFICACAO);

                if (atualizarItem) {
                    autoBinder.getAdapterController().refreshItem(viewHolderMOD);
                }
                realm.close();
            }
        });


    }

    /**
     * The flag must be cleared before the layout closes, or onClose would also call
     * closeTimedInstant. Notifications get scheduled both here and inside the posted task.
     */
    @Override
    public void SwipeDireito(Boolean mostrarDesfazer, ProtocoloViewHolder viewHolderMOD) {
        super.SwipeDireito(mostrarDesfazer, viewHolderMOD);
        autoBinder.getAdapterController().cancelTimer(viewHolderMOD);
        viewHolderMOD.setControleSwipe(false);
        marcarComoLido(viewHolderMOD,!viewHolderMOD.getItem().getLido(), true);
        viewHolderMOD.swipeLayout.close();
        controleNotificacoes.agendar(false, ProtocolosFragment.TEMPO_NOTIFICACAO);
    }

    /**
     * Cancels the row's timer, clears the swipe flag, and toggles marcadoStatus with a refresh.
     * Unlike the right swipe, it does not close the layout here.
     */
    @Override
    public void SwipeEsquerdo(Boolean mostrarDesfazer, ProtocoloViewHolder viewHolderMOD) {
        super.SwipeEsquerdo(mostrarDesfazer, viewHolderMOD);
        autoBinder.getAdapterController().cancelTimer(viewHolderMOD);
        viewHolderMOD.setControleSwipe(false);
        alterarStatus(viewHolderMOD, true);

    }

    public String getFiltro() {
        return filtro;
    }

    public void setFiltro(String filtro) {
        this.filtro = filtro;
    }

    @Override
    public SwipeListener getSwipeListener(ProtocoloViewHolder mView) {
        return new SwipeListenerClass(mView);
    }

    /**
     * Handles swipe open and close for one row, choosing between a timed close and a timed
     * removal.
     */
    class SwipeListenerClass extends SwipeListener<ProtocoloViewHolder> {
        SwipeListenerClass(ProtocoloViewHolder mView) {
            super(mView);
        }

        /**
         * Tells whether an item with the given read state still matches the checkboxes. Both
         * checked, or neither, always matches, as getData lists every protocol then.
         */
        private Boolean isValid(Boolean lido) {

            if ((protocolosFragment.chk_lida.isChecked()) == (protocolosFragment.chk_naoLida.isChecked())) {
                return true;
            } else {
                // For example, with only "lida" checked and lido false, this returns false.
                return (((protocolosFragment.chk_lida.isChecked()) && (lido)) || ((protocolosFragment.chk_naoLida.isChecked()) && (!lido)));
            }
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            super.onOpen(layout);
            // Holds the read state the item will have after this swipe. A right swipe flips it, so
            // isValid judges the new state.
            Boolean lido = getView().getItem().getLido();
            if (layout.getDragEdge().equals(SwipeLayout.DragEdge.Right)) {
                lido = !lido;
                marcarComoLido(getView(), !getView().getItem().getLido(), false);
            } else if (layout.getDragEdge().equals(SwipeLayout.DragEdge.Left)) {
                alterarStatus(getView(), false);
            }
            // Marks the row as swipe-opened, so a later onClose closes it at once through the
            // controller.
            getView().setControleSwipe(true);


            // If the item still fits the checkboxes, the timer just closes the row; otherwise it
            // removes it. For example, with only unread shown, a right swipe on an unread item
            // gives lido true, so the row is removed.
            if (isValid(lido)) {
                autoBinder.getAdapterController().timerClose(getView());
            } else {
                autoBinder.getAdapterController().timerRemove(getView());
            }

        }

        @Override
        public void onClose(SwipeLayout layout) {
            // Acts only on rows still flagged by onOpen. Resetting the flag keeps it from running
            // again.
            if (getView().getControleSwipe()) {
                autoBinder.getAdapterController().closeTimedInstant(getView());
                getView().setControleSwipe(false);
            }

            super.onClose(layout);
        }

        @Override
        protected String getDescription() {
            // Gives an empty description when the listener has no row.
            return getView() != null ? getView().getItem().getTitulo() : "";
        }
    }
}
