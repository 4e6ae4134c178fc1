/*
 * Retrofit interface that fetches one URL with a caller-built Range header, streaming the raw
 * response body inside a TaskStream.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface RangedDownloadApi {
    @Streaming
    @GET
    fun fetchRange(@Url url:String, @Header("Range") contentRange:String): TaskStream<Response<ResponseBody>>
}
