/*
 * Copies a Reader into a Writer in chunks and reads a Reader fully into a String.
 */
package unnamed

import java.io.Reader
import java.io.StringWriter
import java.io.Writer

fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    // read returns -1 at the end; for example, 10 chars with a buffer of 8 write 8 and then 2,
    // returning 10.
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

fun Reader.readText(): String {
    val buffer = StringWriter()
    this.copyTo(buffer)
    return buffer.toString()
}
