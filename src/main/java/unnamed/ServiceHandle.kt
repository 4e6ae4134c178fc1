package unnamed

import androidx.appcompat.app.AppCompatDelegate

/**
 * The Wi-Fi tool service as the launcher and the base activity reach it through ConfigHolder: the
 * same one ServiceHolder keeps.
 */
val ConfigHolder.instance: WifiToolService
    get() = ServiceHolder.getService()

/** The Wi-Fi the phone is connected to, as the service last recorded it. */
fun WifiToolService.getCurrentItem(): WifiListItem? = currentItem()

/**
 * Called once the user has agreed to the privacy terms. The service creates each test's engine when
 * that test starts, so there is nothing to prepare ahead.
 */
fun WifiToolService.initialize() {
}

/** The feature registered under uuid, or null when the app has no such feature. */
fun WifiToolService.findFeature(uuid: String): StableIdentifiable? =
    FeatureRegistry.of(getApplication()).findFeature(ModuleId(uuid))

/** The Wi-Fi tool service as the tools drop-down (ShareDialog) reaches it: the same one. */
val ConfigHolder.service: WifiToolService
    get() = ServiceHolder.getService()

/** The Wi-Fi that the QR share shows: the current one. */
fun WifiToolService.currentShareItem(): WifiListItem? = currentItem()

/** The drop-down's switch shows the dark theme as on; tapped while on, it turns it off. */
fun WifiToolService.activate() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

/** Tapped while off, the switch turns the dark theme on. */
fun WifiToolService.deactivate() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
