/*
 * Teen mode backed by a key-value store. PWD_KEY holds the password, the presence of
 * LAST_OPEN_TIME_KEY means the mode is running, and a counter under buildKey() holds elapsed
 * seconds. enableTeenMode and disableTeenMode check the password, update these keys, emit events
 * and flush the store. While the mode runs, a timer adds one to the counter per tick until the
 * configured limit, and isLimited compares that same counter. The timer field is guarded by
 * synchronizing on this.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

open class TeenModeManager : PushBase(), TeenModeApi {
    private val storage: StorageFactory.Store
        get() = StorageFactory.create(application)

    companion object {
        @Deprecated("")
        private val ROOT_KEY = "::foundation::manager::teenager::"

        @Deprecated("")
        private val PWD_KEY = "$ROOT_KEY" + "pwd"

        @Deprecated("")
        private val LAST_OPEN_TIME_KEY = "$ROOT_KEY" + "last_open_time"
    }

    private val uniqueId: SubManagerId = SubManagerIdFactory.create()
    override val id: SubManagerId
        get() = uniqueId
    override val dependencies =
        setOf<SubManagerId>(
            StorageFactory.subscribedId()
        )

    init {
        TeenagerMode.attach(this)
    }

    override fun onStart() {
        super.onStart()
        if (isRunning()) {
            Logger.info("sdk", "青少年模式已经打开")
            if (isLimited()) {
                Logger.info("sdk", "青少年模式当前处于受限状态")
            }
            startTimer()
        }
    }

    override fun enableTeenMode(pwd: String): Boolean {
        // A wrong password returns false with nothing changed; a match resets only the counter
        // under the current key.
        return if (isRunning()) {
            // 已打开时校验密码并重新计时
            if (storage.getString(PWD_KEY) != pwd) {
                false
            } else {
                Logger.info("sdk", "青少年模式重新计时")
                storage.putLong(buildKey(), 0)
                true
            }
        } else {
            Logger.info("sdk", "打开青少年模式")
            storage.putString(PWD_KEY, pwd)
            storage.putString(LAST_OPEN_TIME_KEY, ClockProvider.now().toString())
            // LAST_OPEN_TIME_KEY now exists, so isLimited reads the counter; an old count already
            // at the limit is reset so the mode does not open in the limited state.
            if (isLimited()) {
                Logger.debug("sdk", "当前已经处于受限中，重新开始计时")
                storage.putLong(buildKey(), 0)
            }
            startTimer()
            openedEvents.emit(MetaInfo.empty())
            // After that reset this fires only if the configured limit is zero seconds or less.
            if (isLimited()) {
                limitedEvents.emit(MetaInfo.empty())
            }
            true
        }.also {
            storage.flush()
        }
    }

    override fun isLimited(): Boolean {
        return if (!isRunning()) {
            false
        } else {
            // Example: a 40-minute limit is 2400 seconds, so a counter of 2400 is limited and 2399
            // is not.
            val ret = storage.getLong(buildKey()) ?: 0L
            ret >= AdConfigProvider.get(application)
                .getLimitMinutes()
                .inWholeSeconds
        }
    }

    override fun disableTeenMode(pwd: String): Boolean {
        return if (storage.getString(PWD_KEY) == pwd) {
            Logger.info("sdk", "关闭青少年模式")
            // Read before the keys are removed, because isLimited returns false once
            // LAST_OPEN_TIME_KEY is gone; the counter itself is kept.
            val limited = isLimited()
            stopTimer()
            storage.remove(PWD_KEY)
            storage.remove(LAST_OPEN_TIME_KEY)
            openedEvents.emit(MetaInfo.empty())
            if (limited) {
                limitedEvents.emit(MetaInfo.empty())
            }
            true
        } else {
            false
        }.also {
            storage.flush()
        }
    }

    private var timer: Cancelable? = null
    private fun startTimer() {
        SafeRunner.runSynchronized(this) {
            if (timer != null) {
                return@runSynchronized
            }

            // Local to this timer, so each startTimer begins unnotified; limitedEvents fires on
            // each crossing of the limit, up and back down.
            var limitNotified = false
            timer = DelayUtils.scheduleOnMain(1.toDuration(DurationUnit.SECONDS)) {
                // Time spent in the background is not counted.
                if (!AppStateHolder.isBackgrounding) {
                    buildKey().let { key ->
                        val ret = storage.getLong(key) ?: 0L
                        if (ret >= AdConfigProvider.get(application)
                                .getLimitMinutes()
                                .inWholeSeconds
                        ) {
                            if (!limitNotified) {
                                Logger.info("sdk", "青少年模式时间到")
                                limitNotified = true
                                limitedEvents.emit(MetaInfo.empty())
                            }
                        } else {
                            // The count fell below the limit, for example after enableTeenMode
                            // reset it or the key changed with Timestamp.now(), so subscribers are
                            // told again.
                            if (limitNotified) {
                                limitNotified = false
                                limitedEvents.emit(MetaInfo.empty())
                            }
                            storage.putLong(key, ret + 1)
                            storage.flush()
                        }
                    }
                }
            }
        }
    }

    private fun stopTimer() {
        SafeRunner.runSynchronized(this) {
            val task = timer ?: return@runSynchronized
            task.cancel()
            timer = null
        }
    }

    override fun isRunning() = storage.contains(LAST_OPEN_TIME_KEY)
    override fun getOpenDuration(): Duration {
        // Counter for the current key, read as seconds: 90 gives 1m30s.
        return (storage.getLong(buildKey()) ?: 0L).toDuration(DurationUnit.SECONDS)
    }

    /**
     * Events carry only MetaInfo.empty(), so receivers must query isRunning or isLimited for the
     * new state.
     */
    override val openedEvents = ConnectStateFlow<ReportInfo>(replay = false)
    override val limitedEvents = ConnectStateFlow<ReportInfo>(replay = false)

    /**
     * The counter key is ROOT_KEY + "last_open_time::" + dt; the trailing "::" keeps it distinct
     * from LAST_OPEN_TIME_KEY.
     */
    private fun buildKey(
        dt: Timestamp = Timestamp.now()
    ) = formatKey(dt)

    private val prefix: String
        get() = "${ROOT_KEY}last_open_time::"

    private fun formatKey(dt: Timestamp): String {
        return "$prefix$dt"
    }
}
