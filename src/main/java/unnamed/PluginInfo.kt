/*
 * Plugin description mapped to JSON by numbered keys; file has no key, and versionCode defaults to
 * -1.
 */
package unnamed

import java.io.File

open class PluginInfo {
	@JsonField(value = "1")
	lateinit var label: String

	@JsonField(value = "2")
	lateinit var packageName: String

	@JsonField(value = "3")
	var versionCode = -1

	@JsonField(value = "4")
	var level = 0
	var file: File? = null
	override fun toString(): String {
		return "${PluginInfo::class.simpleName}: ${DefaultHolder.instance.format(this)}"
	}


}
