/*
 * Sends active-user events at most as often as each scene and network type allows. The date,
 * per-scene counts, mobile timestamp and consent flag are kept in the daily_conf preferences.
 * scheduleTimedReport debounces requests into one delayed reportByNetwork call, which picks the
 * network tag. reportIfNeeded decides from the stored date and count whether to send, then updates
 * that state. registerServices binds a SubManager factory that creates a ReportService by
 * reflection.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils
import com.dalvenix.tutu_monitor.api.generate.bd.BdActiveUserEvent
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.reflect.full.createInstance
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object DailyReportManager {

    val isAgreed get() = getAgreed()

    var  reportJob:Cancelable?=null

    fun registerServices() {
        // The factory logs and then rethrows, so a failed creation still reaches the caller.
        getHolder().registry.register(SubManager::class.java) {
            try {
                ReportService::class.createInstance()
            } catch (e: Throwable) {
                Logger.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + ReportService::class.simpleName)
                throw e
            }
        }
    }

    fun scheduleTimedReport(ssid: String?, include1157: Boolean) {
        // A non-empty but invalid SSID such as the unknown placeholder aborts. A null or empty one
        // falls back to the current connection's SSID and aborts if that is missing or empty once
        // its quotes are stripped.
        if (!isValidSsid(ssid)) {
            if (!ssid.isNullOrEmpty()) return
            // fallback to current info
            val ctx = getApplicationContext2(getApplication())
            val current =
                CoroutineScopes.getInstance(ctx).getInfo()?.getSsid()
                    ?: return
            if (parseSsid(current).isEmpty()) return
        }
        // Cancelling first makes several calls within one second collapse into a single report
        // with scene n.
        reportJob?.cancel()
        reportJob =
            DelayUtils.postDelayed( 1.toDuration(DurationUnit.SECONDS)) {
                reportByNetwork("n")
            }

    }
    fun reportByNetwork( scene: String) {
        val appCtx = getApplicationContext2(getApplication())
        val info = getNetworkInfo(appCtx)
        if (info == null || !info.isConnectedOrConnecting) {
            reportIfNeeded( scene, "")
            return
        }
        // On mobile a report is attempted only when more than 1800000 ms (30 minutes) have passed
        // since the stored time, and the time is saved only if a report was actually sent.
        if (info.type == ConnectivityManager.TYPE_MOBILE) {
            val last3gTs = prefs().getLong("last_3g_time", 0L)
            val focusTime = 1800000L
            if (System.currentTimeMillis() - last3gTs > focusTime) {
                val reported = reportIfNeeded( scene, "g")
                if (reported) {
                    editPrefs().putLong("last_3g_time", System.currentTimeMillis()).apply()
                }
            }
        } else {
            reportIfNeeded( scene, "w")
        }
    }

    fun reportIfNeeded( scene: String, net: String): Boolean {
        val today = SimpleDateFormat("yyyyMMdd").format(Date())
        val lastDate = prefs().getString("date", "")
        val reportCount = prefs().getInt("report_count" + scene, 0)

        // With no network tag the rule is one report per calendar day. Otherwise p and any unknown
        // scene are capped at 1, while m and n are unlimited. For example, scene p on the same day
        // with count 1 gives 1 < 1, which is false, so nothing is sent.
        val shouldReport = if (TextUtils.isEmpty(net)) {
            !TextUtils.equals(today, lastDate)
        } else {
            val maxDaily = when {
                TextUtils.equals(scene, "p") -> 1
                TextUtils.equals(scene, "m") || TextUtils.equals(scene, "n") -> -1 // -1 means unlimited
                else -> 1
            }
            maxDaily == -1 || (maxDaily > 0 && (!TextUtils.equals(today, lastDate) || reportCount < maxDaily))
        }

        if (!shouldReport) return false

        val ev = BdActiveUserEvent().apply {
            setScene(scene)
            setNet(net)
        }
        EventReporter.report(ev)

        // On a new day the date is saved and the counts for p, m and n are reset, with the
        // reported scene set to 1. On the same day only this scene's count goes up.
        if (!TextUtils.equals(today, lastDate)) {
            editPrefs()
                .putString("date", today)
                .apply()
            resetReportCount( scene, "p")
            resetReportCount( scene, "m")
            resetReportCount( scene, "n")
        } else {
            editPrefs()
                .putInt("report_count" + scene,
                    reportCount + 1)
                .apply()
        }
        return true
    }

    /**
     * Stores 1 when jumpTo is the scene just reported, otherwise 0.
     */
    fun resetReportCount(scene: String, jumpTo: String) {
        val count = if (TextUtils.equals(scene, jumpTo)) 1 else 0
        editPrefs().putInt("report_count" + jumpTo, count).apply()
    }

    /**
     * Removes one pair of surrounding double quotes; null becomes an empty string.
     */
    fun parseSsid(ssid: String?): String {
        return ssid?.removeSurrounding("\"") ?: ""
    }

    fun getNetworkInfo(ctx: Context): NetworkInfo? {
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo
    }

    fun isValidSsid(ssid: String?): Boolean {
        return !ssid.isNullOrEmpty() && ssid != "<unknown ssid>" && ssid != "0x"
    }

    fun prefs(): SharedPreferences =
        getApplicationContext2(getApplication()).getSharedPreferences("daily_conf", Context.MODE_PRIVATE)


    fun editPrefs(): SharedPreferences.Editor = prefs().edit()

   fun getAgreed(): Boolean {
        return prefs().getBoolean("agreed", false)
    }

     fun saveAgreed(agreed: Boolean) {
        editPrefs().putBoolean("agreed", agreed).apply()
    }
}
