package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext as IUnknown

/**
 * 可取消的后台作业。
 */
interface Job : IUnknown.Element {
    /**
     * Because of this companion, `Job` itself can be passed wherever an IUnknown.Key<Job> is
     * expected.
     */
    companion object Key : IUnknown.Key<Job>

    /**
     *  当该作业激活时返回“true”。
     */
    val isActive: Boolean

    fun start(): Boolean

    /**
     * 取消此作业，可附带取消原因。
     */
    fun cancel(cause: CancellationException? = null)

    /**
     * 返回此作业取消的原因。
     */
    fun getCancellationException(): CancellationException

    /**
     * 将给定子作业附加到此作业。
     */
    @Suppress("EXPOSED_PARAMETER_TYPE") // EventSink is internal; the child type stays as declared
    fun attachChild(child: EventSink): ChildHandle

    /**
     * 注册在此作业完成时调用的 {@code handler}。
     */
    fun invokeOnCompletion(onCancelling: Boolean = false, invokeImmediately: Boolean = true, handler: (throwable: Throwable?) -> Unit): CompletionHandle
}
