/*
 * Wraps one non-null value as a resource handle whose size is always 1 and whose recycling does
 * nothing.
 */
package unnamed;

public class ValueHolder<T> implements ResourceHandle<T> {
    public final T value;

    public ValueHolder(T value) {
        this.value = Checks.checkNotNull(value);
    }

    @Override
    public void recycle() {
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public Class<T> getDataClass() {
        // Gives the runtime class of value, which may be a subclass of T.
        return (Class<T>) value.getClass();
    }

    @Override
    public final T get() {
        return value;
    }
}
