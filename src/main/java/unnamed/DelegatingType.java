/*
 * Wraps a SimpleType that a subclass passes to the constructor and returns it from getDelegate. A
 * change of nullability is handed to that delegate, while a change of attributes wraps this
 * object. The UnwrappedType-returning overrides call the SimpleType-returning ones, so both paths
 * give the same result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class DelegatingType extends DelegatingSimpleType
{
    public final SimpleType delegate;

    @Override
    public SimpleType getDelegate()
    {
        return this.delegate;
    }

    @Override
    public SimpleType withNullability2(boolean newNullability)
    {
        // When the nullability already matches, this object is returned with nothing allocated.
        // Otherwise the delegate builds the changed type, and this type's own attributes are then
        // applied to that result.
        if(newNullability == this.isMarkedNullable())
            return this;
        else
            return getDelegate().withNullability2(newNullability).withAttributes2(this.getAttributes());
    }

    @Override
    public SimpleType withAttributes2(TypeAttributes newAttributes)
    {
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        // Attributes are compared by reference, not with equals, so an equal but distinct
        // TypeAttributes object still yields a new SimpleTypeWithAttributes around this object.
        return newAttributes != this.getAttributes()? new SimpleTypeWithAttributes(this, newAttributes) : this;
    }


    public DelegatingType(SimpleType delegate)
    {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    // Wider-typed overrides forwarding to the SimpleType variants.
    @Override
    public UnwrappedType withNullability(boolean newNullability)
    {
        return withNullability2(newNullability);
    }

    @Override
    public UnwrappedType withAttributes(TypeAttributes newAttributes)
    {
        return withAttributes2(newAttributes);
    }

}
