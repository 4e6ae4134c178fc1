/*
 * Marks every subclass as java.io.Serializable through an open base class.
 */
package unnamed

import java.io.Serializable

open class BaseSerializable : Serializable
