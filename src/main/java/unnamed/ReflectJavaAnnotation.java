/*
 * Wraps a runtime Annotation as a reflection element, passing the context and null to its base.
 * toReflect converts the wrapped annotation into a ReflectAnnotationImpl.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class ReflectJavaAnnotation extends ReflectJavaElement implements ReflectAnnotationOwner {
    public final Annotation annotation;

    public ReflectJavaAnnotation(
            AnnotationContext context,
            Annotation annotation) {
        super(context, null);
        this.annotation = annotation;
    }

    @Override
    public ReflectAnnotationBase toReflect() {
        // Each call builds a new wrapper around the same annotation.
        return new ReflectAnnotationImpl(this.annotation);
    }
}
