package unnamed

/**
 * Identity mapper that returns each element unchanged; used by flatMap when the
 * elements need no transformation before their iterator is taken.
 */
internal object IdentityMapper : (Any?) -> Any? {
    /**
     * Holds no state, so one instance is shared by every flatMap call whatever the element type.
     */
    override fun invoke(obj: Any?): Any? = obj
}
