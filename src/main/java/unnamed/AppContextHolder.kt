package unnamed

import android.content.Context

/**
 * 应用上下文入口: 持有启动时注册的 ManagerLifecycle (SubManagerHost), 其余模块经此取得.
 * 与 ApplicationHolder 共用同一份 application.
 */
object AppContext {

    /**
     * 注册宿主, 只能调用一次; the movie section's services and the tool modules go into the kernel registry here.
     */
    @JvmStatic
    fun register(host: ManagerLifecycle) {
        setApplication(host)
        MovieServices.register(Kernel.get().registry())
        ToolFeatures.register(Kernel.get().registry())
    }

    @JvmStatic
    fun getManager(): ManagerLifecycle = unnamed.getApplication()

    @JvmStatic
    fun get(): ManagerLifecycle = getManager()

    @JvmStatic
    fun get(manager: ManagerLifecycle): ManagerLifecycle = manager

    @JvmStatic
    fun current(): ManagerLifecycle = getManager()

    @JvmStatic
    fun getApplication(): ManagerLifecycle = getManager()

    @get:JvmName("application")
    val application: ManagerLifecycle
        get() = getManager()

    @JvmStatic
    fun getApplicationContext2(manager: ManagerLifecycle): Context = manager.getApplicationContext()

    @JvmStatic
    fun applicationContext(manager: ManagerLifecycle): Context = manager.getApplicationContext()

    @JvmStatic
    fun context(manager: ManagerLifecycle): Context = manager.getContext()
}
