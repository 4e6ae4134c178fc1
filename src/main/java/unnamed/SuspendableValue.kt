package unnamed

interface SuspendableValue<V> : Property<V> {

	fun builder(): SuspendableValueBuilder<V>

	/**
	 * A builder that is both a Property.Builder and an i42 of Unit.
	 */
	interface SuspendableValueBuilder<V> : Property.Builder<V>, i42<Unit>

}
