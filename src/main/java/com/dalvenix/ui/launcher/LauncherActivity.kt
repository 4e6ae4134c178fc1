/*
 * Acts as the app's entry screen, handling the privacy agreement, an optional splash ad and the
 * hand-off to MainActivity. When it is the task root, a pre-draw listener keeps the window from
 * drawing until adLoaded becomes true. That happens when the splash ad renders, when the privacy
 * dialog is shown, or on destroy. Every exit path converges on navigateToMain, which goes ahead
 * only after agreement and otherwise sets pendingToMain so the next onResume retries. The route
 * extracted from the launch intent is forwarded to MainActivity as router_data. A countdown view
 * model drives the skip label and ends the screen when it finishes.
 */
package com.dalvenix.ui.launcher

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.dalvenix.R
import com.dalvenix.ui.BaseActivity
import com.dalvenix.ui.main.MainActivity
import unnamed.initialize
import unnamed.instance
import unnamed.AdConfigProvider
import unnamed.AdEventForwarder
import unnamed.AdLoader
import unnamed.AdSlotConfig
import unnamed.AppContext
import unnamed.ConfigHolder
import unnamed.ConfigLoader
import unnamed.CountdownViewModel
import unnamed.LauncherBinding
import unnamed.Logger
import unnamed.PrefsHelper
import unnamed.PrivacyDialog
import unnamed.RouterHelper
import unnamed.RouterParser
import unnamed.ShareHelper
import unnamed.StatusBarHelper
import unnamed.toLongValue

