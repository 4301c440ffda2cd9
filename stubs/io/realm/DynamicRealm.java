// Stand-in for Realm's class io.realm.DynamicRealm.
package io.realm;

/**
 * The store seen by class and field names. Opening it runs no migration.
 */
public class DynamicRealm extends BaseRealm {

    private DynamicRealm(RealmConfiguration configuracao) {
        super(configuracao);
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return obter(configuration, DynamicRealm.class, DynamicRealm::new);
    }

    public RealmSchema getSchema() {
        verificarAberto();
        return new RealmSchema(store);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        verificarAberto();
        RealmObjectSchema tabela = store.tabela(className);
        if (tabela == null) {
            throw new IllegalArgumentException("Class does not exist in the schema: " + className);
        }
        return new RealmQuery<>(store, () -> store.linhas(tabela), true);
    }

    /** A new stored object of that class (a model object when the class is known). Needs a write transaction. */
    public DynamicRealmObject createObject(String className) {
        verificarAberto();
        return store.criar(className);
    }
}
