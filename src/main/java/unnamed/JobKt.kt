/*
 * Helpers around kotlinx Job: the cancel helpers look up the Job in a context and do nothing when
 * it has none. ensureActive throws the Job's own cancellation exception, which needs the internal
 * API opted into here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

/**
 * 任务创建
 *
 * @param parent 父 Job
 */
fun createJob(parent: Job? = null): CompletableJob = ActiveChainNode(parent)

/**
 * 取消任务
 */
fun CoroutineContext.cancelJob(cause: CancellationException? = null) {
    this[Job]?.cancel(cause)
}

/**
 * 取消所有子协程
 */
fun CoroutineContext.cancelChildren() {
    this[Job]?.cancelChildren()
}

/**
 * 确保协程处于激活状态，否则抛出取消异常
 *
 */
@OptIn(InternalCoroutinesApi::class)
fun Job.ensureActive() {
    if (!isActive) {
        // The thrown exception carries the cause the Job was cancelled with.
        throw getCancellationException()
    }
}
