package unnamed

/**
 * The movie UI manager, looked up by movieUiKey.
 */
interface IMovieUIManager
