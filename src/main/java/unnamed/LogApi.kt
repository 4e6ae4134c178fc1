package unnamed

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The log server: a batch is posted to the base URL itself; the reply body is a number.
 */
interface LogApi {
    @POST(".")
    suspend fun upload(@Body body: RequestBody): Result<ResponseBody>
}
