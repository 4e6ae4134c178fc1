package unnamed

import android.util.Base64

/**
 * Text transport encoding of binary data (Base64).
 */
object TextCodec {
    fun decode(text: String): ByteArray = Base64.decode(text, Base64.DEFAULT)
}
