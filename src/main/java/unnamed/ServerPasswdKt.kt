/*
 * True only when the record carries a non-null, non-empty server password.
 */
package unnamed

fun WifiRecord.useServerPasswd() : Boolean= !this.serverPasswd.isNullOrEmpty()
