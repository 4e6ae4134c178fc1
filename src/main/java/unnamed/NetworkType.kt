/*
 * Names the two network kinds used here: mobile and Wi-Fi.
 */
package unnamed

enum class NetworkType {
    MOBILE,
    WIFI
}
