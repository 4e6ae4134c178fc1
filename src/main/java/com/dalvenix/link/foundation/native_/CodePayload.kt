/*
 * Pairs a ResponseCode with typed data; the Int constructor converts a raw code through
 * ResponseCode.fromValue.
 */
package com.dalvenix.link.foundation.native_

import androidx.annotation.Keep
import unnamed.ResponseCode

@Keep
class CodePayload<T>(val code: ResponseCode, val data: T) {
    constructor(codeValue: Int, data: T) : this(ResponseCode.fromValue(codeValue), data)
}
