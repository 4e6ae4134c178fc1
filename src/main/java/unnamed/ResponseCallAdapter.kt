/*
 * Adapts an ApiCall<R> into an ApiCall<ApiResult<R>> by wrapping it in ResultCallAdapter.
 */
package unnamed

import java.lang.reflect.Type

internal class ResponseCallAdapter<R : Any>(
  private val responseType: Type,
) : ResponseAdapter<R, ApiCall<ApiResult<R>>> {
  override fun responseType(): Type = responseType

  override fun adapt(call: ApiCall<R>): ApiCall<ApiResult<R>> {
    return ResultCallAdapter(call)
  }
}
