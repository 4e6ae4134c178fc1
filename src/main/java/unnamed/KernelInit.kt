package unnamed

/**
 * Kernel set-up run at the start of the host's onInit: the host's manager becomes the one that
 * getApplication returns.
 */
object KernelInit {
    fun init() {
        val manager = application
        if (manager != null) {
            FoundationHolder.get().application = manager.application
        }
    }
}
