/*
 * Wraps a device-identifier SDK: loadNativeLib loads its native library, initCertAsync feeds it a
 * certificate read from app assets, and initSdk requests the chosen identifier types and routes
 * the results to a callback. Both loading steps require that the certificate has not yet been
 * loaded, so they must run before a successful initCertAsync. The debug flag passed to the SDK is
 * true only for the DEV and QAS environments.
 */
package unnamed

import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.pojo.IdSupplierImpl

object OaidHelper {
    var libLoaded = false
    private var certLoaded = false

    /**
     * The IdCallback ih is handed to the SDK and, for the listed failure codes, is also called
     * directly with an empty IdSupplierImpl, so ih still receives onSupport when the SDK reports
     * those codes.
     */
    fun initSdk(set: Set<IdType>, d: (Map<IdType, String>) -> Unit) =
        IdCallback(set, d).let { ih ->
            MdidSdkHelper.InitSdk(
                AppContext.getApplicationContext2(AppContext.getApplication()),
                ConfigHolder.get(AppContext.getApplication()).environment.let { it == Environment.DEV || it == Environment.QAS },
                set.contains(IdType.OAID), set.contains(IdType.VAID), set.contains(IdType.AAID), ih
            ).let {
                val idSupplier = IdSupplierImpl()
                when (it) {
                    // These two codes are neither logged nor passed to ih here.
                    1008610, 1008614 -> {
                    }
                    1008611 -> {//unsupported device manufacturer
                        Logger.logWarn("mdid", "不支持的设备厂商")
                        ih.onSupport(idSupplier)
                    }
                    1008612 -> {//unsupported device
                        Logger.logWarn("mdid", "不支持的设备")
                        ih.onSupport(idSupplier)
                    }
                    1008613 -> {//load config file error
                        Logger.logWarn("mdid", "加载配置文件出错")
                        ih.onSupport(idSupplier)
                    }
                    1008615 -> {// sdk call error
                        Logger.logWarn("mdid", "sdk调用出错")
                        ih.onSupport(idSupplier)
                    }
                    1008616 -> {//invalid cert or cert uninitialized
                        Logger.logWarn("mdid", "证书未初始化或证书无效")
                        ih.onSupport(idSupplier)
                    }
                    else -> {
                        // Codes not listed are only logged; ih is not called for them.
                        Logger.logWarn("mdid", "不支持的状态码: $it")
                    }
                }
            }
        }

    fun loadNativeLib() {
        // Throws IllegalArgumentException if the certificate is already loaded.
        require(!certLoaded)

        // Any Throwable from loading, such as UnsatisfiedLinkError, is logged and leaves libLoaded
        // false instead of propagating.
        libLoaded = try {
            System.loadLibrary("msaoaidsec")
            true
        } catch (e: Throwable) {
            Logger.logWarn("mdid", "OAID加载失败: $e")
            false
        }
    }

    fun initCertAsync() = SafeRunner.runQuietly {
        require(!certLoaded)

        AppContext.getApplicationContext2(AppContext.getApplication()).let { c ->
            val filename = "com.dalvenix.cert.pem"

            // certLoaded takes InitCert's Boolean result, so a rejected certificate leaves it
            // false and the require checks will pass on a later call.
            certLoaded = MdidSdkHelper.InitCert(c, String(c.assets.open(filename).use { it.readBytes() }, CharsetHolder.utf8))
            // Sets a 5000 ms global timeout in the SDK after the certificate step.
            MdidSdkHelper.setGlobalTimeout(5000)
        }
    }
}
