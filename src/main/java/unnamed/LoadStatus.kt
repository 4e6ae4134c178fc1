package unnamed

/**
 * Load state of a paged list or player page.
 */
enum class LoadStatus {
    None,
    LOAD_LOADING,
    LOAD_COMPLETE,
    LOAD_FINISH,
    LOAD_ERROR
}
