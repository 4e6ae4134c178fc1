package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Controls the content fragment of the video tab.
 */
interface ContentController {
    fun onCreate(savedInstanceState: Bundle?)

    fun release()

    fun createFragment(): Fragment?

    fun seekTo(mills: Long)

    fun isLoaded(): Boolean

    fun hasPendingLoad(): Boolean

    fun canScroll(): Boolean

    fun getFragment(): Fragment?

    fun markVisible()

    fun markInvisible()

    fun resume()

    fun pause()

    fun setUserVisibleHint(isVisibleToUser: Boolean)

    fun setHidden(hidden: Boolean)

    fun refresh()
}
