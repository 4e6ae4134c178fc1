package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.view.WindowManager
import com.dalvenix.ui.launcher.TuTuApp
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService

/**
 * The application-wide manager host: it takes the application through onInit (attachBaseContext),
 * onCreate and start, and hands out its sub-managers by id.
 */
interface ManagerLifecycle {
    val application: Application

    fun onInit()

    fun onCreate()

    fun start()

    /**
     * Called from Application.attachBaseContext; runs onInit.
     */
    fun attach() {
        onInit()
    }

    fun getSubManager(id: SubManagerId): SubManager?

    fun getCurrentActivity(): WeakReference<Activity?>

    fun getExecutor(): ExecutorService

    fun isStarted(): Boolean

    /**
     * Keep-alive work is allowed only once the host has started, which happens after the user has
     * agreed to the privacy terms, and only while that consent stands (a revoke takes it back).
     */
    fun canKeepAlive(): Boolean = isStarted() && TuTuApp.getInstance().agreementVersion >= 1
}

fun ManagerLifecycle.isReady(): Boolean = isStarted()

fun ManagerLifecycle.executor(): ExecutorService = getExecutor()

val ManagerLifecycle.executor: ExecutorService
    get() = getExecutor()

fun ManagerLifecycle.mainContext(): Context = application.applicationContext

/**
 * True when this process is the one named after the package.
 */
fun ManagerLifecycle.isMainProcess(): Boolean {
    val name = ProcessNameUtils.getCurrentProcessName(application) ?: ProcessNameUtils.readCmdline()
    return name == null || name == application.packageName
}

/**
 * The sub-manager registered under the given id, as getSubManager.
 */
operator fun ManagerLifecycle.invoke(id: ModuleId): SubManager? = getSubManager(id)

fun ManagerLifecycle.topActivity(): WeakReference<Activity?> = getCurrentActivity()

fun ManagerLifecycle.contextRef(): WeakReference<Activity?> = getCurrentActivity()

fun ManagerLifecycle.currentActivity(): WeakReference<Activity?> = getCurrentActivity()

fun ManagerLifecycle.backgroundExecutor(): ExecutorService = getExecutor()

/**
 * Checks permissions of the host's application; the check itself keeps no state.
 */
fun ManagerLifecycle.getPermissionChecker(): PermissionChecker = PermissionChecker()

fun Context.getWindowManager(): WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

fun Context.getWifiManager(): WifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