class LauncherActivity: BaseActivity<LauncherBinding>() {
    private val TAG = "LauncherActivity"
    private var agreed = false
    private var pendingToMain = false
    private var routerHelper: RouterHelper? = null
    private var routerData: String? = null
    private var adLoaded = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate, so it exists before the base class builds the binding and
        // runs its hooks.
        routerHelper = RouterHelper.create(this)
        super.onCreate(savedInstanceState)
        StatusBarHelper.setFullscreen(getWindow())
        routerData = RouterParser.parse(getIntent())
        Logger.instance.log(TAG, "onCreate: " + isTaskRoot())
        if (isTaskRoot()) {
            val content = findViewById<View>(android.R.id.content)!!
            // Hold back drawing until the splash ad or the privacy dialog is shown
            content.getViewTreeObserver().addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Returning false cancels each draw pass, so the screen stays blank until
                    // adLoaded is set elsewhere.
                    if (adLoaded) {
                        Logger.instance.log(TAG, "onPreDraw: ")
                        content.getViewTreeObserver().removeOnPreDrawListener(this)
                        return true
                    }
                    return false
                }
            })
        } else {
            // Not the task root means the app already has a task. When isAdValid holds and this is
            // not a foreground return, the stored route is dispatched and the screen closes
            // without showing anything.
            binding.privacyMask.setVisibility(View.VISIBLE)
            if (isAdValid() && !this.getIntent().getBooleanExtra("onForeground", false)) {
                RouterParser.route(routerData)
                finish()
            }
        }
        val viewModel = ViewModelProvider(this).get(
            CountdownViewModel::class.java
        )
        viewModel.remainingTime
            .observe(this, Observer { remainingTime: Long? ->
                binding.skipText.setText((String.format(
                    getString(R.string.skip),
                    remainingTime
                )))
            })
        viewModel.finished
            .observe(this, Observer { finished: Boolean ->
                if (finished) {
                    // A finished countdown leads to the same navigation as closing the ad.
                    navigateToMain()
                }
            })
        binding.skipButton.setOnClickListener(View.OnClickListener { view: View? ->
            viewModel.cancel()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        adLoaded = true
    }

    override fun onResume() {
        // pendingToMain is set by onStop or by a navigation attempt before agreement. Checking it
        // first lets returning to this screen proceed straight to MainActivity.
        if (pendingToMain) {
            navigateToMain()
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        pendingToMain = true
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // Skipped when onCreate already called finish, so no dialog appears on a closing screen.
        if (!isFinishing()) {
            showPrivacyDialog()
        }
    }

    override fun createBinding(): LauncherBinding {
        return LauncherBinding.inflate(this.layoutInflater)
    }

    override fun onStart() {
        super.onStart()
    }

    private fun showPrivacyDialog() {
        if (TuTuApp.getInstance().agreementVersion < 1) {
            // Releases the pre-draw block so the dialog and mask can actually be drawn.
            adLoaded = true
            binding.privacyMask.setVisibility(View.VISIBLE)
            // The callbacks are, in order: kill the process on refusal, save agreement on
            // acceptance, and open the two policy pages.
            val dialog = PrivacyDialog(this, { this.exit() }, { this.saveAgreementVersion() },
                { ShareHelper.openUrl("https://static.app.example/policy.html", this) },
                { ShareHelper.openUrl("https://static.app.example/privacy.html", this) }
            )
            dialog.show()
        } else {
            // Users who have already agreed skip the dialog and go straight to the ad check.
            AppContext.getManager().start()
            onAgreementAccepted(true)
        }
    }

    private fun exit() {
        Process.killProcess(Process.myPid())
        System.exit(0)
        throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
    }

    private fun onAgreementAccepted(init: Boolean) {
        // Setting agreed unlocks navigateToMain; init is false on first acceptance, so no splash
        // ad is requested then.
        agreed = true
        ConfigHolder.instance.initialize()
        if (init) {
            loadSplashAd()
        }
    }

    private fun loadSplashAd() {
        val interval = ConfigLoader.load(AdConfigProvider.get(AppContext.getManager())).adRequestIntervalSeconds.toLongValue()
        val lastTime = PrefsHelper.of(AppContext.getManager()).getLongOrNull("KEY_AD_LAUNCHER_LAST_TIME")
        val time = if (lastTime != null) lastTime else 0L
        val now = System.currentTimeMillis() / 1000
        Logger.instance.log(TAG, "loadAd: $time $now $interval")
        // Times are in seconds. With last = 1000, now = 1400 and interval = 300, 400 > 300 loads
        // an ad; with no stored time, 0 is used, so the first launch always qualifies.
        if (now - time > interval) {
            val metrics = DisplayMetrics()
            (getSystemService(WINDOW_SERVICE) as WindowManager).getDefaultDisplay()
                .getRealMetrics(metrics)
            Logger.instance.log(TAG, "loadAd: screen ")
            val width = metrics.widthPixels
            // The ad gets the full width and 80% of the real screen height, for example 1080 ×
            // 2400 gives 1080 × 1920.
            val height = (metrics.heightPixels * 0.8f).toInt()
            Logger.instance.log(TAG, "loadAd: $width $height")
            val slotId: String? = AdSlotConfig.get(AdConfigProvider.get(AppContext.getManager())).splashSlot().codeId()
            AdLoader.loadSplashAd(AdLoader.createAdNative2(this), width, height, SplashAdListener(slotId))
        } else {
            // When an ad was shown too recently, the screen waits one second and moves on.
            binding.getRoot().postDelayed(Runnable { this.navigateToMain() }, 1000)
            Logger.instance.log(TAG, "loadAd: load ad frequently")
        }
    }

    private fun saveAgreementVersion() {
        Logger.instance.log(TAG, "saveAgreementVersion: ")
        TuTuApp.getInstance().agreementVersion = 1
        TuTuApp.getInstance().initIfAgreed()
        onAgreementAccepted(false)
        // After first acceptance the user reaches MainActivity after three seconds, with no ad.
        binding.getRoot().postDelayed(Runnable { this.navigateToMain() }, 3000)
    }

    private fun navigateToMain() {
        if (agreed) {
            ShareHelper.launch(this, MainActivity::class.java) { it: Intent ->
                Logger.instance.log(TAG, "toMain: ")
                // The router_data extra is added only when a route was parsed from the launch
                // intent.
                if (routerData.isNullOrEmpty()) {
                    this.startActivity(it)
                } else {
                    it.putExtra("router_data", routerData)
                    this.startActivity(it)
                }
            }
            finish()
        } else {
            Logger.instance.log(TAG, "toMain: checkAgreementVersion ")
            // Deferred until agreement; onResume retries.
            pendingToMain = true
        }
    }


    private inner class SplashAdListener(codeId: String?) : AdEventForwarder(codeId) {
        override fun onSplashAdClose(ad: CSJSplashAd?, type: Int) {
            super.onSplashAdClose(ad, type)
            Logger.instance.log(TAG, "onSplashAdClose: ")
            navigateToMain()
        }

        override fun onSplashLoadFail(error: CSJAdError?) {
            super.onSplashLoadFail(error)
            Logger.instance.log(TAG, "onSplashLoadFail: " + error?.code)
            navigateToMain()
        }

        override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
            super.onSplashRenderFail(ad, error)
            Logger.instance.log(TAG, "onSplashRenderFail: " + error?.code)
            navigateToMain()
        }

        override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
            super.onSplashRenderSuccess(ad)
            // Unblocks drawing and records the show time in seconds, so launches within
            // adRequestIntervalSeconds skip the ad.
            adLoaded = true
            Logger.instance.log(TAG, "loadAd: success " + ad?.getSplashView()?.height)
            val editor = PrefsHelper.of(AppContext.getManager())
            editor.putLong("KEY_AD_LAUNCHER_LAST_TIME", System.currentTimeMillis() / 1000)
            editor.flush()
            ad?.showSplashView(binding.splashContainer)
            // Registers this listener on the ad itself, so its close callback reaches
            // onSplashAdClose.
            ad?.setSplashAdListener(this)
            binding.splashLayout.visibility = View.VISIBLE
        }
    }
}
