package unnamed

import java.lang.reflect.Type

/**
 * Stands in for a declaration with no reflective member; the only operation offered is call, which
 * always throws.
 */
object VoidCallable : ReflectCallable<Nothing> {
    // There is no member to hand out: reading it throws like call does.
    override val member: Nothing get() = throw UnsupportedOperationException("This declaration has no member.")

    override val returnType: Type get() = Void.TYPE

    override val parameterTypes: List<Type> get() = emptyList()

    override fun call(args: Array<Any?>): Any {
        throw UnsupportedOperationException("call/callBy are not supported for this declaration.")
    }
}
