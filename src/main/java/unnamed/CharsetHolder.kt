package unnamed

import java.nio.charset.Charset

object CharsetHolder {
    val utf8: Charset = Charsets.UTF_8

    val defaultCharset: Charset
        get() = Charset.defaultCharset()
}
