/*
 * Permission guide page with one button. The button opens this app's system detail page through
 * ShareHelper.openAppDetail.
 */
package com.dalvenix.ui.setting

import android.view.View

import com.dalvenix.R
import com.dalvenix.ui.BaseActivity

import unnamed.ActivityPermissionBinding
import unnamed.ShareHelper

class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {

    override fun createBinding(): ActivityPermissionBinding =
        ActivityPermissionBinding.inflate(layoutInflater)

    override fun onInitData() {
        super.onInitData()
        binding.titleBar.setTitle(getString(R.string.permission_guide_title))
        binding.titleBar.setShowBack(false)
        setStatusBarLight(true)
        binding.openSettingsButton.setOnClickListener { view -> openAppSettings(this, view) }
    }

    companion object {
        fun openAppSettings(activity: PermissionActivity, view: View) {
            activity.apply {
                ShareHelper.openAppDetail(this, packageName ?: "")
                // Finishing right after the launch means that returning from system settings does
                // not land back on this guide.
                finish()
            }
        }
    }
}
