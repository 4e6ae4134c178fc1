package unnamed

import android.os.Build

object SdkFactory {
    fun create(): SdkInfo = SdkInfo(Build.VERSION.SDK_INT, Build.VERSION.RELEASE ?: "")
}
