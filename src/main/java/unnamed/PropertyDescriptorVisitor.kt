package unnamed

internal open class PropertyDescriptorVisitor(private val container: h42) : jc0<x32<*>, Unit>() {

	override fun d(descriptor: rc3, data: Unit): x32<*> {

		// Counts the receivers, from 0 to 2, by which of m0 and r0 are non-null.
		val receiverCount = (if (descriptor.m0() != null) 1 else 0) + (if (descriptor.r0() != null) 1 else 0)

		return when {

			// p0 chooses between the two families of property types; within each family the
			// receiver count picks the class.
			descriptor.p0() -> when (receiverCount) {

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
	override fun k(descriptor: ga1, data: Unit): x32<*> {

		return j42(container, descriptor)

	}

}
