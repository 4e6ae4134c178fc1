package unnamed;

import java.util.Arrays;
import java.util.ConcurrentModificationException;

/**
 * A small map kept in one array: {@code array[2i]} is the key and {@code array[2i + 1]} the value
 * of entry i, for i below {@code size}. Lookups compare keys with equals, one by one.
 */
public class ArrayMap2<K, V> {
    private static final Object[] EMPTY = new Object[0];

    public Object[] array;
    public int size;

    public ArrayMap2() {
        array = EMPTY;
        size = 0;
    }

    public ArrayMap2(int capacity) {
        array = capacity <= 0 ? EMPTY : new Object[capacity << 1];
        size = 0;
    }

    public ArrayMap2(ArrayMap2<K, V> map) {
        this();
        if (map != null) {
            putAll(map);
        }
    }

    public void clear() {
        Arrays.fill(array, 0, size << 1, null);
        size = 0;
    }

    public void ensureCapacity(int minimumCapacity) {
        if (array.length < (minimumCapacity << 1)) {
            array = Arrays.copyOf(array, minimumCapacity << 1);
        }
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            Object k = array[i << 1];
            if (key == null ? k == null : key.equals(k)) {
                return i;
            }
        }
        return -1;
    }

    public int indexOfValue(Object value) {
        for (int i = 0; i < size; i++) {
            Object v = array[(i << 1) + 1];
            if (value == null ? v == null : value.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    @SuppressWarnings("unchecked")
    public V get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? (V) array[(index << 1) + 1] : null;
    }

    @SuppressWarnings("unchecked")
    public K keyAt(int index) {
        return (K) array[index << 1];
    }

    @SuppressWarnings("unchecked")
    public V valueAt(int index) {
        return (V) array[(index << 1) + 1];
    }

    @SuppressWarnings("unchecked")
    public V setValueAt(int index, V value) {
        index = (index << 1) + 1;
        V old = (V) array[index];
        array[index] = value;
        return old;
    }

    public boolean isEmpty() {
        return size <= 0;
    }

    /**
     * Replaces the value of an existing key, or appends a new entry. Returns the old value.
     */
    public V put(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        final int osize = size;
        ensureCapacity(osize < 4 ? 4 : osize + (osize >> 1));
        if (osize != size) {
            throw new ConcurrentModificationException();
        }
        array[osize << 1] = key;
        array[(osize << 1) + 1] = value;
        size = osize + 1;
        return null;
    }

    public void putAll(ArrayMap2<? extends K, ? extends V> map) {
        final int n = map.size;
        ensureCapacity(size + n);
        for (int i = 0; i < n; i++) {
            put(map.keyAt(i), map.valueAt(i));
        }
    }

    public V remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    /**
     * Removes entry {@code index}; the entries after it move down by one.
     */
    @SuppressWarnings("unchecked")
    public V removeAt(int index) {
        final V old = (V) array[(index << 1) + 1];
        final int osize = size;
        System.arraycopy(array, (index + 1) << 1, array, index << 1, (osize - index - 1) << 1);
        array[(osize - 1) << 1] = null;
        array[((osize - 1) << 1) + 1] = null;
        size = osize - 1;
        return old;
    }

    public int size() {
        return size;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ArrayMap2)) {
            return false;
        }
        ArrayMap2<?, ?> map = (ArrayMap2<?, ?>) object;
        if (size != map.size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            Object key = keyAt(i);
            Object mine = valueAt(i);
            int other = map.indexOfKey(key);
            if (other < 0) {
                return false;
            }
            Object theirs = map.valueAt(other);
            if (mine == null ? theirs != null : !mine.equals(theirs)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        for (int i = 0; i < size; i++) {
            Object key = array[i << 1];
            Object value = array[(i << 1) + 1];
            result += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }
        return result;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            Object key = keyAt(i);
            buffer.append(key != this ? key : "(this Map)");
            buffer.append('=');
            Object value = valueAt(i);
            buffer.append(value != this ? value : "(this Map)");
        }
        buffer.append('}');
        return buffer.toString();
    }
}
