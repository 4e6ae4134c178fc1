/*
 * Converts a raw JSON response into a typed upgrade-data model, emits it once on the pending flow
 * and then completes that flow. The code and message are always copied, but data is parsed only
 * when the code maps to OK.
 */
package unnamed

import com.dalvenix.link.foundation.native_.JsonModelResponse
import com.dalvenix.link.foundation.native_.JsonResponse
import kotlin.reflect.full.isSubclassOf

class RawResponseParser(
    private val pending: ConnectStateFlow<JsonModelResponse<UpgradeData>>
) : (JsonResponse, Emitter<JsonResponse>) -> Unit {

    override fun invoke(response: JsonResponse, emitter: Emitter<JsonResponse>) {
        val model = JsonModelResponse<UpgradeData>()
        model.code = ResponseCode.fromCode(response.code)
        model.message = response.message
        if (model.code == ResponseCode.OK) {
            val codec = JsonDefaults.codec
            val data = response.data
            var parsed: UpgradeData? = null
            if (data != null) {
                try {
                    // registered types are parsed with their full generic type
                    val hasExplicitType = TypeRegistry.genericTypes().any {
                        // Matches when UpgradeData itself, or any subclass of it, is among the
                        // registered generic types.
                        UpgradeData::class == it || it.isSubclassOf(UpgradeData::class)
                    }
                    parsed = if (hasExplicitType) {
                        JsonCodec.getDefault().fromJson(data, UpgradeDataToken().type)
                    } else {
                        JsonCodec.getDefault().fromJson(data, UpgradeData::class.java)
                    }
                } catch (e: Exception) {
                    // A parse failure goes to the codec's error handler, if one is set, and leaves
                    // the model's data null instead of throwing.
                    codec.errorHandler?.invoke(e)
                }
            }
            model.data = parsed
        }
        // The model is emitted for every response code, so handlers downstream also receive
        // failures, carrying their code and message.
        pending.emit(model)
        pending.complete()
    }
}
