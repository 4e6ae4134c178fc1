package unnamed

import android.content.Context
import com.dalvenix.ui.launcher.TuTuApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The user's local Wi-Fi stores: the passwords used to connect, the Wi-Fi records and the
 * connection history, each kept as JSON in the app's "wifi_stores" settings file.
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
    private val records = Records<Pair<String, WifiRecord>>("passwords",
        TypeToken.getParameterized(Pair::class.java, String::class.java, WifiRecord::class.java).type)

    fun findBySsid(key: String): WifiRecord? = records.all().lastOrNull { it.first == key }?.second

    /** One entry per network key: a join replaces the one kept before. */
    fun add(key: String, record: WifiRecord) {
        records.add(key to record) { it.first == key }
    }
}

/** The Wi-Fi records the user connected to or scanned, by SSID. */
class WifiDao {
    private val records = Records<WifiRecord>("wifis", WifiRecord::class.java)

    fun findAllBySsid(ssid: String): List<WifiRecord> = records.all().filter { it.wifiId()?.ssid() == ssid }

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
    private val records = Records<ConnectHistory>("history", ConnectHistory::class.java)

    fun listBySsid(ssid: String): List<ConnectHistory> = records.all().filter { it.ssid() == ssid }

    fun add(entry: ConnectHistory) {
        records.add(entry)
    }
}

/** One store's records, oldest first, as a JSON list under [key] of the "wifi_stores" settings file. */
private class Records<T>(private val key: String, element: Type) {
    private val type = TypeToken.getParameterized(List::class.java, element).type

    private fun prefs() = TuTuApp.getInstance().getSharedPreferences("wifi_stores", Context.MODE_PRIVATE)

    fun all(): List<T> = prefs().getString(key, null)?.let { Gson().fromJson<List<T>>(it, type) } ?: emptyList()

    /** Appends the record, after dropping the records that it [replaces]. */
    @Synchronized
    fun add(record: T, replaces: (T) -> Boolean = { false }) {
        prefs().edit().putString(key, Gson().toJson(all().filterNot(replaces) + record, type)).apply()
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
