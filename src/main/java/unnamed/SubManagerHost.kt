/*
 * Hosts a set of SubManager plugins for an Android application and drives them through three
 * lifecycle phases. The constructor seeds the shared FoundationHolder with the application, build
 * info, activity lifecycle callbacks and one factory object per service, each keyed by a contract
 * type. On first use, the sub-managers registered under SubManager are reduced to one per id and
 * ordered by their dependency graph. onInit, onCreate and start must be called in that order. Each
 * sends its phase to every sub-manager whose threadMode matches whether the current process is the
 * main one. Current activity and executor live in FoundationHolder, so this host and every other
 * reader of it share them.
 */
package unnamed

import android.app.Application
import com.jalrerel.ajnixx.Activity
import com.dalvenix.link.foundation.core.LogEvent
import com.dalvenix.link.foundation.kernel.LOG_LEVEL
import java.lang.ref.WeakReference
import java.util.SortedMap
import java.util.concurrent.ExecutorService
import kotlin.time.Duration.Companion.seconds

open class SubManagerHost(override val application: Application) : ManagerLifecycle {
    /**
     * Built only on first access, after the init block has registered the factories, so the
     * factory below sees them; the result is cached and later registrations do not enter it.
     */
    private val subManagers by lazy(SubManagerRegistryFactory)
    /**
     * Only the main process starts this and sets its channel, in onCreate; start reads isEnabled
     * on it afterwards.
     */
    private val linkManager = WifiBridgeWrapper()
    /**
     * Each phase flag is set to true before that phase does any work, so a second call returns at
     * once even if the first call threw partway through.
     */
    private var initialized = false
    private var created = false
    private var started = false

    /**
     * Runs once per host instance: it writes into the FoundationHolder singleton and adds three
     * lifecycle callback objects to the application.
     */
    init {
        // 初始化 FoundationHolder
        FoundationHolder.get().application = application

        // 设置包信息: foundation版本
        FoundationHolder.get().params["foundation"] = mapOf(
            "version" to "0.0.5.7",
            "buildtime" to TimeFormatter.format(1687788318354L)
        )

        // 注册Activity生命周期回调
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        // Receives this host instance.
        application.registerActivityLifecycleCallbacks(ManagerActivityCallbacks(this))
        application.registerActivityLifecycleCallbacks(AppActivityCallbacks())

        // 注册服务工厂到 FoundationHolder
        val registry = FoundationHolder.get().registry
        // Each call passes a factory object whose invoke builds the instance. When two entries
        // share an id, priority picks one, and on a tie the later one in getAll's result wins.
        registry.register(SubManager::class.java, ServiceFactory11)
        registry.register(SubManager::class.java, ServiceFactory16)
        registry.register(SubManager::class.java, ServiceFactory17)
        registry.register(SubManager::class.java, ServiceFactory18)
        registry.register(SubManager::class.java, ServiceFactory19)
        registry.register(SubManager::class.java, ServiceFactory20)
        registry.register(SubManager::class.java, ServiceFactory21)
        registry.register(SubManager::class.java, ServiceFactory22)
        registry.register(SubManager::class.java, ServiceFactory23)
        registry.register(SubManager::class.java, ServiceFactory1)
        registry.register(SubManager::class.java, ServiceFactory2)
        registry.register(SubManager::class.java, ServiceFactory3)
        registry.register(SubManager::class.java, ServiceFactory4)
        registry.register(SubManager::class.java, ServiceFactory5)
        registry.register(SubManager::class.java, ServiceFactory6)
        registry.register(SubManager::class.java, ServiceFactory7)
        registry.register(SubManager::class.java, ServiceFactory8)
        // Contracts other than SubManager never reach the subManagers map, which reads only
        // SubManager::class.java from the registry.
        registry.register(StableIdentifiable::class.java, ServiceFactory9)
        registry.register(PageHandler::class.java, ServiceFactory10)
        registry.register(PageHandler::class.java, ServiceFactory12)
        registry.register(PageHandler::class.java, ServiceFactory13)
        registry.register(PageHandler::class.java, ServiceFactory14)
        registry.register(WifiFactoryContract::class.java, ServiceFactory15)
    }

    /**
     * First phase, which the message in onCreate ties to Application.attachBaseContext. KernelInit
     * runs before any sub-manager's onInit.
     */
    override fun onInit() {
        if (initialized) {
            return
        }
        initialized = true
        KernelInit.init()
        // Also forces the lazy subManagers build, and the table lists canonical names in
        // dependency order.
        if (Logger.isDebugEnabled()) {
            Logger.write("sdk", AsciiTable(subManagers.values.map { it.javaClass.canonicalName }, "SubManager"))
        }
        // Whether this is the main process is checked again in every phase, not stored between
        // phases.
        val isMain = ConfigHolder.of(AppContext.get()).isMainProcess()
        // ANY runs in every process, MAIN only in the main process, WORKER only in other
        // processes. For example, in a non-main process with managers of modes ANY, MAIN and
        // WORKER, only the first and third get onInit.
        subManagers.values.forEach {
            when (it.threadMode) {
                ThreadMode.ANY -> it.onInit()
                ThreadMode.MAIN -> if (isMain) it.onInit()
                ThreadMode.WORKER -> if (!isMain) it.onInit()
            }
        }
    }

