package unnamed

import com.dalvenix.link.foundation.native_.JsonModelResponse

/**
 * Sends movie API requests and parses the reply into the request's model, delivered on the main
 * thread (the callers show it).
 */
class ApiService private constructor(val manager: ManagerLifecycle) {

    inline fun <reified T : Any> requestModel(request: ApiRequest<T, *>): PendingResult<JsonModelResponse<T>> {
        val result = PendingResult<JsonModelResponse<T>>()
        ApiFactory.get(manager).send(request).then { response, _ ->
            val model = response.toMovieResponse<T>()
            runOnUi {
                result.setResult(model)
                result.complete()
            }
        }
        return result
    }

    companion object {
        @JvmStatic
        fun of(manager: ManagerLifecycle): ApiService = ApiService(manager)
    }
}
