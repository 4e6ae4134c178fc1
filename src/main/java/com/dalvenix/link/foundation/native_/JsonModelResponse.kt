/*
 * Holds a code, message and optional data model, starting as FAILED; toString puts the class name
 * before a JSON rendering from DefaultHolder.
 */
package com.dalvenix.link.foundation.native_

import androidx.annotation.Keep
import unnamed.DefaultHolder
import unnamed.ResponseCode

@Keep
class JsonModelResponse<T_MODEL_RSPN> {

    var code = ResponseCode.FAILED
    /**
     * Computed once from the initial FAILED code; assigning code later leaves message unchanged.
     */
    var message = code.toMessage()
    var data: T_MODEL_RSPN? = null

    override fun toString(): String {
        return JsonModelResponse::class.simpleName.plus(
            ": ${
                DefaultHolder.instance.toJson(this@JsonModelResponse)
            }"
        )
    }
}
