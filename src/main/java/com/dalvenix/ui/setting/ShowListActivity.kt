/*
 * Menu of disclosure entries. Five rows each open a fixed web page through ShareHelper.openUrl,
 * and one row opens the in-app AI recommendation settings page. Each row's click listener passes
 * this activity to a companion helper, so every target is defined in the companion block.
 */
package com.dalvenix.ui.setting

import android.view.View

import com.dalvenix.R
import com.dalvenix.ui.BaseActivity

import unnamed.ActivityShowListBinding
import unnamed.ShareHelper

class ShowListActivity : BaseActivity<ActivityShowListBinding>() {

    override fun createBinding(): ActivityShowListBinding =
        ActivityShowListBinding.inflate(layoutInflater)

    override fun onInitData() {
        super.onInitData()
        binding.titleBar.setTitle(getString(R.string.show_list))
        binding.titleBar.setShowBack(false)
        setStatusBarLight(true)

        binding.kidsPrivacyItem.setOnClickListener { view -> openPrivacyPolicy(this, view) }
        binding.listOriginItem.setOnClickListener { view -> openListOrigin(this, view) }
        binding.explainItem.setOnClickListener { view -> openExplain(this, view) }
        binding.sdkListItem.setOnClickListener { view -> openSdkInfo(this, view) }
        binding.algorithmItem.setOnClickListener { view -> openAlgorithm(this, view) }
        binding.aiRecommendItem.setOnClickListener { view -> openAIRecommend(this, view) }
    }

    companion object {
        /**
         * All five web targets are hard-coded pages on one static host and differ only in path.
         * Changing a document means editing its string here.
         */
        fun openPrivacyPolicy(activity: ShowListActivity, view: View) {
            ShareHelper.openUrl("https://static.vendor.example/privacy_cn_kids.html", activity)
        }

        fun openListOrigin(activity: ShowListActivity, view: View) {
            ShareHelper.openUrl("https://static.vendor.example/explain/listorigin.html", activity)
        }

        fun openExplain(activity: ShowListActivity, view: View) {
            ShareHelper.openUrl("https://static.vendor.example/explain/cn.html", activity)
        }

        fun openSdkInfo(activity: ShowListActivity, view: View) {
            ShareHelper.openUrl("https://static.vendor.example/sdk/cn.html", activity)
        }

        fun openAlgorithm(activity: ShowListActivity, view: View) {
            ShareHelper.openUrl("https://static.vendor.example/explain/algorithm.html", activity)
        }

        /**
         * Unlike the other rows, this one stays inside the app. AIRecommendActivity in turn leads
         * to the ad recommendation switch.
         */
        fun openAIRecommend(activity: ShowListActivity, view: View) {
            ShareHelper.openActivity(activity, AIRecommendActivity::class.java)
        }
    }
}
