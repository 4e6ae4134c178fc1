@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

/**
 * Base of the coroutines that are also their own Job and completion: the coroutines library's
 * AbstractCoroutine(parentContext, initParentJob, active).
 */
typealias AbstractCoroutine<T> = kotlinx.coroutines.AbstractCoroutine<T>
