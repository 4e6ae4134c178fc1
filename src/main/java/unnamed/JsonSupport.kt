package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.Date
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaGetter
import kotlin.reflect.jvm.kotlinFunction

/*
 * The pieces JsonConverter builds its Gson mapper from, and the names the callers reach the
 * shared codec by.
 */

/** The Gson mapper behind JsonConverter. */
typealias JsonMapper = Gson

/**
 * JSON key of a field; the numeric keys are the wire names, so properties can be renamed freely.
 */
typealias JsonKey = com.google.gson.annotations.SerializedName

/**
 * A class or field marked with this is left out of JSON in both directions.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude

/** Starts the Gson builder that the setup steps configure. */
class MapperBuilder {
    fun prepare(): GsonBuilder = GsonBuilder()
}

/** Output format: characters such as '=', '<' and '&' are written as they are, not as \u escapes. */
object FormatSetup {
    fun configure(builder: GsonBuilder): GsonBuilder = builder.disableHtmlEscaping()
}

/** Type adapters: dates travel as epoch milliseconds. */
object AdapterSetup {
    fun configure(builder: GsonBuilder): GsonBuilder = builder.registerTypeAdapter(
        Date::class.java,
        LongConverterAdapter(Date::class.java, { it.time }, { Date(it) })
    )
}

/** Serializers: maps with non-string keys are written as arrays of entries. */
object SerializerSetup {
    fun registerSerializers(builder: GsonBuilder): GsonBuilder = builder.enableComplexMapKeySerialization()
}

/** Java-style entry to the exclusion filter declared in ReflectionExclusions.kt. */
object ReflectionExclusions {
    fun applyExclusionFilter(builder: GsonBuilder): GsonBuilder = builder.applyExclusionFilter()
}

/** A callable member of a class, looked up by name. */
typealias MemberRef<R> = KFunction<R>

/**
 * A class to decode JSON into, with the functions it declares.
 */
class EntityDefinition<T>(val type: Class<T>) {
    @Suppress("UNCHECKED_CAST")
    fun members(): List<MemberRef<*>> =
        (type as Class<Any>).kotlin.members.filterIsInstance<MemberRef<*>>()
}

object TypeConverter {
    fun toType(definition: EntityDefinition<*>): Type = definition.type
}

/** Java accessors of Kotlin properties. */
object PropertyReflect {
    fun javaGetter(property: KProperty<*>): Method? = property.javaGetter
}

/** The Kotlin function of a Java method; null for a synthetic method. */
fun Method.toMemberRef(): MemberRef<*>? = kotlinFunction

object StringUtils2 {
    /** Upper-cases the first character, as in a bean getter name: "name" gives "Name". */
    fun capitalize(text: String): String = text.replaceFirstChar { it.uppercaseChar() }
}

/** Supplies the codec that DefaultHolder installs: the shared JsonConverter. */
object UdInstanceHolder {
    fun getInstance(): JsonCodec = jsonConverter
}

object JsonCodecProvider {
    fun getCodec(): JsonCodec = JsonCodec.getDefault()
}

object JsonDefaults {
    val codec: JsonCodec
        get() = JsonCodec.getDefault()
}

/**
 * Makes lazily computed values: the initializer runs once, on the first read, under a lock.
 */
open class LazyFactory {
    companion object {
        @JvmStatic
        fun <T> create(initializer: () -> T): ValueHolder2<T> = SynchronizedValue(initializer)

        @JvmStatic
        fun <T> of(initializer: () -> T): ValueHolder2<T> = SynchronizedValue(initializer)
    }

    private class SynchronizedValue<T>(initializer: () -> T) : ValueHolder2<T> {
        private val delegate = lazy(initializer)

        override val value: T
            get() = delegate.value

        override fun isInitialized(): Boolean = delegate.isInitialized()

        override fun toString(): String = delegate.toString()
    }
}

/** Java-style read of a held value. */
fun <T> ValueHolder2<T>.getValue(): T = value
