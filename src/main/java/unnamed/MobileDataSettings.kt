package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * The system page where mobile data is switched on. of gives null when the device has none.
 */
class MobileDataSettings private constructor(private val context: Context, private val intent: Intent) {
    fun open() {
        context.startActivity(intent)
    }

    companion object {
        fun of(context: Context): MobileDataSettings? {
            val candidates = listOf(
                Intent(Settings.ACTION_DATA_ROAMING_SETTINGS),
                Intent(Settings.ACTION_WIRELESS_SETTINGS),
                Intent(Settings.ACTION_SETTINGS),
            )
            for (intent in candidates) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (intent.resolveActivity(context.packageManager) != null) {
                    return MobileDataSettings(context, intent)
                }
            }
            return null
        }
    }
}
