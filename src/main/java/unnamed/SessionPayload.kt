/*
 * Response body with a status code, a success flag and items in numbered JSON fields; toString
 * prints its JSON.
 */
package unnamed

open class SessionPayload {

    @JsonField("1")
    var code: Int = 0

    @JsonField("2")
    var success: Boolean = false

    @JsonField("7")
    var items: List<SessionItem>? = null

    override fun toString(): String {
        return "${SessionPayload::class.simpleName}: ${DefaultJsonCodec.instance.toJson(this)}"
    }
}
