package unnamed;

/**
 * Where a reflected Java element was found.
 */
public interface AnnotationContext {
}
