/*
 * Immutable description of a device. It derives a display label and a brand icon from its name,
 * address and brand, and uses value equality.
 */
package unnamed

import com.dalvenix.R

class DeviceInfo(
  private val deviceName: String?,
  private val macAddress: String?,
  private val brand: String?
) {

  fun getMacAddress(): String? = macAddress

  fun getDisplayName(): String? {
    // A non-empty brand wins. The literal "UNKNOWN" maps to a fixed placeholder label.
    return if (brand != null && brand.isNotEmpty()) {
      if (brand == "UNKNOWN") {
        "未知名称"
      } else {
        brand
      }
    } else if (deviceName == macAddress) {
      "未知名称"
    } else {
      deviceName
    }
  }

  fun getBrandNameRes(): Int {
    // Matching is exact and case-sensitive, so "Huawei" or a null brand falls through to the
    // unknown icon.
    return when (brand) {
      "HUAWEI" -> R.drawable.condevice_huawei
      "APPLE" -> R.drawable.condevice_apple
      "GOOGLE" -> R.drawable.condevice_google
      "XIAOMI" -> R.drawable.condevice_xiaomi
      "ONEPLUS" -> R.drawable.condevice_oneplus
      "ZTE" -> R.drawable.condevice_zhongxing
      "REALME" -> R.drawable.condevice_realme
      "SAMSUNG" -> R.drawable.condevice_samsung
      "OPPO" -> R.drawable.condevice_oppo
      "SONY" -> R.drawable.condevice_sony
      "VIVO" -> R.drawable.condevice_vivo
      "HONOR" -> R.drawable.condevice_honor
      "MEIZU" -> R.drawable.condevice_meizu
      "NUBIA" -> R.drawable.condevice_nubia
      else -> R.drawable.condevice_unknown
    }
  }

  /**
   * Compares all three fields, matching hashCode so equal instances hash alike in sets and maps.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeviceInfo) return false
    if (deviceName != other.deviceName) return false
    if (macAddress != other.macAddress) return false
    if (brand != other.brand) return false
    return true
  }

  override fun hashCode(): Int {
    var result = deviceName?.hashCode() ?: 0
    result = 31 * result + (macAddress?.hashCode() ?: 0)
    result = 31 * result + (brand?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "DeviceInfo(name=$deviceName, mac=$macAddress, brand=$brand)"
  }
}
