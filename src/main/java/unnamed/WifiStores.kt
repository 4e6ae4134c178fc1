package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The user's local Wi-Fi stores: the passwords used to connect, the Wi-Fi records and the
 * connection history. Records are kept for the running process.
 */
object WifiStores {
    val passwords = PasswordDao()
    val wifis = WifiDao()
    val history = HistoryDao()

    /** A connect that succeeded: its history entry, and the password it used (none for a system or open connect). */
    fun record(wifi: WifiRecord, online: Boolean) {
        val ssid = wifi.wifiId().ssid()
        history.add(ConnectHistory(ssid, System.currentTimeMillis(), true, online))
        if (wifi.password().isNullOrEmpty()) return
        passwords.add(ssid, wifi)
        wifis.add(wifi)
    }
}

/** The password last used for each network, by storage key or SSID. */
class PasswordDao {
    private val records = CopyOnWriteArrayList<Pair<String, WifiRecord>>()

    fun findBySsid(key: String): WifiRecord? = records.lastOrNull { it.first == key }?.second

    fun add(key: String, record: WifiRecord) {
        records.add(key to record)
    }
}

/** The Wi-Fi records the user connected to or scanned, by SSID. */
class WifiDao {
    private val records = CopyOnWriteArrayList<WifiRecord>()

    fun findAllBySsid(ssid: String): List<WifiRecord> = records.filter { it.wifiId()?.ssid() == ssid }

    fun add(record: WifiRecord) {
        records.add(record)
    }
}

/** Speed samples measured on a connection. */
class SpeedSamples(private val samples: List<Double>) {
    fun samples(): List<Double> = samples
}

/** One connect or disconnect of a network, with what was measured on it. */
class ConnectHistory(
    private val ssid: String,
    private val time: Long,
    private val connected: Boolean,
    private val online: Boolean = false,
    private val fast: Boolean = false,
    private val stable: Boolean = false,
    private val verified: Boolean = false,
    private val speed: SpeedSamples? = null
) {
    fun ssid(): String = ssid
    fun time(): Long = time
    fun isConnected(): Boolean = connected
    fun isOnline(): Boolean = online
    fun isFast(): Boolean = fast
    fun isStable(): Boolean = stable
    fun isVerified(): Boolean = verified
    fun speed(): SpeedSamples? = speed
}

/** The connection history, oldest first. */
class HistoryDao {
    private val records = CopyOnWriteArrayList<ConnectHistory>()

    fun listBySsid(ssid: String): List<ConnectHistory> = records.filter { it.ssid() == ssid }

    fun add(entry: ConnectHistory) {
        records.add(entry)
    }
}

/** The store of passwords used to connect. */
fun ProviderLookup.passwordDao(): PasswordDao = WifiStores.passwords

/** The store of Wi-Fi records. */
fun ProviderLookup.wifiDao(): WifiDao = WifiStores.wifis

/** The store of connection history. */
fun ProviderLookup.historyDao(): HistoryDao = WifiStores.history

/** Whether time [a] is later than [b]; null when either is unknown. */
fun isNewer(a: Long?, b: Long?): Boolean? = if (a == null || b == null) null else a > b
