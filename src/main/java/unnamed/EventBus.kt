package unnamed

/**
 * The configuration synchroniser registered in KernelServices.
 */
class EventBus
