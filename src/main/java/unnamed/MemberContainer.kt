/*
 * Describes something that exposes a list of member descriptors together with a type reference.
 */
package unnamed

interface MemberContainer : Describable {
	val members: List<MemberDescriptor>

	val typeRef: TypeRef
}
