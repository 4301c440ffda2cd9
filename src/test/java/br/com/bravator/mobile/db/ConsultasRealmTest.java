/*
 * JUnit tests over a Realm in a temporary folder. Before each test it is seeded with three
 * protocols: 1 is unread with two interactions, 2 is read with one, and 3 is unread with none,
 * dated 10, 30 and 20 ms. The tests check sorting by date, the lido filter, case-insensitive
 * search through the interacoes link and interaction ids from UtilsDB.getNextID. They also check
 * update by primary key, that writes outside a transaction are rejected, and that live results
 * follow deletions.
 */
package br.com.bravator.mobile.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import br.com.bravator.mobile.componentes.enums.TipoEventoEnum;
import br.com.bravator.mobile.models.entity.Protocolo;
import br.com.bravator.mobile.models.entity.ProtocoloInteracoes;
import br.com.bravator.mobile.utils.UtilsDB;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The query rules the protocol list, the notification count and the cleanup rest on, written the
 * way ProtocolosControls, ControleNotificacoes, ControleEntrada and GCForDB call them.
 */
public class ConsultasRealmTest {

    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    private Realm realm;

    @Before
    public void preparar() {
        // A new folder for each test gives each test an empty default Realm.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().directory(pasta.getRoot()).build());
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        protocolo(1L, "Impressora parada", false, 10, "Troquei o toner", "Ainda falha");
        protocolo(2L, "Acesso VPN", true, 30, "Senha expirada");
        protocolo(3L, "Backup", false, 20);
        realm.commitTransaction();
    }

    private void protocolo(Long id, String titulo, Boolean lido, long data, String... textos) {
        Protocolo p = realm.createObject(Protocolo.class, id);
        p.setTitulo(titulo);
        p.setLido(lido);
        p.setMarcadoStatus(false);
        p.setDate(new Date(data));
        for (String texto : textos) {
            ProtocoloInteracoes i = new ProtocoloInteracoes();
            // Ids come from getNextID inside the open transaction: protocol 1's interactions get 1
            // and 2, and protocol 2's gets 3.
            i.setId(UtilsDB.getNextID(ProtocoloInteracoes.class));
            i.setInteracao(texto);
            i.setLido(false);
            i.setTipoEvento(TipoEventoEnum.INCLUSAO_MENSAGEM);
            // The protocol's date plus the interaction id; for protocol 2's interaction, 30 + 3 =
            // 33 ms.
            i.setData(new Date(data + i.getId()));
            p.getInteracoes().add(i);
        }
    }

    private static List<Long> ids(List<Protocolo> protocolos) {
        List<Long> ids = new ArrayList<>();
        for (Protocolo p : protocolos) {
            ids.add(p.getId());
        }
        return ids;
    }

    @Test
    public void filtrosLinkEOrdem() {
        // Dates 30, 20 and 10 give the order 2, 3, 1, newest first.
        assertEquals("[2, 3, 1]", ids(realm.where(Protocolo.class).findAll().sort("date", Sort.DESCENDING)).toString());
        // Only 1 and 3 are unread, and 3 (20 ms) comes before 1 (10 ms).
        assertEquals("[3, 1]", ids(realm.where(Protocolo.class).equalTo("lido", false).findAll().sort("date", Sort.DESCENDING)).toString());

        // "interacoes.interacao" goes through the list (the list's text search is tested in ProtocolosFragmentTest).
        assertEquals("[1]", ids(realm.where(Protocolo.class).contains("interacoes.interacao", "FALHA", Case.INSENSITIVE).findAll()).toString());

        Protocolo p1 = realm.where(Protocolo.class).equalTo("id", 1L).findFirst();
        assertEquals(2, p1.getInteracoes().where().equalTo("lido", false).count());
        // Ids 1 to 3 are taken, so the next one is 4.
        assertEquals(Long.valueOf(4), UtilsDB.getNextID(ProtocoloInteracoes.class));
    }

    @Test
    public void chavePrimariaEApagar() {
        // Live results are taken before the changes and checked again afterwards without a new
        // query.
        RealmResults<Protocolo> naoLidos = realm.where(Protocolo.class).equalTo("lido", false).findAll();
        Protocolo p1 = realm.where(Protocolo.class).equalTo("id", 1L).findFirst();

        realm.beginTransaction();
        // Reusing id 3 updates that row instead of adding one. The count stays 3 and the unread
        // results drop to 1, so row 3 no longer counts as unread.
        realm.copyToRealmOrUpdate(new Protocolo(3L, "Backup noturno", true, new Date(20), false));
        realm.commitTransaction();
        assertEquals(3, realm.where(Protocolo.class).count());
        assertEquals("Backup noturno", realm.where(Protocolo.class).equalTo("id", 3L).findFirst().getTitulo());
        assertEquals(1, naoLidos.size());

        try {
            // A deletion outside a transaction must throw IllegalStateException, which the empty
            // catch accepts.
            p1.deleteFromRealm();
            fail("escrita fora de transação");
        } catch (IllegalStateException esperado) {
        }

        realm.beginTransaction();
        ProtocoloInteracoes primeira = p1.getInteracoes().get(0);
        // Deleting the object also removes it from the list that holds it.
        primeira.deleteFromRealm();
        assertEquals(1, p1.getInteracoes().size());
        // Realm does not cascade deletes, so the remaining interaction is removed before its
        // protocol; otherwise "Ainda falha" would still be stored.
        p1.getInteracoes().deleteAllFromRealm();
        p1.deleteFromRealm();
        realm.commitTransaction();
        // The managed object becomes invalid once its row is gone.
        assertFalse(p1.isValid());
        assertEquals(0, realm.where(ProtocoloInteracoes.class).equalTo("interacao", "Ainda falha").count());
        // The same live results now hold no unread protocol: 1 was deleted and 3 was updated to
        // read.
        assertEquals(0, naoLidos.size());
        // The only interaction left is protocol 2's, reached both by query and through its list.
        assertSame(realm.where(ProtocoloInteracoes.class).findFirst(),
                realm.where(Protocolo.class).equalTo("id", 2L).findFirst().getInteracoes().get(0));
    }
}
