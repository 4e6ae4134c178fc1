package unnamed

import okio.BufferedSink
import okio.Sink
import okio.buffer

/**
 * Throws when [offset] and [byteCount] do not lie within [size].
 */
fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

fun String.asUtf8ToByteArray(): ByteArray = toByteArray(Charsets.UTF_8)

/**
 * Buffers around sinks.
 */
object Okio {
    fun buffer(sink: Sink): BufferedSink = sink.buffer()
}
