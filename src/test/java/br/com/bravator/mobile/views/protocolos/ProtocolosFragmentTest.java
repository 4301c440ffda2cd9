/*
 * Tests the protocol list that Main shows by default. Three Realm protocols are seeded before each
 * test, and the list is checked for ordering, the read and unread filters, text search, and
 * refresh on an ATUALIZAR notification. It also checks opening a protocol and the row buttons for
 * read and ignore. Another test checks that marking interactions on a separate thread leaves that
 * thread's Realm fully closed after one close. The last checks that an observer removing itself
 * inside notifyAll does not cause the next one to be skipped. ids and linha idle the main looper
 * first so pending list updates are applied before reading.
 */
package br.com.bravator.mobile.views.protocolos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.componentes.enums.TipoEventoEnum;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.core.AutoBinderAdapter;
import br.com.bravator.mobile.models.entity.Protocolo;
import br.com.bravator.mobile.models.entity.ProtocoloInteracoes;
import br.com.bravator.mobile.models.entity.Usuario;
import br.com.bravator.mobile.utils.Preferencias$Processed;
import br.com.bravator.mobile.utils.component.observercomponent.EventTypeObserved;
import br.com.bravator.mobile.utils.component.observercomponent.ObserverType;
import br.com.bravator.mobile.utils.component.observercomponent.interfaces.Observer;
import br.com.bravator.mobile.utils.constantes.Constantes;
import br.com.bravator.mobile.views.Main;
import br.com.bravator.mobile.views.network.NetworkActivity;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtocolosFragmentTest {

    private Main main;
    private ProtocolosFragment frag;
    private UltimateRecyclerView lista;

    /** Protocolo com uma interação; o id dá a data, então id maior é mais novo. */
    private static void protocolo(long id, String titulo, boolean lido, String interacao) {
        // copyToRealmOrUpdate keys on the id, so seeding id 4 later adds a row, while reusing an
        // existing id would replace it.
        Realm.getDefaultInstance().executeTransaction(r -> {
            // The date is id minutes after the epoch, for example id 3 gives 180000 ms. Sorting
            // newest first therefore gives 3, 2, 1.
            Protocolo p = new Protocolo(id, titulo, lido, new Date(id * 60000), false);
            p.setUltimaInteracao(TipoEventoEnum.INCLUSAO_MENSAGEM);
            p.setInteracoes(new RealmList<>());
            // The interaction's text is what the search matches, for example "LIGOU" for id 2; it
            // takes the protocol's read flag.
            p.getInteracoes().add(new ProtocoloInteracoes(id, interacao, lido, TipoEventoEnum.INCLUSAO_MENSAGEM, new Date(id * 60000)));
            r.copyToRealmOrUpdate(p);
        });
    }

    private static Protocolo buscar(long id) {
        // The query runs afresh each time, so flags changed by clicks are read from the database.
        return Realm.getDefaultInstance().where(Protocolo.class).equalTo("id", id).findFirst();
    }

    @Before
    public void abrir() {
        new UserControl().setUsuario(new Usuario(1L, "ana@example.com", "segredo", "", "", "", true, false));
        protocolo(1, "Impressora parada", true, "Resolvido hoje");
        protocolo(2, "Rede lenta", false, "Cliente LIGOU de novo");
        protocolo(3, "Senha expirada", false, "Aguardando");
        main = Robolectric.buildActivity(Main.class).setup().get();
        // Main puts ProtocolosFragment in content_frame at launch, as MainTest also checks, so the
        // cast holds.
        frag = (ProtocolosFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        lista = frag.getView().findViewById(R.id.protocolos_lista);
    }

    private List<Long> ids() {
        shadowOf(Looper.getMainLooper()).idle();
        List<Long> ids = new ArrayList<>();
        // The adapter's current items reflect the active filters and search; each is cast to
        // Protocolo to take its id.
        for (Object p : ((AutoBinderAdapter<?, ?>) lista.getAdapter()).getItems()) ids.add(((Protocolo) p).getId());
        return ids;
    }

    private void pesquisar(String texto) {
        ((EditText) frag.getView().findViewById(R.id.protocolos_filtro)).setText(texto);
    }

    private View linha(int posicao, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition returns null for positions not laid out; idling first
        // makes sure rows 0 and 1 exist.
        return lista.mRecyclerView.findViewHolderForAdapterPosition(posicao).itemView.findViewById(id);
    }

    @Test
    public void listaFiltrosEAcoes() {
        assertEquals(Color.WHITE, ((ColorDrawable) lista.mRecyclerView.getBackground()).getColor());
        // Por padrão só os não lidos, o mais novo primeiro.
        assertEquals(Arrays.asList(3L, 2L), ids());
        frag.chk_lida.setChecked(true);
        assertEquals(Arrays.asList(3L, 2L, 1L), ids());
        // With read checked and unread unchecked, only protocol 1 remains. The choice is also
        // saved to the preference, and it is set back so later steps see all three.
        frag.chk_naoLida.setChecked(false);
        assertEquals(Arrays.asList(1L), ids());
        assertFalse(Preferencias$Processed.getInstance().getChkNaoLida());
        frag.chk_naoLida.setChecked(true);

        // Pesquisa no título ou no texto das interações, sem diferenciar maiúsculas.
        pesquisar("ligou");
        assertEquals(Arrays.asList(2L), ids());
        pesquisar("IMPRESSORA");
        assertEquals(Arrays.asList(1L), ids());
        pesquisar("nada disso");
        assertEquals(new ArrayList<Long>(), ids());
        // With no match, the list's empty view becomes visible.
        assertEquals(View.VISIBLE, lista.getEmptyView().getVisibility());
        pesquisar("");
        assertEquals(Arrays.asList(3L, 2L, 1L), ids());

        // Um protocolo novo chega pelo aviso ATUALIZAR.
        protocolo(4, "Backup falhou", false, "Disco cheio");
        // Protocol 4 is stored before the notice, but it appears only after ATUALIZAR reaches the
        // fragment.
        EventTypeObserved.getInstance().notifyObserver(ProtocolosFragment.class, ObserverType.ATUALIZAR);
        assertEquals(Arrays.asList(4L, 3L, 2L, 1L), ids());

        // Clique abre o protocolo e o marca como lido.
        linha(1, R.id.content_protocolo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent it = shadowOf(main).getNextStartedActivity();
        assertEquals(NetworkActivity.class.getName(), it.getComponent().getClassName());
        assertEquals(3L, it.getExtras().getLong(Constantes.PROTOCOLO));
        assertTrue(buscar(3).getLido());

        // Deslizar para a direita alterna lido; para a esquerda alterna ignorar.
        linha(0, R.id.marcar_lido_sim).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(buscar(4).getLido());
        linha(0, R.id.marcar_lido_sim).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(buscar(4).getLido());
        linha(0, R.id.protocolo_ignorar_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(buscar(4).getMarcadoStatus());
    }

    @Test
    public void marcarInteracoesFechaOBancoQueAbre() throws Exception {
        boolean[] fechado = new boolean[1];
        // Realm instances are confined to the thread that opened them, so the work runs on its own
        // thread with its own instance.
        Thread t = new Thread(() -> {
            Realm realm = Realm.getDefaultInstance();
            realm.where(Protocolo.class).equalTo("id", 2L).findFirst().marcarInteracoesComo(true);
            realm.close();
            // Realm counts open instances per thread, and isClosed is true only when every
            // instance opened there is closed. A true result after one close therefore means
            // marcarInteracoesComo left no instance of its own open.
            fechado[0] = realm.isClosed();
        });
        t.start();
        t.join();
        assertTrue(fechado[0]);
        // After join, the write made on the other thread is visible through a fresh query on the
        // test thread.
        assertTrue(buscar(2).getInteracoes().get(0).getLido());
    }

    /** Sai da lista de observadores no próprio aviso. */
    static class Sai implements Observer {
        int avisos;

        @Override
        public void onUpdate(ObserverType type) {
            avisos++;
            EventTypeObserved.getInstance().removeObserver(this);
        }
    }

    @Test
    public void observadorQueSaiNoAvisoNaoPulaOsOutros() {
        Sai a = new Sai(), b = new Sai();
        EventTypeObserved.getInstance().addObserver(a);
        EventTypeObserved.getInstance().addObserver(b);
        EventTypeObserved.getInstance().notifyAll(ObserverType.ATUALIZAR);
        // Observer a removes itself during the notification. If iteration then skipped the next
        // entry, b would stay at 0 notices.
        assertEquals(1, b.avisos);
    }
}
