package unnamed

import java.lang.reflect.Type

interface JsonCodec {
    fun toJsonString(obj: Any?, vararg objs: Any?): String

    fun <T> fromJsonClass(json: String, clz: Class<T>): T

    fun <T> fromJsonReference(json: String, clz: EntityDefinition<T>): T

    /**
     * Type, unlike Class, can describe parameterized targets such as List<String>.
     */
    fun <T> fromJsonType(json: String, type: Type): T

    /**
     * Receives the errors that callers catch while decoding; null when no one listens.
     */
    var errorHandler: ((Throwable) -> Unit)?

    // The names below are the ones the callers use for the four operations above.

    fun toJson(obj: Any?): String = toJsonString(obj)

    fun stringify(obj: Any?): String = toJsonString(obj)

    fun serialize(obj: Any?): String = toJsonString(obj)

    fun encode(obj: Any?): String = toJsonString(obj)

    fun format(obj: Any?): String = toJsonString(obj)

    /** A list or array serializes to a JSON array. */
    fun toJsonArray(list: Any?): String = toJsonString(list)

    fun <T> fromJson(json: String, clz: Class<T>): T = fromJsonClass(json, clz)

    fun <T> fromJson(json: String, type: Type): T = fromJsonType(json, type)

    fun <T> parse(json: String, clz: Class<T>): T = fromJsonClass(json, clz)

    fun <T> parseWithClass(json: String, clz: Class<T>): T = fromJsonClass(json, clz)

    fun <T> parseWithType(json: String, type: Type): T = fromJsonType(json, type)

    /** Callers cast the result themselves. */
    fun parseAs(json: String, type: Type): Any? = fromJsonType<Any?>(json, type)

    companion object {
        @Volatile
        private var installed: JsonCodec? = null

        /**
         * Makes [codec] the one that every lookup below returns.
         */
        fun install(codec: JsonCodec) {
            installed = codec
        }

        /**
         * Touching DefaultHolder installs its codec, so a lookup before any install still finds one.
         */
        fun getDefault(): JsonCodec = installed ?: DefaultHolder.instance

        fun getInstance(): JsonCodec = getDefault()

        fun parser(): JsonCodec = getDefault()

        val shared: JsonCodec
            get() = getDefault()
    }
}
