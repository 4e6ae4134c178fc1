/*
 * An empty internal subclass of TypedQuery typed on Any.
 */
package unnamed

internal class BridgeWifiInfoHolder : TypedQuery<Any>() {

}
