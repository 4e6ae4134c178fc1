package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

//
// 一次性 "consensus" 节点，是操作的描述符。
//
abstract class ConsensusNode<T> : OperationDescriptor() {

    /**
     * Holds UNDECIDED until the first successful decide; it is written at most once after that.
     */
    @Volatile
    private var _consensus: Any? = ConsensusMarkers.UNDECIDED

    private companion object {
        val consensusUpdater: AtomicReferenceFieldUpdater<ConsensusNode<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(ConsensusNode::class.java, Any::class.java, "_consensus")
    }

    abstract fun applyDecision(affected: T, decision: Any?)

    open fun getDelay(): Long = 0L

    /**
     * Decides the operation if no decision was stored yet, applies the stored decision to [affected]
     * and returns it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun propose(affected: Any?): Any? {
        var decision = _consensus
        // Concurrent callers may each run perform, but decide keeps only the first result, and
        // every caller applies that same value.
        if (decision === ConsensusMarkers.UNDECIDED) {
            decision = decide(perform(affected as T))
        }
        applyDecision(affected as T, decision)
        return decision
    }

    abstract fun perform(affected: T): Any?

    /**
     * Stores [decision] unless a decision was already stored, and returns the stored one.
     */
    fun decide(decision: Any?): Any? {
        val current = _consensus
        if (current !== ConsensusMarkers.UNDECIDED) return current
        // The CAS fails when another thread decided between the read and the swap; re-reading then
        // returns that thread's decision.
        return if (consensusUpdater.compareAndSet(this, ConsensusMarkers.UNDECIDED, decision)) {
            decision
        } else {
            _consensus
        }
    }

    override fun descriptor(): ConsensusNode<*> = this
}
