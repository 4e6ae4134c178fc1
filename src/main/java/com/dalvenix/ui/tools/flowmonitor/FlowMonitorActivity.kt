/*
 * Shows per-app traffic in two tabs, backed by two AppListFragment instances, once the phone-state
 * permission and usage access are in place. onCreate checks permissions before it builds the
 * pager. A missing phone-state permission triggers a runtime request, and missing usage access
 * brings up a dialog that opens system settings or closes the page. Leaving for a settings screen
 * sets returnedFromSettings, which onResume uses to check again and reload the lists.
 * refreshPermissionState writes the permission flags and refreshAdapter reads them.
 */
package com.dalvenix.ui.tools.flowmonitor

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dalvenix.R
import com.dalvenix.ui.BaseActivity
import unnamed.AppListFragment
import unnamed.ConfirmDialog
import unnamed.LogHelper
import unnamed.PermissionChecker2
import unnamed.PermissionRequester
import unnamed.ShareHelper
import unnamed.FlowBinding
import unnamed.FragmentPagerAdapterBase

class FlowMonitorActivity : BaseActivity<FlowBinding>() {
    private var hasPhonePermission: Boolean = false
    private var hasUsageAccess: Boolean = false
    private var permissionsChecked: Boolean = false
    /**
     * Set just before a settings screen opens and cleared in onResume after the recheck, so an
     * ordinary resume does no permission work.
     */
    private var returnedFromSettings = false
    private var allGranted = false
    private var hasStarted = false
    private var permissionDialog: ConfirmDialog? = null
    private var packageDialog: ConfirmDialog? = null

    override fun onResume() {
        super.onResume()
        if (returnedFromSettings) {
            checkPermissions(true)
            refreshAdapter()
            returnedFromSettings = false
        }
    }

    /**
     * Asks AppOpsManager about the usage stats op for this app's own uid. A missing service counts
     * as no access, and only MODE_ALLOWED counts as granted, so the default mode reads as denied.
     */
    private fun hasUsageStatsPermission(): Boolean {
        val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
        val mode = appOps?.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            android.os.Process.myUid(),
            packageName
        ) ?: return false
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Reloads the lists only when all three flags hold; the cast relies on the pager adapter set
     * in init.
     */
    private fun refreshAdapter() {
        if (hasUsageAccess && hasPhonePermission && permissionsChecked) {
            (binding.viewPager.adapter as SimpleFragmentPagerAdapter).refreshFragments()
        }
    }

    /**
     * With delayed false it only refreshes the flags and shows nothing.
     */
    private fun checkPermissions(delayed: Boolean = true) {
        refreshPermissionState()
        if (!delayed) {
            return
        }
        // refreshPermissionState has just set permissionsChecked to true, so only a missing phone
        // permission enters this branch, and the message resolves to
        // flow_monitor_permission_phone.
        if (!hasPhonePermission || !permissionsChecked) {
            val permissions = ArrayList<String>()
            if (!hasPhonePermission) {
                permissions.add(Manifest.permission.READ_PHONE_STATE)
            }
            val msgId = if (!hasPhonePermission && !permissionsChecked) {
                R.string.flow_monitor_permission_all
            } else if (!permissionsChecked) {
                R.string.flow_monitor_permission_package
            } else
            {
                R.string.flow_monitor_permission_phone
            }
            val msg = getString(msgId)
            PermissionRequester.requestPermissions(this, { granted ->
                hasPhonePermission = granted;
                refreshPermissionState()
                refreshAdapter()
                if (!granted) {
                    showPackagePermissionDialog(msg)
                }
            }, *permissions.toTypedArray())
        }
        if (!hasUsageAccess) {
            // Keeps a second dialog from stacking on top when onResume checks again while one is
            // still open.
            if (permissionDialog?.isShowing == true) {
                return;
            }
            permissionDialog = ConfirmDialog(
                this,
                getString(R.string.flow_monitor_permission),
                confirmString = getString(R.string.common_go_setting),
                confirmClick = {
                    returnedFromSettings = true
                    startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                },
                cancelClick = {
                    finish()
                })
            permissionDialog?.show()
        }
    }

    private fun refreshPermissionState() {
        permissionsChecked = true
        // From Android 10 (Q) on, the phone permission counts as held without a check.
        hasPhonePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || PermissionChecker2.check(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        hasUsageAccess = hasUsageStatsPermission()

        LogHelper.logDebug("FlowMonitorActivity", "check: $permissionsChecked   $hasPhonePermission  $hasUsageAccess")

        if (permissionsChecked && hasPhonePermission && hasUsageAccess) {
            onAllPermissionsGranted()
        }
    }

    private fun onAllPermissionsGranted() {
        if (allGranted) return
        allGranted = true
    }

    fun markStarted() {
        if (hasStarted) return
        hasStarted = true
    }

    private fun showPackagePermissionDialog(info: String) {
        if (packageDialog?.isShowing == true) {
            return;
        }
        packageDialog = ConfirmDialog(
            this,
            info,
            confirmString = getString(R.string.common_go_setting),
            confirmClick = {
                returnedFromSettings = true
                ShareHelper.openAppSettings(this, packageName)
            })
        packageDialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.setTitle(getString(R.string.flow_sum))
        binding.titleBar.setBack(false)
        setStatusBarLight(true)
        checkPermissions()
        init()
    }

    private inner class SimpleFragmentPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapterBase(fm, 1) {
        /**
         * Two instances, made with true and then false, paired in the same order with the day and
         * month titles.
         */
        private val fragments = arrayOf(
            AppListFragment.newInstance(true),
            AppListFragment.newInstance(false)
        )
        private val titles = arrayOf(
            resources.getString(R.string.flow_day),
            resources.getString(R.string.flow_month)
        )

        override fun getCount() = fragments.size

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        /**
         * Walks the fragments the activity's FragmentManager currently holds rather than the
         * adapter's array, so it reloads whichever AppListFragment instances are attached.
         */
        fun refreshFragments() {
            for (f in supportFragmentManager.fragments.filterIsInstance<AppListFragment>()) {
                f.reload()
            }
        }
    }

    private fun init() {
        binding.viewPager.adapter = SimpleFragmentPagerAdapter(
            supportFragmentManager
        )
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        (binding.tabLayout.getChildAt(0) as LinearLayout).apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = PermissionChecker2.getDrawable(this@FlowMonitorActivity, R.drawable.layout_divider_vertical)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun createBinding(): FlowBinding {
        return FlowBinding.inflate(layoutInflater)
    }
}
