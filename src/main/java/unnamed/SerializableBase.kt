package unnamed

import java.io.Serializable

/**
 * Prototype of serializable object.
 */
open class SerializableBase : Serializable
