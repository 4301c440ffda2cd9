/*
 * Fragment that shows the protocol list through an AutoBinder wired to ProtocolosControls. It has
 * read/unread checkboxes whose state is kept in Preferencias$Processed, and a text filter. Any
 * checkbox change, any change to the filter text, each onStart and each ATUALIZAR event from
 * EventTypeObserved makes the binder reload the list. The fragment registers as an observer in
 * onCreate and removes itself in onDestroy. The refreshes check for a null binder, because onStart
 * and events can arrive before onCreateView has built it.
 */
package br.com.bravator.mobile.views.protocolos;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.componentes.fragment.TaggedFragment;
import br.com.bravator.mobile.di.Injector;
import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.core.AutoBinder;
import br.com.bravator.mobile.models.entity.Protocolo;
import br.com.bravator.mobile.utils.L;
import br.com.bravator.mobile.utils.Preferencias$Processed;
import br.com.bravator.mobile.utils.component.observercomponent.EventTypeObserved;
import br.com.bravator.mobile.utils.component.observercomponent.ObserverType;
import br.com.bravator.mobile.utils.component.observercomponent.interfaces.Observer;

/**
 * Lista de protocolos da tela principal, com os filtros de lidos/não lidos e a pesquisa por texto.
 */
public class ProtocolosFragment extends TaggedFragment implements Observer {

    /**
     * Espera, em milissegundos, para reagendar a notificação depois de uma alteração na lista.
     */
    public static final int TEMPO_NOTIFICACAO = 5000;

    /**
     * Null until onCreateView inflates the layout.
     */
    public CheckBox chk_lida;
    public CheckBox chk_naoLida;

    /**
     * Created in onCreateView and null before then, which onStart and onUpdate check.
     */
    private AutoBinder<ProtocoloViewHolder, Protocolo> autoBinder;
    private ProtocolosControls protocolosControls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getInstance().getInject().inject(this);
        // ControleEntrada e GCForDB avisam esta classe quando os protocolos mudam.
        EventTypeObserved.getInstance().addObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_protocolos_list, container, false);

        // Os filtros precisam existir antes da primeira leitura dos dados, feita em createView.
        chk_lida = view.findViewById(R.id.chk_lida);
        chk_naoLida = view.findViewById(R.id.chk_nao_lida);
        // The saved state is applied before the listeners are attached below, so restoring it
        // neither writes the preference back nor reloads the list.
        chk_lida.setChecked(Preferencias$Processed.getInstance().getChkLida());
        chk_naoLida.setChecked(Preferencias$Processed.getInstance().getChkNaoLida());

        // The controls get this fragment, and they also hold the text filter set by the watcher
        // below.
        protocolosControls = new ProtocolosControls(this);

        // The binder fills protocolos_lista inside base_protocolos and shows
        // frame_protocolos_empty when there is nothing to list.
        autoBinder = new AutoBinder<ProtocoloViewHolder, Protocolo>(view.findViewById(R.id.base_protocolos), R.id.protocolos_lista, getActivity())
                .withEmptyView(R.layout.frame_protocolos_empty)
                .withControlsItem(protocolosControls);

        // Row layout: the swipeable item with content_protocolo in the centre,
        // protocolo_lido_layout as the right swipe layout and protocolo_ignorar as the left one.
        // Animation follows the design preference, read once here.
        autoBinder.LayoutItemIDsBuilder()
                .withIdLayout(R.layout.fragment_protocolos_swipeable)
                .withCenter(R.id.content_protocolo)
                .withSwipeLayoutDireita(R.id.protocolo_lido_layout)
                .withSwipeLayoutEsquerda(R.id.protocolo_ignorar)
                .withAnimar(Preferencias$Processed.getInstance().getDesignAnimacao())
                .build();

        // First load of the list; after this, every refresh goes through atualizarLista.
        autoBinder.createView();

        chk_lida.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the new state so the next onCreateView restores it, then reloads the list
                // with the changed filter.
                Preferencias$Processed.getInstance().setChkLida(isChecked);
                autoBinder.atualizarLista();
            }
        });
        chk_naoLida.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Preferencias$Processed.getInstance().setChkNaoLida(isChecked);
                autoBinder.atualizarLista();
            }
        });
        ((EditText) view.findViewById(R.id.protocolos_filtro)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter is set before the reload so the reload uses the typed text; a cleared
                // field gives an empty filter.
                protocolosControls.setFiltro(s.toString());
                autoBinder.atualizarLista();
            }
        });

        return view;
    }

    /**
     * A Activity também chama este método diretamente, então pode vir antes da view existir.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (autoBinder != null) {
            autoBinder.atualizarLista();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with addObserver in onCreate; otherwise the shared observable would keep calling
        // this destroyed fragment.
        EventTypeObserved.getInstance().removeObserver(this);
        super.onDestroy();
    }

    @Override
    public void onUpdate(ObserverType type) {
        // Other event types are ignored. The null check covers events that arrive between onCreate
        // and onCreateView.
        if (ObserverType.ATUALIZAR.equals(type) && autoBinder != null) {
            autoBinder.atualizarLista();
        }
    }

    // Evento emitido toda vez que o frame de empty view for exibido
    public void onEmptyViewShow(View mView) {
        L.i("Nenhum protocolo para exibir");
    }
}
