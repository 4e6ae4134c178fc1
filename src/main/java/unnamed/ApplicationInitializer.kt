package unnamed

import android.app.Application

/**
 * 应用初始化器接口。
 */
interface ApplicationInitializer {
    /**
     * 初始化给定的应用程序。
     * @param application 目标应用程序。
     */
    fun initialize(application: Application)
}
