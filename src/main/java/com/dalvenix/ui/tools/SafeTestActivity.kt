/*
 * Runs a Wi-Fi safety check screen. Six check rows start out preset to safe, and six info rows are
 * filled from the current Wi-Fi. Without a connection, a dialog appears whose dismissal finishes
 * the screen, and no check is scheduled. With a connection, only the encryption check row can
 * change to unsafe, from hasKey. After 5 s, a subtitle is fetched from the service and the result
 * panel animates open from zero height to a fixed dimension, then switches to wrap-content. The
 * loading flag is set false at once and true when the result arrives.
 */
package com.dalvenix.ui.tools

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.ViewGroup
import com.dalvenix.R
import com.dalvenix.link.foundation.kernel.WIFI_KEY_MODE
import com.dalvenix.tutu_monitor.api.generate.bd.BdSafeCheckEvent
import com.dalvenix.ui.BaseActivity
import unnamed.Analytics
import unnamed.SafeTestBinding
import unnamed.ServiceHolder
import unnamed.TipDialog

/**
 * Wi-Fi 安全检测。
 *
 */
class SafeTestActivity : BaseActivity<SafeTestBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.setTitle(getString(R.string.safe_test))
        binding.titleBar.setLoading(true)
        setStatusBarLight(false)
        // The check rows all begin as safe, before any result is loaded.
        with(binding) {
            encryptRow.setTitle(getString(R.string.check_encrypt))
            arpRow.setTitle(getString(R.string.check_arp))
            dnsRow.setTitle(getString(R.string.check_dns))
            webRow.setTitle(getString(R.string.check_web))
            sslRow.setTitle(getString(R.string.check_ssl))
            wifiRow.setTitle(getString(R.string.check_wifi))
            encryptRow.setValue(getString(R.string.safe))
            arpRow.setValue(getString(R.string.safe))
            dnsRow.setValue(getString(R.string.safe))
            webRow.setValue(getString(R.string.safe))
            sslRow.setValue(getString(R.string.safe))
            wifiRow.setValue(getString(R.string.safe))
            nameRow.setTitle(getString(R.string.info_name))
            signRow.setTitle(getString(R.string.info_sign))
            encryptInfoRow.setTitle(getString(R.string.info_encrypt))
            speedRow.setTitle(getString(R.string.info_speed))
            ipRow.setTitle(getString(R.string.info_ip))
            macRow.setTitle(getString(R.string.info_mac))
        }

        // Copying the property into a local val lets Kotlin smart-cast it to non-null in the else
        // branch.
        val wifiInfo = wifiInfo
        if (wifiInfo == null) {
            val title = resources.getString(R.string.unconnected_wifi)
            TipDialog(
                activity = this,
                title = title,
                text = resources.getString(R.string.unconnected_wifi_desc)
                    .format(getString(R.string.safe_test)),
                buttonText = resources.getString(R.string.show_wifi),
            ).showWithDismiss { finish() }
        } else {
            binding.nameRow.setValue(wifiInfo.ssid)
            // The signal row is empty when the signal info or its value is missing.
            binding.signRow.setValue(wifiInfo.signalInfo?.signalValue()?.toString() ?: "")
            // The info row reads unsafe only for key mode NONE. Every other mode reads as
            // password-protected.
            binding.encryptInfoRow.setValue(
                if (wifiInfo.keyMode == WIFI_KEY_MODE.NONE)
                    getString(R.string.unsafe)
                else
                    getString(R.string.safe_password)
            )
            binding.speedRow.setValue(wifiInfo.linkSpeedText)
            binding.ipRow.setValue(wifiInfo.ipAddress)
            binding.macRow.setValue(wifiInfo.wifiIdentity?.value())
            // The explicit false comparison leaves the row safe when hasKey is null. Only a
            // definite false relabels it, clears its icons and greys its text.
            if (wifiInfo.hasKey == false) {
                with(binding) {
                    encryptRow.setValue(getString(R.string.unsafe))
                    encryptRow.valueView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    encryptRow.valueView.setTextColor(resources.getColor(R.color.text_999999))
                }
            }
            // The delayed check is scheduled only when a network is connected.
            scheduleCheck()
        }

        // This runs in both branches, right after the rows are filled.
        binding.setLoading(false)

        Analytics.report(BdSafeCheckEvent().also {
            // This reads the property, not the local, so a disconnected screen reports a null
            // Wi-Fi id.
            it.setWifiId(this.wifiInfo?.buildBdWifiId())
        })
    }

    private fun scheduleCheck() {
        // 模拟检测
        binding.titleBar.root.postDelayed({ loadSafeResult() }, 5000)
    }

    private fun loadSafeResult() {
        binding.setLoading(true)
        // A null safe result passes null as the subtitle.
        binding.setSubtitle(
            ServiceHolder.service.getSafeResult(wifiInfo)?.value()
        )
        // 展开卡片的动画
        expandPanel()
    }

    private fun expandPanel() {
        // The target height is the dimension resolved to whole pixels.
        val target = resources.getDimension(R.dimen.dp_588).toInt()
        // With no target object, the animator only produces Int values. The update listener
        // applies them to the panel.
        val animator = ObjectAnimator.ofInt(0, target)
        // The same LayoutParams object is changed on every frame and reassigned to the panel.
        val params = binding.panel.layoutParams
        animator.addUpdateListener { animation ->
            applyHeightAnimation(params, target, this, animation)
        }
        animator.setDuration(500)
        animator.start()
    }

    private fun applyHeightAnimation(
        params: ViewGroup.LayoutParams,
        target: Int,
        activity: SafeTestActivity,
        animation: ValueAnimator
    ) {
        val value = animation.animatedValue as Int
        params.height = value
        // The last frame equals the target exactly. The panel then switches to WRAP_CONTENT, so
        // after 500 ms it sizes to its content instead of staying at the fixed pixel height.
        if (value == target) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Reassigning layoutParams makes the panel lay out again. Changing the height field alone
        // would not.
        activity.binding.panel.layoutParams = params
    }

    override fun createBinding(): SafeTestBinding {
        return SafeTestBinding.inflate(layoutInflater)
    }
}
