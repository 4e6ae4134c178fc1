/*
 * Runs a signal-strength test for the current Wi-Fi, animates a progress gauge toward each
 * strength level the service reports, and turns the averaged readings into one of four verdict
 * texts. requestSignTest adds the cached level to the running total, then subscribes to the
 * service; each reading either jitters the gauge or animates it to the new level. Every
 * animateProgress call reposts tickTask, so the gauge keeps drifting once a second until stopTest
 * removes it. The 30th call to animateProgress shows the verdict.
 */
package com.dalvenix.ui.tools

import android.animation.ObjectAnimator
import com.dalvenix.R
import com.dalvenix.ui.BaseActivity
import unnamed.LogHelper
import unnamed.MathUtils
import unnamed.RandomGenerator
import unnamed.ServiceHolder
import unnamed.SignalTestBinding
import kotlin.math.abs

class SignalTestActivity : BaseActivity<SignalTestBinding>() {

    var progressAnimator: ObjectAnimator? = null
    /**
     * Counts animateProgress calls, whether they come from a reading or a jitter tick; the verdict
     * is shown exactly when this reaches 30.
     */
    var updateCount = 0
    var totalScore = 0
    var stopped = false
    /**
     * Starts at 1 because the cached level added in requestSignTest is the first sample in the
     * average.
     */
    var sampleCount = 1

    override fun onInitData() {
        binding.titleBar.title = getString(R.string.sign_test_title)
        binding.titleBar.showBack = false
        setStatusBarLight(true)
        initSignalInfo()
    }

    /**
     * Posted by animateProgress, and it leads back into animateProgress through stepProgress,
     * which makes a loop that runs about once a second.
     */
    var tickTask = Runnable { stepProgress(40) }

    fun initSignalInfo() {
        binding.ssid = wifiInfo?.ssid
        binding.tip = getString(R.string.wifi_sign_tips)
        requestSignTest()
    }

    fun requestSignTest() {

        val initScore = wifiInfo?.signalInfo?.strength?.level ?: 0.0
        totalScore += initScore.toInt()
        animateProgress(totalScore.toFloat())

        ServiceHolder.getService().startSignTest(wifiInfo?.ssid)
            ?.subscribe { it, _ ->
                LogHelper.instance.logDebug("SignalTestActivity", "startSignTest: $it")
                totalScore += it.strength.level.toInt()
                sampleCount++
                if (abs(it.strength.level.toInt() - binding.progressBar.progress) <= 5F) {
                    stepProgress(20)
                } else {
                    animateProgress(it.strength.level.toFloat())
                }
            }
    }

    fun animateProgress(targetProgress: Float) {
        updateCount++
        if (updateCount == 30) {
            showResultLevel()
        }

        progressAnimator = ObjectAnimator.ofFloat(
            binding.progressBar,
            "progress",
            binding.progressBar.progress,
            targetProgress
        )

        progressAnimator?.addUpdateListener {

            // Only the label is clamped to 0..100; the bar itself animates to the unclamped
            // target.
            val progress = MathUtils.min(
                100,
                MathUtils.max(0, (it.animatedValue as Float).toInt())
            )
            binding.progressLabel.text = "${progress}%"
        }
        progressAnimator?.duration = 1000
        progressAnimator?.start()

        binding.root.removeCallbacks(tickTask)
        binding.root.postDelayed(tickTask, 1000)
    }

    fun stepProgress(max: Int) {
        val currentProgress = binding.progressBar.progress
        // Picks a value around the current progress, shifted down by half of max; e.g. max 40 at
        // progress 60 gives 60 + nextRandom(40) - 20.
        val nextProgress = RandomGenerator.nextRandom(max) + currentProgress - (max / 2)
        animateProgress(nextProgress)
    }

    fun stopTest() {
        // finish and onDestroy both call this, so the flag makes the loop removal and the service
        // cancel run only once.
        if (!stopped) {
            stopped = true
            binding.root.removeCallbacks(tickTask)
            cancelSignTest()
        }
    }

    fun cancelSignTest() {
        ServiceHolder.getService().cancel()
    }

    fun showResultLevel() {
        // 取均值即可
        val average = totalScore / MathUtils.max(1, sampleCount)
        if (average > 75) {
            binding.tip = getString(R.string.wifi_sign_level1)
        } else if (average > 50) {
            binding.tip = getString(R.string.wifi_sign_level2)
        } else if (average > 25) {
            binding.tip = getString(R.string.wifi_sign_level3)
        } else {
            binding.tip = getString(R.string.wifi_sign_level4)
        }
    }

    override fun finish() {
        super.finish()
        stopTest()
    }

    public override fun onDestroy() {
        super.onDestroy()
        stopTest()
    }

    override fun createBinding(): SignalTestBinding {
        return SignalTestBinding.inflate(layoutInflater)
    }
}
