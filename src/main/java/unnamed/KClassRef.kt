/*
 * Describes class metadata: a title, a key, fields, member entries, attributes and related class
 * references.
 */
package unnamed

interface KClassRef<T : Any>:MetaInfo, Traversable, Selectable {
    val title: String
    val key: String
    override val fields: Collection<FieldInvoker<*>>
    val entries: Collection<MemberRef<T>>
    val attributes: List<MemberContainer>
    val related: Collection<KClassRef<*>>
}
