package unnamed

/**
 * Base of most sub-managers. The host's onInit reaches init and its start reaches onStart; once
 * started, flushPending marks the sub-manager ready.
 */
abstract class PushBase : SubManager {
    /**
     * The manager host the sub-manager runs in.
     */
    val application: ManagerLifecycle
        get() = getApplication()

    @Volatile
    private var ready = false

    override fun onInit() {
        init()
    }

    open fun init() {}

    override fun onCreate() {}

    override fun start() {
        onStart()
        flushPending()
    }

    open fun onStart() {}

    open fun flushPending() {
        ready = true
    }

    fun isReady(): Boolean = ready
}
