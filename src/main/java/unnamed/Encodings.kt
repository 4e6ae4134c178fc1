package unnamed

import java.nio.charset.Charset

/**
 * Charset for reading child-process output.
 */
object Encodings {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}
