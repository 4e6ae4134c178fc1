/*
 * A request counts as open when neither connecting nor connected.
 */
package unnamed

val ConnectRequest.isOpenRouter: Boolean
    get() = !isConnecting && !isConnected
