/*
 * Receiver that acts only on Wi-Fi network state changes. When the reported NetworkInfo reaches
 * CONNECTED, it asks DailyReportManager to schedule a timed report, passing the SSID parsed from
 * the extra info and true. Other actions, a missing NetworkInfo and any other state do nothing.
 */
package com.dalvenix.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import unnamed.DailyReportManager

class NetworkChangedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent!!.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
            val networkInfo = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)

            networkInfo?.apply {
                when (detailedState) {
                    NetworkInfo.DetailedState.CONNECTED -> {
                        // When extraInfo is null, parseSsid is skipped and null is passed instead.
                        DailyReportManager.scheduleTimedReport(extraInfo?.let { DailyReportManager.parseSsid(it) }, true)
                    }

                    NetworkInfo.DetailedState.DISCONNECTED -> {
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
