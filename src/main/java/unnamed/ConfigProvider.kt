package unnamed

import android.content.Context
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * The tool settings kept in the "tools_settings" preferences.
 */
class ConfigProvider private constructor(private val context: Context) {

    /**
     * How long the speed-up result stays before the page returns by itself
     * ("speed_up_back_seconds", 5 s when unset).
     */
    fun getSpeedUpBackTime(): Duration =
        context.getSharedPreferences("tools_settings", Context.MODE_PRIVATE).getInt("speed_up_back_seconds", 5).seconds

    companion object {
        /**
         * The settings of [owner]'s application; an owner that is no Context falls back to the
         * running application.
         */
        @JvmStatic
        fun get(owner: Any?): ConfigProvider =
            ConfigProvider((owner as? Context)?.applicationContext ?: getApplication().getApplicationContext())
    }
}
