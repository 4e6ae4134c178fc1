package unnamed

/**
 * Describes the application to the foundation: version, environment, variant and the activity
 * that opens it.
 */
open class SdkApplication : PushBase() {
    override val id: SubManagerId
        get() = ID

    open val pageType: Int = 0

    open fun getVersionCode(): Int = BuildInfo.getVersionCode()

    open fun getVersionName(): String = BuildInfo.getVersionName()

    open fun getEnvironment(): Environment = Environment.PRD

    open fun getVariant(): String = ""

    /**
     * The package's launcher activity.
     */
    open fun getMainActivityClass(): Class<*> {
        val app = getApplication().application
        val component = app.packageManager.getLaunchIntentForPackage(app.packageName)?.component
            ?: error("no launcher activity in " + app.packageName)
        return Class.forName(component.className)
    }

    companion object {
        val ID = ModuleId("b7866723-b6c8-389f-a150-df32790e8cc1")
    }
}
