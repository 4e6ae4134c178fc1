package unnamed

import com.dalvenix.link.foundation.native_.JsonModelResponse
import com.dalvenix.link.foundation.native_.JsonResponse

/**
 * Turns a raw movie API response into a model response. data is parsed only for a successful
 * code; otherwise it stays null.
 */
inline fun <reified T> JsonResponse.toMovieResponse(): JsonModelResponse<T> {
    val raw = this
    return JsonModelResponse<T>().apply {
        code = ResponseCode.fromCode(raw.code)
        message = raw.message
        if (code.isSuccess()) {
            data = JsonSafeParser.fromJson<T>(json = raw.data)
        }
    }
}

/**
 * The element at index, or null when the list is null or the index is out of range.
 */
fun <T> getItemAt(list: List<T>?, index: Int): T? = list?.getOrNull(index)

/**
 * Whether the reply succeeded (code OK).
 */
fun ResponseCode.isSuccess(): Boolean = this == ResponseCode.OK
