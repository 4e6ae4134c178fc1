package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A point on the map (WGS84 degrees).
 */
class GeoPoint(
    @SerializedName("1") val latitude: Double,
    @SerializedName("2") val longitude: Double
) {
    val lat: Double get() = latitude
    val lon: Double get() = longitude

    /** This point, for callers reading it as `location.point` or `location.coordinate`. */
    val point: GeoPoint get() = this
    val coordinate: GeoPoint get() = this

    override fun toString(): String = "GeoPoint($latitude, $longitude)"
}
