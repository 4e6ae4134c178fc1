package unnamed;

import java.lang.annotation.Annotation;

/**
 * Wraps one annotation instance.
 */
public final class ReflectAnnotationImpl implements ReflectAnnotationBase {
    private final Annotation annotation;

    public ReflectAnnotationImpl(Annotation annotation) {
        this.annotation = annotation;
    }

    @Override
    public Annotation getAnnotation() {
        return annotation;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReflectAnnotationImpl && annotation.equals(((ReflectAnnotationImpl) other).annotation);
    }

    @Override
    public int hashCode() {
        return annotation.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getName() + ": " + annotation;
    }
}
