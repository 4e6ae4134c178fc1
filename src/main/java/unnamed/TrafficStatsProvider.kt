/*
 * Reports per-app monthly and daily traffic as TrafficStats2 values for the WIFI_TRAFFIC module.
 * Each query first checks permissionConfig through PermissionManager, and returns an empty
 * TrafficStats2 if the permissions are not granted. On API 23 and above, received and sent totals
 * come from TrafficStatsRepository, keyed by the app's versionCode, with missing values read as 0.
 * Below 23, both queries return TrafficStatsUtil.getUidTraffic for that value, so daily and
 * monthly results match.
 */
package unnamed

import android.Manifest
import android.os.Build

private typealias Repository = TrafficStatsRepository

class TrafficStatsProvider : TrafficProvider {
    override val isEnabled: Boolean = true
    /**
     * This is a getter, so it reads trafficType at call time, after construction, even though that
     * field is declared further down.
     */
    override val id: ModuleId
        get() = trafficType
    override val priority: Int =
        PriorityLevel.LOW.value

    /**
     * Built once at construction. On API 23 to 28 it holds the usage-stats and phone-state
     * permissions, on 29 and above only usage-stats, and below 23 it is empty.
     */
    val permissionConfig: PermissionSet = when {
        Build.VERSION.SDK_INT >= 23 -> {
            // 需要使用情况访问权限，29 以下还需读取手机状态权限
            PermissionSet(
                permissions = LinkedHashSet<String>().apply {
                    if (Build.VERSION.SDK_INT >= 23) {
                        add(Manifest.permission.PACKAGE_USAGE_STATS)
                    }

                    if (Build.VERSION.SDK_INT < 29) {
                        add(
                            Manifest.permission.READ_PHONE_STATE
                        )
                    }
                }
            )
        }
        else -> PermissionSet()
    }

    private val trafficType = ModuleType.WIFI_TRAFFIC.uuid

    override fun getMonthlyTraffic(app: PluginInfo): TrafficStats2 {
        if (!PermissionManager.from(applicationContext).hasPermissions(permissionConfig)) {
            Logger.log("wifi", "没有权限收集当月流量数据")
            return TrafficStats2()
        }
        return when {
            Build.VERSION.SDK_INT >= 23 -> {
                TrafficStats2(
                    Repository.instance.getMonthlyRx(app.versionCode) ?: 0L,
                    Repository.instance.getMonthlyTx(app.versionCode) ?: 0L
                )
            }
            else -> {
                TrafficStatsUtil.getUidTraffic(app.versionCode)
            }
        }
    }

    override fun getDailyTraffic(app: PluginInfo): TrafficStats2 {
        if (!PermissionManager.from(applicationContext).hasPermissions(permissionConfig)) {
            Logger.log("wifi", "没有权限收集当天流量数据")
            return TrafficStats2()
        }
        return when {
            Build.VERSION.SDK_INT >= 23 -> {
                TrafficStats2(
                    Repository.instance.getDailyRx(app.versionCode) ?: 0L,
                    Repository.instance.getDailyTx(app.versionCode) ?: 0L
                )
            }
            else -> {
                TrafficStatsUtil.getUidTraffic(app.versionCode)
            }
        }
    }
}
