/*
 * Keeps one ConfigData in memory. It is read once from preferences when the object is first used,
 * and saveConfig writes it back as JSON. A parse failure goes to the error handler and leaves
 * config null.
 */
package unnamed

import kotlin.reflect.full.isSubclassOf

object ConfigStore {

    var config: ConfigData? = null
        get() = field
        private set

    init {
        config = PrefsProvider.of(application).let {
            it.getString("::movie::sdk::configdata")?.run {
                try {
                    if (TypeRegistry.typedClasses()
                        .firstOrNull { item -> ConfigData::class == item || item.isSubclassOf(ConfigData::class) } != null
                    ) {
                        return@run JsonCodec.parser().parseWithType(this, object : TypeHolder<ConfigData>() {}.capturedType())
                    }
                    JsonCodec.parser().parseWithClass(this, ConfigData::class.java)
                } catch (e: Exception) {
                    // Any parse error is passed to the optional error handler and yields null
                    // instead of escaping from init.
                    JsonSafeParser.errorHandler()?.invoke(e)
                    null
                }
            }
        } as ConfigData?
    }

    /**
     * A null value clears only the in-memory copy and leaves the stored string in place. If
     * encoding yields null, nothing is put, but flush still runs.
     */
    fun saveConfig(value: ConfigData?) {
        config = value
        value?.run {
            PrefsProvider.of(application).run {
                JsonSafeParser.encode(value)?.let { putString("::movie::sdk::configdata", it) }
                flush()
            }
        }
    }
}
