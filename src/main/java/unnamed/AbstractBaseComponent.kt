/*
 * Abstract base joining AbstractComponent with ComponentContract; it adds no members.
 */
package unnamed

abstract class AbstractBaseComponent : AbstractComponent(), ComponentContract
