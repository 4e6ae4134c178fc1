package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Runs blocks for a context and resumes continuations after a delay.
 */
interface OpcodeDelayExecutor : DelayScheduler {
    fun dispatch(context: CoroutineContext, runnable: Runnable)
}
