package br.com.bravator.mobile.dismiss_on_swipe.component;

import br.com.bravator.mobile.utils.L;

import java.util.HashMap;

/**
 * HashMap que notifica inserções e remoções a um {MapListener}
 *
 * @param <K> Tipo da chave do HashMap
 * @param <V> Tipo do valor associado a chave
 */
public class HashMapObservable<K, V> extends HashMap<K, V>
{
    /**
     * Only put and remove(Object) notify the listener; other mutators such as clear are not
     * overridden and notify nothing.
     */
    private MapListener<K, V> mListener;

    //region Listener Events Helpers

    /**
     * Configura o listener para eventos
     *
     * @param listener Classe de eventos para o mapa
     */
    public void setOnEmptyListener(MapListener<K, V> listener) {
        this.mListener = listener;
        L.i("Listener -> Registered");
    }

    @Override
    public V put(K key, V value) {
        // onPut fires before the entry is stored, so the listener still sees the old contents.
        // Replacing a value is reported only as a put, never as a removal.
        if (mListener != null) {
            mListener.onPut(key, value);
            L.i("Listener -> onPut()::Called");
        }
        return super.put(key, value);
    }

    //endregion

    /**
     * Remove a chave e notifica o listener; chama onEmpty quando o mapa fica vazio
     *
     * @param key Chave a ser removida
     * @return Valor removido, ou null
     */
    @Override
    public V remove(Object key) {
        // onRemove fires even when the key was absent, with a null value.
        V obj = super.remove(key);
        if (mListener != null) {
            mListener.onRemove((K) key, obj);
            // onEmpty fires after any remove that leaves the map empty, including removing a
            // missing key from an already empty map.
            if (this.isEmpty()) {
                mListener.onEmpty();
                L.i("Listener -> onEmpty()::Called");
            }
        }
        return obj;
    }

}
