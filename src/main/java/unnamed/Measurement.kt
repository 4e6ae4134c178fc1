/*
 * Holds a location and a scale under JSON keys "1" and "2", and prints itself through
 * DefaultHolder's serializer.
 */
package unnamed

class Measurement {
	@JsonKey("1")
	var location: GeoPoint? = null

	@JsonKey("2")
	var scale = 0f

	override fun toString(): String {
		return "${Measurement::class.simpleName}: ${DefaultHolder.instance.serialize(this)}"
	}
}
