package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs from the Application constructor, before any Context exists. It only marks the process as
 * set up, so a second call does nothing.
 */
object DependencyInit {
    private val done = AtomicBoolean(false)

    fun setup() {
        if (!done.compareAndSet(false, true)) {
            return
        }
        // Keeps the JVM's own DNS cache short so a network change is picked up quickly.
        java.security.Security.setProperty("networkaddress.cache.ttl", "60")
    }

    fun isSetUp(): Boolean = done.get()
}
