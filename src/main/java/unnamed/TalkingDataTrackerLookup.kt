package unnamed

/**
 * Builds TalkingDataTracker reflectively; a failure is logged by class name, then rethrown.
 */
object TalkingDataTrackerLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(TalkingDataTracker::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${TalkingDataTracker::class.simpleName}")
        throw e
    }
}
