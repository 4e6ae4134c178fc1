/*
 * An IOException carrying the HTTP/2 ErrorCode that reset a stream, which also appears in its
 * message.
 */
package unnamed

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

class StreamResetException(
    val errorCode: ErrorCode,
) : IOException("stream was reset: $errorCode")
