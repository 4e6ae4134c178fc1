package unnamed

import java.nio.charset.Charset

object TextCharsets {
    /** Log files are written in UTF-8. */
    val defaultCharset: Charset = Charsets.UTF_8
}
