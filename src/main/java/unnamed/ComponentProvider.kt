package unnamed

/**
 * 组件提供者
 */
interface ComponentProvider {
    /**
     * 获取日志数据源
     */
    fun getLogSource(): Measurement?

    /**
     * 获取日志目标配置
     */
    fun getLogTarget(): WifiKey
}
