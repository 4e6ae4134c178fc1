package unnamed

import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.time.Duration

/*
 * Small supertypes and helpers of the shared plumbing.
 */

typealias Cancellable = Cancelable

/**
 * Runs [onTick] [times] times, each at the end of an [interval], the first after [initialDelay]
 * and one interval; times <= 0 keeps it running until cancelled.
 */
class TimerScope(
    interval: Duration,
    initialDelay: Duration,
    times: Int,
    onTick: () -> Unit
) : Cancelable {
    private val timer = CoTimer(timeout = initialDelay + interval, interval = interval, count = times) { onTick() }

    override fun cancel() {
        timer.cancel()
    }
}

/** A stream of states that observers subscribe to. */
typealias StateStream<T> = ConnectStateFlow<T>

/** The state a FlowSource publishes: the upgrade information the server returned. */
typealias ConnectState = UpgradeInfo

/** A collection of list items. */
interface BaseCollection {
    val size: Int
}

/** One entry of an ItemCollection. */
interface ListItem

/** A function that knows how many parameters it takes. */
interface ArityFunction<out R> : Function<R> {
    val arity: Int
}

object Reflection {
    /**
     * Renders a lambda as its function type, "(kotlin.Int) -> kotlin.String" style, from the
     * generic function interface its class implements.
     */
    fun renderLambdaToString(lambda: ArityFunction<*>): String {
        val type = lambda.javaClass.genericInterfaces.firstOrNull { it.typeName.startsWith("kotlin.jvm.functions.") }
            ?: return lambda.javaClass.name
        val args = (type as? java.lang.reflect.ParameterizedType)?.actualTypeArguments ?: return lambda.javaClass.name
        val names = args.map { kotlinName(it.typeName) }
        return names.dropLast(1).joinToString(", ", "(", ")") + " -> " + names.last()
    }

    private fun kotlinName(name: String): String = name
        .replace("? super ", "")
        .replace("? extends ", "")
        .replace("java.lang.Integer", "kotlin.Int")
        .replace("java.lang.Character", "kotlin.Char")
        .replace("java.lang.Object", "kotlin.Any")
        .replace("java.lang.", "kotlin.")
}

/** Base of LibraryBase. */
open class BaseLibrary

/** Base of PlaceholderSubclass. */
open class PlaceholderBase

/** What a video or link entry shows and opens. */
interface Labeled {
    val type: Int
    val openUrl: java.net.URL?
    val shareUrl: java.net.URL?
    val content: String?
    val videoUrl: java.net.URL?
}

/** Something that can describe itself. */
interface Describable {
    fun getInfo(): Any?
}

/** A member described by name. */
interface MemberDescriptor {
    val name: String
}

/** A reference to a type. */
interface TypeRef {
    val javaType: java.lang.reflect.Type
}

/** Read side of a property delegate. */
interface ReadDelegate<T, V> {
    fun getValue(thisRef: T, property: kotlin.reflect.KProperty<*>): V
}

typealias LifecycleHolder = androidx.lifecycle.LifecycleOwner

/** Saved state stored by key, restored when the owner is recreated. */
interface StateRegistry {
    fun consumeRestoredState(key: String): android.os.Bundle?

    fun registerSavedStateProvider(key: String, provider: () -> android.os.Bundle)
}

/** Something with a size. */
interface Sized {
    val size: Int
}

/** A property that can be written through its builder. */
interface Property<V> : KMutableProperty<V> {
    interface Builder<V> : KMutableProperty.Setter<V>
}

typealias TimeZoneInfo = java.time.ZoneId

/** A class-like container of callable members. */
interface DeclarationContainer {
    fun getMembers(): Collection<FieldInvoker<*>>
}

/** A share of a whole: [ratio] parts of [scale]. */
data class Percentage<T : Number>(val ratio: T, val scale: T)

/** An item an ItemProvider2 hands out by index: a video player. */
typealias ProviderItem = VideoPlayer

/**
 * Calls [action] for each element with flags for the first and the last one.
 */
inline fun <T> Iterable<T>.forEachWithEdges(action: (first: Boolean, last: Boolean, item: T) -> Unit) {
    val list = toList()
    list.forEachIndexed { index, item -> action(index == 0, index == list.lastIndex, item) }
}

/**
 * Calls [action] for each element with first/last flags and its index.
 */
inline fun <T> Iterable<T>.forEachIndexedWithEdges(action: (first: Boolean, last: Boolean, index: Int, item: T) -> Unit) {
    val list = toList()
    list.forEachIndexed { index, item -> action(index == 0, index == list.lastIndex, index, item) }
}

object TextWrapper {
    /**
     * Cuts [line] into pieces of at most [width] characters; a width below 1 leaves nothing room.
     */
    fun wrap(line: String, width: Int): List<String> = if (width < 1) emptyList() else line.chunked(width)
}

/**
 * A fixed char array and the furthest index written into it.
 */
class CharArrayBuffer(val chars: CharArray) {
    var limit = 0
        private set

    operator fun set(index: Int, ch: Char) {
        chars[index] = ch
        if (index + 1 > limit) limit = index + 1
    }

    override fun toString(): String = String(chars, 0, limit)
}

/**
 * Writes characters into a CharArrayBuffer at a movable position.
 */
class CharGridWriter(private val buffer: CharArrayBuffer) {
    var position = 0

    fun write(ch: Char) {
        buffer[position] = ch
        position++
    }

    fun write(ch: Char, count: Int) {
        repeat(count) { write(ch) }
    }

    override fun toString(): String = buffer.toString()
}

object GridTextAppender {
    /**
     * Writes [text] from the writer's position; with [keepPosition] the position is put back
     * afterwards.
     */
    fun append(writer: CharGridWriter, text: String, keepPosition: Boolean) {
        val start = writer.position
        text.forEach { writer.write(it) }
        if (keepPosition) writer.position = start
    }
}

/** What a connection's list item shows (ConnectionStatus.getInfo). */
interface ItemInfo

/** The details of a connection's list item (ConnectionStatus.getDetails). */
interface ItemDetails
