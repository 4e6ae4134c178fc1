/*
 * Exposes a state flow that emits false once after a delay and then completes, plus a fixed
 * per-instance id.
 */
package unnamed

open class AsyncFlagHolder : WifiStateObservable, PushBase() {
    private val sourceId = ModuleIds.newId()

    override fun observeState() =
        DelayUtils.runDelayed(ConnectStateFlow<Boolean>()) {
            emit(false)
            complete()
        }


    override val id get() = sourceId
}
