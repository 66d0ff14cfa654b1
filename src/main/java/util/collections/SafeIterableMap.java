package util.collections;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * LinkedHashMap-references that supports modifications in {@link #iterator()} during iterations.
 * <p>
 * Allows 'concurrent' modifications when iterating on the one thread. It is NOT THREAD SAFE & not
 * designed for concurrent access.
 * <p>
 * The best for this class is using {@link #iteratorWithAdditions()}. It is the only way to handle
 * elements, added to map during iteration. Added elements will be in iterator results.
 *
 * @param <K> - classKey of map
 * @param <V> - classValue of map
 */
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * Null exactly when the map is empty; head and tail are either both null or both set.
     */
    @Nullable
    public Node<K, V> head;

    /**
     * put appends here, so iteration order is insertion order.
     */
    public Node<K, V> tail;

    // Live iterators, notified when an entry is removed
    public WeakHashMap<SupportRemove<K, V>, Boolean> iterators = new WeakHashMap<>();
    /**
     * Counts put calls minus successful removes; put does not look for an existing key, so a
     * repeated key counts twice.
     */
    public int size = 0;

    /**
     * Linear scan from head using key.equals; it returns the first matching node, or null.
     */
    @Nullable
    public Node<K, V> get(K k) {
        Node<K, V> currentNode = head;
        while (currentNode != null) {
            if (currentNode.key.equals(k)) {
                break;
            }
            currentNode = currentNode.next;
        }
        return currentNode;
    }

    /**
     * If the specified key is not already associated with a value, inserts it with new value.
     *
     * @param key classkey with which the specified value is to be associated
     * @param v classvalue to be associated with the specified key
     * @return the previous value associated with the specified key,
     * or {@code null} if there was no mapping for the key.
     */
    public V putIfAbsent(@NonNull K key, @NonNull V v) {
        // An existing mapping is kept and its value returned; the new value is dropped.
        Node<K, V> current = get(key);
        if (current != null) {
            return current.value;
        }
        put(key, v);
        return null;
    }

    /**
     * Appends without a lookup, so callers must check for the key first, as putIfAbsent does. The
     * node is returned so subclasses can index it.
     */
    public Node<K, V> put(@NonNull K key, @NonNull V v) {
        Node<K, V> newNode = new Node<>(key, v);
        size++;
        if (tail == null) {
            tail = head = newNode;
        } else {
            tail.next = newNode;
            newNode.prev = tail;
            tail = newNode;
        }
        return newNode;
    }

    /**
     * Removes the mapping for the {@code key} if it was present.
     * Modifications safe during iterations. All added iterators are updated with this modification
     *
     * @param key classkey whose mapping is to be removed from the map
     * @return old value associated with specified key
     */
    public V remove(@NonNull K key) {
        // Only the first node holding this key is removed.
        Node<K, V> toRemove = get(key);
        if (toRemove == null) {
            return null;
        } else {
            size--;
            // Iterators are told before unlinking, because they step past the node using its prev
            // and next links.
            if (!iterators.isEmpty()) {
                for (SupportRemove<K, V> iter : iterators.keySet()) {
                    iter.supportRemove(toRemove);
                }
            }

            if (toRemove.prev != null) {
                toRemove.prev.next = toRemove.next;
            } else {
                head = toRemove.next;
            }

            if (toRemove.next != null) {
                toRemove.next.prev = toRemove.prev;
            } else {
                tail = toRemove.prev;
            }

            // Detaches the node so a caller still holding it cannot reach the list through it.
            toRemove.next = null;
            toRemove.prev = null;
            return toRemove.value;
        }
    }

    /**
     * return an iterator for this map instance.
     * Removals from this map are reflected by this iterator; it stops at the entry that was
     * the last one when it was created.
     *
     * @return an iterator to iterate through the elements of this instance.
     */
    @NonNull
    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // Registered in a weak map, so removals adjust it, and an iterator its caller drops stops
        // being tracked.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        iterators.put(iterator, false);
        return iterator;
    }

    /**
     * return an iterator for this map instance.
     * Modifications to the end of this map will be accessible by this iterator.
     * Described modifications do not include modifications of inner data of elements.
     * <p>
     * The behavior of removed data in concurrency model is undefined.
     *
     * @return an iterator to iterate through the elements of this instance.
     */
    @NonNull
    public SafeIterableMap<K, V>.ForwardIterator iteratorWithAdditions() {
        // Reads head and next links live, so entries appended during iteration are visited.
        ForwardIterator iterator = new ForwardIterator();
        iterators.put(iterator, false);
        return iterator;
    }

    @Override
    public String toString() {
        // For example, two entries give "[a=1, b=2]".
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Sums the entry hashes, so the result does not depend on order.
        int h = 0;
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext())
            h += i.next().hashCode();
        return h;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;

        // Entries are compared in order, so the same pairs inserted in a different order are
        // unequal.
        if (!(o instanceof SafeIterableMap))
            return false;
        SafeIterableMap<?, ?> m = (SafeIterableMap<?, ?>) o;
        if (m.size != size)
            return false;

        Iterator<Map.Entry<K, V>> i = iterator();
        Iterator<?> e = m.iterator();
        while (i.hasNext() && e.hasNext()) {
            Map.Entry<?, ?> o1 = i.next();
            Object o2 = e.next();
            if ((o1 == null ? o2 != null : !o1.equals(o2)))
                return false;
        }

        // Equal only when both iterators run out together.
        return !(i.hasNext() || e.hasNext());

    }

    /**
     * Called by remove on every registered iterator before the node is unlinked.
     */
    public interface SupportRemove<K, V> {
        void supportRemove(@NonNull Node<K, V> entry);
    }

    /**
     * Key and value are fixed and setValue throws; equals accepts only other Node instances.
     */
    public static class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        public Node<K, V> next;
        public Node<K, V> prev;

        public Node(@NonNull K key, @NonNull V value) {
            this.key = key;
            this.value = value;
        }

        @NonNull
        @Override
        public K getKey() {
            return key;
        }

        @NonNull
        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @NonNull
        @Override
        public String toString() {
            return key + "=" + value;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node<?, ?> entry = (Node<?, ?>) obj;
            return key.equals(entry.key) && value.equals(entry.value);
        }

        @Override
        public int hashCode() {
            // Key hash XOR value hash; for example, hashes 6 and 3 give 5.
            return key.hashCode() ^ value.hashCode();
        }
    }

    /**
     * Walks from start up to and including end; once past end, next() returns null instead of
     * throwing.
     */
    public static abstract class ListIteratorBase<K, V> implements Iterator<Map.Entry<K, V>>, SupportRemove<K, V> {
        public Node<K, V> nextEntry;
        @Nullable
        public Node<K, V> end;

        public ListIteratorBase(Node<K, V> start, Node<K, V> end) {
            this.end = end;
            this.nextEntry = start;
        }

        @Override
        public boolean hasNext() {
            return nextEntry != null;
        }

        @Override
        public void supportRemove(@NonNull  Node<K, V> entry) {
            // Must run before the end is moved. Otherwise the end would step back, and nextEntry
            // would step forward from the removed node beyond the old end.
            if (end == entry && entry == nextEntry) {
                nextEntry = null;
                end = null;
            }

            // A removed end moves one step toward the start, so the walk still stops at a live
            // node.
            if (end == entry) {
                end = prevNode(end);
            }

            // Steps past the removed node while its links are still intact.
            if (nextEntry == entry) {
                // stop once the expected end has been reached
                nextEntry = nextEntry != end && end != null ? nextNode(nextEntry) : null;
            }
        }

        /**
         * Step direction: toward the end of the walk.
         */
        public abstract Node<K, V> nextNode(Node<K, V> kvNode);

        public abstract Node<K, V> prevNode(Node<K, V> kvNode);

        @Override
        public Map.Entry<K, V> next() {
            Map.Entry<K, V> result = nextEntry;
            nextEntry = nextEntry != end && end != null ? nextNode(nextEntry) : null;
            return result;
        }
    }

    /**
     * Visits nodes from head toward tail.
     */
    public static class AscendingIterator<K, V> extends ListIteratorBase<K, V> {
        public AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public Node<K, V> nextNode(Node<K, V> kvNode) {
            return kvNode.next;
        }

        @Override
        public Node<K, V> prevNode(Node<K, V> kvNode) {
            return kvNode.prev;
        }
    }

    /**
     * next steps to prev, so start must come after expectedEnd in list order.
     */
    public static class DescendingIterator<K, V> extends ListIteratorBase<K, V> {

        public DescendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public Node<K, V> nextNode(Node<K, V> kvNode) {
            return kvNode.prev;
        }

        @Override
        public Node<K, V> prevNode(Node<K, V> kvNode) {
            return kvNode.next;
        }
    }


    /**
     * Has no fixed end; it keeps following the map's live links.
     */
    public class ForwardIterator implements Iterator<Map.Entry<K, V>>,  SupportRemove<K, V> {
        public Node<K, V> current;
        public boolean beforeStart = true;

        @Override
        public void supportRemove(@NonNull  Node<K, V> entry) {
            // Stepping back to the predecessor makes the next call land on the removed node's
            // successor; with no predecessor, iteration restarts from head.
            if (entry == current) {
                current = current.prev;
                beforeStart = current == null;
            }

        }

        @Override
        public boolean hasNext() {
            if (beforeStart) {
                return head != null;
            } else {
                return current != null && current.next != null;
            }
        }

        @Override
        public Map.Entry<K, V> next() {
            if (beforeStart) {
                beforeStart = false;
                current = head;
            } else {
                // Past the end this yields null rather than throwing.
                current = current != null ? current.next : null;
            }
            return current;
        }
    }
}
