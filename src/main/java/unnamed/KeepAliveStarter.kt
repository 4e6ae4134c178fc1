package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock

/**
 * Starts the keep-alive service with the source that woke it: at once when callService is true,
 * and once more from an alarm a minute later when callAlarm is true. Nothing starts before the
 * host allows keep-alive.
 */
object KeepAliveStarter {
    private const val ACTION = "dalvenix.intent.action.KASERVICE"
    private const val ALARM_DELAY_MS = 60_000L

    @JvmStatic
    fun start(context: Context, source: String, callService: Boolean, callAlarm: Boolean): Boolean {
        if (!currentApp().canKeepAlive()) {
            return false
        }
        var started = false
        if (callService) {
            started = try {
                context.startService(intentFor(context, source, false)) != null
            } catch (e: Exception) {
                Logger.log("kaproc", "KaService not started: $e")
                false
            }
        }
        if (callAlarm) {
            val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            if (alarm != null) {
                val pending = PendingIntent.getService(
                    context, source.hashCode(), intentFor(context, source, true),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                alarm.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + ALARM_DELAY_MS, pending)
                started = true
            }
        }
        return started
    }

    private fun intentFor(context: Context, source: String, byAlarm: Boolean): Intent =
        Intent(ACTION).setPackage(context.packageName)
            .putExtra("source", source)
            .putExtra("byAlarm", byAlarm)
}
