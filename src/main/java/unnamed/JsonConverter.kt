/*
 * Converts between objects and JSON through one mapper that the companion builds lazily and every
 * instance shares. GsonInitializer passes a fresh builder through format, adapter, serializer and
 * exclusion setup, innermost first, before creating the mapper. Decoding takes its target type
 * from a class, a reflective Type, or an entity definition turned into a Type.
 */
package unnamed

import java.lang.reflect.Type

class JsonConverter : JsonCodec {
    companion object {
        private val gsonLazy: ValueHolder2<JsonMapper> = LazyFactory.create(GsonInitializer)

        internal val gson: JsonMapper
            get() = gsonLazy.getValue()!!

        private object GsonInitializer : () -> JsonMapper {
            override fun invoke(): JsonMapper {
                val builder = ReflectionExclusions.applyExclusionFilter(
                    SerializerSetup.registerSerializers(AdapterSetup.configure(
                    FormatSetup.configure(
                        MapperBuilder().prepare()
                    )))
                )
                return builder.create()
            }
        }
    }

    override var errorHandler: ((Throwable) -> Unit)? = null

    override fun toJsonString(obj: Any?, vararg objs: Any?): String {
        return if (objs.isEmpty()) {
            gson.toJson(obj)
        } else {
            // Merge the top-level fields of every extra object into the first one
            val merged = gson.toJsonTree(obj).asJsonObject
            objs.asList().forEach {
                val extra = gson.toJsonTree(it).asJsonObject
                // Later values overwrite earlier ones: key a holding 1 in obj, then 2 and 3 in two
                // extras, ends as 3.
                extra.keySet().forEach { key ->
                    merged.add(key, extra[key])
                }
            }
            gson.toJson(merged)
        }
    }

    override fun <T> fromJsonReference(str: String, clz: EntityDefinition<T>): T {
        return gson.fromJson(str, TypeConverter.toType(clz))
    }

    override fun <T> fromJsonType(str: String, type: Type): T {
        return gson.fromJson(str, type)
    }

    override fun <T> fromJsonClass(str: String, clz: Class<T>): T {
        return gson.fromJson(str, clz)
    }
}
