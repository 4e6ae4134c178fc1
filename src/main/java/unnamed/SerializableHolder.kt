/*
 * Open base class whose subclasses inherit java.io.Serializable.
 */
package unnamed

import java.io.Serializable

open class SerializableHolder : Serializable
