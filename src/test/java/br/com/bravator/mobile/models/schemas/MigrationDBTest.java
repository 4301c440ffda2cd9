/*
 * Checks that MigrationDB brings a Realm file written with the default, unversioned configuration
 * up to schema version 2. The migration must add the Configuracoes class, keep the existing
 * Usuario row, and leave the key-value store working.
 */
package br.com.bravator.mobile.models.schemas;

import static org.junit.Assert.assertEquals;

import br.com.bravator.mobile.db.KeyValueControl;
import br.com.bravator.mobile.models.entity.Usuario;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;

import java.io.File;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MigrationDBTest {

    private static Set<String> classes(RealmConfiguration config) {
        // A DynamicRealm opens the file without model classes, so it lists the classes actually
        // stored; the TreeSet sorts the names so the string comparison is stable.
        DynamicRealm realm = DynamicRealm.getInstance(config);
        Set<String> nomes = new TreeSet<>();
        for (RealmObjectSchema schema : realm.getSchema().getAll()) {
            nomes.add(schema.getClassName());
        }
        realm.close();
        return nomes;
    }

    @Test
    public void migraDaVersao0() {
        File pasta = new File(RuntimeEnvironment.getApplication().getFilesDir(), "migracao");
        // A file written with no schema version, module or migration stands as version 0, holding
        // only a Usuario.
        RealmConfiguration v0 = new RealmConfiguration.Builder().directory(pasta).name("jbrdb.rlm").build();
        Realm.setDefaultConfiguration(v0);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(new Usuario(1L, "a@b.com", "s", "", "", "", true, false));
        realm.commitTransaction();
        // Realm migrates a file only when no instance holds it open, so this one is closed first.
        realm.close();
        assertEquals("[Usuario]", classes(v0).toString());

        RealmConfiguration v2 = new RealmConfiguration.Builder().directory(pasta).name("jbrdb.rlm")
                .schemaVersion(2L).modules(new InitialVersion()).migration(new MigrationDB()).build();
        Realm.setDefaultConfiguration(v2);
        // The first access through the new default configuration runs the migration before the
        // write.
        KeyValueControl.setValue("chave", "valor");

        assertEquals("[Configuracoes, Usuario]", classes(v2).toString());
        assertEquals("valor", KeyValueControl.getValue("chave"));
        assertEquals("a@b.com", Realm.getDefaultInstance().where(Usuario.class).findFirst().getLogin());
    }
}
