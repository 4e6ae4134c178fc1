/*
 * Pairs a log identifier with a payload and captures the current LogContext at construction;
 * secondary constructors derive the identifier from a LogEvent, a Throwable or a LogType.
 */
package unnamed

import com.dalvenix.link.foundation.core.LogEvent

class LogEntry(
    val id: String,
    val payload: Any?
) {

    val context: LogContext = LogContext.current()

    constructor(pl: LogEvent) : this(id = LogType.LOG.id, payload = pl)

    constructor(e: Throwable) : this(LogType.EXCEPTION, e)

    constructor(id: LogType, payload: Any?) : this(id.id, payload)
}
