package unnamed

import android.app.NotificationManager
import android.content.Context

/**
 * The system notification manager for any context handle.
 */
object NotificationManagerHolder {
    fun of(handle: Any?): NotificationManager =
        resolveContext(handle).getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun from(handle: Any?): NotificationManager = of(handle)
}
