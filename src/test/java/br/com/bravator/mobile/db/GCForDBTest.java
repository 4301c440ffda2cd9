/*
 * Robolectric test showing that the app's start runs GCForDB's cleanup when the last cleanup was
 * on another day. With a limit of 10, old read protocols are deleted with their interactions, old
 * read interactions are pruned, and unread protocols stay however old they are. Another run on the
 * same day deletes nothing.
 */
package br.com.bravator.mobile.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import br.com.bravator.mobile.di.Injector;
import br.com.bravator.mobile.models.entity.Protocolo;
import br.com.bravator.mobile.models.entity.ProtocoloInteracoes;
import br.com.bravator.mobile.utils.Preferencias$Processed;
import br.com.bravator.mobile.utils.UtilsDatas;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class GCForDBTest {

    /**
     * 24 × 3600 × 1000 = 86,400,000 ms in one day.
     */
    private static final long DIA = 24 * 3600 * 1000L;

    /** Interaction i of protocol id gets id id*10+i and is dated 10-i days ago (oldest first). */
    private static void protocolo(Realm realm, long id, boolean lido, long diasAtras, boolean... interacoesLidas) {
        long agora = System.currentTimeMillis();
        Protocolo p = realm.createObject(Protocolo.class, id);
        p.setLido(lido);
        p.setDate(new Date(agora - diasAtras * DIA));
        for (int i = 0; i < interacoesLidas.length; i++) {
            // For example, protocol 2's third interaction gets id 22 and is dated 8 days ago.
            ProtocoloInteracoes interacao = new ProtocoloInteracoes(id * 10 + i);
            interacao.setLido(interacoesLidas[i]);
            interacao.setData(new Date(agora - (10 - i) * DIA));
            p.getInteracoes().add(interacao);
        }
    }

    private static Protocolo buscar(Realm realm, long id) {
        return realm.where(Protocolo.class).equalTo("id", id).findFirst();
    }

    @Test
    public void inicioDoAppLimpaLidosAntigosEInteracoesUmaVezPorDia() throws Exception {
        // Protocol 1, at 12 days, is past this limit; protocol 2, at 8 days, is not.
        Preferencias$Processed.getInstance().setDbTempoLimpeza("10");
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            // Protocol 1 is read and 12 days old. Protocol 2 is read and 8 days old, with five
            // interactions of which the third is unread. Protocol 3 is unread and 60 days old.
            protocolo(r, 1, true, 12, true);
            protocolo(r, 2, true, 8, true, true, false, true, true);
            protocolo(r, 3, false, 60, true);
        });
        // Last cleanup yesterday: today's start runs it.
        KeyValueControl.setValue("ultima.limpeza", UtilsDatas.dateToString(new Date(System.currentTimeMillis() - DIA)));
        // AsyncTasks run on the calling thread, so the cleanup is finished when onCreate returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A cold start: the new process has no Injector until the app's start builds it.
        Field injector = Injector.class.getDeclaredField("_instance");
        injector.setAccessible(true);
        // The static instance is cleared by reflection, so onCreate builds it again as a new
        // process would.
        injector.set(null, null);
        RuntimeEnvironment.getApplication().onCreate();

        // Read and past the limit, so it is deleted.
        assertNull(buscar(realm, 1));
        // Its only interaction, id 10, goes with it.
        assertEquals(0, realm.where(ProtocoloInteracoes.class).equalTo("id", 10L).count());
        // 4 of 5 interactions read: the two oldest read ones go, 3 remain.
        Protocolo dois = buscar(realm, 2);
        assertEquals(3, dois.getInteracoes().size());
        // Ids 20 and 21, the two oldest read ones, are gone; 22, the unread one, is now first,
        // followed by 23 and 24.
        assertEquals(Long.valueOf(22), dois.getInteracoes().get(0).getId());
        // Kept because it is unread, even though it is 60 days old.
        assertNotNull(buscar(realm, 3));

        // Same day: nothing more is cleaned.
        realm.executeTransaction(r -> protocolo(r, 4, true, 40));
        // Protocol 4 is read and 40 days old, yet it survives, because the cleanup already ran
        // today.
        new GCForDB().Executar();
        assertNotNull(buscar(realm, 4));
    }
}
