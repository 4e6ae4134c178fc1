/*
 * Configures Gson to leave out classes and fields during serialization. It skips any class or
 * field marked with the Exclude annotation, and any class in a fixed set of lazy, crypto,
 * drawable, context and file types. For fields, both the Java field annotation and the annotation
 * on the Kotlin property of the same name are checked.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

val EXCLUDED_TYPES: Set<Class<*>> = setOf(
        Lazy::class.java,
        Cipher::class.java,
        IvParameterSpec::class.java,
        SecretKeySpec::class.java,
        Drawable::class.java,
        Context::class.java,
        File::class.java,
)

fun GsonBuilder.applyExclusionFilter(): GsonBuilder = this.apply {
    setExclusionStrategies(object : ExclusionStrategy {
        override fun shouldSkipClass(clazz: Class<*>): Boolean {
            if (clazz.getAnnotation(Exclude::class.java) != null) {
                return true
            }
            // Only exact class matches count, so subclasses or implementations of these types are
            // not skipped by this check.
            if (EXCLUDED_TYPES.contains(clazz)) {
                return true
            }
            return false
        }

        override fun shouldSkipField(f: FieldAttributes): Boolean {
            if (f.getAnnotation(Exclude::class.java) != null) return true
            // Also honour the annotation when it sits on the Kotlin property
            return f.getDeclaringClass().kotlin
                    .members
                    .firstOrNull { member -> member.name == f.getName() }
                    ?.let { member -> member.annotations.firstOrNull { ann -> ann is Exclude } != null }
                    ?: false
        }
    })
}
