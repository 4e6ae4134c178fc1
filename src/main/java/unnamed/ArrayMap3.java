/*
 * A Map built on ArrayMap2's storage that adds the java.util.Map views. entrySet, keySet and
 * values all come from one MapCollections adapter, an anonymous subclass that forwards every
 * callback (size, lookup, put, remove, value replacement and clear) to this map. The adapter is
 * created on the first view request and kept in collections, so the views share it. Storage
 * interleaves keys and values in one array, which getEntryElement reads directly.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMap3<K, V> extends ArrayMap2<K, V> implements Map<K, V> {
    /**
     * Null until getCollection first runs, then reused, so every view works through the same
     * adapter.
     */
    public MapCollections<K, V> collections;

    @Override // java.util.Map
    public void putAll(Map<? extends K, ? extends V> map) {
        // Capacity is requested for the current size plus the incoming count before any put; when
        // keys overlap, the reserve is larger than the final size.
        ensureCapacity(this.size + map.size());
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public final MapCollections<K, V> getCollection() {
        if (this.collections == null) {
            this.collections = new MapCollections<K, V>() {
                @Override
                public void clearMap() {
                    ArrayMap3.this.clear();
                }

                // offset 0 selects the key, offset 1 the value of the entry
                @Override
                public Object getEntryElement(int i, int i2) {
                    // Entry i's key sits at array[2i] and its value at array[2i+1]; for example,
                    // entry 3 with offset 1 reads array[7].
                    return ArrayMap3.this.array[(i << 1) + i2];
                }

                @Override
                public Map<K, V> getMap() {
                    return ArrayMap3.this;
                }

                @Override
                public int getSize() {
                    return ArrayMap3.this.size;
                }

                @Override
                public int indexOfKey(Object obj) {
                    return ArrayMap3.this.indexOfKey(obj);
                }

                @Override
                public int indexOfValue(Object obj) {
                    return ArrayMap3.this.indexOfValue(obj);
                }

                @Override
                public void putEntry(K k, V v) {
                    ArrayMap3.this.put(k, v);
                }

                @Override
                public void removeEntryAt(int i) {
                    ArrayMap3.this.removeAt(i);
                }

                @Override
                public V setEntryValue(int i, V v) {
                    return ArrayMap3.this.setValueAt(i, v);
                }
            };
        }
        return this.collections;
    }

    public ArrayMap3() {
    }

    public ArrayMap3(int i) {
        super(i);
    }

    public ArrayMap3(ArrayMap2 arrayMap2) {
        super(arrayMap2);
    }

    @Override // java.util.Map
    public Set<Map.Entry<K, V>> entrySet() {
        return getCollection().getEntrySet();
    }

    @Override // java.util.Map
    public Set<K> keySet() {
        return getCollection().getKeySet();
    }

    /**
     * Delegates to the static MapCollections helper, passing this map together with the given
     * collection.
     */
    public boolean removeAll(Collection<?> collection) {
        return MapCollections.removeAll(this, collection);
    }

    @Override // java.util.Map
    public Collection<V> values() {
        return getCollection().getValues();
    }
}
