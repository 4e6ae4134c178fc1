/*
 * Keeps a private TaskHandle given at construction and exposes nothing else.
 */
package unnamed

class StateHolder(private val state: TaskHandle)
