/*
 * Builds a TalkingDataTracker through instantiate on each call, logging a kernel error and
 * rethrowing if that fails.
 */
package unnamed

object TalkingDataTrackerLookup:()-> Any {
    override fun invoke(): Any = try {
        instantiate(TalkingDataTracker::class)
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${TalkingDataTracker::class.simpleName}")
        throw e
    }
}
