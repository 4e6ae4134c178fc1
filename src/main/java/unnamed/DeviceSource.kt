/*
 * Defines a source of device items published as a state flow, with a refresh hook.
 */
package unnamed

interface DeviceSource : StableIdentifiable {
    val items: ConnectStateFlow<List<DeviceItem>>

    fun refresh()
}
