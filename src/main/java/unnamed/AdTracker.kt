package unnamed

import android.util.Log

/**
 * Counts what happens to the ads of one code id and logs each step. Counters are shared by all
 * trackers of the same code.
 */
class AdTracker(private val code: String?) {
    private val stats: Stats = synchronized(all) { all.getOrPut(code ?: "") { Stats() } }

    fun onRequest() = step("request") { it.requests++ }

    fun onLoad() = step("load") { it.loads++ }

    fun onShow() = step("show") { it.shows++ }

    fun onClick() = step("click") { it.clicks++ }

    fun onClose() = step("close") { it.closes++ }

    fun onSkip() = step("skip") { it.skips++ }

    fun onComplete() = step("complete") { it.completes++ }

    fun onReward(valid: Boolean) = step("reward $valid") { if (valid) it.rewards++ }

    fun onError(code: Int, message: String?) = step("error $code $message") { it.errors++ }

    private inline fun step(what: String, update: (Stats) -> Unit) {
        synchronized(stats) { update(stats) }
        Log.d(TAG, "$code $what $stats")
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
