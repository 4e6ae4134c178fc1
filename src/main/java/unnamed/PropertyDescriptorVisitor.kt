@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KProperty0Impl
import kotlin.reflect.jvm.internal.KProperty1Impl
import kotlin.reflect.jvm.internal.KProperty2Impl
import kotlin.reflect.jvm.internal.KMutableProperty0Impl
import kotlin.reflect.jvm.internal.KMutableProperty1Impl
import kotlin.reflect.jvm.internal.KMutableProperty2Impl
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorVisitorEmptyBodies

internal open class PropertyDescriptorVisitor(private val container: KDeclarationContainerImpl) : DeclarationDescriptorVisitorEmptyBodies<KCallableImpl<*>, Unit>() {

	override fun visitPropertyDescriptor(descriptor: PropertyDescriptor, data: Unit): KCallableImpl<*> {

		// Counts the receivers, from 0 to 2, by which of the dispatch and extension receivers are non-null.
		val receiverCount = (if (descriptor.getDispatchReceiverParameter() != null) 1 else 0) + (if (descriptor.getExtensionReceiverParameter() != null) 1 else 0)

		return when {

			// isVar chooses between the two families of property types; within each family the
			// receiver count picks the class.
			!descriptor.isVar() -> when (receiverCount) {

				0 -> KProperty0Impl<Any?>(container, descriptor)

				1 -> KProperty1Impl<Any?, Any?>(container, descriptor)

				2 -> KProperty2Impl<Any?, Any?, Any?>(container, descriptor)

				else -> throw ReflectionNotSupportedError("Unsupported property: $descriptor")

			}

			else -> when (receiverCount) {

				0 -> KMutableProperty0Impl<Any?>(container, descriptor)

				1 -> KMutableProperty1Impl<Any?, Any?>(container, descriptor)

				2 -> KMutableProperty2Impl<Any?, Any?, Any?>(container, descriptor)

				else -> throw ReflectionNotSupportedError("Unsupported property: $descriptor")

			}

		}

	}

	/**
	 * This descriptor kind always maps to KFunctionImpl, whatever its receivers.
	 */
	override fun visitFunctionDescriptor(descriptor: FunctionDescriptor, data: Unit): KCallableImpl<*> {

		return KFunctionImpl(container, descriptor)

	}

}
