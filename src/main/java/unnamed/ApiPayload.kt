/*
 * Payload model whose numerically keyed JSON fields are read-only from outside; toString prints
 * the class's simple name followed by the shared codec's JSON.
 */
package unnamed

open class ApiPayload {
    @JsonField("1")
    var priority: Int = 0
        private set

    @JsonField("2")
    var enabled: Boolean = false
        private set

    @JsonField("7")
    var items: List<out ApiItem>? = null
        private set

    @JsonField("8")
    var isDeleted: Boolean = false
        private set

    override fun toString(): String {
        val name = ApiPayload::class.simpleName
        val sk = JsonCodecProvider.getCodec().toJsonString(this)
        return "$name: $sk"
    }
}
