/*
 * Supplies device identity and build details to a module host. Most Build fields and the Android
 * ID are read once, written to the preference store under fixed keys, and served from there
 * afterwards, so a later change on the device is not seen. init() must run before
 * buildDeviceInfo() or getDeviceId(), because it sets localId. It also writes a JSON payload of
 * device fields as the native store's token. When the OAID library loaded in onCreate() is
 * present, init() starts a lookup whose callback saves a valid OAID and rewrites that token.
 */
package unnamed

import android.graphics.Point
import android.os.Build
import android.provider.Settings

open class DeviceInfoProvider : PushBase(), DeviceInfoApi {
    override val id: ModuleId = ModuleIdFactory.getModuleId()
    override val dependencies = setOf<ModuleId>(
        AdConfigProvider.getModuleId(),
        PreferenceStore.getModuleId()
    )
    /**
     * This native-backed store gets its alias from the hashed Android ID, and its token holds the
     * device JSON payload; init() both reads and rewrites that token.
     */
    private val oaidState = NativeStore()

    init {
        // Each construction replaces current, so the companion's lookup hands out whichever
        // instance was built last.
        current = this
    }
    /**
     * Each lazy property runs its loader on first access only. The loaders check the preference
     * store first, so a value cached by an earlier run wins over the live Build field.
     */
    override val androidId: String? by lazy(AndroidIdLoader)
    override val brand: String by lazy(BrandLoader)
    override val model: String by lazy(ModelLoader)
    override val manufacturer: String by lazy(ManufacturerLoader)
    override val product: String by lazy(ProductLoader)
    override val board: String by lazy(BoardLoader)
    override val host: String by lazy(HostLoader)
    override val user: String by lazy(UserLoader)
    override val designDevice: String by lazy(DesignDeviceLoader)
    override val designId: String by lazy(DesignIdLoader)
    override val tags: String by lazy(TagsLoader)
    override val type: String by lazy(TypeLoader)
    override val hardware: String by lazy(HardwareLoader)
    override val fingerprint: String by lazy(FingerprintLoader)
    private val cpuAbi by lazy(CpuAbiLoader)
    private val sdk by lazy(SdkLoader)

    /**
     * Only init() assigns this, so reading it earlier, for example through buildDeviceInfo() or
     * getDeviceId(), throws UninitializedPropertyAccessException.
     */
    override lateinit var localId: String

    /**
     * require throws IllegalArgumentException if the application is not ready, and it does so
     * before any field is filled.
     */
    override fun buildDeviceInfo(): DeviceBuildInfo = DeviceBuildInfo().also {
        require(application.isReady())
        it.manufacturer = manufacturer
        it.model = model
        it.brand = brand
        val point = Point()
        // The size is read from the default display on every call, not cached, and Display.getSize
        // reports the area usable by the app, which can be smaller than the physical screen.
        application.getContext().getWindowManager().defaultDisplay.getSize(point)
        it.screenSize = point
        it.deviceId = localId
        it.androidId = androidId ?: ""
        it.osVerCode = Build.VERSION.SDK_INT
        // osVerName gets Build.VERSION.SDK, the API level as a string, not the release name.
        it.osVerName = Build.VERSION.SDK
        it.fingerprint = fingerprint
    }

    override fun getMacAddress(): String? {
        // From API 29 on, no read is attempted and null is returned; below that, SafeRunner is
        // given null as its fallback value.
        return if (Build.VERSION.SDK_INT < 29) {
            SafeRunner.runOrDefault(null, MacAddressLoader)
        } else {
            null
        }
    }

