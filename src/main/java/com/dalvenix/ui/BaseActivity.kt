/*
 * Provides the shared lifecycle shell for the app's data-binding activities. onCreate installs an
 * inflater factory, builds the binding through the subclass's createBinding, reads an optional
 * wifi_info extra, wires optional back and status-bar views, and then calls the onInitView and
 * onInitData hooks in that order. onResume fires onFirstResume once per instance, and onStart and
 * onStop drive foregroundTracker. isAdValid and redirectToLauncher compare the time since
 * TuTuApp.launchTime against the configured launch-ad interval to decide whether the launcher
 * screen should be shown again.
 */
package com.dalvenix.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.dalvenix.R
import com.dalvenix.ui.launcher.TuTuApp
import unnamed.getCurrentItem
import unnamed.instance
import unnamed.ActivityHelper
import unnamed.AdConfigProvider
import unnamed.AppContext
import unnamed.ConfigHolder
import unnamed.ConfigLoader
import unnamed.ContentViewHelper
import unnamed.DefaultHolder
import unnamed.DisplayHelper
import unnamed.ForegroundTracker
import unnamed.InflaterFactory
import unnamed.LayoutInflaterHelper
import unnamed.Logger
import unnamed.NetworkStatsObserver
import unnamed.ShareHelper
import unnamed.ShareItem
import unnamed.StatusBarHelper
import unnamed.toLongValue

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {
    protected lateinit var binding: T
    protected var wifiInfo: ShareItem? = null

    /**
     * Starts true for every new instance, so a recreated activity runs onFirstResume again.
     */
    private var firstResume = true
    /**
     * Started in onStart and stopped in onStop, so it only tracks the span while this activity is
     * visible.
     */
    val foregroundTracker: ForegroundTracker = ForegroundTracker(this)

    protected abstract fun createBinding(): T

    protected open fun onInitView() {}

    protected open fun onInitData() {}

    protected open fun onAfterResume() {}

    protected open fun onFirstResume() {}

    /**
     * Called on the activity that was stopped last when the whole app goes to the background.
     */
    fun onAppBackground() {
        onEnterBackground()
    }

    protected open fun onEnterBackground() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        @Suppress("UsePropertyAccessSyntax")
        val inflater = getLayoutInflater()
        LayoutInflaterHelper.setFactory(inflater, InflaterFactory(this))
        ActivityHelper.prepare(this)
        super.onCreate(savedInstanceState)
        Logger.instance.log("BaseActivity", "onCreate: " + javaClass.getSimpleName() + " " + (savedInstanceState == null))
        // The binding exists only from here on; subclasses must not touch it before super.onCreate
        // returns.
        binding = createBinding()
        setContentView(binding.getRoot())
        ContentViewHelper.attach(binding.getRoot())
        // wifiInfo is parsed before the subclass hooks run, so onInitView and onInitData can rely
        // on it being set or null.
        parseWifiInfo(savedInstanceState)
        initViews()
        StatusBarHelper.setTransparent(this.getWindow())
        onInitView()
        onInitData()
    }

    override fun onDestroy() {
        Logger.instance.log("BaseActivity", "onDestroy: " + javaClass.getSimpleName())
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        Logger.instance.log("BaseActivity", "onNewIntent: " + javaClass.getSimpleName())
        super.onNewIntent(intent)
    }

    override fun onPause() {
        Logger.instance.log("BaseActivity", "onPause: " + javaClass.getSimpleName())
        super.onPause()
    }

    override fun onResume() {
        Logger.instance.log(TAG, "onResume: " + javaClass.getSimpleName())
        super.onResume()
        // Runs after super.onResume; the flag is cleared before the hook so a nested resume cannot
        // fire it twice.
        if (this.firstResume) {
            this.firstResume = false
            onFirstResume()
        }
    }

    override fun onStart() {
        Logger.instance.log(TAG, "onStart: " + javaClass.getSimpleName())
        super.onStart()
        foregroundTracker.start()
    }

    override fun onStop() {
        Logger.instance.log(TAG, "onStop: " + javaClass.getSimpleName())
        super.onStop()
        this.foregroundTracker.stop()
    }

    protected open fun parseWifiInfo(savedInstanceState: Bundle?) {
        // With no wifi_info extra the field keeps its earlier value, which is null for a fresh
        // activity.
        val str = getIntent().getStringExtra("wifi_info")
        if (str != null) {
            this.wifiInfo = DefaultHolder.instance.parse(str, NetworkStatsObserver::class.java)
        }
    }

    protected fun initViews() {
        // Both views are optional; layouts without these ids simply skip the wiring.
        val back = findViewById<View?>(R.id.back)
        if (back != null) back.setOnClickListener(View.OnClickListener { v: View? ->
            finish()
        })

        val statusBar: View?
        val lp: ViewGroup.LayoutParams
        statusBar = findViewById<View?>(R.id.status_bar)
        if (statusBar != null) {
            lp = statusBar.getLayoutParams()
            // Sizes the placeholder to the real status bar height, which pushes content below it
            // under the transparent status bar set in onCreate.
            lp.height = statusBarHeight
            statusBar.setLayoutParams(lp)
        }
    }

    protected fun setStatusBarLight(light: Boolean) {
        StatusBarHelper.setLightMode(this, light)
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        super.setRequestedOrientation(requestedOrientation)
        ActivityHelper.onOrientation(this)
    }

    protected fun isAdValid(): Boolean {
        // True for a user reported by isUserNew, or when less than the interval has passed since
        // launchTime; with a 30 s interval and 12 s elapsed, 12000 < 30000 gives true.
        return TuTuApp.getInstance().isUserNew() ||
                ((System.currentTimeMillis() - TuTuApp.getInstance().launchTime)
                        < ConfigLoader.load(AdConfigProvider.get(AppContext.getManager()))
                    .launchAdIntervalSeconds.toLongValue() * 1000)
    }

    open fun redirectToLauncher(): Boolean {
        Logger.instance.log(TAG, "onForeground: " + this)
        // Reopen the launcher when the last launch is older than the configured interval
        if (this !is com.dalvenix.ui.launcher.LauncherActivity &&
            (System.currentTimeMillis() - TuTuApp.getInstance()
                .launchTime) > ConfigLoader.load(AdConfigProvider.get(AppContext.getManager()))
                .launchAdIntervalSeconds.toLongValue() * 1000) {
            Logger.instance.log(
                TAG,
                "onActivityStarted: " + ConfigLoader.load(
                    AdConfigProvider.get(
                        AppContext.getManager()
                    )
                ).launchAdIntervalSeconds.toLongValue()
            )
            // The onForeground extra tells LauncherActivity it was opened for a return to
            // foreground, so it does not route away and finish at once.
            ShareHelper.launch(
                this,
                com.dalvenix.ui.launcher.LauncherActivity::class.java
            ) { it: Intent ->
                it.putExtra("onForeground", true)
                this.startActivity(it)
            }
            return true
        }
        // Reached when no launcher redirect happens, and the method then returns false.
        val observer = ConfigHolder.instance.getCurrentItem()
        if (observer is NetworkStatsObserver) {
            observer.observeStats()
        }
        return false
    }

    val statusBarHeight: Int
        get() = DisplayHelper.statusBarHeight(this)

    companion object {
        private const val TAG = "BaseActivity"
    }
}
