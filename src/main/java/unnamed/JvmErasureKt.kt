@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.reflect.KClassifier as KTypeRef
import kotlin.reflect.KType as ReflectType
import kotlin.reflect.KTypeParameter as TypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

/**
 * Returns a [KClassRef] instance representing the JVM erasure of the given classifier.
 *
 * For a type parameter, the first upper bound whose classifier is a class (not an interface or an
 * annotation class) is used, otherwise the first upper bound; without upper bounds the erasure is `Any`.
 *
 * @throws ReflectionNotSupportedError If the erasure can't be calculated.
 */
public val KTypeRef.jvmErasure: KClassRef<*>
	get() = when (this) {
		is KClassRef<*> -> this
		is TypeParameter -> {
			val upperBounds = this.upperBounds
			// A class bound is preferred over interface bounds. For T : Comparable<T>, Number, the
			// erasure is Number.
			val upperBound = upperBounds.firstNotNullOfOrNull { jvmUpperBound ->
				val ctor = (jvmUpperBound as KTypeImpl).type.constructor.declarationDescriptor
				if (ctor is ClassDescriptor && ctor.kind != ClassKind.INTERFACE && ctor.kind != ClassKind.ANNOTATION_CLASS)
					jvmUpperBound
				else
					null
			} ?: upperBounds.firstOrNull()
			// Recurses when the chosen bound is itself a type parameter. With no bounds the result
			// is Any.
			upperBound?.jvmErasure ?: ReflectionSupport.classRefOf(Any::class.java)
		}
		else -> throw ReflectionNotSupportedError("Cannot calculate JVM erasure for type: $this")
	}

/** Returns a [KClassRef] instance representing the JVM erasure of the given type. */
public val ReflectType.jvmErasure: KClassRef<*>
	get() = classifier?.jvmErasure
		?: throw ReflectionNotSupportedError("Cannot calculate JVM erasure for type: $this")
