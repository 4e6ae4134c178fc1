/*
 * Implements WifiManager.ActionListener only to log the result of a legacy connect request: a
 * success message, or a failure message with the platform's reason code.
 */
package com.dalvenix.link.foundation.kernel.compat

import android.net.wifi.WifiManager
import androidx.annotation.Keep
import unnamed.AppContext
import unnamed.Logger

@Keep
class FakeWifiManagerActionListener : WifiManager.ActionListener {
    override fun onSuccess() {
        Logger.log(AppContext.current(), "legacy-connect: 连接成功")
    }

    override fun onFailure(reason: Int) {
        Logger.log(AppContext.current(), "legacy-connect: 连接失败 $reason")
    }
}
