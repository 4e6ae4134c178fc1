/*
 * Defines four coroutine start modes and, through invoke, starts a receiver-taking suspend block
 * with the matching starter. DEFAULT uses the cancellable starter, ATOMIC the plain
 * standard-library one, UNDISPATCHED the undispatched one, and LAZY starts nothing. The file-level
 * suppression allows calling the internal kotlinx.coroutines intrinsics imported below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.intrinsics.startCoroutineCancellable
import kotlinx.coroutines.intrinsics.startCoroutineUndispatched

enum class CoroutineStart {
	DEFAULT,
	LAZY,
	ATOMIC,
	UNDISPATCHED;

	val isLazy: Boolean
		get() = this === LAZY

	operator fun <R, T> invoke(
		block: suspend R.() -> T,
		receiver: R,
		completion: Continuation<T>
	): Unit {
		when (this) {
			DEFAULT -> block.startCoroutineCancellable(receiver, completion)
			ATOMIC -> block.startCoroutine(receiver, completion)
			UNDISPATCHED -> block.startCoroutineUndispatched(receiver, completion)
			LAZY -> Unit // not started here
		}
	}
}
