package unnamed

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiManager
import android.view.WindowManager
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import com.dalvenix.link.foundation.native_.JsonResponse

/*
 * What the push and device code asks the manager host and a context for, under the names it uses.
 */

/** The activity in the foreground, as the host tracks it; empty when there is none. */
fun ManagerLifecycle.topActivity(): WeakReference<Activity?> = getCurrentActivity()

/** The host's worker pool. */
fun ManagerLifecycle.backgroundExecutor(): ExecutorService = getExecutor()

private val permissionChecker by lazy { PermissionChecker() }

/** The permission module; its checks read the granted state, so one instance serves all. */
fun ManagerLifecycle.getPermissionChecker(): PermissionChecker = permissionChecker

fun Context.getWindowManager(): WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

fun Context.getWifiManager(): WifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

/** The version facts each SDK module published under its name in params ("foundation", "wifi"). */
val AppGlobalState.sdkInfo: Map<String, Map<String, Any>>
    get() = params

/** The network manager sends API requests through the app's API client. */
fun NetworkInfoProvider.request(request: RequestSpec): ConnectStateFlow<JsonResponse> = ApiFactory.get(this).request(request)
