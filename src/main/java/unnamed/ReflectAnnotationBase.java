package unnamed;

import java.lang.annotation.Annotation;

/**
 * A reflected annotation.
 */
public interface ReflectAnnotationBase {
    Annotation getAnnotation();
}
