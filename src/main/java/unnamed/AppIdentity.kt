/*
 * App-wide SubManagerId built once from a fixed identifier string.
 */
package unnamed

val appId = SubManagerId("025bc790-e622-4b49-aacb-fd5e171e9783")
