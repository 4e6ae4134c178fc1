package unnamed

import android.os.Process

/**
 * Tells whether a saved network configuration was created by this app.
 */
object NetworkConfigs {
    /** True when this app created [config], false when another app did, null when unknown. */
    fun isOwnConfig(config: WifiKey.SavedConfig): Boolean? {
        val field = creatorUidField() ?: return null
        return try {
            field.getInt(config.config) == Process.myUid()
        } catch (e: Exception) {
            null
        }
    }
}
