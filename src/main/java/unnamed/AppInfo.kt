/*
 * Supplies fixed app identity values: version code and name are read from BuildInfo once, on first
 * request, and then cached; the environment is always PRD, the variant is "wifi", and the main
 * activity is LauncherActivity.
 */
package unnamed

import com.dalvenix.ui.launcher.LauncherActivity

class AppInfo : ProfileViewModel() {
    override val priority: Int = PriorityLevel.HIGH.value

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads call BuildInfo only once.
     */
    private val versionCodeLazy = lazy {
        BuildInfo.getVersionCode()
    }

    private val versionNameLazy = lazy {
        BuildInfo.getVersionName()
    }

    private val channelLazy2 = lazy {
        Environment.PRD
    }

    override fun getVersionCode(): Int {
        return versionCodeLazy.value
    }

    override fun getVersionName(): String {
        return versionNameLazy.value
    }

    override fun getEnvironment(): Environment {
        return channelLazy2.value
    }

    private val productName: String = "wifi"
    override fun getVariant(): String {
        return productName
    }

    private var launchActivity: Class<*> = LauncherActivity::class.java
    override fun getMainActivityClass(): Class<*> {
        return launchActivity
    }
}
