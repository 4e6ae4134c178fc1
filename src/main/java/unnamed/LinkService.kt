package unnamed

/**
 * The sub-manager behind ManagerLifecycle.link.
 */
open class LinkService : PushBase(), ILinkManager {
    override val id: SubManagerId
        get() = LinkId
}
