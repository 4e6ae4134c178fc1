/*
 * Key, value and priority entry mapped to JSON by numbered keys; toString shows its formatted
 * form.
 */
package unnamed

open class TaskConfig {
	@JsonField(value = "2")
	var key: String = ""

	@JsonField(value = "3")
	var value: String = ""

	@JsonField(value = "4")
	var priority = 0

	override fun toString(): String {
		return "${TaskConfig::class.simpleName}: ${DefaultHolder.instance.format(this)}"
	}
}
