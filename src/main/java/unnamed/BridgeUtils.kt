package unnamed

import org.json.JSONObject

object BridgeUtils {
    /** Puts the pages of queue under "pageQueue", so the page can read where it was opened. */
    fun putPageQueue(target: JSONObject, queue: PageQueue) {
        target.put("pageQueue", queue.toJson())
    }
}
