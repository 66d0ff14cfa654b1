/*
 * Keeps a HashMap index over SafeIterableMap's linked nodes, so a key lookup is a hash lookup
 * rather than a walk along the list. putIfAbsent and remove update the list and the index
 * together, and iteration and removal-aware iterators come unchanged from the parent.
 */
package util.collections;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public final class HashIterableMap<K, V> extends SafeIterableMap<K, V> {

    public HashMap<K, Node<K, V>> map = new HashMap<>();

    @Nullable
    @Override
    public Node<K, V> get(K k) {
        return map.get(k);
    }

    @Override
    public V putIfAbsent(@NonNull K key, @NonNull V v) {
        Node<K, V> current = get(key);
        if (current != null) {
            return current.getValue();
        } else {
            map.put(key, put(key, v));
            return null;
        }
    }

    @Override
    public V remove(@NonNull K key) {
        V removed = super.remove(key);
        map.remove(key);
        return removed;
    }

    public boolean contains(K key) {
        return map.containsKey(key);
    }
}