    /**
     * Second phase, which the message in start ties to Application.onCreate. If onInit was skipped
     * it still runs, but an error is scheduled.
     */
    override fun onCreate() {
        if (created) {
            return
        }
        created = true
        if (!initialized) {
            "请确保在 Application.attachBaseContext 处调用了 manager.onInit".also { msg ->
                PushNotifier.log(msg)
                // The message is logged now, and error throws IllegalStateException three seconds
                // later from the posted block; the rest of onCreate continues meanwhile.
                DelayUtils.postDelayed(3.seconds) { error(msg) }
            }
        }
        Bootstrap.init()
        val isMain = ConfigHolder.of(AppContext.get()).isMainProcess()
        // The host's own main-process setup runs before any sub-manager's onCreate, so those calls
        // come after linkManager.start.
        if (isMain) {
            ComponentRegistrar.forHost(this).register("link-foundation")
            linkManager.start(application)
            Activity.bindApplication(application)
            // Passes the numeric value of the current log level, converted to Short.
            linkManager.setChannel(Logger.level.value.toShort())
        }
        // Same threadMode filtering as onInit, in the dependency order of subManagers.
        subManagers.values.forEach {
            when (it.threadMode) {
                ThreadMode.ANY -> it.onCreate()
                ThreadMode.MAIN -> if (isMain) it.onCreate()
                ThreadMode.WORKER -> if (!isMain) it.onCreate()
            }
        }
    }

    /**
     * Third phase; the same late-error pattern as onCreate applies if onCreate was not called
     * first.
     */
    override fun start() {
        if (started) {
            return
        }
        started = true
        if (!created) {
            "请确保在 Application.onCreate 处调用了 manager.onCreate".also { msg ->
                PushNotifier.log(msg)
                DelayUtils.postDelayed(3.seconds) { error(msg) }
            }
        }
        val isMain = ConfigHolder.of(AppContext.get()).isMainProcess()
        subManagers.values.forEach {
            when (it.threadMode) {
                ThreadMode.ANY -> it.start()
                ThreadMode.MAIN -> if (isMain) it.start()
                ThreadMode.WORKER -> if (!isMain) it.start()
            }
        }
        // Checked only after the sub-managers have started. In the main process, a disabled
        // linkManager leads to a FATAL-level log entry reported through EnvReporter, with the
        // entry built in the lambda.
        if (isMain && !linkManager.isEnabled()) {
            EnvReporter.report(EnvReporter.logOf(AppContext.get())) {
                LogEntry(LogEvent("!!!运行环境错误!!!", LOG_LEVEL.FATAL))
            }
        }
    }

    /**
     * Returns null when no SubManager with this id was registered; the first call may trigger the
     * lazy build.
     */
    override fun getSubManager(id: SubManagerId): SubManager? {
        return subManagers[id]
    }

    /**
     * The referent can be null or already cleared, so callers must check it.
     */
    override fun getCurrentActivity(): WeakReference<android.app.Activity?> {
        return FoundationHolder.get().currentActivity
    }

    /**
     * Writes the shared holder, so every later getCurrentActivity sees this value.
     */
    fun setCurrentActivity(currentActivity: WeakReference<android.app.Activity?>) {
        FoundationHolder.get().currentActivity = currentActivity
    }

    override fun getExecutor(): ExecutorService {
        return FoundationHolder.get().executor
    }

    /**
     * Becomes true as soon as start is entered, before the sub-managers have received start.
     */
    override fun isStarted(): Boolean {
        return started
    }

