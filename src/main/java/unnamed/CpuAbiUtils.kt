package unnamed

import android.os.Build

object CpuAbiUtils {
    /** The preferred ABI of this device, or null when it lists none. */
    fun getCpuAbi(): String? = Build.SUPPORTED_ABIS?.firstOrNull()
}
