/*
 * Extends Labeled with a read-only string label.
 */
package unnamed

interface NamedEntity : Labeled {
    val label: String
}
