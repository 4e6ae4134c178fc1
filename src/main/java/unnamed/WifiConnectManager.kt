package unnamed

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.net.wifi.SupplicantState
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import com.dalvenix.link.foundation.kernel.WIFI_KEY_MODE

/**
 * One connect attempt through Android's WifiManager. The attempt ends with one [ConnectResult]
 * on [result] and completes: success when the device is connected to the network (online once it
 * has validated, see [ONLINE_WAIT_MS]), failure on a rejected password or after [TIMEOUT_MS].
 *
 * @param directConnect connect even when another network is saved with the same SSID
 */
class WifiConnectManager(private val directConnect: Boolean) {
    private val context: Context = getApplication().application.applicationContext
    private val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val handler = Handler(Looper.getMainLooper())
    private val result = PendingResult<ConnectResult>()

    private var targetSsid: String? = null
    private var byPassword = false
    /** The network and password of this attempt, recorded when it succeeds. */
    private var attempt: WifiRecord? = null
    private var receiver: BroadcastReceiver? = null
    private val timeout = Runnable { finish(false, maybePasswordError = null) }
    /** The connected attempt's result while its online state is awaited, until [onlineBy]. */
    private var connected: ConnectResult? = null
    private var onlineBy = 0L

    fun result(): PendingResult<ConnectResult> = result

    /** Connects to a network the system has saved. */
    @Suppress("DEPRECATION")
    fun connectBySystem(wifi: CapabilityProvider) {
        val saved = WifiKey.findSavedConfig(wifi.wifiId())
        if (saved == null) {
            Logger.warn("wifi", "系统中没有保存该网络: ${wifi.wifiId()}")
            finish(false, maybePasswordError = false)
            return
        }
        attempt = WifiRecord(wifi.wifiId(), null, null)
        start(wifi.wifiId().ssid, false)
        if (!wifiManager.enableNetwork(saved.networkId(), true)) {
            finish(false, maybePasswordError = false)
            return
        }
        wifiManager.reconnect()
    }

