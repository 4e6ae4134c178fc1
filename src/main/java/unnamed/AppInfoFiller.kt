/*
 * Copies an installed app's label, package name, uid and flags into a PluginInfo. It also renders
 * the app's icon to a bitmap, saves it as a file under the app data directory, and records that
 * file on the same object.
 */
package unnamed

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

object AppInfoFiller {

    @JvmStatic
    fun fillAppInfo(info: PluginInfo, app: ApplicationInfo, pm: PackageManager) {
        info.apply {
            setLabel(app.loadLabel(pm).toString())
            setPackageName(app.packageName)
            // The icon is written to installed-app-icons/<uid>; null if that fails
            setFile(SafeRunner.runOrDefault(null) {
                // The file name is only the uid, so apps that share a uid write to and point at
                // the same icon file.
                val iconFile = FileUtils.child(
                        FileUtils.child(ConfigHolder.of(getApplication()).dataDir(), "installed-app-icons"), app.uid.toString()
                )
                val byte = DrawableUtils.toBitmap(app.loadIcon(pm))
                ImageSaver.save(byte, iconFile)
                iconFile
            })
            setVersionCode(app.uid)
            setLevel(app.flags)
        }
    }
}
