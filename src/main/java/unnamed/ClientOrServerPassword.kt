package unnamed

import com.dalvenix.link.foundation.native_.StringPair

data class ClientOrServerPassword(
    val client: String? = null,
    val server: StringPair? = null,
) {
    /**
     * The client password wins; otherwise the server pair's first value; otherwise empty.
     */
    fun getPassword(): String {
        return this.client ?: this.server?.getFirst() ?: ""
    }

    fun isEmpty(): Boolean {
        return this.getPassword().isEmpty()
    }
}
