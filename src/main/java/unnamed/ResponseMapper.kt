/*
 * Copies a result's code and message onto a JSON response, overwriting earlier values.
 */
package unnamed

import com.dalvenix.link.foundation.native_.JsonResponse

internal object ResponseMapper {
    fun applyResult(response: JsonResponse, result: ResponseCode) {
        response.code = result.code
        response.message = result.message
    }
}
