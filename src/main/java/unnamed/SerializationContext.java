package unnamed;

/**
 * Passed along while objects are written to or read from JSON, down to nested values.
 */
public interface SerializationContext {
}
