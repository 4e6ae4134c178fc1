/*
 * Attaches page monitoring to lifecycle owners: onCreateBefore builds a PageMonitorProxy for the
 * object, onStart starts it and onStop stops it, and the other callbacks do nothing. For
 * activities it also installs a MonitorViewFactory on the layout inflater. For MovieActivity it
 * replaces the presenter with a PageCallbacks whose listener forwards enter and exit maps to a
 * MonitorVideoProxy.
 */
package com.dalvenix.tutu_monitor.monitor

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import com.dalvenix.movie.ui.activity.MovieActivity
import unnamed.EpisodeListFragment
import unnamed.LayoutInflaterHelper
import unnamed.LifecycleHook
import unnamed.MonitorVideoProxy
import unnamed.MonitorViewFactory
import unnamed.MovieEventListener
import unnamed.PageCallbacks
import unnamed.PageMonitorProxy

@Keep
class MovieHook : LifecycleHook {
    /**
     * Replaced on every onCreateBefore and null before that, so the safe calls in onStart and
     * onStop do nothing if the creation hook never ran.
     */
    var proxy: PageMonitorProxy? = null

    override fun onCreateBefore(o: Any) {
        if (o is AppCompatActivity) {
            proxy = PageMonitorProxy(o)
            LayoutInflaterHelper.setFactory(o.layoutInflater, MonitorViewFactory(o))
            if (o is MovieActivity) {
                val pageCallbacks = PageCallbacks()
                val monitorVideoProxy = MonitorVideoProxy()
                pageCallbacks.setListener(MovieStatsListener(monitorVideoProxy))
                o.presenter = pageCallbacks
            }
        } else if (o is EpisodeListFragment) {
            // Fragments of this type also pass their type string to the proxy.
            proxy = PageMonitorProxy(o, o.getTypeString())
        } else {
            proxy = PageMonitorProxy(o)
        }
    }

    override fun onCreate(o: Any) {
    }

    override fun onStart(o: Any) {
        proxy?.start()
    }

    override fun onResume(o: Any) {
    }

    override fun onPause(o: Any) {
    }

    override fun onStop(o: Any) {
        proxy?.stop()
    }

    override fun onDestroy(o: Any) {
    }


    /**
     * Entering reports a user action and exiting reports an event, both through the proxy's
     * listener; onEvent ignores its input.
     */
    internal class MovieStatsListener(val monitorVideoProxy: MonitorVideoProxy) : MovieEventListener {
        override fun onEnter(map: Map<String, Any>) {
            monitorVideoProxy.listener.reportUserAction(map)
        }

        override fun onExit(map: Map<String, Any>) {
            monitorVideoProxy.listener.reportEvent(map)
        }

        override fun onEvent(i: Int, map: Map<String, Any>) {}
    }
}
