/*
 * A Job that also takes Event values one at a time through accept.
 */
package unnamed

interface EventSink : Job {
    fun accept(event: Event)
}
