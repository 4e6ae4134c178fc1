/*
 * Declares accessors for a type's owner class, member parameters and parent.
 */
package unnamed;

public interface TypeDescriptor {

	Class<?> getOwnerClass();

	ParameterInfo[] getMembers();

	TypeDescriptor getParent();

}
