package unnamed

import android.content.Context
import com.dalvenix.ui.launcher.TuTuApp

/**
 * The "auto play video" switch of the Me page, kept in shared preferences (on by default).
 */
class PlaybackSettings private constructor() {
    private fun prefs() = TuTuApp.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun isPlaying(): Boolean = prefs().getBoolean(KEY_AUTO_PLAY, true)

    fun setPlaying(value: Boolean) {
        prefs().edit().putBoolean(KEY_AUTO_PLAY, value).apply()
    }

    companion object {
        private const val FILE = "playback"
        private const val KEY_AUTO_PLAY = "auto_play"
        private val instance = PlaybackSettings()

        fun get(owner: Any?): PlaybackSettings = instance
    }
}
