package unnamed

/**
 * One ad position: the code id from the server config when there is one, else the built-in
 * default.
 */
class AdSlot(private val configuredId: String?, private val defaultId: String) {
    fun codeId(): String = if (configuredId.isNullOrEmpty()) defaultId else configuredId

    override fun toString(): String = "AdSlot(" + codeId() + ")"
}
