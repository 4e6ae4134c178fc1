/*
 * Abstract base for support components; it adds nothing to AbstractBaseComponent.
 */
package unnamed

internal abstract class AbstractSupport : AbstractBaseComponent() {
}
