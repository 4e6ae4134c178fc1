/*
 * Thin aliases over kotlinx flow: one drops consecutive duplicate values, the other wraps the flow
 * builder.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

inline fun <T> Flow<T>.asReadOnlyFlow() = distinctUntilChanged()

inline fun <T> buildFlow(noinline block: suspend FlowCollector<T>.() -> Unit) =
    flow(block)
