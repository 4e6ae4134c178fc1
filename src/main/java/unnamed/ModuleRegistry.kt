/*
 * Holds fixed sets of Module classes: fifteen core modules, a default set identical to the core
 * set, and an extended set that adds ExtraModule. Each set is built lazily on first access.
 */
package unnamed

object ModuleRegistry {
    /** A new module id, unique in this process. */
    fun createId(): ModuleId = randomModuleId()

    val coreModules: Set<Class<out Module>> by lazy {
        setOf(
            FirstCoreModule::class.java,
            SecondCoreModule::class.java,
            ThirdCoreModule::class.java,
            FourthCoreModule::class.java,
            FifthCoreModule::class.java,
            SixthCoreModule::class.java,
            SeventhCoreModule::class.java,
            EighthCoreModule::class.java,
            NinthCoreModule::class.java,
            TenthCoreModule::class.java,
            EleventhCoreModule::class.java,
            TwelfthCoreModule::class.java,
            ThirteenthCoreModule::class.java,
            FourteenthCoreModule::class.java,
            FifteenthCoreModule::class.java
        )
    }

    val defaultModules: Set<Class<out Module>> by lazy {
        coreModules
    }
    val extendedModules: Set<Class<out Module>> by lazy {
        // plus builds a new set, leaving defaultModules itself unchanged.
        defaultModules + setOf(
            ExtraModule::class.java
        )
    }
}
