/*
 * Subclasses ByteArrayOutputStream to hand out its backing array; only the first size() bytes hold
 * written data.
 */
package unnamed

import java.io.ByteArrayOutputStream

internal class ExposedByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {
    //暴露内部byteArray，不做复制
    val buffer: ByteArray
        get() = this.buf
}
