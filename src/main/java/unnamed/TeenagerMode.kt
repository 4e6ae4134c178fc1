package unnamed

import kotlin.time.Duration

/**
 * The teen mode as seen by the screens. It reads the TeenModeApi sub manager that attached itself;
 * before that the mode counts as off.
 */
class TeenagerMode private constructor(private val api: TeenModeApi?) {

    @get:JvmName("isRunningValue")
    val isRunning: Boolean
        get() = isRunning()

    fun isRunning(): Boolean = api?.isRunning() ?: false

    fun isLimited(): Boolean = api?.isLimited() ?: false

    /** Fires when the mode is switched on or off. */
    fun runningChanged(): ConnectStateFlow<ReportInfo> = api?.openedEvents ?: idle

    /** Fires when the daily limit is reached or lifted. */
    fun limitedChanged(): ConnectStateFlow<ReportInfo> = api?.limitedEvents ?: idle

    fun limitEvents(): ConnectStateFlow<ReportInfo> = limitedChanged()

    fun stateChanges(): ConnectStateFlow<ReportInfo> = runningChanged()

    /** Time counted today while the mode is on. */
    fun runtime(): Duration = api?.getOpenDuration() ?: Duration.ZERO

    /**
     * Switches the mode on with pwd, or, when it is on, checks pwd and restarts today's count.
     */
    fun verifyPassword(pwd: String): Boolean = api?.enableTeenMode(pwd) ?: false

    /** Switches the mode off when pwd is the guardian password. */
    fun unlockWithPassword(pwd: String): Boolean = api?.disableTeenMode(pwd) ?: false

    companion object {
        @Volatile
        private var manager: TeenModeApi? = null

        private val idle = ConnectStateFlow<ReportInfo>()

        fun attach(api: TeenModeApi) {
            manager = api
        }

        fun get(owner: Any?): TeenagerMode = TeenagerMode(manager)

        fun of(owner: Any?): TeenagerMode = get(owner)
    }
}
