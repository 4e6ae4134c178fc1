/*
 * Exposes a flow, a readiness flag and a list of integer ids.
 */
package unnamed

interface ShareContent {
    val flow: MFlow
    val isReady: Boolean
    val ids: List<Int>
}
