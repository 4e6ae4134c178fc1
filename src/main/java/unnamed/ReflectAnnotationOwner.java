package unnamed;

/**
 * Something that can be turned into a reflected annotation.
 */
public interface ReflectAnnotationOwner {
    ReflectAnnotationBase toReflect();
}
