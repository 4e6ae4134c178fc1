/*
 * A reflective array type for a given component Type. Its name is the component's rawTypeName
 * followed by "[]", and it equals any GenericArrayType with an equal component.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

internal class GenericArrayTypeImpl(
    private val componentType: Type,
) : GenericArrayType {
    override fun getGenericComponentType(): Type = componentType

    override fun getTypeName(): String = "${componentType.rawTypeName}[]"

    override fun equals(other: Any?): Boolean = other is GenericArrayType && componentType == other.genericComponentType

    override fun hashCode(): Int = genericComponentType.hashCode()

    override fun toString(): String = typeName
}
