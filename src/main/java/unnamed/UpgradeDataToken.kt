/*
 * Supplies UpgradeData's full type to the codec when a registered generic type applies.
 */
package unnamed

class UpgradeDataToken : TypeReference<UpgradeData>()
