package unnamed

/**
 * Copies what a web page needs from the route into the UrlHolder handed to PageActivity.
 */
object RouteExtras {
    /** Nothing of the routed intent besides its page param is needed by the page. */
    fun attachContext(holder: UrlHolder, context: RouterContext) {
    }
}
