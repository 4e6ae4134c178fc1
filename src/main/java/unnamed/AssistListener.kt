package unnamed

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Restarts keep-alive from AssistService's process on screen and unlock broadcasts.
 */
class AssistListener(private val service: Service) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        KeepAliveStarter.start(service, "dprocess3", true, false)
    }
}

/**
 * Restarts keep-alive from Assist1Service's process on screen and unlock broadcasts.
 */
class Assist1Listener(private val service: Service) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        KeepAliveStarter.start(service, "dprocess3", true, false)
    }
}
