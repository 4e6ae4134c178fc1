/*
 * Runs a timed speed-up screen for the connected Wi-Fi: it plays two animations, fills a step list
 * from the view model's Wi-Fi list and turns each count update into a bounded progress value.
 * Runnables posted on the root view drive the timeline. At 5000 ms the list is refreshed, and at
 * 5550 ms the step layout animates out and the footer appears. Two seconds later a one-second
 * countdown starts that closes the page. The count observer, the end of the step animation and the
 * countdown all write the same result intent through finishWithResult, so the caller gets the
 * latest progress even if the user leaves early.
 */
package com.dalvenix.ui.tools

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalvenix.R
import com.dalvenix.ui.BaseActivity
import unnamed.AdConfigProvider
import unnamed.AppContext
import unnamed.AppDialog
import unnamed.AppRuntime
import unnamed.ConfigProvider
import unnamed.LogHelper
import unnamed.SimpleViewModel
import unnamed.SortHelper
import unnamed.SpeedUpStepBinding
import unnamed.TimeUtils
import unnamed.TipDialog
import unnamed.WifiInfoCodec
import unnamed.WifiListItem
import unnamed.ItemEntry2
import androidx.lifecycle.ViewModelProvider
import java.util.ArrayList
import kotlin.random.Random

class SpeedUpActivity : BaseActivity<SpeedUpStepBinding>() {
    private lateinit var viewModel: SimpleViewModel
    private var sharePassword: String? = null
    private var dialog: AppDialog? = null
    private var startTime = 0L
    private val shortDelay = 5000L
    private val animDelay = 5550L
    private val totalDuration = 6000L

    /**
     * Read from the launching intent; when true, back presses are ignored and the back icon is
     * hidden, so the page leaves through the countdown or a tap on the footer.
     */
    private var autoReturn: Boolean = false

    /**
     * Filled by the Wi-Fi list observer, which appends each emission, so the list, the step total
     * and the progress divisor grow across emissions.
     */
    private var wifiList: MutableList<ItemEntry2> = ArrayList()

    private val animRunnable = Runnable {
        startAdCountdown()
    }

    private fun startAnimations() {
        startTime = System.currentTimeMillis()
        binding.completeAnimation.playAnimation()
        binding.scanAnimation.playAnimation()
        binding.root.postDelayed(animRunnable, animDelay)
        binding.root.postDelayed(refreshRunnable, shortDelay)
    }

    private val refreshRunnable = Runnable {
        refreshList()
    }

    /**
     * Sets RESULT_OK with the current progress, the AUTO flag, the share password and the encoded
     * Wi-Fi info; with autoFinish false it only updates the result, so it can run after every
     * count change without closing the page.
     */
    private fun finishWithResult(
        autoFinish: Boolean
    ) {
        val intent = Intent()
        intent.putExtra("improve", binding.getProgress())
        intent.putExtra("AUTO", autoFinish)
        intent.putExtra("share_password", sharePassword)
        intent.putExtra("wifi_info", WifiInfoCodec.encode(wifiInfo))
        setResult(Activity.RESULT_OK, intent)
        if (autoFinish) {
            finish()
        }
    }

    private var countdownRunnable = Runnable {
        updateCountdown()
    }

    // Seconds left before the page returns on its own
    private var countdownSeconds =
        TimeUtils.toSeconds(ConfigProvider.get(AppContext.get(AppRuntime.current())).getSpeedUpBackTime()).toInt()

    /**
     * The first call, with autoFinish false, only wires the footer tap and shows the footer; each
     * later call from countdownRunnable shows the current value, decrements it and posts itself
     * again one second later.
     */
    private fun updateCountdown(autoFinish: Boolean = true) {
        binding.actionLayout.setOnClickListener { finishWithResult(true) }
        binding.footerLayout.visibility = View.VISIBLE
        if (autoFinish) {
            binding.actionText.text =
                String.format(
                    getString(
                        R.string.speed_up_back_second,
                        "  ",
                        countdownSeconds--
                    )
                )
            binding.root.postDelayed(countdownRunnable, 1000)
            binding.actionText.visibility = View.VISIBLE
        }
        // Traced with countdownSeconds at 3: the calls show 3, 2, 1 and 0, and the call that shows
        // 0 leaves the value at -1 and closes the page.
        if (countdownSeconds == -1) {
            finishWithResult(true)
        }
    }

