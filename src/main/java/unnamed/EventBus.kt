package unnamed

/**
 * The configuration synchroniser registered in KernelServices under ConfigSynchronizer.
 */
class EventBus : ConfigSynchronizer
