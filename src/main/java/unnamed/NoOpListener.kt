/*
 * Empty progress callbacks, so subclasses override only the ones they need.
 */
package unnamed

open class NoOpListener : FileDownloader.ProgressListener {
    override fun onProgress(percent: Int) = Unit
    override fun onError2() = Unit
    override fun onComplete() = Unit
    override fun onStart() = Unit
}
