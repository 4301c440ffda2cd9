// Stand-in for Realm's class io.realm.Realm.
package io.realm;

import android.content.Context;

import java.util.IdentityHashMap;

/**
 * The typed API over a store. Opening a configuration whose schemaVersion is above the store's runs
 * its migration first.
 */
public class Realm extends BaseRealm {

    static Context contexto;
    private static RealmConfiguration padrao;

    private Realm(RealmConfiguration configuracao) {
        super(configuracao);
    }

    /** Keeps the context (its files folder is the default directory) and sets a default configuration. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        contexto = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        padrao = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        padrao = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuracao;
        synchronized (Realm.class) {
            configuracao = padrao;
        }
        if (configuracao == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return obter(configuracao, Realm.class, c -> {
            Realm realm = new Realm(c);
            realm.store.migrar(c);
            return realm;
        });
    }

    public RealmConfiguration getConfiguration() {
        return configuracao;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        verificarAberto();
        RealmObjectSchema tabela = store.tabela(clazz);
        return new RealmQuery<>(store, () -> store.linhas(tabela), false);
    }

    /**
     * Stores the object, or updates the stored one with the same primary key and returns that.
     * Linked objects go the same way. Needs a write transaction and a @PrimaryKey.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        verificarAberto();
        store.exigirTransacao();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (store.tabela(object.linha().getClass()).chave() == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return (E) store.copiarOuAtualizar(object, new IdentityHashMap<>());
    }

    /** A new stored object with that primary key; throws if one exists. Needs a write transaction. */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        verificarAberto();
        return store.criar(clazz, primaryKeyValue);
    }

    /** Runs the transaction and commits it; cancels it and rethrows when it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (emTransacao) {
                cancelar();
            }
            throw e;
        }
        if (emTransacao) {
            commitTransaction();
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
