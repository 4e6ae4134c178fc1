package unnamed

/**
 * Fixed ids of the device info provider and of the pending task service.
 */
object ModuleIdFactory {
    private val DEVICE_INFO = ModuleId("92e97d03-3dc1-33ea-bd05-fa99c02b5d78")
    private val PENDING_TASK = ModuleId("8331e683-1081-33bd-a688-32b1d4be95f8")

    fun getModuleId(): ModuleId = DEVICE_INFO

    fun create(): ModuleId = PENDING_TASK
}
