package unnamed

import com.zenmen.sdk.api.ZMEvent
import org.json.JSONObject

/**
 * Hands one event's JSON to the Zenmen SDK; realTime asks it to send without waiting for the next
 * flush.
 */
object EventSender {
    fun send(event: ZMEvent, payload: JSONObject, realTime: Boolean) {
        event.onEvent(payload.toString(), realTime)
    }
}
