// Stand-in for Realm's class io.realm.RealmList.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * A list field of a model. Unmanaged it is a plain list; the list of a stored object belongs to its
 * store: adding stores the element (or updates the one with its primary key), and where() and
 * deleteAllFromRealm work on it.
 */
public class RealmList<E> extends AbstractList<E> {

    final List<Object> itens = new ArrayList<>();
    /** Null while unmanaged. */
    final Store dono;

    public RealmList() {
        this.dono = null;
    }

    RealmList(Store dono) {
        this.dono = dono;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int location) {
        return (E) itens.get(location);
    }

    @Override
    public int size() {
        return itens.size();
    }

    @Override
    public void add(int location, E object) {
        if (dono == null) {
            itens.add(location, object);
        } else {
            dono.exigirTransacao();
            itens.add(location, dono.copiarOuAtualizar((RealmObject) object, new IdentityHashMap<>()));
            dono.alterado();
        }
        modCount++;
    }

    public RealmQuery<E> where() {
        Store store = gerida();
        return new RealmQuery<>(store, () -> {
            List<RealmObject> linhas = new ArrayList<>();
            for (Object item : itens) {
                linhas.add((RealmObject) item);
            }
            return linhas;
        }, false);
    }

    /** Deletes every element from the store (which also empties this list). */
    public boolean deleteAllFromRealm() {
        Store store = gerida();
        store.exigirTransacao();
        List<Object> copia = new ArrayList<>(itens);
        for (Object item : copia) {
            store.apagar((RealmObject) item);
        }
        return !copia.isEmpty();
    }

    private Store gerida() {
        if (dono == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        return dono;
    }
}
