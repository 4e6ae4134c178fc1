package unnamed;

/**
 * A member of a type described by a TypeDescriptor.
 */
public interface ParameterInfo {
}
