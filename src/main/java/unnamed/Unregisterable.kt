package unnamed

/**
 * Something registered on a job that can take itself off again.
 */
interface Unregisterable {
    fun unregisterFromJob()
}
