/*
 * Data class carrying one covariant value, whose toString labels it OnDataChanged.
 */
package unnamed

public data class DataChangedEvent<out T>(val data: T) {
	override fun toString(): String = "OnDataChanged(data=$data)"
}
