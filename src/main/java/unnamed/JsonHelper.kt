package unnamed

import org.json.JSONException
import org.json.JSONObject

object JsonHelper {
    /** The JSON object in the text, or null when the text is null or not a JSON object. */
    fun toJsonObject(json: String?): JSONObject? {
        if (json == null) return null
        return try {
            JSONObject(json)
        } catch (e: JSONException) {
            null
        }
    }
}
