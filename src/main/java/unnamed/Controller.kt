/*
 * Start/stop control with an observable enabled state flow.
 */
package unnamed

interface Controller {
    val enabled: ConnectStateFlow<Boolean>

    fun start()
    fun stop()
}
