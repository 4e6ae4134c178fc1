/*
 * Abstract HTTP request body that writes its content into a sink. Length defaults to unknown (-1),
 * and the one-shot and duplex flags default to false. The companion wraps a byte array slice as a
 * body.
 */
package unnamed

import java.io.IOException

abstract class RequestBody {
  abstract fun contentType(): MediaType?
  @Throws(IOException::class)
  open fun contentLength(): Long = -1
  @Throws(IOException::class)
  abstract fun writeTo(sink: BufferedSink)
  open fun isOneShot(): Boolean = false
  open fun isDuplex(): Boolean = false

  companion object {
    fun ByteArray.toRequestBody(
      contentType: MediaType? = null,
      offset: Int = 0,
      byteCount: Int = size
    ): RequestBody {
      // Rejects a slice outside the array up front. With size 10, offset 4 and byteCount 6 it
      // passes, but offset 2 with the default byteCount of 10 fails.
      Util.checkOffsetAndCount(size.toLong(), offset.toLong(), byteCount.toLong())
      return object : RequestBody() {
        override fun contentType(): MediaType? = contentType

        override fun contentLength(): Long = byteCount.toLong()

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
          // The array is read at write time, so changes made to it after creation are sent.
          sink.write(this@toRequestBody, offset, byteCount)
        }
      }
    }

    @JvmStatic
    @JvmOverloads
    fun create(
      contentType: MediaType?,
      content: ByteArray,
      offset: Int = 0,
      byteCount: Int = content.size
    ): RequestBody = content.toRequestBody(contentType, offset, byteCount)
  }
}