    /**
     * Every ServiceFactory follows this pattern: reflective instantiation and the cast sit inside
     * the try, so a construction failure or a failed cast is logged under the kernel tag with the
     * class's simple name, then rethrown to the caller.
     */
    private object ServiceFactory1 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return LinkService::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${LinkService::class.simpleName}")
                throw t
            }
        }
    }

    private object ServiceFactory2 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return DeviceInfoProvider::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${DeviceInfoProvider::class.simpleName}")
                throw t
            }
        }
    }

    private object ServiceFactory3 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return NetworkMonitor::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${NetworkMonitor::class.simpleName}")
                throw t
            }
        }
    }

    private object ServiceFactory4 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return KeyValueStore::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${KeyValueStore::class.simpleName}")
                throw t
            }
        }
    }

    private object ServiceFactory5 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return AsyncFlagHolder::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${AsyncFlagHolder::class.simpleName}")
                throw t
            }
        }
    }

    private object ServiceFactory6 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return PreferenceStore::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${PreferenceStore::class.simpleName}")
                throw t
            }
        }
    }

    private object ServiceFactory7 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return TeenModeManager::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${TeenModeManager::class.simpleName}")
                throw t
            }
        }
    }

    private object ServiceFactory8 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return SessionStore::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${SessionStore::class.simpleName}")
                throw t
            }
        }
    }

    /**
     * The only factory registered under StableIdentifiable.
     */
    private object ServiceFactory9 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return EventQueue::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${EventQueue::class.simpleName}")
                throw t
            }
        }
    }

    /**
     * The first of four factories registered under PageHandler.
     */
    private object ServiceFactory10 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return WebPageRouteHandler::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${WebPageRouteHandler::class.simpleName}")
                throw t
            }
        }
    }

    /**
     * Registered first under SubManager in the init block, ahead of ServiceFactory16 to 23 and
     * then 1 to 8.
     */
    private object ServiceFactory11 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return SdkApplication::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${SdkApplication::class.simpleName}")
                throw t
            }
        }
    }

    private object ServiceFactory12 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return DeviceRegistry::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${DeviceRegistry::class.simpleName}")
                throw t
            }
        }
    }

    private object ServiceFactory13 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return ChannelManager::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${ChannelManager::class.simpleName}")
                throw t
            }
        }
    }

    private object ServiceFactory14 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return TipsPageHandler::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${TipsPageHandler::class.simpleName}")
                throw t
            }
        }
    }

    /**
     * The only factory registered under WifiFactoryContract.
     */
    private object ServiceFactory15 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return WifiFactory::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${WifiFactory::class.simpleName}")
                throw t
            }
        }
    }

    private object ServiceFactory16 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return SdkStatus::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${SdkStatus::class.simpleName}")
                throw t
            }
        }
    }

    private object ServiceFactory17 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return SdkConfig::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${SdkConfig::class.simpleName}")
                throw t
            }
        }
    }

    private object ServiceFactory18 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return TaskScheduler::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${TaskScheduler::class.simpleName}")
                throw t
            }
        }
    }

    private object ServiceFactory19 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return ConfigManager::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${ConfigManager::class.simpleName}")
                throw t
            }
        }
    }

    private object ServiceFactory20 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return PendingTaskService::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${PendingTaskService::class.simpleName}")
                throw t
            }
        }
    }

    private object ServiceFactory21 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return FeatureRegistry::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${FeatureRegistry::class.simpleName}")
                throw t
            }
        }
    }

    private object ServiceFactory22 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return PageRouter::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${PageRouter::class.simpleName}")
                throw t
            }
        }
    }

    /**
     * This class is also used directly in onCreate and start through PushNotifier.log, apart from
     * what this factory builds.
     */
    private object ServiceFactory23 : () -> ServiceDescriptor {
        override fun invoke(): ServiceDescriptor {
            try {
                return PushNotifier::class.instantiate() as ServiceDescriptor
            } catch (t: Throwable) {
                Logger.error("kernel", "实例化失败: ${PushNotifier::class.simpleName}")
                throw t
            }
        }
    }

    /**
     * Runs once through the lazy delegate. It keeps one SubManager per id, builds a dependency
     * graph over the kept ids and returns a map whose iteration order drives every lifecycle
     * phase.
     */
    private object SubManagerRegistryFactory : () -> SortedMap<SubManagerId, SubManager> {
        override fun invoke(): SortedMap<SubManagerId, SubManager> {
            // 同一 id 只保留 priority 最高的（相同时取后注册的）
            val map = FoundationHolder.get().registry.getAll(SubManager::class.java).fold(mutableMapOf<SubManagerId, SubManager>()) { acc, it ->
                acc.apply {
                    // putIfAbsent returns the value already stored, so last is always the current
                    // holder of that id. For example, with A(priority 1), B(priority 2) and
                    // C(priority 2) for the same id in that order: A is stored, B replaces it
                    // because 1 <= 2, and C replaces B because 2 <= 2. A later entry with priority
                    // 0 would leave C in place.
                    putIfAbsent(it.id, it)?.let { last ->
                        if (last.priority <= it.priority) {
                            put(it.id, it)
                        }
                    }
                }
            }.toMap()
            // One node per kept id, and an edge from each declared dependency to the manager that
            // depends on it.
            val graph = DependencyGraph<SubManagerId>(GraphEdge::class.java)
            map.keys.forEach(graph::addNode)
            map.values.forEach { m -> m.dependencies.forEach { graph.addEdge(it, m.id) } }
            // 按依赖图的遍历顺序排序
            val order = graph.toList()
            // The comparator ranks ids by their position in order. With order [A, B], A's entry
            // comes first, so it receives onInit, onCreate and start before B. Since order.indexOf
            // is a linear search, the sort does one search per comparison.
            return map.toSortedMap(compareBy { order.indexOf(it) })
        }
    }
}
