package unnamed

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream

object FileUtils {
    /**
     * Deletes a file, or a directory with everything in it; a null file is ignored.
     */
    @JvmStatic
    fun delete(file: File?): Boolean = file?.deleteRecursively() ?: false

    /**
     * Closes quietly; a failure to close is ignored.
     */
    @JvmStatic
    fun close(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
        }
    }

    /**
     * The named child of a directory; the directory is created when missing.
     */
    @JvmStatic
    fun child(dir: File, name: String): File {
        if (!dir.exists()) dir.mkdirs()
        return File(dir, name)
    }

    /**
     * Skips offset bytes, then reads exactly size bytes; throws IOException when the stream ends
     * first.
     */
    @JvmStatic
    fun readBytes(input: InputStream, offset: Long, size: Int): ByteArray {
        var toSkip = offset
        while (toSkip > 0) {
            val skipped = input.skip(toSkip)
            if (skipped <= 0) {
                if (input.read() < 0) throw IOException("stream ended before offset $offset")
                toSkip--
            } else {
                toSkip -= skipped
            }
        }
        val buffer = ByteArray(size)
        var read = 0
        while (read < size) {
            val n = input.read(buffer, read, size - read)
            if (n < 0) throw IOException("stream ended after $read of $size bytes")
            read += n
        }
        return buffer
    }

    /**
     * The whole file as UTF-8 text, or null when it cannot be read.
     */
    @JvmStatic
    fun readText(file: File): String? = try {
        file.readText(Charsets.UTF_8)
    } catch (e: IOException) {
        null
    }
}
