// Stand-in for Realm's class io.realm.BaseRealm.
package io.realm;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * What Realm and DynamicRealm share. Like Realm, one instance per thread and configuration is
 * handed out and counted: close() ends it only when every getInstance was matched by a close, and
 * then cancels a transaction left open.
 */
abstract class BaseRealm implements Closeable {

    private static final ThreadLocal<Map<String, BaseRealm>> ABERTOS = ThreadLocal.withInitial(HashMap::new);

    final RealmConfiguration configuracao;
    final Store store;
    private final Map<String, BaseRealm> abertos;
    private final String chave;
    private int aberturas = 1;
    boolean emTransacao;

    BaseRealm(RealmConfiguration configuracao) {
        this.configuracao = configuracao;
        this.store = Store.abrir(configuracao);
        this.abertos = ABERTOS.get();
        this.chave = getClass().getName() + ':' + configuracao.getPath();
    }

    static <T extends BaseRealm> T obter(RealmConfiguration configuracao, Class<T> tipo, Function<RealmConfiguration, T> criar) {
        if (configuracao == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        BaseRealm aberto = ABERTOS.get().get(tipo.getName() + ':' + configuracao.getPath());
        if (aberto != null) {
            aberto.aberturas++;
            return tipo.cast(aberto);
        }
        T novo = criar.apply(configuracao);
        BaseRealm base = novo;
        base.abertos.put(base.chave, base);
        return novo;
    }

    public void beginTransaction() {
        verificarAberto();
        if (emTransacao) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.iniciar();
        emTransacao = true;
    }

    public void commitTransaction() {
        verificarAberto();
        if (!emTransacao) {
            throw new IllegalStateException("Changes cannot be committed: the Realm is not in a write transaction.");
        }
        emTransacao = false;
        store.confirmar();
    }

    public void cancelTransaction() {
        verificarAberto();
        if (!emTransacao) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction");
        }
        cancelar();
    }

    public boolean isInTransaction() {
        return emTransacao;
    }

    void cancelar() {
        emTransacao = false;
        store.cancelar();
    }

    public boolean isClosed() {
        return aberturas == 0;
    }

    /**
     * Unlike Realm, which throws IllegalStateException when close() is called from a thread other
     * than the one that opened the instance, this stub checks no thread here or in
     * verificarAberto, so a close from any thread lowers the count.
     */
    @Override
    public void close() {
        if (aberturas == 0) {
            return;
        }
        if (--aberturas == 0) {
            if (emTransacao) {
                cancelar();
            }
            abertos.remove(chave);
        }
    }

    void verificarAberto() {
        if (aberturas == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }
}
