@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.reflect.jvm.internal.KCallableImpl as x32
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl as h42
import kotlin.reflect.jvm.internal.KFunctionImpl as j42
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor as ga1
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor as rc3
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorVisitorEmptyBodies as jc0

private typealias o42 = kotlin.reflect.jvm.internal.KProperty0Impl<Any?>
private typealias q42 = kotlin.reflect.jvm.internal.KProperty1Impl<Any?, Any?>
private typealias r42 = kotlin.reflect.jvm.internal.KProperty2Impl<Any?, Any?, Any?>
private typealias z42 = kotlin.reflect.jvm.internal.KMutableProperty0Impl<Any?>
private typealias b52 = kotlin.reflect.jvm.internal.KMutableProperty1Impl<Any?, Any?>
private typealias c52 = kotlin.reflect.jvm.internal.KMutableProperty2Impl<Any?, Any?, Any?>

internal open class PropertyDescriptorVisitor(private val container: h42) : jc0<x32<*>, Unit>() {

	override fun visitPropertyDescriptor(descriptor: rc3, data: Unit): x32<*> {

		// Counts the receivers, from 0 to 2, by which of the dispatch and extension receivers are non-null.
		val receiverCount = (if (descriptor.getDispatchReceiverParameter() != null) 1 else 0) + (if (descriptor.getExtensionReceiverParameter() != null) 1 else 0)

		return when {

			// isVar chooses between the two families of property types; within each family the
			// receiver count picks the class.
			!descriptor.isVar() -> when (receiverCount) {

				0 -> o42(container, descriptor)

				1 -> q42(container, descriptor)

				2 -> r42(container, descriptor)

				else -> throw ReflectionNotSupportedError("Unsupported property: $descriptor")

			}

			else -> when (receiverCount) {

				0 -> z42(container, descriptor)

				1 -> b52(container, descriptor)

				2 -> c52(container, descriptor)

				else -> throw ReflectionNotSupportedError("Unsupported property: $descriptor")

			}

		}

	}

	/**
	 * This descriptor kind always maps to j42, whatever its receivers.
	 */
	override fun visitFunctionDescriptor(descriptor: ga1, data: Unit): x32<*> {

		return j42(container, descriptor)

	}

}
