package unnamed

import kotlin.reflect.KFunction

interface SuspendableValue<V> : Property<V> {

	fun builder(): SuspendableValueBuilder<V>

	/**
	 * A builder that is both a Property.Builder and a KFunction of Unit.
	 */
	interface SuspendableValueBuilder<V> : Property.Builder<V>, KFunction<Unit>

}
