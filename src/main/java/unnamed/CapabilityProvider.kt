/*
 * A scan result that also exposes capabilities text and a config, both nullable.
 */
package unnamed

interface CapabilityProvider : ScanResultInfo {
    fun getCapabilities(): String?

    fun getConfig(): Config?
}
