package unnamed

import androidx.core.app.NotificationCompat

typealias NotificationBuilder = NotificationCompat.Builder
