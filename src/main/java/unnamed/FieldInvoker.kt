package unnamed

/**
 * A member of a class that can be called.
 */
interface FieldInvoker<out R> {
    val name: String

    fun call(vararg args: Any?): R
}
