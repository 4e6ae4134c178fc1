package unnamed

/**
 * The foundation's event queue feature.
 */
open class EventQueue : StableIdentifiable {
    override val id: ModuleId = ModuleId("921cdb44-5552-3844-8068-eeac25688969")
}
