package unnamed

import com.getcapacitor.CapConfig
import org.json.JSONObject

/**
 * Bridge settings for a PageActivity: the start address (null: the page loads it itself) and the
 * values handed to the page.
 */
class BridgeConfig(serverUrl: String?, additional: JSONObject) : CapConfig(serverUrl, additional)
