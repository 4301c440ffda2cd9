// Stand-in for Realm's class io.realm.RealmResults.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

/**
 * Live query results: read again whenever the store changed (a commit, a stored or deleted object).
 * Iterating walks a snapshot, so deleting while iterating is safe. Not modifiable as a List.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final Store store;
    private final Supplier<List<RealmObject>> fonte;
    private final boolean dinamico;
    private List<RealmObject> cache;
    private int versaoCache;

    RealmResults(Store store, Supplier<List<RealmObject>> fonte, boolean dinamico) {
        this.store = store;
        this.fonte = fonte;
        this.dinamico = dinamico;
    }

    synchronized List<RealmObject> linhas() {
        int versao = store.versao();
        if (cache == null || versao != versaoCache) {
            cache = fonte.get();
            versaoCache = versao;
        }
        return cache;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int location) {
        return (E) Store.visao(linhas().get(location), dinamico);
    }

    @Override
    public int size() {
        return linhas().size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<E> iterator() {
        List<E> copia = new ArrayList<>();
        for (RealmObject linha : linhas()) {
            copia.add((E) Store.visao(linha, dinamico));
        }
        return Collections.unmodifiableList(copia).iterator();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(store, this::linhas, dinamico);
    }

    /** Sorted results, as live as these; null values come first in ASCENDING. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(store, () -> Store.ordenar(linhas(), fieldName, sortOrder), dinamico);
    }

    /** Deletes every object in the results from the store. Needs a write transaction. */
    public boolean deleteAllFromRealm() {
        store.exigirTransacao();
        List<RealmObject> copia = new ArrayList<>(linhas());
        for (RealmObject linha : copia) {
            store.apagar(linha);
        }
        return !copia.isEmpty();
    }
}
