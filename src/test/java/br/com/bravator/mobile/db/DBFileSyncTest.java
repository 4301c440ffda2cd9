/*
 * Tests DBFileSync.realmToRealm, which copies one Realm file into another in the same temporary
 * folder. The source gets a key-value entry, a protocol with two interactions, and a download.
 * After the copy, which returns false, a .bak file sits beside the source. The target holds the
 * protocol with its interactions linked to the copied rows, plus the download and the key-value
 * entry. The source still opens with its one protocol.
 */
package br.com.bravator.mobile.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import br.com.bravator.mobile.models.entity.Download;
import br.com.bravator.mobile.models.entity.Protocolo;
import br.com.bravator.mobile.models.entity.ProtocoloInteracoes;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DBFileSyncTest {

    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    @Test
    public void realmToRealm() {
        RealmConfiguration origem = new RealmConfiguration.Builder().directory(pasta.getRoot()).name("jbrdb.rlm").build();
        RealmConfiguration destino = new RealmConfiguration.Builder().directory(pasta.getRoot()).name("copia.rlm").build();
        Realm.setDefaultConfiguration(origem);

        // Stored while the source is the default configuration, so it goes into the source file.
        KeyValueControl.setValue("logs.upload", "12");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        Protocolo p = realm.createObject(Protocolo.class, 5L);
        p.setTitulo("Backup");
        p.getInteracoes().add(new ProtocoloInteracoes(1L));
        p.getInteracoes().add(new ProtocoloInteracoes(2L));
        p.getInteracoes().get(1).setInteracao("feito");
        realm.copyToRealmOrUpdate(new Download("a.zip", 10L, 5L, new Date()));
        realm.commitTransaction();
        // The source is closed before the copy, so no instance of it is open during the copy.
        realm.close();

        assertFalse(DBFileSync.realmToRealm(origem, destino));
        assertTrue(new File(origem.getPath() + ".bak").exists());

        Realm.setDefaultConfiguration(destino);
        realm = Realm.getDefaultInstance();
        // The query follows the link on the interaction text, so it only matches if the list was
        // copied along with its contents.
        Protocolo copia = realm.where(Protocolo.class).equalTo("interacoes.interacao", "feito").findFirst();
        assertEquals("Backup", copia.getTitulo());
        assertEquals(2, realm.where(ProtocoloInteracoes.class).count());
        // The copied list holds the copied interactions, not the source's objects.
        assertSame(realm.where(ProtocoloInteracoes.class).equalTo("id", 2L).findFirst(), copia.getInteracoes().get(1));
        assertEquals("a.zip", realm.where(Download.class).findFirst().getFileName());
        // Read with the target as the default, so this value came across in the copy.
        assertEquals("12", KeyValueControl.getValue("logs.upload"));
        realm.close();

        Realm.setDefaultConfiguration(origem);
        assertEquals(1, Realm.getDefaultInstance().where(Protocolo.class).count());
    }
}
