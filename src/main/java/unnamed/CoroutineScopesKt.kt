package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * 在当前协程上下文中创建新的 [CoroutineScope]，等待其内部协程全部完成后再继续.
 *
 * @param block 需要在新作用域中执行的挂起逻辑.
 */
suspend fun <R> runInScope(
    block: suspend CoroutineScope.() -> R,
): R = coroutineScope(block)

/**
 * 基于给定的 [ctx] 创建一个独立的 [CoroutineScope]. 若 [ctx] 中未显式携带 [Job]，会自动注入
 * [JobFactory.create] 生成的 Job.
 *
 * @param ctx 用于构建作用域的协程上下文.
 * @return 具备结构化并发能力的 [CoroutineScope].
 */
fun createScope(ctx: CoroutineContext): CoroutineScope {
    val jobQuery = ctx[Job]
    // A new Job is added only when ctx has none. An existing Job is kept as is.
    val scopeCtx = if (jobQuery == null) ctx + JobFactory.create() else ctx
    return ScopeImpl(scopeCtx)
}

/**
 * 判断某个 [CoroutineScope] 是否仍处于活动状态.
 *
 * @return 作用域没有关联 Job 或关联的 Job 仍处于活动状态时返回 true，否则返回 false.
 */
val CoroutineScope.isAlive: Boolean
    get() {
        val job = this.coroutineContext[Job]
        // A scope without a Job cannot be cancelled, so it counts as alive.
        return job == null || job.isActive
    }
