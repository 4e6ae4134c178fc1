/*
 * Holds the link sub-manager's id; the link property fails when that sub-manager is absent.
 */
package unnamed

private val LINK_ID = SubManagerId("0d717806-4719-4e84-b41c-783a60ffb4b0")
val LinkId get() = LINK_ID
val ManagerLifecycle.link get() = getSubManager(LINK_ID)!! as ILinkManager
