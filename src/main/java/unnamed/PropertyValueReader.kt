/*
 * Reads a property's value from an object, reaching private properties through a public getter
 * where one exists. The constructor fixes an effective visibility once: a private property counts
 * as public when it has a Java getter or the owner has a member named get plus its capitalized
 * name, and that getter is stored. getValue reads public properties directly, calls the stored
 * getter for promoted ones, and otherwise throws IllegalAccessException.
 */
package unnamed

import kotlin.reflect.KVisibility as Visibility

class PropertyValueReader<T, V>(
    private val ownerClass: EntityDefinition<*>,
    val property: ObservableProperty<T, V>
) {
    private var javaGetter: MemberRef<*>? = null

    val name: String
        get() = property.name

    /**
     * Effective visibility; stays null when the property reports none, and getValue then throws.
     */
    val visibility: Visibility?

    init {
        if (property.visibility == Visibility.PRIVATE) {
            if (PropertyReflect.javaGetter(property) == null) {
                // A private property may still be readable through a public getter on the owner
                val getterName = "get" + StringUtils2.capitalize(property.name)
                javaGetter = ownerClass.members().find { it.name == getterName }
                visibility = if (javaGetter != null) Visibility.PUBLIC else Visibility.PRIVATE
            } else {
                javaGetter = PropertyReflect.javaGetter(property)!!.toMemberRef()
                visibility = Visibility.PUBLIC
            }
        } else {
            visibility = property.visibility
        }
    }

    @Throws(IllegalAccessException::class)
    fun getValue(obj: T): V {
        // Declared visibility is checked first, so the stored getter is used only for properties
        // that are not themselves public.
        return if (property.visibility == Visibility.PUBLIC) {
            property.get(obj)
        } else if (visibility == Visibility.PUBLIC) {
            (javaGetter ?: throw IllegalAccessException()).call(obj) as V
        } else {
            throw IllegalAccessException()
        }
    }

}
