/*
 * Registers a notification channel with the app's notification manager; createChannel just
 * forwards to createNotificationChannel.
 */
package unnamed

import android.app.NotificationChannel

fun createNotificationChannel(
    channelId: String,
    channelName: String,
    importance: Int,
) {
    // NotificationChannel requires API level 26 or later.
    val channel = NotificationChannel(channelId, channelName, importance)
    NotificationManagerHolder.from(AppContext.context(AppContext.current()))
        .createNotificationChannel(channel)
}

fun createChannel(channelId: String, channelName: String, importance: Int) {
    createNotificationChannel(channelId, channelName, importance)
}
