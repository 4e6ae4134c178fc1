package unnamed

/**
 * The link sub-manager, registered under LinkId.
 */
interface ILinkManager : SubManager
