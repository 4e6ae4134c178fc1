package unnamed

/**
 * Defaults describe an unsuccessful attempt; only maybePasswordError is nullable.
 */
data class ConnectResult(var succeed: Boolean = false, var byPassword: Boolean = false, var nextEpoch: Boolean = true, var maybePasswordError: Boolean? = false) {

}
