/*
 * Checks the key-value store kept in Realm: a missing key reads empty, writing a key again
 * overwrites it, and dropping one key leaves the others.
 */
package br.com.bravator.mobile.db;

import static org.junit.Assert.assertEquals;

import br.com.bravator.mobile.models.entity.Configuracoes;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KeyValueControlTest {

    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    @Test
    public void setGetDrop() {
        // Pointing the default Realm at the rule's temporary folder gives each run an empty
        // database, so the first read finds no rows.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().directory(pasta.getRoot()).build());

        // A key that was never stored reads back as the empty string, not null.
        assertEquals("", KeyValueControl.getValue("ultima.limpeza"));
        KeyValueControl.setValue("ultima.limpeza", "01/01/2020");
        KeyValueControl.setValue("ultima.limpeza", "02/01/2020");
        KeyValueControl.setValue("logs.upload", "12");
        assertEquals("02/01/2020", KeyValueControl.getValue("ultima.limpeza"));
        // Same key, same row: the primary key (chave) replaced the first value.
        assertEquals(2, Realm.getDefaultInstance().where(Configuracoes.class).count());

        KeyValueControl.dropKey("ultima.limpeza");
        // After the drop, the dropped key falls back to the empty string while the other key keeps
        // its value.
        assertEquals("", KeyValueControl.getValue("ultima.limpeza"));
        assertEquals("12", KeyValueControl.getValue("logs.upload"));
    }
}
