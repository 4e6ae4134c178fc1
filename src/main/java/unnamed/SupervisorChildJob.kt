@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.Job

/**
 * A child job whose [childCancelled] always returns `false`.
 */
internal class SupervisorChildJob(parent: Job) : ActiveChainNode(parent) {
    /**
     * Returning false stops a failing child from cancelling its parent.
     */
    override fun childCancelled(cause: Throwable): Boolean = false
}
