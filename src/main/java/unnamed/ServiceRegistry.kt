package unnamed

/**
 * 负责注册和获取服务实例
 */
interface ServiceRegistry {
    /**
     * 注册指定类型的工厂实例
     * @param serviceClass 服务类型
     * @param supplier 创建该服务实例的工厂
     */
    fun <T : ServiceDescriptor, R : T> register(
        serviceClass: Class<T>, supplier: () -> R
    )

    /**
     * 获取指定类型的所有注册实例
     * @param isvc 服务类型
     * @return 符合类型的所有注册实例列表
     */
    fun <T : ServiceDescriptor> getAll(isvc: Class<T>): List<T>

    companion object {
        /**
         * The host's registry of features by module id.
         */
        fun from(manager: ManagerLifecycle?): FeatureRegistry = FeatureRegistry.of(manager)
    }
}
