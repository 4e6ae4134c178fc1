package unnamed

/**
 * Where finished log batches go: saveRecord keeps one event until it is sent, upload sends a
 * batch.
 */
interface LogSink {
    fun upload(wd: LogMessageWrapper)

    fun saveRecord(oe: EventMessage)
}
