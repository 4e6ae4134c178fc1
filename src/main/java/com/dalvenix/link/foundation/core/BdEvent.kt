/*
 * Event keyed by eventId that carries a mutable map of arbitrary extra data.
 */
package com.dalvenix.link.foundation.core

import androidx.annotation.Keep

@Keep
open class BdEvent(val eventId: String) {

    val extra = mutableMapOf<Any, Any>()
}
