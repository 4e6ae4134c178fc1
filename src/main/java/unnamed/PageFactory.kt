package unnamed

/**
 * Creates the page of the video tab in movie mode.
 */
object PageFactory {
    @JvmStatic
    fun create(callbacks: PageCallbacks): FragmentCallbacks =
        MovieTabFragment.create().apply { pageCallbacks = callbacks }
}
