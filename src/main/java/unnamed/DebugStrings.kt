package unnamed

/**
 * Hexadecimal identity hash of an object, as used in toString of internal objects.
 */
val Any.hexAddress: String
    get() = Integer.toHexString(System.identityHashCode(this))

/**
 * Simple name of the object's class.
 */
val Any.classSimpleName: String
    get() = this::class.java.simpleName

fun classOf(obj: Any): String = obj.classSimpleName

fun identityOf(obj: Any): String = obj.hexAddress

/**
 * The same helpers for callers that use them by name.
 */
object ClassNames {
    fun simpleName(obj: Any): String = obj.classSimpleName

    fun hexHash(obj: Any): String = obj.hexAddress
}
