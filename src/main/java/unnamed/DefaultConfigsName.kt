package unnamed

import java.util.UUID

/**
 * The id the push service registers under.
 */
object DefaultConfigs {
    private val PUSH_ID: SubManagerId = SubManagerId(UUID.nameUUIDFromBytes("push".toByteArray()).toString())

    fun create(): SubManagerId = PUSH_ID
}
