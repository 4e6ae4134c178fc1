/*
 * Event built with the name "leak" that carries an activity string. Reading that string before it
 * is set throws.
 */
package com.dalvenix.link.foundation.sdk

import androidx.annotation.Keep
import com.dalvenix.link.foundation.core.BdEvent

@Keep
class BdLeakEvent : BdEvent("leak") {
    lateinit var activity: String
}
