package unnamed

/**
 * Called with the dialog when one of its buttons or events fires.
 */
typealias DialogActionCallback = (DialogBuilder) -> Unit
