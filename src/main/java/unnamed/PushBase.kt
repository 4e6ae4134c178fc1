package unnamed

/**
 * Base of most sub-managers. The host's start reaches init (after onCreate, when the application
 * context exists) and then onStart; once started, flushPending marks the sub-manager ready.
 */
abstract class PushBase : SubManager {
    /**
     * The manager host the sub-manager runs in.
     */
    val application: ManagerLifecycle
        get() = getApplication()

    @Volatile
    private var ready = false

    override fun onInit() {}

    open fun init() {}

    override fun onCreate() {}

    override fun start() {
        init()
        onStart()
        flushPending()
    }

    open fun onStart() {}

    open fun flushPending() {
        ready = true
    }

    fun isReady(): Boolean = ready
}
