/*
 * Provides a ClassProvider that wraps only a Java class: getJavaClass returns it, and getMembers
 * always throws KotlinReflectionNotSupportedError. Equality, hashing and toString depend on the
 * wrapped class alone, so moduleName never affects them.
 */
package unnamed

/**
 * Class description when 'kotlin-reflect' module is not available
 */
class ClassWithoutReflection(
	private val jClass: Class<*>,
	private val moduleName: String
) : ClassProvider {
	override fun getJavaClass(): Class<*> = jClass

	override fun getMembers(): Collection<FieldInvoker<*>> {
		throw KotlinReflectionNotSupportedError()
	}

	override fun equals(other: Any?): Boolean =
		other is ClassWithoutReflection && getJavaClass() == other.getJavaClass()

	override fun hashCode(): Int {
		return getJavaClass().hashCode()
	}

	override fun toString(): String {
		return "${getJavaClass()} (Kotlin reflection is not available)"
	}
}
