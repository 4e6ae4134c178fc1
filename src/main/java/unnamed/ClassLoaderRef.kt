/*
 * Lets a class loader act as a map key without keeping it alive.
 */
package unnamed

import java.lang.ref.WeakReference

/**
 * 以弱引用持有 ClassLoader，按所引用对象的身份比较。
 */
class ClassLoaderRef(classLoader: ClassLoader) {
    val loaderRef = WeakReference(classLoader)
    val identityHash = System.identityHashCode(classLoader)
    var loader: ClassLoader? = classLoader

    /**
     * Two wrappers are equal when their loaders, as they stand now, are the same object.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ClassLoaderRef) return false
        return loaderRef.get() === other.loaderRef.get()
    }

    /**
     * Fixed at construction, so the hash stays the same after the loader is collected.
     */
    override fun hashCode(): Int = identityHash

    override fun toString(): String = loaderRef.get()?.toString() ?: "<null>"
}
