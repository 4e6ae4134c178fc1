package unnamed

/**
 * Base class of components.
 */
abstract class AbstractComponent
