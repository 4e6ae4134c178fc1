package unnamed

import com.dalvenix.ui.launcher.TuTuApp

object VersionDefaults {
    /**
     * The installed app's version from its version name ("1.2.3", "1.2" or "1.2.3-beta"); 0.0.0
     * when it cannot be read.
     */
    fun current(): Version {
        val name = try {
            val app = TuTuApp.getInstance()
            app.packageManager.getPackageInfo(app.packageName, 0).versionName
        } catch (e: Throwable) {
            null
        } ?: return Version(0, 0, 0)
        val parts = name.split('.', '-', ' ').mapNotNull { it.toIntOrNull() }
        return Version(
            parts.getOrElse(0) { 0 }.coerceIn(0, 255),
            parts.getOrElse(1) { 0 }.coerceIn(0, 255),
            parts.getOrElse(2) { 0 }.coerceIn(0, 255)
        )
    }
}
