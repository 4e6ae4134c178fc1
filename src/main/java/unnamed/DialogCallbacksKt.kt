/*
 * Calls each registered dialog action callback, in list order, with the same dialog builder.
 */
package unnamed

fun MutableList<DialogActionCallback>.invokeAll(dialog: DialogBuilder) = forEach {
    it(dialog)
}
