package unnamed

import java.util.UUID

object SubManagerIdFactory {
    /** A new id, unique to the caller. */
    fun create(): SubManagerId = SubManagerId(UUID.randomUUID().toString())
}
