package unnamed

/**
 * A type that is not a wrapper around another one.
 */
abstract class UnwrappedType {
    abstract fun getArguments(): List<TypeArgument>
    abstract fun getAttributes(): TypeAttributes
    abstract fun getConstructor(): TypeConstructor
    abstract fun isNullable(): Boolean
    abstract fun getMemberScope(): MemberScope

    open fun isMarkedNullable(): Boolean = isNullable()

    abstract fun withNullability(newNullability: Boolean): UnwrappedType
    abstract fun withAttributes(newAttributes: TypeAttributes): UnwrappedType
    abstract fun refineUnwrapped(kotlinTypeRefiner: TypeRefiner): UnwrappedType
}

/**
 * A type with a constructor and arguments, not a flexible one.
 */
abstract class SimpleType : UnwrappedType() {
    abstract fun refine(kotlinTypeRefiner: TypeRefiner): SimpleType
    abstract fun withNullability2(newNullability: Boolean): SimpleType
    abstract fun withAttributes2(newAttributes: TypeAttributes): SimpleType
}

/**
 * A type argument.
 */
interface TypeArgument

/**
 * The attributes attached to a type.
 */
interface TypeAttributes

/**
 * The constructor (class or type parameter) of a type.
 */
interface TypeConstructor

/**
 * The members reachable through a type.
 */
interface MemberScope

/**
 * Refines types for a module.
 */
interface TypeRefiner {
    fun refineType(type: UnwrappedType): UnwrappedType
}

/**
 * A simple type with other attributes.
 */
class SimpleTypeWithAttributes(delegate: SimpleType, private val attributes: TypeAttributes) : DelegatingType(delegate) {
    override fun getAttributes(): TypeAttributes = attributes

    override fun withDelegate(delegate: SimpleType): DelegatingSimpleType = SimpleTypeWithAttributes(delegate, attributes)
}
