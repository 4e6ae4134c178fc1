/*
 * Fragment base that reports visibility through ActivityNotifier on every resume, on becoming
 * user-visible and on being unhidden. It also pauses and resumes a LifecycleWatcher alongside
 * onPause and onResume. Subclasses customise it via onFirstResume, shouldDispatch (the flag sent)
 * and isNotifiable (whether to send at all).
 */
package unnamed

import androidx.fragment.app.Fragment

open class VisibilityFragment : Fragment() {

    private var firstResume = true

    open fun onFirstResume() = Unit

    open fun shouldDispatch() = true
    open fun isNotifiable() = true

    override fun onResume() {
        super.onResume()
        // onFirstResume runs once per instance, before the first visibility report.
        if (firstResume) {
            firstResume = false
            onFirstResume()
        }
        notifyVisible()
        resumeWatcher()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            notifyVisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            notifyVisible()
        }
    }

    override fun onPause() {
        super.onPause()
        pauseWatcher()
    }

    private val lifecycleWatcher = LifecycleWatcher(this)

    open fun pauseWatcher() {
        lifecycleWatcher.pause()
    }

    open fun resumeWatcher() {
        lifecycleWatcher.resume()
    }

    fun notifyVisible() {
        // Nothing is sent while the fragment has no activity.
        activity?.let { fragmentActivity ->
            if (isNotifiable()) {
                ActivityNotifier.dispatch(
                    fragmentActivity,
                    shouldDispatch()
                )
            }
        }
    }
}
