/*
 * Configuration module that exposes stored settings and fixed timing values, and starts every
 * registered SubConfigManager. The sub-managers are looked up lazily through ConfigManagerLoader
 * on first use. onStart goes through pause, which queues each manager's loadConfig on the
 * application executor. setActive and isResumable share one preference key, and setIntervalMillis
 * and startTime share another, so each getter reads what the matching setter wrote.
 */
package unnamed

import java.net.URL
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

open class SdkConfig : PushBase(), DownloadItem, ConfigSink {

    override val id: ModuleId = AdConfigProvider.id()

    private val supportedIdSet: Set<ModuleId> = setOf(ConfigIds.supportedId())
    override fun getSupportedIds(): Set<ModuleId> = supportedIdSet
    val subManagers: Map<ModuleId, SubConfigManager> by lazy(ConfigManagerLoader)

    override val startTime: Duration
        get() {
            // Stored as whole seconds; with no saved value it falls back to 40 minutes.
            return Preferences.of(application).readLong("::link::foundation::sdk::configmanager::teenager::limit_time")
                ?.let {
                    it.seconds
                } ?: 40.minutes
        }

    override fun setActive(value: Boolean) {
        val storage = Preferences.of(application)
        storage.saveBoolean(
            "::link::foundation::sdk::configmanager::enablesyncapps",
            value
        )
        storage.flush()
    }

    /**
     * Truncates to whole seconds: 90.7 seconds is saved as 90, and startTime reads it back as 90
     * seconds.
     */
    override fun setIntervalMillis(value: Duration) {
        val storage = Preferences.of(application)
        storage.putLong(
            "::link::foundation::sdk::configmanager::teenager::limit_time",
            value.inWholeSeconds
        )
        storage.flush()
    }

    override fun onCreate() {
        super.onCreate()
        // Both durations are 3 seconds here, so volume and brightness are each set to 3000.
        backoff.setVolume(downloadedBytes.inWholeMilliseconds.toInt())
        backoff.setBrightness(lastModified.inWholeMilliseconds.toInt())
    }

    override fun onStart() {
        pause()
    }

    override fun pause() {
        // Each load is queued on the application executor, so this returns before the managers
        // finish.
        subManagers.values.forEach { manager ->
            application.executor().execute { manager.loadConfig() }
        }
    }

    /**
     * Returns null for an id with no loaded manager.
     */
    override fun getTask(id: ModuleId): SubConfigManager? {
        return subManagers[id]
    }

    val backoff = DeviceController()
    val brand = "sampleapp"
    override val status: Int = 2
    override val retryCount: Int = 2
    override val totalBytes: Duration = 5.minutes
    override val isResumable: Boolean
        get() = Preferences.of(application).readBoolean("::link::foundation::sdk::configmanager::enablesyncapps") ?: false
    override val sourceUrl = URL("https://www.sampleapp.example")
    override val backupUrl: URL = URL("http://verify.sampleapp.example")
    override val duration: Duration = 30.seconds
    override val endTime: Duration = 30.seconds
    override val segments: List<UrlConnectTest> = ConnectivityProbes.getProbes()
    override val lastModified: Duration = 3.seconds
    override val downloadedBytes: Duration = 3.seconds

    companion object
}
