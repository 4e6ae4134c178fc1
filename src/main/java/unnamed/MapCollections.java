package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * Entry, key and value views over a map that stores its entries by index. The views read and
 * write the map through the abstract methods.
 */
public abstract class MapCollections<K, V> {
    private EntrySet entrySet;
    private KeySet keySet;
    private ValuesCollection values;

    public abstract int getSize();

    /**
     * Element of entry {@code index}: offset 0 is the key, offset 1 the value.
     */
    public abstract Object getEntryElement(int index, int offset);

    public abstract int indexOfKey(Object key);

    public abstract int indexOfValue(Object value);

    public abstract Map<K, V> getMap();

    public abstract void putEntry(K key, V value);

    public abstract V setEntryValue(int index, V value);

    public abstract void removeEntryAt(int index);

    public abstract void clearMap();

    /**
     * Removes from {@code map} every key in {@code collection}; returns whether the map changed.
     */
    public static <K, V> boolean removeAll(Map<K, V> map, Collection<?> collection) {
        int oldSize = map.size();
        for (Object key : collection) {
            map.remove(key);
        }
        return oldSize != map.size();
    }

    public Set<Map.Entry<K, V>> getEntrySet() {
        if (entrySet == null) {
            entrySet = new EntrySet();
        }
        return entrySet;
    }

    public Set<K> getKeySet() {
        if (keySet == null) {
            keySet = new KeySet();
        }
        return keySet;
    }

    public Collection<V> getValues() {
        if (values == null) {
            values = new ValuesCollection();
        }
        return values;
    }

    /**
     * Walks the entries by index, yielding offset {@code offset} of each; remove() removes the
     * entry just returned.
     */
    final class IndexIterator<T> implements Iterator<T> {
        private final int offset;
        private int index = 0;
        private boolean canRemove = false;

        IndexIterator(int offset) {
            this.offset = offset;
        }

        @Override
        public boolean hasNext() {
            return index < getSize();
        }

        @SuppressWarnings("unchecked")
        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            T result = (T) getEntryElement(index, offset);
            index++;
            canRemove = true;
            return result;
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            index--;
            removeEntryAt(index);
            canRemove = false;
        }
    }

    final class MapEntry implements Map.Entry<K, V> {
        private final int index;

        MapEntry(int index) {
            this.index = index;
        }

        @SuppressWarnings("unchecked")
        @Override
        public K getKey() {
            return (K) getEntryElement(index, 0);
        }

        @SuppressWarnings("unchecked")
        @Override
        public V getValue() {
            return (V) getEntryElement(index, 1);
        }

        @Override
        public V setValue(V value) {
            return setEntryValue(index, value);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
            return Objects.equals(e.getKey(), getKey()) && Objects.equals(e.getValue(), getValue());
        }

        @Override
        public int hashCode() {
            Object key = getKey();
            Object value = getValue();
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }

        @Override
        public String toString() {
            return getKey() + "=" + getValue();
        }
    }

    final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new Iterator<Map.Entry<K, V>>() {
                private int index = 0;
                private boolean canRemove = false;

                @Override
                public boolean hasNext() {
                    return index < getSize();
                }

                @Override
                public Map.Entry<K, V> next() {
                    if (!hasNext()) {
                        throw new NoSuchElementException();
                    }
                    canRemove = true;
                    return new MapEntry(index++);
                }

                @Override
                public void remove() {
                    if (!canRemove) {
                        throw new IllegalStateException();
                    }
                    index--;
                    removeEntryAt(index);
                    canRemove = false;
                }
            };
        }

        @Override
        public int size() {
            return getSize();
        }

        @Override
        public boolean add(Map.Entry<K, V> entry) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean contains(Object o) {
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
            int index = indexOfKey(e.getKey());
            return index >= 0 && Objects.equals(getEntryElement(index, 1), e.getValue());
        }

        @Override
        public void clear() {
            clearMap();
        }
    }

    final class KeySet extends AbstractSet<K> {
        @Override
        public Iterator<K> iterator() {
            return new IndexIterator<K>(0);
        }

        @Override
        public int size() {
            return getSize();
        }

        @Override
        public boolean contains(Object o) {
            return indexOfKey(o) >= 0;
        }

        @Override
        public boolean remove(Object o) {
            int index = indexOfKey(o);
            if (index >= 0) {
                removeEntryAt(index);
                return true;
            }
            return false;
        }

        @Override
        public void clear() {
            clearMap();
        }
    }

    final class ValuesCollection extends AbstractCollection<V> {
        @Override
        public Iterator<V> iterator() {
            return new IndexIterator<V>(1);
        }

        @Override
        public int size() {
            return getSize();
        }

        @Override
        public boolean contains(Object o) {
            return indexOfValue(o) >= 0;
        }

        @Override
        public boolean remove(Object o) {
            int index = indexOfValue(o);
            if (index >= 0) {
                removeEntryAt(index);
                return true;
            }
            return false;
        }

        @Override
        public void clear() {
            clearMap();
        }
    }
}
