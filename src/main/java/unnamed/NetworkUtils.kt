package unnamed

import android.content.Context
import android.net.ConnectivityManager

/**
 * Connectivity queries on the system ConnectivityManager.
 */
object NetworkUtils {
    /**
     * True when some network (Wi-Fi or mobile) is connected.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return cm.activeNetworkInfo?.isConnected == true
    }
}
