/*
 * Reports the connected router's signal as NetworkTag values on strengthFlow. start() feeds it
 * from two sources: a timer set up through scheduleOnMain, and RSSI_CHANGED broadcasts received by
 * this same object. stop() cancels the timer, closes the flow and unregisters the receiver. A
 * non-null strengthTimer marks the running state, so repeated start or stop calls only log a
 * warning.
 */
package com.dalvenix.link.feature.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import kotlin.time.Duration.Companion.seconds
import unnamed.ApplicationHolder
import unnamed.Cancelable
import unnamed.ConnectStateFlow
import unnamed.CoroutineScopes
import unnamed.Logger
import unnamed.NetworkTag
import unnamed.StrengthMonitor
import unnamed.scheduleOnMain

class WifiStrengthReceiver : BroadcastReceiver() , StrengthMonitor {
    private val strengthFlow = ConnectStateFlow<NetworkTag>()

    override fun getStrengthFlow(): ConnectStateFlow<NetworkTag> = strengthFlow

    private var strengthTimer: Cancelable? = null

    /**
     * Returns null when the client scope has no current router, and callers then emit nothing.
     */
    fun readStrength(): NetworkTag? {
        val scope = CoroutineScopes.wifiClient(ApplicationHolder.applicationContext(ApplicationHolder.application))
        var info: NetworkTag? = null
        scope.currentRouter()?.let{
            info = NetworkTag()
            info?.update(it.signalValue())
        }
        return info
    }
    override fun start(){
        if (strengthTimer != null) {
            Logger.warn("wifi", "正在运行强度探测")
            return
        }
        strengthTimer = scheduleOnMain(1.seconds){
            readStrength()?.let{
                getStrengthFlow().emit(it)
            }

        }
        val ctx = ApplicationHolder.applicationContext(ApplicationHolder.application)
        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION)
        // Registered on the application context, the same context stop() unregisters from.
        ctx.registerReceiver(this, intentFilter)
    }
    override fun stop(){
        if( strengthTimer == null ){
            Logger.warn("wifi", "强度探测没有进行")
            return
        }
        strengthTimer?.cancel()
        strengthTimer = null
        // Closing happens on every stop, and start() does not create a new flow.
        getStrengthFlow().close()
        val ctx = ApplicationHolder.applicationContext(ApplicationHolder.application)
        ctx.unregisterReceiver(this)
    }


    override fun onReceive(context: Context, intent: Intent) {
        readStrength()?.let {
            getStrengthFlow().emit(it)
        }
    }
}
