package unnamed

import java.nio.charset.Charset

object AppCharsets {
    val DEFAULT: Charset = Charsets.UTF_8
}
