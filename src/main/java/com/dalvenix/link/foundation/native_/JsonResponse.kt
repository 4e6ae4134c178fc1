/*
 * Mutable holder for an Int code, a message and String data, which start as zero and empty
 * strings; toString adds the class name before its JSON form.
 */
package com.dalvenix.link.foundation.native_

import androidx.annotation.Keep
import unnamed.DefaultHolder

@Keep
class JsonResponse {
    var code: Int = 0
    var message: String = ""
    var data: String = ""

    override fun toString(): String {
        return JsonResponse::class.simpleName.plus(
            ": ${
                DefaultHolder.instance.toJson(this)
            }"
        )
    }
}
