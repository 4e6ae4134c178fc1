/*
 * Log entry pairing a message with a level, which is INFO by default.
 */
package com.dalvenix.link.foundation.core

import androidx.annotation.Keep
import com.dalvenix.link.foundation.kernel.LOG_LEVEL

@Keep
open class LogEvent(content: Any, val level: LOG_LEVEL = LOG_LEVEL.INFO) {

    /**
     * The text is taken once via toString when the entry is built.
     */
    val content = content.toString()
}
