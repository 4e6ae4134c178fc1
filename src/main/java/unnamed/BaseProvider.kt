/*
 * Declares BaseProvider as a subtype of Provider that adds no members of its own.
 */
package unnamed

interface BaseProvider : Provider
