package unnamed

/**
 * An HTTP reply with its parsed body.
 */
typealias HttpResponse<T> = retrofit2.Response<T>