    override fun init() {
        super.init()
        oaidState.let {
            // A non-blank Android ID is passed through IdGenerator, a blank one is passed
            // unchanged, and a null one leaves the alias null.
            it.setAlias(androidId?.let { aid ->
                if (!aid.isBlank()) IdGenerator.generate(aid) else aid
            })
            // localId is read before the payload is written below, so it holds what the store
            // returns after the alias is set, not this JSON.
            localId = it.getToken()
            // Numbered keys label the fields in the JSON. Key 9 starts as the stored OAID or an
            // empty string. The map is mutable so the OAID callback can replace that entry and
            // serialize the same map again.
            val payload = mutableMapOf<String, Any?>(
                "1" to manufacturer,
                "2" to model,
                "3" to brand,
                "6" to (androidId ?: ""),
                "osType" to "android",
                "7" to Build.VERSION.SDK_INT,
                "8" to Build.VERSION.SDK,
                "9" to (getOAID() ?: ""),
            )

            it.setToken(DefaultHolder.instance.toJson(payload))

            // The lookup starts only if the native library was loaded; otherwise the token keeps
            // whatever OAID was already stored.
            if (OaidHelper.libLoaded) {
                try {
                    OaidHelper.initCertAsync()

                    // The callback writes to payload and oaidState captured from this call, and it
                    // can run after init() has returned.
                    OaidHelper.initSdk(setOf(OaidKey.OAID)) { oaidKey ->
                        val url = oaidKey[OaidKey.OAID]
                        // Values made only of zeros and hyphens, such as
                        // 00000000-0000-0000-0000-000000000000, are treated as placeholders and
                        // rejected along with blank ones.
                        val urlExcludePattern = Regex("[0\\-]+")
                        if (!url.isNullOrBlank()
                            && !urlExcludePattern.matches(url)
                        ) {
                            Logger.info("sdk", "获取到oaid: $url")
                            saveOaid(url)

                            payload["9"] = url
                            oaidState.setToken(DefaultHolder.instance.toJson(payload as Map<*, *>))
                        } else {
                            Logger.debug("sdk", "无效的oaid: $url")
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions thrown while starting certificate setup or the SDK are logged,
                    // and init() still completes with the token already written above.
                    Logger.error("sdk", "获取OAID失败: $e")
                }
            }
        }
    }

    /**
     * This is open so a subclass can change storage. Null or blank input is ignored, so this
     * method can never clear an OAID that is already stored.
     */
    open fun saveOaid(value: String?) {
        if (!value.isNullOrBlank()) {
            val preferences = PreferenceStore.getPreferences(application)
            preferences.putString(KEY_OAID, value)
            preferences.flush()
        }
    }

    override fun getDeviceId(): DeviceIdInfo = DeviceIdInfo().also {
        require(application.isReady())
        it.local = localId
        it.aid = androidId ?: ""
        // oaid is null until a valid value has been saved, and serial is null when the permission
        // or API-level check fails.
        it.oaid = getOAID()
        it.serial = getSerialNo()
    }

    override fun onCreate() {
        super.onCreate()
        // init() checks OaidHelper.libLoaded, so the OAID lookup can only start if this load has
        // happened before init() runs.
        OaidHelper.loadNativeLib()
    }

    override fun getOAID(): String? {
        // This reads only what saveOaid() stored and does not query the SDK.
        return PreferenceStore.getPreferences(application)
            .getString(KEY_OAID)
    }

    override fun getSerialNo(): String? {
        // A stored value, even an empty string, is returned without any permission check.
        var value = PreferenceStore.getPreferences(application)
            .getString(KEY_SERIAL_NO)

        if (value == null) {
            // The read needs both READ_PHONE_STATE and API 26 or later. If either is missing, null
            // is returned and nothing is stored, so the check runs again on the next call.
            if (application.getPermissionChecker().hasPermission(
                    PermissionSet(
                        permission = android.Manifest.permission.READ_PHONE_STATE,
                    )
                )
                && Build.VERSION.SDK_INT >= 26
            ) {
                value = SafeRunner.runOrDefault("", SerialNoLoader).let { if (it != "unknown") it else "" }
                val preferences = PreferenceStore.getPreferences(application)
                // "unknown" is kept as an empty string, and a failed read stores its ""
                // fallback, so neither is read again.
                preferences.putString(KEY_SERIAL_NO, value)
                preferences.flush()
            } else {
                return null
            }
        }

        return value
    }

    /**
     * A null settings result is stored as an empty string, and that counts as cached, so later
     * calls return "" without reading settings again.
     */
    private object AndroidIdLoader : () -> String {
        override fun invoke(): String {
            var value = PreferenceStore.getPreferences(application)
                .getString(KEY_AID)

            if (value == null) {
                value =
                    Settings.System.getString(
                        application.getContext().contentResolver,
                        Settings.Secure.ANDROID_ID
                    ) ?: ""
                val preferences = PreferenceStore.getPreferences(application)
                preferences.putString(KEY_AID, value)
                preferences.flush()
            }

            return value
        }
    }

    private object SdkLoader : () -> SdkInfo {
        override fun invoke(): SdkInfo = SdkFactory.create()
    }

    /**
     * This follows the same pattern as the other Build loaders: the stored value wins, and
     * Build.BOARD is read and persisted only on a miss. For example, if an OS update changes the
     * board string, the old stored value is still returned.
     */
    private object BoardLoader : () -> String {
        override fun invoke(): String {
            var value = PreferenceStore.getPreferences(application)
                .getString(KEY_BOARD)

            if (value == null) {
                value = Build.BOARD
                val preferences = PreferenceStore.getPreferences(application)
                preferences.putString(KEY_BOARD, value)
                preferences.flush()
            }

            return value
        }
    }

    private object BrandLoader : () -> String {
        override fun invoke(): String {
            var value = PreferenceStore.getPreferences(application)
                .getString(KEY_BRAND)

            if (value == null) {
                value = Build.BRAND
                val preferences = PreferenceStore.getPreferences(application)
                preferences.putString(KEY_BRAND, value)
                preferences.flush()
            }

            return value
        }
    }

    private object TypeLoader : () -> String {
        override fun invoke(): String {
            var value = PreferenceStore.getPreferences(application)
                .getString(KEY_TYPE)

            if (value == null) {
                value = Build.TYPE
                val preferences = PreferenceStore.getPreferences(application)
                preferences.putString(KEY_TYPE, value)
                preferences.flush()
            }

            return value
        }
    }

    /**
     * A null ABI from CpuAbiUtils is stored as an empty string, which then counts as cached.
     */
    private object CpuAbiLoader : () -> String {
        override fun invoke(): String {
            var value = PreferenceStore.getPreferences(application)
                .getString(KEY_CPU_ABI)

            if (value == null) {
                value = CpuAbiUtils.getCpuAbi() ?: ""
                val preferences = PreferenceStore.getPreferences(application)
                preferences.putString(KEY_CPU_ABI, value)
                preferences.flush()
            }

            return value
        }
    }

    private object DesignDeviceLoader : () -> String {
        override fun invoke(): String {
            var value = PreferenceStore.getPreferences(application)
                .getString(KEY_DESIGN_DEVICE)

            if (value == null) {
                value = Build.DEVICE
                val preferences = PreferenceStore.getPreferences(application)
                preferences.putString(KEY_DESIGN_DEVICE, value)
                preferences.flush()
            }

            return value
        }
    }

    private object DesignIdLoader : () -> String {
        override fun invoke(): String {
            var value = PreferenceStore.getPreferences(application)
                .getString(KEY_DESIGN_ID)

            if (value == null) {
                value = Build.ID
                val preferences = PreferenceStore.getPreferences(application)
                preferences.putString(KEY_DESIGN_ID, value)
                preferences.flush()
            }

            return value
        }
    }

    private object ModelLoader : () -> String {
        override fun invoke(): String {
            var value = PreferenceStore.getPreferences(application)
                .getString(KEY_MODEL)

            if (value == null) {
                value = Build.MODEL
                val preferences = PreferenceStore.getPreferences(application)
                preferences.putString(KEY_MODEL, value)
                preferences.flush()
            }

            return value
        }
    }

    private object TagsLoader : () -> String {
        override fun invoke(): String {
            var value = PreferenceStore.getPreferences(application)
                .getString(KEY_TAGS)

            if (value == null) {
                value = Build.TAGS
                val preferences = PreferenceStore.getPreferences(application)
                preferences.putString(KEY_TAGS, value)
                preferences.flush()
            }

            return value
        }
    }

    private object FingerprintLoader : () -> String {
        override fun invoke(): String {
            var value = PreferenceStore.getPreferences(application)
                .getString(KEY_FINGERPRINT)

            if (value == null) {
                value = Build.FINGERPRINT
                val preferences = PreferenceStore.getPreferences(application)
                preferences.putString(KEY_FINGERPRINT, value)
                preferences.flush()
            }

            return value
        }
    }

    private object HardwareLoader : () -> String {
        override fun invoke(): String {
            var value = PreferenceStore.getPreferences(application)
                .getString(KEY_HARDWARE)

            if (value == null) {
                value = Build.HARDWARE
                val preferences = PreferenceStore.getPreferences(application)
                preferences.putString(KEY_HARDWARE, value)
                preferences.flush()
            }

            return value
        }
    }

    private object HostLoader : () -> String {
        override fun invoke(): String {
            var value = PreferenceStore.getPreferences(application)
                .getString(KEY_HOST)

            if (value == null) {
                value = Build.HOST
                val preferences = PreferenceStore.getPreferences(application)
                preferences.putString(KEY_HOST, value)
                preferences.flush()
            }

            return value
        }
    }

    private object UserLoader : () -> String {
        override fun invoke(): String {
            var value = PreferenceStore.getPreferences(application)
                .getString(KEY_USER)

            if (value == null) {
                value = Build.USER
                val preferences = PreferenceStore.getPreferences(application)
                preferences.putString(KEY_USER, value)
                preferences.flush()
            }

            return value
        }
    }

    private object ManufacturerLoader : () -> String {
        override fun invoke(): String {
            var value = PreferenceStore.getPreferences(application)
                .getString(KEY_MANUFACTURER)

            if (value == null) {
                value = Build.MANUFACTURER
                val preferences = PreferenceStore.getPreferences(application)
                preferences.putString(KEY_MANUFACTURER, value)
                preferences.flush()
            }

            return value
        }
    }

    private object ProductLoader : () -> String {
        override fun invoke(): String {
            var value = PreferenceStore.getPreferences(application)
                .getString(KEY_PRODUCT)

            if (value == null) {
                value = Build.PRODUCT
                val preferences = PreferenceStore.getPreferences(application)
                preferences.putString(KEY_PRODUCT, value)
                preferences.flush()
            }

            return value
        }
    }

    /**
     * getSerialNo() calls this only after checking READ_PHONE_STATE and API 26, and it gives
     * SafeRunner "" as the fallback.
     */
    private object SerialNoLoader : () -> String {
        @Suppress("MissingPermission")
        override fun invoke(): String = Build.getSerial()
    }

    /**
     * Only getMacAddress() calls this, below API 29 and with a null fallback.
     */
    private object MacAddressLoader : () -> String {
        override fun invoke(): String = application.getContext().getWifiManager().connectionInfo.macAddress
    }

    companion object {
        /** The provider created last; DeviceInfoHolder hands it out. */
        @Volatile
        internal var current: DeviceInfoProvider? = null

        /** The manager host, for the loaders below, which have no instance of their own. */
        private val application: ManagerLifecycle
            get() = getApplication()

        /** The running provider, whatever handle the caller holds. */
        fun get(handle: Any?): DeviceInfoApi = DeviceInfoHolder.get(handle)

        /**
         * All keys share one prefix. Renaming any of them orphans its stored value, and the
         * matching loader then reads the live value again.
         */
        private const val KEY_OAID = "::link::foundation::manager::device::oaid"
        private const val KEY_SERIAL_NO = "::link::foundation::manager::device::serialno"
        private const val KEY_AID = "::link::foundation::manager::device::aid"
        private const val KEY_BRAND = "::link::foundation::manager::device::brand"
        private const val KEY_MODEL = "::link::foundation::manager::device::model"
        private const val KEY_MANUFACTURER = "::link::foundation::manager::device::manu"
        private const val KEY_PRODUCT = "::link::foundation::manager::device::product"
        private const val KEY_DESIGN_DEVICE = "::link::foundation::manager::device::design::device"
        private const val KEY_DESIGN_ID = "::link::foundation::manager::device::design::id"
        private const val KEY_BOARD = "::link::foundation::manager::device::board"
        private const val KEY_TAGS = "::link::foundation::manager::device::tags"
        private const val KEY_TYPE = "::link::foundation::manager::device::type"
        private const val KEY_HARDWARE = "::link::foundation::manager::device::hardware"
        private const val KEY_FINGERPRINT = "::link::foundation::manager::device::fingerprint"
        private const val KEY_CPU_ABI = "::link::foundation::manager::device::cpuabi"
        private const val KEY_HOST = "::link::foundation::manager::device::ieb::host"
        private const val KEY_USER = "::link::foundation::manager::device::ieb::user"
    }
}