    private fun startAdCountdown() {
        // The exit animation gets totalDuration minus animDelay, which is 450 ms, so the two
        // delays together add up to the 6000 ms total.
        binding.stepLayout.animateOut(totalDuration - animDelay, binding.stepCard, binding.stepContainer) {
            this@SpeedUpActivity.onAdShown()
            this@SpeedUpActivity.onAdFinished()
            binding.setScanning(true)
        }
    }

    private fun onAdShown() {
    }

    private fun onAdFinished() {
        finishWithResult(false)
        binding.root.postDelayed(countdownRunnable, 2000)
        updateCountdown(false)
    }

    override fun onBackPressed() {
        if (!autoReturn)
            super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        binding.root.removeCallbacks(animRunnable)
        binding.root.removeCallbacks(refreshRunnable)
        binding.root.removeCallbacks(countdownRunnable)
    }

    override fun parseWifiInfo(bundle: Bundle?) {
        super.parseWifiInfo(bundle)
        sharePassword = intent.getStringExtra("share_password")
        autoReturn = intent.getBooleanExtra("AUTO", false)
    }

    override fun onInitData() {
        super.onInitData()
        binding.lifecycleOwnerBinding.setTitle(getString(R.string.net_speed_up))
        binding.lifecycleOwnerBinding.setBack(true)
        setStatusBarLight(false)
        startAnimations()
        if (autoReturn) {
            binding.lifecycleOwnerBinding.backIcon?.visibility = View.INVISIBLE
        }

        val wifiInfo = wifiInfo
        binding.setStatusText(wifiInfo?.ssid)
        binding.adContainer.configure(
            AdConfigProvider.get(AppContext.get(AppRuntime.current())).getAdSlotConfig().getAdSlot()
        )
        binding.adContainer.addWithAnimation = true
        binding.adContainer.loadPlaceHolder = true
        binding.adContainer.timeout = true
        binding.adContainer.backgroudRes = R.color.white

        viewModel.getWifiList().observe(this, { ls ->
            wifiList.addAll(ls ?: ArrayList())
            binding.setTotalSteps(wifiList.size)
            binding.setCurrentStep(1)
            binding.stepLayout.setData(wifiList)
            binding.stepLayout.refreshItems()
        })

        viewModel.getStep().observe(this, { step ->
            if (step != -1)
                binding.stepLayout.updateItem(step)
        })

        viewModel.getCount().observe(this, { improve ->
            var progress = improve / 1.coerceAtLeast(wifiList.size)
            if (progress < 10) {
                progress = Random.nextInt(5) + 10
            } else if (progress > 30) {
                progress = Random.nextInt(5) + 24
            }
            binding.setProgress(
                progress
            )
            // The step count plus one is capped at the list size, so the current step never goes
            // past the number of listed networks.
            binding.setCurrentStep(
                (binding.getTotalSteps() + 1).coerceAtMost(wifiList.size)
            )
            finishWithResult(
                false
            )
        })

        // Without a connected network no refresh is requested, and the tip dialog closes the page
        // when it is dismissed.
        val hasConnectedWifi = wifiInfo != null
        hasConnectedWifi.run {
            if (hasConnectedWifi)  {
                logShare()
                viewModel.refresh()
            } else {
                TipDialog(
                    this@SpeedUpActivity,
                    resources.getString(R.string.unconnected_wifi),
                    String.format(resources.getString(R.string.unconnected_wifi_desc), getString(R.string.net_speed_up)),
                    resources.getString(
                        R.string.show_wifi
                    )
                ).showWithDismiss { finish() }
            }
        }
    }

    override fun onInitView() {
        super.onInitView()
        viewModel = ViewModelProvider(this).get(SimpleViewModel::class.java)
    }

    private fun logShare() {
        LogHelper.logDebug("SpeedUpActivity", "showShare: $sharePassword")
    }

    companion object

    fun refreshList() {
        binding.stepLayout.setList(SortHelper.ensure(wifiList), true)
    }

    override fun createBinding(): SpeedUpStepBinding {
        return SpeedUpStepBinding.inflate(
            layoutInflater
        )
    }
}
