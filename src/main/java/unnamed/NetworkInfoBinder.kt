/*
 * Copies the phone's network details from a TelephonyHelper into a DeviceNetworkInfo.
 */
package unnamed

import com.dalvenix.link.foundation.kernel.MOBILE_COMM_TYPE

object NetworkInfoBinder {

    fun fillNetworkInfo(info: DeviceNetworkInfo, telephony: TelephonyHelper) {
        val permission = PermissionSet(
            setOf(
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_SMS,
                android.Manifest.permission.READ_PHONE_NUMBERS
            )
        )
        // The phone number is read only when this permission set is granted; otherwise null is
        // stored. Operator, phone type and network profile are filled in either case.
        val hasPermission = holder.permissionManager().isGranted(permission)
        info.setPhoneNumber(if (hasPermission) telephony.phoneNumber() else null)
        info.setOperatorName(telephony.operatorName())
        info.setOperatorCode(telephony.operatorCode())
        info.setPhoneType(MOBILE_COMM_TYPE.ofLegacyType(telephony.phoneType()))
        info.setNetworkProfile(telephony.networkProfile())
    }
}
