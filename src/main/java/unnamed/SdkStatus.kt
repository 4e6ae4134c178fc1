package unnamed

/**
 * Tracks the foundation's start-up state: created, then started.
 */
open class SdkStatus : PushBase() {
    override val id: SubManagerId = ModuleId("ee916ed1-9b9a-37a9-aef3-6e049a6dbe13")

    var created = false
        private set
    var started = false
        private set

    override fun onCreate() {
        super.onCreate()
        created = true
    }

    override fun onStart() {
        super.onStart()
        started = true
    }
}
