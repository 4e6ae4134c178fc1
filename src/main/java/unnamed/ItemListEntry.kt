package unnamed

/**
 * An entry of ItemListHolder.items (the player's audio tracks). Nothing in the code reads an
 * entry, so its type is left open.
 */
typealias os3 = Any
