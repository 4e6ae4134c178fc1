/*
 * Forwards arguments, attributes, constructor, nullability and member scope to a wrapped
 * SimpleType, so a subclass only supplies the wrapper and withDelegate.
 */
package unnamed

/**
 * Simple type that forwards its members to [delegate]; refinement rebuilds it through [withDelegate].
 */
abstract class DelegatingSimpleType : SimpleType() {
    abstract val delegate: SimpleType

    override fun getArguments(): List<TypeArgument> = delegate.getArguments()
    override fun getAttributes(): TypeAttributes = delegate.getAttributes()
    override fun getConstructor(): TypeConstructor = delegate.getConstructor()
    override fun isNullable(): Boolean = delegate.isNullable()

    abstract fun withDelegate(delegate: SimpleType): DelegatingSimpleType
    /**
     * Only the delegate is refined, then withDelegate rewraps it so the subclass wrapper survives
     * refinement; the cast expects a SimpleType back.
     */
    override fun refine(kotlinTypeRefiner: TypeRefiner): SimpleType = withDelegate(
        kotlinTypeRefiner.refineType(delegate) as SimpleType
    )

    override fun getMemberScope(): MemberScope = delegate.getMemberScope()

    /**
     * Unwrapped refinement goes through refine, so both paths give the same rewrapped type.
     */
    override fun refineUnwrapped(kotlinTypeRefiner: TypeRefiner): UnwrappedType = refine(kotlinTypeRefiner)
}
