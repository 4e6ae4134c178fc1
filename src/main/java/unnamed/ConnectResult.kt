/*
 * Holds the outcome of a connection attempt as mutable flags, plus private online and
 * app-initiated state reached through getters and setters.
 */
package unnamed

data class ConnectResult(var succeed: Boolean = false, var byPassword: Boolean = false, var nextEpoch: Boolean = true, var maybePasswordError: Boolean? = false) {
    // 连接后是否能访问互联网
    private var online: Boolean = false

    // 是否由本应用发起的连接
    private var appConnected: Boolean = true

    fun isSuccess(): Boolean = succeed

    fun isOnline(): Boolean = online

    fun setOnline(value: Boolean) {
        online = value
    }

    fun isAppConnected(): Boolean = appConnected

    fun setAppConnected(value: Boolean) {
        appConnected = value
    }
}
