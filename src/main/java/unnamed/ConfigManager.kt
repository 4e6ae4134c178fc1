package unnamed

/**
 * The foundation's configuration sub-manager.
 */
open class ConfigManager : PushBase() {
    override val id: SubManagerId = ModuleId("59b5be3b-f248-3b90-bf24-ffaa18c05e3e")
}
