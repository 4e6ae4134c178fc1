package unnamed

import java.io.IOException

/**
 * The message embeds the error code, and errorCode stays readable for callers that branch on it.
 */
class StreamResetException(
    val errorCode: ErrorCode,
) : IOException("stream was reset: $errorCode")
