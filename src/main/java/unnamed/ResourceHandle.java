package unnamed;

/**
 * A held value with its class and size, released through recycle.
 */
public interface ResourceHandle<T> {
    Class<T> getDataClass();

    T get();

    int getSize();

    void recycle();
}
