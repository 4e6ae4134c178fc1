/*
 * Builds usage-sorted app lists for a screen: refresh loads the installed apps once through
 * initApps, turns them into items through the service and sorts them by descending usage. The
 * highSpenders flag decides which of the two streams receives the result, and apps is the shared
 * list that only initApps fills.
 */
package unnamed

import com.dalvenix.ui.launcher.TuTuApp

class AppListViewModel : BaseViewModel() {
    /**
     * Volatile so that refresh on another thread sees the flag once initApps sets it; initApps
     * checks it again under its lock, so the list is filled only once.
     */
    @Volatile
    var initialized = false

    val topAppsData = ObservableData<List<AppItem>>()
    val allAppsData = ObservableData<List<AppItem>>()
    var apps = mutableListOf<PluginInfo>()

    fun refresh(highSpenders: Boolean) {
        if (!initialized) {
            initApps()
        }

        val appList: MutableList<AppItem> = mutableListOf()

        appList.addAll(
            ServiceHolder.getService().buildAppItems(apps, highSpenders)
        )

        if (appList.size > 1) {
            appList.sortWith(DescendingComparator())
        }

        if (highSpenders) {
            topAppsData.post(appList)
        } else {
            allAppsData.post(appList)
        }
    }

    @Synchronized
    fun initApps() {
        if (!initialized) {
            apps.clear()
            LogHelper.instance.logDebug("AppListViewModel", "initApps: start")
            apps.addAll(ConfigHolder.installedApps(ConfigHolder.appManager(getApplication())))
            apps.iterator().let { iterator ->
                while (iterator.hasNext()) {
                    // Removes this app's own package, so the list never includes the app itself.
                    if (iterator.next().packageName == TuTuApp.getInstance().packageName) {
                        iterator.remove()
                    }
                }
            }
            LogHelper.instance.logDebug("AppListViewModel", "initApps: end")
            initialized = true
        }
    }

    private class DescendingComparator : Comparator<AppItem> {
        override fun compare(o1: AppItem, o2: AppItem): Int {
            // Negating both usages reverses the natural order, so an item with usage 30 sorts
            // before one with 10.
            return compareValues(-o1.usage(), -o2.usage())
        }
    }
}
