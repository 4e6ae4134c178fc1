/*
 * Serializable record of a count and an optional payload. toString renders it through the shared
 * JSON instance.
 */
package unnamed

internal open class FieldHolder {
  @FieldKey("1") var count: Int = 0

  @FieldKey("2") var payload: Payload? = null

  override fun toString(): String {
    // The name is fixed to FieldHolder, so subclasses print this name too.
    val simpleName = FieldHolder::class.simpleName
    val json = DefaultHolder.instance.toJson(this)
    return "$simpleName: $json"
  }
}
