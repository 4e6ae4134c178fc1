package unnamed

import org.json.JSONObject

/**
 * Adds the common fields (environment, version, user, device, location, event type and time) to
 * an event's JSON before it is sent.
 */
object EventEnricher {
    fun enrich(payload: JSONObject, entry: LogEntry) = fillCommonFields(payload, entry)
}
