package unnamed

import android.app.Activity
import com.dalvenix.link.wifi.router.api.generate.PageLink
import com.dalvenix.ui.launcher.TuTuApp
import com.dalvenix.ui.main.MainActivity
import com.dalvenix.ui.tools.share.QrCodeActivity
import com.google.gson.JsonParser
import com.dalvenix.router.generate.PageLink.PAGE_ID as MainPage

/*
 * Services the app module registers in the kernel registry (see BigDataLaunchTracker) and module
 * lookups registered in env.router (see registerServices). Nothing in the code says what the others
 * than WifiQrPasswordPage and MainTabRouteHandler do, so they are of no type that a reader asks the
 * registry for, and no reader gets them.
 */

/**
 * Page for a Wi-Fi password shown as a QR code (wifi_qr_request_passwd): asks on the top screen for
 * the password of the network named by ssid, in the password dialog's QR mode. Confirmed, the network
 * is joined with it through the Wi-Fi module and, once joined with the toggle on (preset by share), the
 * password is shared and, once the server took it, its QR code shown.
 */
class WifiQrPasswordPage : IntentPageHandler<PageLink.PAGE_ID, PageLink.WifiQrRequestPasswdParam>(
    PageLink.PAGE_ID.WIFI_QR_REQUEST_PASSWD, PageLink.WifiQrRequestPasswdParam::class
) {
    override val priority: Int = PriorityLevel.HIGH.value

    override fun handle(intent: IntentData, model: PageLink.WifiQrRequestPasswdParam?) {
        val ssid = model?.ssid?.takeIf { it.isNotEmpty() } ?: return
        val activity = getApplication().topActivity().get() as? Activity ?: return
        val item = WifiListItem().apply { updateFromRouter(RouterRegistry.get().findRouter(WifiKey(ssid))) }
        PasswordShareDialog(activity, isShare = false, isQrShare = true, wifiInfo = item, checked = model.share,
            clickCallback = { _, share, password ->
                ServiceHolder.getService().wifiModule()?.connectWithPassword(WifiKey(ssid), password, null)?.onValue { joined, _ ->
                    if (share && joined.isSuccess()) ServiceHolder.getService().share(item, password)?.observe { taken, _ ->
                        if (taken) ShareHelper.launch(activity, QrCodeActivity::class.java, item)
                    }
                }
            }).show()
    }
}

/**
 * Sharing.
 */
class ShareService : KernelService

/**
 * App update.
 */
class UpdateService : KernelService

/**
 * Routes to a tab of the main screen: the links of the main screen's own page ids (the episode tab,
 * a drama's ad unlock) go to MainActivity as the router_data link that it reads (handleRouterData).
 */
class MainTabRouteHandler : KernelService, PageHandler {
    override val id: String = MainPage.APP_EPISODE.value

    override val ids: List<String> = listOf(MainPage.APP_EPISODE.value, MainPage.APP_EPISODE_AD.value)

    override val enabled: Boolean = true

    override fun onIntent(intent: IntentData) {
        // A parsed link holds its params as JSON text, which the new link carries as it is.
        val link = PageIntent().apply {
            pageId = intent.pageId
            params = (intent.data() as? String)?.let { JsonParser.parseString(it) } ?: intent.data()
        }
        ShareHelper.createIntent(TuTuApp.getInstance(), MainActivity::class.java) {
            it.putExtra("router_data", Router.of(AppKernel.current()).buildUrl(link))
            TuTuApp.getInstance().startActivity(it)
        }
    }
}

/**
 * Routes links.
 */
class LinkRouteHandler : KernelService

/**
 * Network state.
 */
class NetworkService : KernelService

/**
 * Wi-Fi scanning.
 */
class WifiScanner : KernelService

/**
 * Statistics.
 */
class StatsComponent : KernelService

/**
 * Configuration.
 */
class ConfigComponent : KernelService

/**
 * Extensions.
 */
class DefaultExtensionService : KernelService

/**
 * Features.
 */
class DefaultFeatureService : KernelService

/**
 * Initialisation of the reporting back ends.
 */
class AppInitializer : ReportingService

/**
 * Ping probing.
 */
class PingProber : WifiScanCallbacks

/**
 * Profile data.
 */
class ProfileRepository : TacticsRouter

/**
 * Records.
 */
class RecordStore : P2PCapable
