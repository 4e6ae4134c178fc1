/*
 * Open, member-less subclass of BaseLibrary that others can extend.
 */
package unnamed

open class LibraryBase : BaseLibrary()
