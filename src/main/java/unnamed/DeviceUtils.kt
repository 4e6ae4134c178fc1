package unnamed

import android.content.Context
import android.os.Build

object DeviceUtils {
    /** The screen as "widthxheight" pixels. */
    fun getScreen(context: Context): String = DeviceSpecs.display(context)

    fun getOsName(): String = "android"

    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""
}
