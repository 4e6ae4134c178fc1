package unnamed

import android.content.Context
import android.content.Intent

object ServiceLauncher {
    /**
     * Starts the service; false when the system refuses.
     */
    @JvmStatic
    fun start(context: Context, service: Class<*>): Boolean = try {
        context.startService(Intent(context, service)) != null
    } catch (e: Exception) {
        Logger.log("kaproc", "start ${service.simpleName} failed: $e")
        false
    }
}
