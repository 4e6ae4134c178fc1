package unnamed;

/**
 * A Java element seen through reflection, with the context it was found in and its parent
 * element (null at the top).
 */
public abstract class ReflectJavaElement {
    public final AnnotationContext context;
    public final ReflectJavaElement parent;

    public ReflectJavaElement(AnnotationContext context, ReflectJavaElement parent) {
        this.context = context;
        this.parent = parent;
    }
}
