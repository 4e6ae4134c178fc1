package unnamed

import kotlin.reflect.KProperty

/**
 * A property with a value of type [V] that is read from a receiver of type [T];
 * it can also be called as a function of the receiver.
 */
public interface ObservableProperty<in T, out V> : KProperty<V>, Function1<T, V> {

    /**
     * Getter of the property, callable as a function of the receiver.
     */
    public interface ObservablePropertyRef<in T, out V> : KProperty.Getter<V>, Function1<T, V>

    /**
     * Returns the value of the property for the given [receiver].
     */
    public operator fun get(receiver: T): V

    /**
     * Returns the getter of this property.
     */
    public fun asReference(): ObservablePropertyRef<T, V>
}
