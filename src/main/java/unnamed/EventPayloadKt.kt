/*
 * Fills a JSON event payload with context fields shared by events: environment tag, app version,
 * user and device ids, location, and the entry's event type and formatted time.
 */
package unnamed

import org.json.JSONObject

fun fillCommonFields(payload: JSONObject, entry: LogEntry) {
    // Each Environment case maps to the lowercase tag stored under "environment".
    val env = when (ConfigHolder.get(getApplication()).environment) {
        Environment.DEV -> "dev"
        Environment.PRD -> "prd"
        Environment.QAS -> "qas"
        Environment.UAT -> "uat"
    }

    payload.put("environment", env)
    payload.put("version.name", ConfigHolder.get(getApplication()).versionName)
    payload.put("esId", getUserManager(getApplication()).esId)
    val id = getDeviceManager(getApplication()).deviceId
    payload.put("deviceId.local", id.local)
    payload.put("deviceId.aid", id.aid)
    // The serial key is written only when the device has a serial; otherwise the payload has no
    // such key.
    id.serial?.let {
        payload.put("deviceId.serial", it)
    }
    val location = getLocationManager(getApplication()).currentLocation
    // Longitude and latitude are added only when both the position and its coordinate exist, while
    // elevation is always written.
    location.position?.let {
        it.coordinate?.let { detail ->
            payload.put("location.lng", detail.longitude)
            payload.put("location.lat", detail.latitude)
        }
    }
    payload.put("location.ele", location.elevation)
    payload.put("eventType", entry.eventType)
    payload.put("eventTime", formatTimestamp(entry.eventTime))
}
