/*
 * Measures network latency and then throughput through the shared service, animates a speed gauge,
 * and finally shows the minimum and maximum speed. onCreate either shows a dialog or starts the
 * ping phase directly. When the ping task completes and at least pingTimeoutMs has passed,
 * startPingTest hands off to startSpeedTest, and that task's completion calls finishTest. The
 * phase field and binding.loading steer the 300 ms scheduleTick loop. speedAnimator runs both the
 * blinking ping indicator and the speed gauge, so each new animation cancels the previous one.
 * Gauge values are percentages, mapped from bytes per second by speedToPercent and back to text by
 * formatValue.
 */
package com.dalvenix.ui.tools

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.animation.LinearInterpolator
import com.dalvenix.R
import com.dalvenix.tutu_monitor.api.generate.bd.BdSpeedCheckEvent
import com.dalvenix.ui.BaseActivity
import com.dalvenix.ui.launcher.TuTuApp
import kotlin.math.abs
import unnamed.Analytics
import unnamed.ConfirmDialog
import unnamed.LogHelper
import unnamed.MathUtils
import unnamed.NetworkStateChecker
import unnamed.NetworkUtils
import unnamed.RandomGenerator
import unnamed.ServiceHolder
import unnamed.SpeedTestBinding

class SpeedTestActivity : BaseActivity<SpeedTestBinding>() {

    val TAG = "SpeedTestActivity"

    var speedAnimator: ObjectAnimator? = null
    
    /**
     * Lowest gauge percentage seen so far; 0 means no sample yet, so the first speed reading
     * replaces it.
     */
    var minSpeed = 0F

    var maxSpeed = 0F

    val ONE_MB = 1024 * 1024

    /**
     * 0 is idle, 1 is the ping phase and 2 is the speed phase; scheduleTick branches on it.
     */
    var phase = 0

    var pingCount = 5

    /**
     * Also sets the shortest ping phase: startPingTest holds back the speed test until this long
     * after startTime.
     */
    var pingTimeoutMs = 3_000L
    var startTime = 0L

    /**
     * Last latency reported by the ping task, in milliseconds.
     */
    var pingDelay = 0

    var finished = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.title = getString(R.string.speed_test)
        binding.titleBar.showBack = false
        setStatusBarLight(true)

        binding.delayStat.label = getString(R.string.net_delay)
        binding.maxStat.label = getString(R.string.speed_max)
        binding.minStat.label = getString(R.string.speed_min)

        val connect = NetworkUtils.isConnected(TuTuApp.getInstance())
        val wifi = this.wifiInfo
        // Without a valid Wi-Fi record, the name falls back to an unknown-connection text when
        // connected, else to a not-connected text.
        if (wifi != null && wifi.isValid) {
            binding.connectionName = wifi.ssid
        } else {
            if (connect) {
                binding.connectionName = getString(R.string.title_connect_unknown)
            } else {
                binding.connectionName = getString(R.string.title_un_connect)
            }
        }

        binding.backBar.setOnClickListener {
            this.finish()
        }

        // Posted so the header has been laid out and its height is known.
        binding.header.post {
            binding.speedIndicator.minimumHeight = binding.header.height
        }

        if (wifi != null) {
            if (!wifi.isValid) {
                showNetworkErrorDialog()
            } else {
                // The extra defaults to false, so this is true only when the extra is true or the
                // intent is null.
                val networkAvailable = this.intent?.getBooleanExtra("network_available", false) ?: true
                if (networkAvailable && !NetworkStateChecker.isWifiDisconnected()) {
                    startPingTest()
                } else {
                    showNetworkRetryDialog()
                }
            }
        } else {
            if (connect) {
                showNetworkErrorDialog()
            } else {
                show4GErrorDialog()
            }
        }

