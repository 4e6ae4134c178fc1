/*
 * A fragment that shows a loading or error placeholder for the player's load state and runs
 * retryAction to load again. Setting loadState redraws the placeholder once a view exists.
 * onCreateView stores the container and inflater and draws the current state.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class PlayerStateFragment : Fragment() {
    private var container: ViewGroup? = null
    var retryAction: (() -> Unit)? = null

    private var inflater: LayoutInflater? = null

    var loadState = LoadStatus.None
        set(loadState) {
            field = loadState
            refreshState()
        }

    /**
     * Retries only from LOAD_ERROR; LOAD_FINISH also shows the error layout but is not retried
     * here.
     */
    fun reloadIfError() {

        Log.i("movie-ui-player", "reloadIfError: ")
        if (loadState == LoadStatus.LOAD_ERROR) {
            retryAction?.invoke()
        }
    }

    private fun refreshState() {
        // Before onCreateView the container is null and nothing is drawn; the state set earlier is
        // drawn when the view is created.
        container?.run {
            removeAllViews()
            when (loadState) {
                LoadStatus.None -> {
                    // None starts a load: each time None is drawn, whether from the setter or on
                    // view creation, retryAction runs once.
                    retryAction?.invoke()
                    inflater?.inflate(R.layout.item_recycle_loading, this, true)
                }

                LoadStatus.LOAD_LOADING, LoadStatus.LOAD_COMPLETE -> inflater?.inflate(R.layout.item_recycle_loading, this, true)
                LoadStatus.LOAD_ERROR, LoadStatus.LOAD_FINISH -> inflater?.inflate(R.layout.item_recycle_empty_error, this, true)
                    ?.findViewById<View>(ViewIds.retry_text)
                    ?.setOnClickListener {
                        retryAction?.invoke()
                    }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.movie_page_empty, container, false).apply {
            this@PlayerStateFragment.container = this as ViewGroup
            this@PlayerStateFragment.inflater = inflater
            refreshState()
        }
    }
}
