/*
 * Abstract subclass of JobHolderBase that adds no members of its own.
 */
package unnamed

abstract class BaseComponent2 : JobHolderBase()
