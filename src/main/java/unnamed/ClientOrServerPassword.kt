/*
 * Picks one password string, preferring the client value, then the server pair's first element,
 * else an empty string.
 */
package unnamed

import com.dalvenix.link.foundation.native_.StringPair

data class ClientOrServerPassword(
    val clientPasswd: String? = null,
    val serverPasswd: StringPair? = null,
) {
    fun getPassword(): String {
        return this.clientPasswd ?: this.serverPasswd?.first ?: ""
    }

    fun isEmpty(): Boolean {
        return this.getPassword().isEmpty()
    }
}
