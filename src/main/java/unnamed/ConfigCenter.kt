package unnamed

import android.content.Context

/**
 * The app's settings holder for a running app.
 */
class ConfigCenter private constructor(val context: Context) {
    companion object {
        fun of(app: Any?): ConfigCenter = ConfigCenter(getApplication().application.applicationContext)
    }
}
