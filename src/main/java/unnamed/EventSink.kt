package unnamed

internal interface EventSink : Job {
    fun accept(event: Event)
}
