/*
 * Starts an external process and feeds its stdout and stderr, line by line, to replaceable
 * handlers on two background threads. start must come before stop or waitForExit. waitForExit
 * blocks until the process ends and then clears it through stop. A shared counter numbers each run
 * so that thread names differ across runners.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class ProcessRunner(private val processBuilder: ProcessBuilder) {

    companion object {
        private val runCounter = AtomicInteger(0)
    }

    private var process: Process? = null

    /**
     * Each handler is read once per line, so reassigning it after start affects later lines.
     */
    var stdoutHandler: (String) -> Unit = InfoLogger::logInfo
    var stderrHandler: (String) -> Unit = ErrorLogger::logError

    fun start() {
        // A second start without stop throws IllegalArgumentException; after stop the runner can
        // start again.
        require(process == null)
        val startedProcess = processBuilder.start()
        process = startedProcess
        val counter = runCounter.incrementAndGet()
        ThreadHelper.startThread(name = "link-kernel-process-$counter-out") {
            // Any read error, such as the stream closing after destroy, ends this reader silently.
            try {
                // Reads from this run's own process, even if stop has already cleared the field.
                val reader = startedProcess.inputStream.bufferedReader(Encodings.DEFAULT)
                while (true) {
                    val line = reader.readLine() ?: break
                    stdoutHandler(line)
                }
            } catch (e: Exception) {}
        }
        ThreadHelper.startThread(name = "link-kernel-process-$counter-err") {
            try {
                val reader = startedProcess.errorStream.bufferedReader(Encodings.DEFAULT)
                while (true) {
                    val line = reader.readLine() ?: break
                    stderrHandler(line)
                }
            } catch (e: Exception) {}
        }
    }

    fun stop() {
        require(process != null)
        process!!.destroy()
        process = null
    }

    fun waitForExit() {
        require(process != null)
        process!!.waitFor()
        stop()
    }

    object InfoLogger {
        fun logInfo(s: String) {
            Logger.info(LogTag.get(), s)
        }
    }

    object ErrorLogger {
        fun logError(s: String) {
            Logger.error(LogTag.get(), s)
        }
    }
}
