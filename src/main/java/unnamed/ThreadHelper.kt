package unnamed

/**
 * Starts a named daemon thread that runs [block] once.
 */
object ThreadHelper {
    @JvmStatic
    fun startThread(name: String, block: () -> Unit): Thread {
        val t = Thread(block, name)
        t.isDaemon = true
        t.start()
        return t
    }
}
