package unnamed

/**
 * An operation that other threads may help to complete: [propose] runs it on an affected object
 * and returns the outcome.
 */
abstract class OperationDescriptor {
    abstract fun propose(affected: Any?): Any?

    abstract fun descriptor(): ConsensusNode<*>?

    override fun toString(): String = "${javaClass.simpleName}@${Integer.toHexString(System.identityHashCode(this))}"
}
