/*
 * Wraps a TelephonyManager to answer questions about the cellular connection and the SIM. Each
 * read goes straight to the manager, with no caching. Several values are offered both as a
 * function and as a property, and both forms return the same data. Only phoneNumber() catches
 * SecurityException; no other reader catches it. isMobileDataEnabled asks the app holder about
 * permissions first, and otherwise falls back to reflection.
 */
package unnamed

import android.Manifest
import android.os.Build
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import com.dalvenix.link.foundation.kernel.NETWORK_PROFILE_TYPE
import java.lang.reflect.Method

class TelephonyHelper(val telephonyManager: TelephonyManager) {
    /**
     * Maps the raw network type to a coarse class. Any unlisted type, including an unknown type or
     * no cellular connection, reports WIFI, so WIFI here does not prove a Wi-Fi link.
     */
    val networkProfile: NETWORK_PROFILE_TYPE
        get() {
            return when (telephonyManager.networkType) {
                // 5G
                TelephonyManager.NETWORK_TYPE_NR -> NETWORK_PROFILE_TYPE.CLASS_5G

                // 4G
                TelephonyManager.NETWORK_TYPE_LTE -> NETWORK_PROFILE_TYPE.CLASS_4G


                // 3G
                TelephonyManager.NETWORK_TYPE_UMTS -> NETWORK_PROFILE_TYPE.CLASS_3G
                TelephonyManager.NETWORK_TYPE_EVDO_0 -> NETWORK_PROFILE_TYPE.CLASS_3G
                TelephonyManager.NETWORK_TYPE_EVDO_A -> NETWORK_PROFILE_TYPE.CLASS_3G
                TelephonyManager.NETWORK_TYPE_HSDPA -> NETWORK_PROFILE_TYPE.CLASS_3G
                TelephonyManager.NETWORK_TYPE_HSUPA -> NETWORK_PROFILE_TYPE.CLASS_3G
                TelephonyManager.NETWORK_TYPE_HSPA -> NETWORK_PROFILE_TYPE.CLASS_3G
                TelephonyManager.NETWORK_TYPE_EVDO_B -> NETWORK_PROFILE_TYPE.CLASS_3G
                TelephonyManager.NETWORK_TYPE_EHRPD -> NETWORK_PROFILE_TYPE.CLASS_3G
                TelephonyManager.NETWORK_TYPE_HSPAP -> NETWORK_PROFILE_TYPE.CLASS_3G

                // TYPE_2G
                TelephonyManager.NETWORK_TYPE_GPRS -> NETWORK_PROFILE_TYPE.CLASS_2G
                TelephonyManager.NETWORK_TYPE_EDGE -> NETWORK_PROFILE_TYPE.CLASS_2G
                TelephonyManager.NETWORK_TYPE_CDMA -> NETWORK_PROFILE_TYPE.CLASS_2G
                TelephonyManager.NETWORK_TYPE_1xRTT -> NETWORK_PROFILE_TYPE.CLASS_2G
                TelephonyManager.NETWORK_TYPE_IDEN -> NETWORK_PROFILE_TYPE.CLASS_2G

                // WiFi
                else -> NETWORK_PROFILE_TYPE.WIFI
            }
        }

    /**
     * The function form of the property above, giving the same value.
     */
    fun networkProfile(): NETWORK_PROFILE_TYPE = networkProfile

    @android.annotation.SuppressLint("MissingPermission", "HardwareIds")
    fun phoneNumber(): String? = try {
        // Without the needed permission the platform throws SecurityException, which becomes null
        // here. Null also comes back when the number is unknown.
        telephonyManager.line1Number
    } catch (e: SecurityException) {
        null
    }

    fun operatorName(): String? = telephonyManager.networkOperatorName

    fun operatorCode(): String? = telephonyManager.networkOperator

    fun phoneType(): Int = telephonyManager.phoneType

    /**
     * Indicates whether mobile data is enabled.
     *
     * @return true if mobile data is enabled, false otherwise.
     */
    fun isMobileDataEnabled(): Boolean {
        val localMethod: Method
        // On API 26 and above, isDataEnabled is used only when the holder reports the permission
        // set as granted.
        if (Build.VERSION.SDK_INT >= 26) {
            val set = mutableSetOf<String>().apply {
                add(Manifest.permission.ACCESS_NETWORK_STATE)
                add(Manifest.permission.READ_PHONE_STATE)
                // On API 33 and above, the set also includes READ_BASIC_PHONE_STATE, so the check
                // asks for it too.
                if (Build.VERSION.SDK_INT >= 33) {
                    add(Manifest.permission.READ_BASIC_PHONE_STATE)
                }
            }
            if (getHolder().getPermissions().hasPermission(Permissions(set))) {
                return telephonyManager.isDataEnabled
            }
        }
        // Without the permissions, fall back to the hidden getDataEnabled() via reflection
        // Reflection exceptions from getMethod or invoke, or a non-Boolean result, yield false.
        return try {
            // Below API 26 the code always takes this path.
            localMethod = telephonyManager.javaClass.getMethod("getDataEnabled")
            localMethod.invoke(telephonyManager) as? Boolean ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Passes through the platform result, which may be null.
     */
    val cellInfos: List<CellInfo>?
        get() = telephonyManager.allCellInfo

    /**
     * Unlike phoneNumber(), this property lets a SecurityException reach the caller.
     */
    val phoneNumber: String?
        /**
         * @return 获取线路的手机号码字符串。如果不可用则返回null
         */
        get() = telephonyManager.line1Number

    /**
     * @return 获取当前使用的网络的国家码和运营商代码。
     */
    val networkOperatorCode: String?
        get() = telephonyManager.networkOperator

    /**
     * @return 当前使用的网络运营商名称（仅供参考）。
     */
    val networkOperatorName: String?
        get() = telephonyManager.networkOperatorName

    /**
     * @return 设备电话类型（TelephonyManager.PHONE_TYPE_*）
     */
    val phoneType: Int
        get() = telephonyManager.phoneType

    /**
     * One of the TelephonyManager.SIM_STATE_* values.
     */
    val simState: Int
        get() = telephonyManager.simState

    /**
     * No exception handling here, so a missing permission surfaces as the manager's
     * SecurityException.
     */
    val subscriberId: String?
        /**
         * @return 遵守国际标准的获取订户ID，对于GSM电话指示IMSI。<br></br> 要求{@link android.Manifest.permission#READ_PHONE_STATE}权限。
         */
        get() = telephonyManager.subscriberId

}

/** The telephony helper of a context (mobile data and network class). */
fun getNotificationManagerHolder(context: android.content.Context): TelephonyHelper =
    TelephonyHelper(context.applicationContext.getSystemService(android.content.Context.TELEPHONY_SERVICE) as TelephonyManager)
