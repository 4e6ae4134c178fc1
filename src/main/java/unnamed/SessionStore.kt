/*
 * Each instance gets a random module id that stays fixed for its lifetime.
 */
package unnamed

open class SessionStore: PushBase() {
    val uuid = randomModuleId()

    override val id: ModuleId
        get() = uuid

    val store = NativeHolder()
}
