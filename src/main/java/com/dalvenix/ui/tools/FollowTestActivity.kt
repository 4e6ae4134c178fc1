/*
 * Shows a Wi-Fi tracking check for the current network: its name, a device list that starts empty,
 * and a button that opens a tools page. Without a connection, it shows a dialog whose dismissal
 * finishes the screen, and it skips the device subscription and timer. With a connection,
 * connection-state emissions append mapped devices and update the count, and after 5 s a loading
 * flag is set to true. Both finish() and onDestroy() call reportTestEnd, which releases the
 * service once, guarded by the reported flag.
 */
package com.dalvenix.ui.tools

import android.os.Bundle
import com.dalvenix.R
import com.dalvenix.tutu_monitor.api.generate.bd.BdSquatterTestEvent
import com.dalvenix.ui.BaseActivity
import unnamed.Analytics
import unnamed.DeviceMapper
import unnamed.FollowTestBinding
import unnamed.ServiceHolder
import unnamed.ShareHelper
import unnamed.ToolsSettings
import unnamed.TipDialog

/**
 * Wi-Fi 跟踪检测。
 */
class FollowTestActivity : BaseActivity<FollowTestBinding>() {

    // 是否已经上报
    private var reported = false

    /**
     * The binding is filled before the null check, so even a disconnected screen shows the
     * unconnected name and an empty list.
     */
    private fun loadWifiInfo() {
        binding.apply {
            // 设置 Wi-Fi 名称
            setWifiName(wifiInfo?.ssid ?: getString(R.string.unconnected_wifi_str))
            // 设置设备列表
            setDevices(mutableListOf())
            // 打开入口
            openButton.setOnClickListener {
                ShareHelper.openUrl(ToolsSettings.page("https://static.app.example/wifi_admin.html"), activity = this@FollowTestActivity)
            }
        }

        // From here a non-null local shadows the property. A null property shows the dialog and
        // returns early, so no subscription or timer starts.
        val wifiInfo = wifiInfo ?: let {
            val title = resources.getString(R.string.unconnected_wifi)
            TipDialog(
                activity = this,
                title = title,
                text = resources.getString(R.string.unconnected_wifi_desc)
                    .format(getString(R.string.show_device)),
                buttonText = resources.getString(R.string.show_wifi),
            ).showWithDismiss { finish() }
            return
        }
        // Each emission appends to the existing list rather than replacing it, so repeated
        // emissions accumulate. A null list adds nothing, and the count is then set from the list
        // size.
        ServiceHolder.service.connectState()?.subscribe { t, _ ->
            binding.devices()?.addAll(t?.map {
                DeviceMapper.map(it)
            } ?: emptyList())
            binding.setDeviceCount(binding.devices()?.size ?: 0)
            binding.setDevices(binding.devices())
        }
        // 模拟检测
        binding.root.postDelayed({
            setResultReady()
        }, 5000)
    }

    private fun setResultReady() {
        // Passing true to the binding's loading flag marks the result as ready.
        binding.setLoading(true)
    }

    private fun reportTestEnd() {
        // finish() and onDestroy() can both reach this on one screen, so the flag keeps the
        // service release to a single call.
        if (reported) {
            return
        }
        reported = true

        ServiceHolder.service.release()
    }

    override fun finish() {
        super.finish()
        reportTestEnd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.setTitle(getString(R.string.show_device))
        binding.titleBar.setLoading(true)
        setStatusBarLight(false)
        loadWifiInfo()

        Analytics.report(BdSquatterTestEvent().also {
            // When not connected, the reported Wi-Fi id is null.
            it.setWifiId(wifiInfo?.buildBdWifiId())
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        reportTestEnd()
    }

    override fun createBinding(): FollowTestBinding {
        return FollowTestBinding.inflate(layoutInflater)
    }
}
