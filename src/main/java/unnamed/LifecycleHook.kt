package unnamed

/**
 * Hooks run around a page's lifecycle; o is the activity or fragment.
 */
interface LifecycleHook {
    fun onCreateBefore(o: Any)

    fun onCreate(o: Any)

    fun onStart(o: Any)

    fun onResume(o: Any)

    fun onPause(o: Any)

    fun onStop(o: Any)

    fun onDestroy(o: Any)
}
