package unnamed

import android.text.format.Formatter
import com.dalvenix.ui.launcher.TuTuApp

/**
 * One row of the traffic list: an installed app and the bytes it moved in the chosen period.
 */
class AppItem(val app: PluginInfo, val traffic: TrafficStats2) {
    val label: String get() = app.label

    val packageName: String get() = app.packageName

    /**
     * Downloaded plus uploaded bytes.
     */
    fun usage(): Long = traffic.downloaded + traffic.uploaded

    /**
     * The usage as a short size text, e.g. "1.2 MB".
     */
    val usageText: String get() = Formatter.formatShortFileSize(TuTuApp.getInstance(), usage())
}