        // Reported on every launch, whichever dialog or test path was taken above.
        Analytics.report(BdSpeedCheckEvent().also {
            it.wifiId = wifiInfo?.buildBdWifiId()
        })
    }

    public override fun onDestroy() {
        super.onDestroy()
        stopTest()
    }

    override fun finish() {
        super.finish()
        stopTest()
    }

    fun showNetworkErrorDialog() {
        // Confirm leaves the screen, while the cancel button, labelled to continue, starts the
        // ping test anyway.
        ConfirmDialog(
            this,
            getString(R.string.speed_network_error_3),
            getString(R.string.speed_network_error_2),
            cancelString = getString(R.string.speed_continue_test),
            confirmClick = {
                finish()
            },
            cancelClick = {
                startPingTest()
            }
        ).show()
    }

    fun show4GErrorDialog() {
        ConfirmDialog(
            this,
            getString(R.string.speed_4g),
            getString(R.string.speed_network_error_1),
            cancelString = getString(R.string.speed_continue_test),
            confirmClick = {
                finish()
            },
            cancelClick = {
                startPingTest()
            }
        ).show()
    }

    fun showNetworkRetryDialog() {
        // Unlike the two error dialogs, here confirm continues the test and cancel finishes.
        ConfirmDialog(
            this,
            getString(R.string.speed_4g),
            getString(R.string.speed_network_error),
            confirmString = getString(R.string.speed_continue_test),
            cancelString = getString(R.string.cancel),
            confirmClick = {
                startPingTest()
            },
            cancelClick = {
                finish()
            }
        ).show()
    }

    fun startBlinkAnimation() {
        speedAnimator = ObjectAnimator.ofFloat(binding.blinkView, "alpha", 1f, .1f)
        speedAnimator?.duration = 500
        speedAnimator?.repeatMode = ObjectAnimator.REVERSE
        speedAnimator?.repeatCount = ObjectAnimator.INFINITE
        speedAnimator?.start()
    }

    fun animateSpeedTo(target: Float) {
        // Cancels whatever speedAnimator holds, including the endless blink, before a 500 ms
        // linear move from the current value.
        speedAnimator?.cancel()
        LogHelper.instance.logWarn(TAG,"speedAnimation: $target   ${binding.speedBar.progress}")
        speedAnimator = ObjectAnimator.ofFloat(binding.speedBar, "progress", binding.speedBar.progress, target)
        speedAnimator?.interpolator = LinearInterpolator()
        speedAnimator?.addUpdateListener {
            val progress = it.animatedValue as Float
            binding.speedText = formatValue(progress)
            binding.unit = speedUnit(progress)
        }
        speedAnimator?.duration = 500
        speedAnimator?.start()
    }

    fun stepSpeed(step: Int) {
        val currentProgress = binding.speedBar.progress
        // Wanders around the current value, then clamps to the min..max percentages seen so far;
        // e.g. step 20 at 50 gives 40 + nextRandom(20) before clamping.
        val nextProgress = RandomGenerator.nextRandom(step) + currentProgress - (step / 2)
        animateSpeedTo(MathUtils.max(MathUtils.min(maxSpeed, nextProgress), minSpeed))
    }

    var pingTask = Runnable { startSpeedTest() }

    fun startPingTest() {
        binding.statusTitle = getString(R.string.delay_test)
        binding.speedText = "PING"
        phase = 1
        startBlinkAnimation()
        scheduleTick()
        startTime = System.currentTimeMillis()

        ServiceHolder.getService().ping()?.let { task ->
            task.subscribe { ms, _ ->
                pingDelay = ms
            }
            // E.g. if the ping took 1,200 ms, the speed test is posted 1,800 ms later; past 3,000
            // ms it starts at once.
            task.onComplete {
                val delay = System.currentTimeMillis() - startTime
                if (delay < pingTimeoutMs) {
                    binding.root.postDelayed(pingTask, pingTimeoutMs - delay)
                } else {
                    startSpeedTest()
                }
            }
        }
    }

    fun startSpeedTest() {
        // Latencies over 500 ms are shown as ">500ms".
        binding.delayStat.text = if (pingDelay > 500) ">500ms" else "${pingDelay}ms"
        binding.statusTitle = getString(R.string.speeding_test)
        binding.blinkView.alpha = 1f
        binding.speedText = "0"
        binding.unit = "KB/s"
        val wifi = this.wifiInfo
        if (wifi != null && wifi.isValid) {
            ServiceHolder.getService().getCurrentWifi()?.let {
                // The latency is added to history only when the service's current Wi-Fi equals the
                // one this screen was opened with.
                if (it == wifi) {
                    it.speedHistory.add(pingDelay)
                }
            }
        }
        phase = 2
        // Stops the blink; alpha was reset to 1 above, so the indicator stays fully visible.
        speedAnimator?.cancel()
        ServiceHolder.getService().speed()?.let { task ->
            task.subscribe{ it, _ ->
                LogHelper.instance.logWarn(TAG,"switchSpeed: $it")
                val p = speedToPercent(it.speed)
                minSpeed = if (minSpeed == 0F) p else MathUtils.min(p, minSpeed)
                maxSpeed = MathUtils.max(p, maxSpeed)
                // As in the signal test, a reading within 5 points jitters the gauge instead of
                // animating to it again.
                if (abs(p - binding.speedBar.progress) <= 5F) {
                    stepSpeed(20)
                } else {
                    animateSpeedTo(p)
                }
            }
            task.onComplete {
                finishTest()
            }
        }
    }

    fun finishTest() {
        // Setting loading ends the scheduleTick loop at its next run.
        binding.loading = true
        binding.minStat.text = formatSpeed(minSpeed)
        binding.maxStat.text = formatSpeed(maxSpeed)

        // Both still 0 means no usable speed reading arrived, so an error text replaces the
        // formatted values.
        if (minSpeed == 0F && maxSpeed == 0F) {
            binding.minStat.text = getString(R.string.speed_error)
            binding.maxStat.text = getString(R.string.speed_error)
            binding.minStat.visible = true
            binding.maxStat.visible = true
        }

        speedAnimator?.cancel()
        LogHelper.instance.logWarn(TAG,"testFinished: min $minSpeed  max $maxSpeed")
    }

    fun stopTest() {
        // finish and onDestroy both call this, so the service stop and the removal of pingTask
        // happen only once.
        if (!finished) {
            finished = true
            speedAnimator?.cancel()
            ServiceHolder.getService().stopSpeedTest()
            binding.root.removeCallbacks(pingTask)
        }
    }

    override fun createBinding(): SpeedTestBinding {
        return SpeedTestBinding.inflate(layoutInflater)
    }

    fun scheduleTick() {
        binding.root.postDelayed({
            // Reposts itself every 300 ms until the activity is finishing or loading is set; phase
            // 0 ends the loop without reposting.
            if (!isFinishing && binding.loading != true) {
                when (phase) {
                    0 -> return@postDelayed
                    1 -> binding.delayStat.value = binding.delayStat.value + 1
                    2 -> {
                        binding.maxStat.value = binding.maxStat.value + 1
                        binding.minStat.value = binding.minStat.value + 1
                    }
                }
                scheduleTick()
            }
        }, 300)
    }

    // Up to 1 MB/s fills 80% of the gauge; the remaining 20% covers 1..10 MB/s
    fun speedToPercent(speed: Long): Float {
        // E.g. 512 KB/s (524,288 B/s) gives 40; 2 MB/s gives 80 + 20/9 ≈ 82.22; 10 MB/s gives
        // exactly 100.
        return if (speed > ONE_MB) speed.minus(ONE_MB) * 20F / 9 / ONE_MB + 80 else speed * 80F / ONE_MB
    }

    /**
     * 80 is where speedToPercent switches from the KB/s scale to the MB/s scale.
     */
    fun speedUnit(progress: Float) = if (progress > 80) "MB/s" else "KB/s"

    fun formatSpeed(progress: Float): String {
        return formatValue(progress) + speedUnit(progress)
    }

    // Inverse of speedToPercent: MB/s above 80%, KB/s below
    fun formatValue(progress: Float): String {
        return if (progress > 80) {
            // E.g. 82.22 gives (2.22 × 45 + 100) / 100 ≈ 2.00 MB/s, and below 80 a value of 40
            // gives 40 × 1024 / 80 = 512.00 KB/s.
            String.format("%.2f", ((progress - 80) * 900 / 20 + 100) / 100f)
        } else {
            String.format("%.2f", (progress * 1024) / 80f)
        }
    }

    companion object
}
