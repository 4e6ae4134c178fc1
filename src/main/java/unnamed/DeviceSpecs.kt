package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import java.io.File
import java.util.Locale
import java.util.TimeZone

/**
 * Hardware and system facts reported with Zenmen events.
 */
object DeviceSpecs {
    fun cpuAbi(): String = CpuAbiUtils.getCpuAbi() ?: ""

    fun cpuCore(): Int = Runtime.getRuntime().availableProcessors()

    /** The highest maximum frequency over the CPUs, in kHz; 0 when the kernel does not say. */
    fun maxCpuHz(): Long = (0 until cpuCore()).maxOfOrNull { cpu ->
        try {
            File("/sys/devices/system/cpu/cpu$cpu/cpufreq/cpuinfo_max_freq").readText().trim().toLong()
        } catch (e: Exception) {
            0L
        }
    } ?: 0L

    /** Total memory in bytes. */
    fun memorySize(context: Context): Long {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info.totalMem
    }

    /** The screen as "widthxheight" pixels. */
    fun display(context: Context): String {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
        return "${metrics.widthPixels}x${metrics.heightPixels}"
    }

    fun os(): String = "android"

    fun osVersion(): String = Build.VERSION.RELEASE ?: ""

    fun timeZone(): String = TimeZone.getDefault().id

    fun language(): String = Locale.getDefault().toLanguageTag()
}
