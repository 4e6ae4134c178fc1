package unnamed

import android.app.Application
import com.dalvenix.tutu_monitor.api.generate.bd.BdLaunchEvent
import com.dalvenix.tutu_monitor.api.generate.bd.BdPermissionEvent
import com.dalvenix.ui.launcher.TuTuApp

/**
 * Registers kernel service factories at construction and, on the main process only, records one
 * launch event plus one more after each long enough stay in the background.
 */
class BigDataLaunchTracker(application: Application) : SubManagerHost(application) {

    private var appStartTime = 0L
    private var lastBackgroundTime = 0L
    private var agreed = false

    /**
     * Taken at construction, before onCreate. launchCost is appStartTime minus this, e.g.
     * constructed at 1000 and onCreate at 1250 gives 250 ms. appStartTime stays 0 until onCreate
     * runs.
     */
    private val createTime = System.currentTimeMillis()

    init {
        // 注册内核服务实现
        val registry = Kernel.get().registry()
        // Each factory is a lambda, so the class is only instantiated when the registry invokes
        // it. A failure is logged with the class name and rethrown, so the registry still sees it.
        registry.register(FeatureService::class.java) {
            try {
                Instantiator.create(WifiConnector2::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + WifiConnector2::class.s())
                throw e
            }
        }
        // Several handlers are registered under the same PageRouteHandler key, in this order.
        registry.register(PageRouteHandler::class.java) {
            try {
                Instantiator.create(WifiQrPasswordPage::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + WifiQrPasswordPage::class.s())
                throw e
            }
        }
        registry.register(PageRouteHandler::class.java) {
            try {
                Instantiator.create(WifiWebPageRouter::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + WifiWebPageRouter::class.s())
                throw e
            }
        }
        registry.register(PageRouteHandler::class.java) {
            try {
                Instantiator.create(ShareService::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + ShareService::class.s())
                throw e
            }
        }
        registry.register(PageRouteHandler::class.java) {
            try {
                Instantiator.create(SpeedTestPage::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + SpeedTestPage::class.s())
                throw e
            }
        }
        registry.register(PageRouteHandler::class.java) {
            try {
                Instantiator.create(UpdateService::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + UpdateService::class.s())
                throw e
            }
        }
        registry.register(PageRouteHandler::class.java) {
            try {
                Instantiator.create(MainTabRouteHandler::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + MainTabRouteHandler::class.s())
                throw e
            }
        }
        registry.register(PageRouteHandler::class.java) {
            try {
                Instantiator.create(LinkRouteHandler::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + LinkRouteHandler::class.s())
                throw e
            }
        }
        registry.register(PageRouteHandler::class.java) {
            try {
                Instantiator.create(AppVideoRouteHandler::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + AppVideoRouteHandler::class.s())
                throw e
            }
        }
        // The app's movie and safety-check pages, which nothing else registers.
        registry.register(PageRouteHandler::class.java) {
            try {
                Instantiator.create(AppMoviePageRouter::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + AppMoviePageRouter::class.s())
                throw e
            }
        }
        registry.register(PageRouteHandler::class.java) {
            try {
                Instantiator.create(SafeCheckPage::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + SafeCheckPage::class.s())
                throw e
            }
        }
        registry.register(PageRouteHandler::class.java) {
            try {
                Instantiator.create(SpeedUpPage::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + SpeedUpPage::class.s())
                throw e
            }
        }
        registry.register(PageRouteHandler::class.java) {
            try {
                Instantiator.create(SquatterCheckPage::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + SquatterCheckPage::class.s())
                throw e
            }
        }
        registry.register(PageRouteHandler::class.java) {
            try {
                Instantiator.create(FlowMonitorPage::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + FlowMonitorPage::class.s())
                throw e
            }
        }
        registry.register(PageRouteHandler::class.java) {
            try {
                Instantiator.create(CommonWebPage::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + CommonWebPage::class.s())
                throw e
            }
        }
        registry.register(PageRouteHandler::class.java) {
            try {
                Instantiator.create(OpenMoviePage::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + OpenMoviePage::class.s())
                throw e
            }
        }
        registry.register(PageRouteHandler::class.java) {
            try {
                Instantiator.create(AppInfo::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + AppInfo::class.s())
                throw e
            }
        }
        registry.register(PageRouteHandler::class.java) {
            try {
                Instantiator.create(PushDialogHandler::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + PushDialogHandler::class.s())
                throw e
            }
        }
        registry.register(PageRouteHandler::class.java) {
            try {
                Instantiator.create(NetworkService::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + NetworkService::class.s())
                throw e
            }
        }
        registry.register(PageRouteHandler::class.java) {
            try {
                Instantiator.create(LocationTracker2::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + LocationTracker2::class.s())
                throw e
            }
        }
        registry.register(ComponentService::class.java) {
            try {
                Instantiator.create(RewardAdLoader::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + RewardAdLoader::class.s())
                throw e
            }
        }
        registry.register(ComponentService::class.java) {
            try {
                Instantiator.create(AdConfigProvider::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + AdConfigProvider::class.s())
                throw e
            }
        }
        registry.register(ComponentService::class.java) {
            try {
                Instantiator.create(WifiScanner::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + WifiScanner::class.s())
                throw e
            }
        }
        registry.register(ComponentService::class.java) {
            try {
                Instantiator.create(StatsComponent::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + StatsComponent::class.s())
                throw e
            }
        }
        registry.register(ComponentService::class.java) {
            try {
                Instantiator.create(ConfigComponent::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + ConfigComponent::class.s())
                throw e
            }
        }
        registry.register(ExtensionService::class.java) {
            try {
                Instantiator.create(DefaultExtensionService::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + DefaultExtensionService::class.s())
                throw e
            }
        }
        registry.register(FeatureService::class.java) {
            try {
                Instantiator.create(DefaultFeatureService::class) as KernelService
            } catch (e: Throwable) {
                KernelLog.e("kernel", "\u5b9e\u4f8b\u5316\u5931\u8d25: " + DefaultFeatureService::class.s())
                throw e
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        appStartTime = System.currentTimeMillis()
    }

    override fun start() {
        // Other processes return here and record nothing.
        if (!ProcessHelper.of(this).isMainProcess()) return
        // Later calls return before super.start. agreed is set only after super.start returns, so
        // if it throws, the next call tries again.
        if (agreed) return
        super.start()
        agreed = true
        DebugLog.log("TAG", "onAgreed: ")
        // The launch event is built on a background task. It is the only event here that carries
        // launchCost.
        TaskRunner.submit(TaskRunner.create(AppContext.current())) {
            LogEntry(
                EventType.BIGDATA.eventId, BdLaunchEvent().apply {
                    setLocation(BdInfoConverter.toGeoLocation(
                        LocationProvider.get(AppContext.current()).location()
                    ))
                    setDevice(BdInfoConverter.toDeviceInfo(
                        DeviceInfoProvider.get(AppContext.current()).info()
                    ))
                    setConnectedMobiles(NetworkInfoProvider
                        .of(AppContext.current())
                        .connectedMobiles()
                        .map { BdInfoConverter.toConnectedMobile(it) })
                    setConnectedWifis(NetworkInfoProvider
                        .of(AppContext.current())
                        .connectedWifis()
                        .map { BdInfoConverter.toConnectedWifi(it) })

                    setLaunchCost(appStartTime - createTime)
                }
            )
        }
        // The permission snapshot is built on the calling thread right after the task is
        // submitted, so it does not wait for the launch event.
        Analytics.track(BdPermissionEvent().apply {
            wifi = WifiUtil.isWifiEnabled(TuTuApp.getInstance())
            location = TuTuApp.getInstance().hasLocationPermission()
            gps = LocationUtil.isGpsEnabled(TuTuApp.getInstance())
            wifiConnect = WifiUtil.isWifiConnected(TuTuApp.getInstance())
            type = 0
        })


        // lastBackgroundTime of 0 means no background period is pending, so a foreground signal
        // before any background one records nothing.
        PermissionCenter.instance.observe { isForeground, emitter ->

            if (isForeground) {
                // 后台停留至少 30 秒后回到前台
                if (lastBackgroundTime != 0L && System.currentTimeMillis() - lastBackgroundTime >= 30000) {
                    // Reset before building the event, so one background stay yields at most one
                    // resume event.
                    lastBackgroundTime = 0L

                    // Same fields as the launch event but without launchCost. It is built on the
                    // observer's thread and then handed to the pending task service.
                    val entry = LogEntry(
                        EventType.BIGDATA.eventId, BdLaunchEvent().apply {
                            setLocation(BdInfoConverter.toGeoLocation(
                                LocationProvider.get(AppContext.current()).location()
                            ))
                            setDevice(BdInfoConverter.toDeviceInfo(
                                DeviceInfoProvider.get(AppContext.current()).info()
                            ))
                            setConnectedMobiles(NetworkInfoProvider
                                .of(AppContext.current())
                                .connectedMobiles()
                                .map { BdInfoConverter.toConnectedMobile(it) })
                            setConnectedWifis(NetworkInfoProvider
                                .of(AppContext.current())
                                .connectedWifis()
                                .map { BdInfoConverter.toConnectedWifi(it) })
                        }
                    )
                    TaskRunner.submit(TaskRunner.create(AppContext.current())) { entry }
                }
            } else {
                // Each background signal overwrites the time, so the gap is measured from the most
                // recent one.
                lastBackgroundTime = System.currentTimeMillis()
            }
        }
    }

}
