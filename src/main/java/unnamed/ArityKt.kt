/*
 * Gives a ReflectCallable's arity as the count of its parameter types.
 */
package unnamed

internal val ReflectCallable<*>.arity get() = parameterTypes.size
