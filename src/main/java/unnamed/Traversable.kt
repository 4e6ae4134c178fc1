package unnamed

/**
 * Marks a type description whose related types can be walked.
 */
interface Traversable
