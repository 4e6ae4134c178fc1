/*
 * Turns raw player event maps into typed analytics events. A Long "group_id" marks a short video;
 * otherwise an Int "movie_id" plus "index" marks a movie. Both callbacks share playedGroups: a
 * user action tracks one play event per group, and reportEvent tracks one completion per group.
 * Movie events are not deduplicated, and a movie event missing either field is dropped.
 */
package unnamed

import android.util.Log
import androidx.collection.ArrayMap
import com.dalvenix.tutu_monitor.api.generate.bd.BdMoviePlayCompleteEvent
import com.dalvenix.tutu_monitor.api.generate.bd.BdMoviePlayEvent
import com.dalvenix.tutu_monitor.api.generate.bd.BdVideoPlayCompleteEvent
import com.dalvenix.tutu_monitor.api.generate.bd.BdVideoPlayEvent

internal class MonitorVideoProxy : Analytics() {
    val listener: StatsReporter = VideoPlayListener()
    /**
     * Keyed by group id: an absent key means not seen, false means a play was tracked, and true
     * means a completion was tracked.
     */
    val playedGroups = ArrayMap<Long, Boolean>()
    private val tag = "MonitorVideoProxy"

    inner class VideoPlayListener : StatsReporter {
        override fun reportEvent(event: Map<String, Any>) {
            super.reportEvent(event)
            // 判断是短视频还是电影
            val group_id = event?.get("group_id") as Long?
            if (group_id != null) {
                // 短视频
                if (playedGroups[group_id] != true) {
                    // Marked before tracking, so repeated completions for the group are ignored.
                    // If a completion arrives first, the key now exists, so a later action never
                    // tracks a play.
                    playedGroups[group_id] = true
                    Analytics.track(BdVideoPlayCompleteEvent())
                }
            } else {
                // If "group_id" holds a value that is neither null nor a Long, the cast above
                // throws ClassCastException and this branch is never reached.
                val movie_id = event?.get("movie_id") as Int?
                val index = event?.get("index") as Int?
                // 电影
                if (movie_id != null && index != null) {
                    Analytics.track(BdMoviePlayCompleteEvent().apply {
                        movieId = movie_id
                        this.index = index
                    })
                }
            }
        }

        override fun reportUserAction(event: Map<String, Any>) {
            super.reportUserAction(event)
            // 判断是短视频还是电影
            val group_id = event?.get("group_id") as Long?
            Log.i("video", "onDPVideoPlay: $group_id")
            if (group_id != null) {
                // 短视频
                if (!playedGroups.containsKey(group_id)) {
                    // false records the play while still letting the group's completion fire once.
                    playedGroups[group_id] = false
                    Analytics.track(BdVideoPlayEvent())
                }
            } else {
                val movie_id = event?.get("movie_id") as Int?
                val index = event?.get("index") as Int?
                // 电影
                if (movie_id != null && index != null) {
                    Analytics.track(BdMoviePlayEvent().apply {
                        movieId = movie_id
                        this.index = index
                    })
                }
            }
        }
    }
}
