package unnamed

import androidx.viewpager.widget.ViewPager
import java.util.WeakHashMap

/*
 * The movie pages reach the slots of PageCallbacks under their own names; each name below is the
 * slot of the same type:
 *   pager listener  pageChangeListener = pageListener, setPageChangeListener
 *   Boolean         scrollable         = enable, isCompact, setPendingFlag
 *   () -> Unit      refreshCallback    = onReset, onClose, setOnReady
 *   () -> Int       countCallback      = countProvider, heightProvider, setStateSupplier
 *   (Boolean) ->    onBooleanChanged   = onVisibilityChanged, setVisibilityCallback
 *   (Int) ->        onIndexChanged     = onPageSelected, onMovieSelected, setOrientationCallback
 *   page events     eventListener      = tracker, setListener, setContentListener
 */

var PageCallbacks.pageListener: ViewPager.OnPageChangeListener?
    get() = pageChangeListener
    set(value) {
        pageChangeListener = value
    }

fun PageCallbacks.setPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
    pageChangeListener = listener
}

var PageCallbacks.enable: Boolean
    get() = scrollable
    set(value) {
        scrollable = value
    }

val PageCallbacks.isCompact: Boolean
    get() = scrollable

fun PageCallbacks.setPendingFlag(value: Boolean) {
    scrollable = value
}

var PageCallbacks.onReset: (() -> Unit)?
    get() = refreshCallback
    set(value) {
        refreshCallback = value
    }

val PageCallbacks.onClose: (() -> Unit)?
    get() = refreshCallback

fun PageCallbacks.setOnReady(callback: () -> Unit) {
    refreshCallback = callback
}

var PageCallbacks.countProvider: (() -> Int)?
    get() = countCallback
    set(value) {
        countCallback = value
    }

val PageCallbacks.heightProvider: (() -> Int)?
    get() = countCallback

fun PageCallbacks.setStateSupplier(supplier: () -> Int) {
    countCallback = supplier
}

var PageCallbacks.onVisibilityChanged: ((Boolean) -> Unit)?
    get() = onBooleanChanged
    set(value) {
        onBooleanChanged = value
    }

fun PageCallbacks.setVisibilityCallback(callback: (Boolean) -> Unit) {
    onBooleanChanged = callback
}

var PageCallbacks.onPageSelected: ((Int) -> Unit)?
    get() = onIndexChanged
    set(value) {
        onIndexChanged = value
    }

val PageCallbacks.onMovieSelected: ((Int) -> Unit)?
    get() = onIndexChanged

fun PageCallbacks.setOrientationCallback(callback: (Int) -> Unit) {
    onIndexChanged = callback
}

/**
 * PageCallbacks has no field for the page events (its pageSource slot is typed as the list data
 * source), so the listener of each instance is kept here.
 */
private val eventListeners = WeakHashMap<PageCallbacks, MovieEventListener>()

var PageCallbacks.eventListener: MovieEventListener?
    get() = synchronized(eventListeners) { eventListeners[this] }
    set(value) {
        synchronized(eventListeners) {
            if (value == null) eventListeners.remove(this) else eventListeners[this] = value
        }
    }

val PageCallbacks.tracker: MovieEventListener?
    get() = eventListener

fun PageCallbacks.setListener(listener: MovieEventListener?) {
    eventListener = listener
}

fun PageCallbacks.setContentListener(listener: MovieEventListener?) {
    eventListener = listener
}

/*
 * The page events under the names the movie pages call them: info is entering an item, next is
 * leaving it, state is a numbered event.
 */

fun MovieEventListener.onInfo(params: Map<String, Any>) = onEnter(params)

fun MovieEventListener.onNext(params: Map<String, Any>) = onExit(params)

fun MovieEventListener.trackInfo(data: Map<String, Any>) = onEnter(data)

fun MovieEventListener.trackNext(data: Map<String, Any>) = onExit(data)

fun MovieEventListener.trackState(state: Int, data: Map<String, Any>) = onEvent(state, data)
