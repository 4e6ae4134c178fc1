package unnamed

import java.io.File

/*
 * Setter forms of PluginInfo's properties, as AppInfoFiller writes them.
 */

fun PluginInfo.setLabel(value: String) {
    label = value
}

fun PluginInfo.setPackageName(value: String) {
    packageName = value
}

fun PluginInfo.setFile(value: File?) {
    file = value
}

fun PluginInfo.setVersionCode(value: Int) {
    versionCode = value
}

fun PluginInfo.setLevel(value: Int) {
    level = value
}
