package unnamed

/**
 * Marks a type as a component.
 */
interface ComponentContract
