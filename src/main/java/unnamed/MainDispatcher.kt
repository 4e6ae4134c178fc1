package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * A coroutine dispatcher that is confined to the Main thread operating with UI objects.
 */
public abstract class MainDispatcher : CoroutineDispatcher() {
    public abstract val immediate: MainDispatcher

    /**
     * Falls back to class name and address when this is neither Main nor its immediate.
     */
    override fun toString(): String = toStringInternalImpl() ?: "$classSimpleName@$hexAddress"

    fun toStringInternalImpl(): String? {
        val main = Dispatchers.Main
        if (this === main) return "Dispatchers.Main"
        // Some Main dispatchers throw here; that is treated as no match.
        val immediate = try {
            main.immediate
        } catch (e: UnsupportedOperationException) {
            null // Immediate is not supported on this dispatcher
        }
        return if (this === immediate) "Dispatchers.Main.immediate" else null
    }
}
