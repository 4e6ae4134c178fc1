@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/**
 * A completable job that is active from creation and attached to its parent; the coroutines
 * library's own implementation behind Job(parent).
 */
internal typealias ActiveChainNode = kotlinx.coroutines.JobImpl
