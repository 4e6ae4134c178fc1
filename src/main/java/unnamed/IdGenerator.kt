package unnamed

import java.util.UUID

/**
 * Derives a stable id from a seed (the Android ID): the name-based UUID of its bytes.
 */
object IdGenerator {
    fun generate(seed: String): String = UUID.nameUUIDFromBytes(seed.toByteArray(Charsets.UTF_8)).toString()
}
