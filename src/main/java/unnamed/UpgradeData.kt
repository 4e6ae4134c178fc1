package unnamed

/**
 * The server's answer to the update check.
 */
class UpgradeData {
    /** The newest version available. */
    var latestVersion: VersionInfo? = null

    /** Installed versions below this one must update. */
    var minVersion: VersionInfo? = null

    var description: String = ""

    var downloadUrl: String = ""

    override fun toString(): String =
        "UpgradeData(latest=${latestVersion?.versionCode}, min=${minVersion?.versionCode}, url=$downloadUrl)"
}
