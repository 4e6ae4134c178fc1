package unnamed

import android.util.Log
import com.dalvenix.tutu_monitor.api.generate.bd.BdAdClickEvent
import com.dalvenix.tutu_monitor.api.generate.bd.BdAdCloseEvent
import com.dalvenix.tutu_monitor.api.generate.bd.BdAdExposeEvent
import com.dalvenix.tutu_monitor.api.generate.bd.BdAdFinishEvent
import com.dalvenix.tutu_monitor.api.generate.bd.BdAdLoadEvent
import com.dalvenix.tutu_monitor.api.generate.bd.BdAdLoadPrepare
import com.dalvenix.tutu_monitor.api.generate.bd.BdAdRewardArrivedEvent
import com.dalvenix.tutu_monitor.api.generate.bd.BdAdSkipEvent
import java.util.UUID

/**
 * Records what happens to one ad request as the app's ad events (ad_load_prepare, ad_load,
 * ad_expose, ad_click, ad_close, ad_skip, ad_video_finish, ad_reward_arrived), all under one
 * eventstamp, and counts the steps per code id. Counters are shared by all trackers of the same
 * code.
 */
class AdTracker(private val code: String?) {
    private val stats: Stats = synchronized(all) { all.getOrPut(code ?: "") { Stats() } }
    private val eventstamp = UUID.randomUUID().toString()
    private val requestTime = System.currentTimeMillis()

    fun onRequest() = step("request", BdAdLoadPrepare().apply { setEventstamp(eventstamp); setCode(code.orEmpty()) }) { it.requests++ }

    fun onLoad() = step("load", loadEvent(true, null, null)) { it.loads++ }

    fun onShow() = step("show", BdAdExposeEvent().apply { setEventstamp(eventstamp); setCode(code.orEmpty()) }) { it.shows++ }

    fun onClick() = step("click", BdAdClickEvent().apply { setEventstamp(eventstamp); setCode(code.orEmpty()) }) { it.clicks++ }

    fun onClose() = step("close", BdAdCloseEvent().apply { setEventstamp(eventstamp); setCode(code.orEmpty()) }) { it.closes++ }

    fun onSkip() = step("skip", BdAdSkipEvent().apply { setEventstamp(eventstamp); setCode(code.orEmpty()) }) { it.skips++ }

    fun onComplete() = step("complete", BdAdFinishEvent().apply { setEventstamp(eventstamp); setCode(code.orEmpty()) }) { it.completes++ }

    fun onReward(valid: Boolean) = step("reward $valid", BdAdRewardArrivedEvent().apply {
        setEventstamp(eventstamp); setCode(code.orEmpty()); setReward(valid)
    }) { if (valid) it.rewards++ }

    fun onError(code: Int, message: String?) = step("error $code $message", loadEvent(false, code, message)) { it.errors++ }

    /** The load's outcome, with the time since the request. */
    private fun loadEvent(success: Boolean, errorCode: Int?, message: String?) = BdAdLoadEvent().apply {
        setEventstamp(eventstamp)
        setCode(code.orEmpty())
        setRequestTime(System.currentTimeMillis() - requestTime)
        setRequestSuccess(success)
        setErrorCode(errorCode)
        setMessage(message)
    }

    private inline fun step(what: String, event: Any, update: (Stats) -> Unit) {
        synchronized(stats) { update(stats) }
        Log.d(TAG, "$code $what $stats")
        Analytics.instance.report(event)
    }

    class Stats {
        var requests = 0
        var loads = 0
        var shows = 0
        var clicks = 0
        var closes = 0
        var skips = 0
        var completes = 0
        var rewards = 0
        var errors = 0

        override fun toString(): String =
            "req=$requests load=$loads show=$shows click=$clicks close=$closes skip=$skips complete=$completes reward=$rewards error=$errors"
    }

    companion object {
        private const val TAG = "AdTracker"
        private val all = HashMap<String, Stats>()

        /** The counters of one code id, for inspection. */
        fun statsOf(code: String): Stats? = synchronized(all) { all[code] }
    }
}
