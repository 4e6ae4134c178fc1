package unnamed

import kotlin.time.Duration

/**
 * 青少年模式管理者接口
 */
interface TeenModeApi : SubManager {
    /**
     * 开启青少年模式
     *
     * 开启后计时开始，达到指定时间后，展示范围限制
     *
     * @return 开启是否成功
     */
    fun enableTeenMode(pwd: String): Boolean

    /**
     * 检测是否处理计时受限状态
     */
    fun isLimited(): Boolean

    /**
     * 关闭青少年模式
     * 关闭后计时停止，不展示范围限制
     *
     * @return 关闭是否成功
     */
    fun disableTeenMode(pwd: String): Boolean

    /**
     * 检测是否正在运行
     */
    fun isRunning(): Boolean

    /**
     * 获取开启的总时长
     */
    fun getOpenDuration(): Duration

    /**
     * 打开状态变化通知
     */
    val openedEvents: ConnectStateFlow<ReportInfo>

    /**
     * 时间受限通知
     */
    val limitedEvents: ConnectStateFlow<ReportInfo>
}
