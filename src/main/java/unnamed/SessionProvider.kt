/*
 * A NodeGroup that also exposes a read-only PagerHost session.
 */
package unnamed

interface SessionProvider : NodeGroup {
    val session: PagerHost
}
