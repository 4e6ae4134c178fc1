package unnamed

/**
 * The router is reached through Router.of.
 */
typealias RouterProvider = Router
