package unnamed

import java.util.UUID

/**
 * The id the keep-alive component registers under.
 */
object KeepAliveTarget {
    private val KEY = SubManagerId(UUID.nameUUIDFromBytes("keep-alive".toByteArray()).toString())

    fun key(): SubManagerId = KEY
}
