package br.com.bravator.mobile.dismiss_on_swipe.component;

/**
 * Interface que define o conjunto de eventos para o Map
 * @param <K> Tipo da chave
 * @param <V> Tipo do valor associado a chave
 */
public interface MapListener<K, V>
{
    /**
     * Called only after a removal leaves the map empty, never on creation or clear.
     */
    void onEmpty();
    void onPut(K key, V value);

    void onRemove(K key, V value);
}
