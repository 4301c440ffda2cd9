/*
 * Copies every object of every class from one Realm file to another through the schema-less
 * dynamic API, then moves the source file aside. realmToRealm reads the class list with getSchemas
 * and loads one live result set per class with getAllData while the source stays open. It then
 * writes field-by-field copies into the target inside one transaction. Only after both Realms
 * close is the source file renamed with a .bak suffix and opened again by its path.
 */
package br.com.bravator.mobile.db;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DBFileSync {

    /**
     * Opens a separate instance of the source only to read its class schemas, and closes it before
     * returning.
     */
    private static Set<RealmObjectSchema> getSchemas(RealmConfiguration sourceConfig) {
        DynamicRealm realm = DynamicRealm.getInstance(sourceConfig);
        Set<RealmObjectSchema> schemas = realm.getSchema().getAll();
        realm.close();
        return schemas;
    }

    /**
     * Maps each schema to all of its objects; the results are read from the given realm, so that
     * realm must stay open while the map is used.
     */
    private static Map<RealmObjectSchema, RealmResults<DynamicRealmObject>> getAllData(DynamicRealm realm, Set<RealmObjectSchema> schemas){
        Map<RealmObjectSchema, RealmResults<DynamicRealmObject>> dados = new HashMap<>();
        for (RealmObjectSchema schema : schemas) {
            RealmResults<DynamicRealmObject> objects = realm.where(schema.getClassName()).findAll();
            dados.put(schema, objects);
        }
        return dados;
    }

    public static Boolean realmToRealm(RealmConfiguration sourceConfig, RealmConfiguration targetConfiguration){
        DynamicRealm realm = DynamicRealm.getInstance(sourceConfig);

        Set<RealmObjectSchema> schemas = getSchemas(sourceConfig);
        Map<RealmObjectSchema, RealmResults<DynamicRealmObject>> dados = getAllData(realm, schemas);

        // The source stays open while the copy reads its results, and is closed before the rename.
        DynamicRealm source = realm;

        realm = DynamicRealm.getInstance(targetConfiguration);

        // Passar os dados para o novo objeto.
        realm.beginTransaction();
        try {
            for (RealmObjectSchema schema : schemas) {

                // Values are copied by field name, so the target must declare the same classes and
                // field names as the source.
                for (DynamicRealmObject object : dados.get(schema)) {
                    DynamicRealmObject newObject = realm.createObject(schema.getClassName());
                    for (String fieldName : object.getFieldNames()) {
                        newObject.set(fieldName, object.get(fieldName));
                    }
                }

            }
            realm.commitTransaction();
        } finally {
            // A failed copy leaves the target as it was.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
            source.close();
        }

        // After the rename no file is left at the original path, so opening sourceConfig below
        // makes Realm create a new one there, while the old data stays in the .bak file.
        new File(sourceConfig.getPath()).renameTo(new File(sourceConfig.getPath() + ".bak"));

        realm = DynamicRealm.getInstance(sourceConfig);
        realm.toString();
        realm.close();

        return false;
    }

}
