package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

/**
 * The network key the traffic store is queried with: the subscriber id of the SIM. From Android 10
 * (Q) on, apps can't read it and the store takes null; without the phone permission it is null too.
 */
class NetworkFeature private constructor(private val context: Context) {

    @SuppressLint("MissingPermission", "HardwareIds")
    fun networkKey(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return null
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return null
        return try {
            telephony.subscriberId
        } catch (e: SecurityException) {
            null
        }
    }

    companion object {
        @JvmStatic
        fun get(app: ManagerLifecycle): NetworkFeature = NetworkFeature(app.getApplicationContext())
    }
}
