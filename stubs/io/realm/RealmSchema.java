// Stand-in for Realm's class io.realm.RealmSchema.
package io.realm;

import java.util.Set;

/**
 * The classes of a store, as seen from a DynamicRealm. A model class is part of it once it was used.
 */
public class RealmSchema {

    private final Store store;

    RealmSchema(Store store) {
        this.store = store;
    }

    /** Adds a class. Needs a write transaction; throws IllegalArgumentException when it exists. */
    public RealmObjectSchema create(String className) {
        return store.criarTabela(className);
    }

    public Set<RealmObjectSchema> getAll() {
        return store.tabelas();
    }
}
