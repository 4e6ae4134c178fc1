package unnamed

/**
 * 开关控制接口。
 */
interface ConfigToggle : Toggle {
    /**
     * 检查是否启用。
     * @return true 表示开启，false 表示关闭。
     */
    override fun isEnabled(): Boolean

    /**
     * 设置日志功能的启用状态。
     * @param isEnable true 表示开启日志，false 表示关闭。
     */
    fun setLogEnabled(isEnable: Boolean)

    /**
     * 设置调试模式。
     * @param isEnabled true 表示启用调试模式，false 表示关闭。
     */
    fun setDebugMode(isEnabled: Boolean)
}
