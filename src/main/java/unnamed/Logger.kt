package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日志门面：按 tag 写入 Android 日志，低于 [level] 的日志不输出。
 * A tag may be given as a String or as any other value (its class name is used, e.g. for a Context).
 * Each line also goes to the app's log file, log/app.log in its files, where the log viewer
 * (LogFileRepository) looks.
 */
object Logger {
    private val fileTime = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US)

    enum class Level(val value: Int) {
        VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR), NONE(Int.MAX_VALUE)
    }

    @JvmStatic
    var level: Level = Level.DEBUG

    @JvmStatic
    val instance: Logger
        get() = this

    @JvmStatic
    fun isEnabled(): Boolean = level != Level.NONE

    @JvmStatic
    fun isDebugEnabled(): Boolean = level.value <= Level.DEBUG.value

    @JvmStatic
    fun isDebug(): Boolean = isDebugEnabled()

    private fun tagOf(tag: Any?): String = when (tag) {
        null -> "app"
        is String -> tag
        is Context -> tag.javaClass.simpleName
        else -> tag.toString()
    }

    private fun print(priority: Level, tag: Any?, message: Any?) {
        if (priority.value < level.value) return
        val text = when (message) {
            is Throwable -> Log.getStackTraceString(message)
            else -> message.toString()
        }
        Log.println(priority.value, tagOf(tag), text)
        val files = application?.application?.filesDir ?: return
        synchronized(this) {
            runCatching {
                File(files, "log").mkdirs()
                File(files, "log/app.log").appendText("${fileTime.format(Date())} ${priority.name[0]}/${tagOf(tag)}: $text\n")
            }
        }
    }

    @JvmStatic
    fun debug(tag: Any?, message: Any?) = print(Level.DEBUG, tag, message)

    @JvmStatic
    fun d(tag: Any?, message: Any?) = print(Level.DEBUG, tag, message)

    @JvmStatic
    fun log(tag: Any?, message: Any?) = print(Level.DEBUG, tag, message)

    @JvmStatic
    fun logMessage(tag: Any?, message: Any?) = print(Level.DEBUG, tag, message)

    @JvmStatic
    fun write(tag: Any?, message: Any?) = print(Level.DEBUG, tag, message)

    @JvmStatic
    fun info(tag: Any?, message: Any?) = print(Level.INFO, tag, message)

    /** Info without a tag. */
    @JvmStatic
    fun info(message: Any?) = print(Level.INFO, "app", message)

    @JvmStatic
    fun i(tag: Any?, message: Any?) = print(Level.INFO, tag, message)

    @JvmStatic
    fun logInfo(tag: Any?, message: Any?) = print(Level.INFO, tag, message)

    @JvmStatic
    fun warn(tag: Any?, message: Any?) = print(Level.WARN, tag, message)

    @JvmStatic
    fun w(tag: Any?, message: Any?) = print(Level.WARN, tag, message)

    @JvmStatic
    fun logWarn(tag: Any?, message: Any?) = print(Level.WARN, tag, message)

    @JvmStatic
    fun error(tag: Any?, message: Any?) = print(Level.ERROR, tag, message)

    @JvmStatic
    fun e(tag: Any?, message: Any?) = print(Level.ERROR, tag, message)

    @JvmStatic
    fun logError(tag: Any?, message: Any?) = print(Level.ERROR, tag, message)
}

/** Debug log under [tag]. */
fun logDebug(tag: String, message: String) = Logger.debug(tag, message)

/** Info log under [tag]. */
fun logInfo(tag: String, message: String) = Logger.info(tag, message)