    /**
     * Connects with [password] (the typed or the server-supplied one); an empty password is for
     * an open network. [keyMode] null means the mode of the scanned network.
     */
    @Suppress("DEPRECATION")
    fun connect(wifi: CapabilityProvider, password: ClientOrServerPassword, keyMode: WIFI_KEY_MODE?) {
        val ssid = wifi.wifiId().ssid
        val mode = keyMode ?: wifi.keyMode()
        val secret = password.getPassword()
        attempt = WifiRecord(wifi.wifiId(), secret, password.serverPasswd?.second)
        start(ssid, !password.isEmpty())
        // Suggestions take no WEP key, so a WEP network joins through a configuration with its WEP key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mode != WIFI_KEY_MODE.WEP) {
            val builder = WifiNetworkSuggestion.Builder().setSsid(ssid)
            if (mode != WIFI_KEY_MODE.NONE && secret.isNotEmpty()) builder.setWpa2Passphrase(secret)
            val status = wifiManager.addNetworkSuggestions(listOf(builder.build()))
            if (status != WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS &&
                status != WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_DUPLICATE
            ) {
                Logger.warn("wifi", "添加网络建议失败: $status")
                finish(false, maybePasswordError = false)
            }
            return
        }
        val config = WifiConfiguration().apply {
            SSID = "\"" + ssid + "\""
            when (mode) {
                WIFI_KEY_MODE.NONE -> allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                WIFI_KEY_MODE.WEP -> {
                    allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                    // A key of 10, 26 or 32 hex digits is given as is; a text key is quoted.
                    val hex = secret.length in setOf(10, 26, 32) && secret.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }
                    wepKeys[0] = if (hex) secret else "\"" + secret + "\""
                    wepTxKeyIndex = 0
                }
                else -> preSharedKey = "\"" + secret + "\""
            }
        }
        if (!directConnect) {
            WifiKey.findSavedConfig(wifi.wifiId())?.let { wifiManager.removeNetwork(it.networkId()) }
        }
        val networkId = wifiManager.addNetwork(config)
        if (networkId == -1 || !wifiManager.enableNetwork(networkId, true)) {
            Logger.warn("wifi", "添加网络失败: $ssid")
            finish(false, maybePasswordError = false)
            return
        }
        wifiManager.reconnect()
    }

    /** Stops waiting; the attempt fails. */
    fun cancel() {
        finish(false, maybePasswordError = null)
    }

    private fun start(ssid: String, withPassword: Boolean) {
        targetSsid = ssid
        byPassword = withPassword
        UserConnectState.active = true
        UserConnectState.passwordError = false
        val filter = IntentFilter().apply {
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        }
        val r = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = onBroadcast(intent)
        }
        receiver = r
        context.registerReceiver(r, filter)
        handler.postDelayed(timeout, TIMEOUT_MS)
    }

    @Suppress("DEPRECATION")
    private fun onBroadcast(intent: Intent) {
        when (intent.action) {
            WifiManager.SUPPLICANT_STATE_CHANGED_ACTION -> {
                val error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1)
                if (error == WifiManager.ERROR_AUTHENTICATING) {
                    Logger.debug("wifi", "密码错误: $targetSsid")
                    finish(false, maybePasswordError = true)
                }
            }
            WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                if (connected != null) {
                    handler.removeCallbacks(onlineCheck)
                    onlineCheck.run()
                    return
                }
                val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                if (info?.isConnected == true && isOnTarget()) {
                    finish(true, maybePasswordError = false)
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    private fun isOnTarget(): Boolean {
        val info = wifiManager.connectionInfo ?: return false
        return info.supplicantState == SupplicantState.COMPLETED && unquoteSsid(info.ssid) == targetSsid
    }

    private fun finish(succeed: Boolean, maybePasswordError: Boolean?) {
        if (result.isCompleted() || result.isFailed() || connected != null) return
        handler.removeCallbacks(timeout)
        val connectResult = ConnectResult(
            succeed = succeed,
            byPassword = byPassword,
            nextEpoch = !succeed && maybePasswordError == true,
            maybePasswordError = maybePasswordError
        )
        if (succeed) {
            // Online is decided once the system has validated the network, within ONLINE_WAIT_MS.
            connected = connectResult
            onlineBy = SystemClock.uptimeMillis() + ONLINE_WAIT_MS
            onlineCheck.run()
        } else {
            deliver(connectResult)
        }
    }

    /** Connected: online once the network validates; not online when it drops or the time limit passes. */
    private val onlineCheck = object : Runnable {
        override fun run() {
            val done = connected ?: return
            val online = NetworkInfoProvider.get(null).isAvailable()
            if (!online && isOnTarget() && SystemClock.uptimeMillis() < onlineBy) {
                handler.postDelayed(this, 250)
                return
            }
            done.setOnline(online)
            attempt?.let { WifiStores.record(it, online) }
            deliver(done)
        }
    }

    private fun deliver(connectResult: ConnectResult) {
        UserConnectState.active = false
        receiver?.let { runCatching { context.unregisterReceiver(it) } }
        receiver = null
        Logger.info("wifi", "连接结束: $targetSsid $connectResult")
        result.emit(connectResult)
        result.complete()
    }

    companion object {
        private const val TIMEOUT_MS = 20_000L
        private const val ONLINE_WAIT_MS = 10_000L

        /**
         * Disconnects from the current Wi-Fi. With [clearAppConfiged], the networks this app saved
         * are removed too, except [ignoreWifiId].
         */
        @SuppressLint("MissingPermission")
        @Suppress("DEPRECATION")
        fun clearConfigs(clearAppConfiged: Boolean, ignoreWifiId: WifiKey?) {
            val context = getApplication().application.applicationContext
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (clearAppConfiged) {
                val manager = WifiConfigs.managerOf(context)
                manager.savedNetworks()
                    .filter { ignoreWifiId == null || unquoteSsid(it.SSID) != ignoreWifiId.ssid }
                    .filter { NetworkConfigs.isOwnConfig(WifiKey.SavedConfig(it)) == true }
                    .forEach { manager.removeNetwork(it.networkId) }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    manager.removeSuggestions(manager.suggestions()
                        .filter { ignoreWifiId == null || it.ssid != ignoreWifiId.ssid })
                }
            }
            wifiManager.disconnect()
            Logger.debug("wifi", "断开连接, 清理本应用配置: $clearAppConfiged, uid=${Process.myUid()}")
        }
    }
}
