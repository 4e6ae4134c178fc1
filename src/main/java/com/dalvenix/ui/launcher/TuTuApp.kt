/*
 * Serves as the application object that gates startup work on the stored agreement version. The
 * constructor's init block registers services and queues four initializers. attachBaseContext and
 * onCreate attach and create the shared manager, track activities and publish the singleton
 * instance. initIfAgreed starts the manager and runs the initializers at most once per process,
 * and only once agreementVersion is at least 1. The activity tracker also supplies launchTime and
 * isUserNew, which BaseActivity uses for its ad timing.
 */
package com.dalvenix.ui.launcher

import android.content.Context
import androidx.multidex.MultiDexApplication
import unnamed.ActivityLifecycleTracker2
import unnamed.AnalyticsInitializer
import unnamed.AppContext
import unnamed.ApplicationInitializer
import unnamed.BigDataLaunchTracker
import unnamed.Bootstrap
import unnamed.CrashInitializer
import unnamed.DailyReportManager
import unnamed.DependencyInit
import unnamed.DynamicConfig
import unnamed.ImageInitializer
import unnamed.NetworkInitializer
import unnamed.PrefDelegate
import unnamed.initKaTools
import unnamed.stopKaTools
import unnamed.registerServices

class TuTuApp : MultiDexApplication() {
    private var listener: DynamicConfig? = null
    /**
     * Stored through PrefDelegate under AGREEMENT_VERSION, with 0 as the default; LauncherActivity
     * writes 1 on acceptance.
     */
    var agreementVersion: Int by PrefDelegate("AGREEMENT_VERSION", 0)
    private val activityTracker = ActivityLifecycleTracker2()

    private var initialized = false

    val initializers = mutableListOf<ApplicationInitializer>()

    /**
     * Runs during construction, before attachBaseContext. The list order here is the order in
     * which runInitializers calls them.
     */
    init {
        AppContext.register(BigDataLaunchTracker(this))
        registerServices()
        DependencyInit.setup()
        initKaTools()
        DailyReportManager.registerServices()
        initializers.add(NetworkInitializer())
        initializers.add(AnalyticsInitializer())
        initializers.add(ImageInitializer())
        initializers.add(CrashInitializer())
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppContext.getManager().attach()
    }

    private fun runInitializers() {
        for (initializer in initializers) {
            initializer.initialize(this)
        }
    }

    fun initIfAgreed() {
        // The initialized flag makes repeat calls from onCreate and saveAgreementVersion harmless.
        if (!initialized && this.agreementVersion >= 1) {
            initialized = true
            AppContext.getManager().start()
            runInitializers()
        }
    }

    val launchTime: Long
        get() = activityTracker.endTime

    fun resetAgreement() {
        this.agreementVersion = 0
        stopKaTools()
        activityTracker.finishAll()
    }

    fun getListener(): DynamicConfig? {
        return listener
    }

    fun setListener(value: DynamicConfig) {
        // Only the first non-null value is kept; later calls are ignored.
        if (listener == null) {
            listener = value
        }
    }

    override fun onCreate() {
        super.onCreate()
        Bootstrap.init(this)
        AppContext.getManager().onCreate()
        registerActivityLifecycleCallbacks(activityTracker)
        // Assigned before initIfAgreed. Calling getInstance before onCreate throws, because the
        // lateinit property is still unset.
        instance = this
        initIfAgreed()
    }

    fun isUserNew(): Boolean {
        return activityTracker.isForeground()
    }

    companion object {
        @get:JvmName("instanceField")
        lateinit var instance: TuTuApp
            private set

        fun getInstance(): TuTuApp {
            return instance
        }
    }
}
