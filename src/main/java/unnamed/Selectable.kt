package unnamed

/**
 * Something whose callable members can be picked from.
 */
interface Selectable {
    val fields: Collection<FieldInvoker<*>>
}
