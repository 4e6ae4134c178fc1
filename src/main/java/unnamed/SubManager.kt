package unnamed

/**
 * A unit the SubManagerHost creates, orders by its dependencies and drives through onInit,
 * onCreate and start.
 */
interface SubManager : ServiceDescriptor {
    val id: SubManagerId

    /**
     * Ids of the sub-managers that must run each phase before this one.
     */
    val dependencies: Set<SubManagerId>
        get() = emptySet()

    val threadMode: ThreadMode
        get() = ThreadMode.MAIN

    fun onInit()

    fun onCreate()

    fun start()
}
