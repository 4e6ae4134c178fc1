/*
 * Settings page with a resource title and one entry. That entry opens AdRecommendActivity, which
 * holds the ad recommendation switch.
 */
package com.dalvenix.ui.setting

import android.view.View

import com.dalvenix.R
import com.dalvenix.ui.BaseActivity

import unnamed.ActivityAiRecommendBinding
import unnamed.ShareHelper

class AIRecommendActivity : BaseActivity<ActivityAiRecommendBinding>() {

    override fun createBinding(): ActivityAiRecommendBinding =
        ActivityAiRecommendBinding.inflate(layoutInflater)

    override fun onInitData() {
        super.onInitData()
        binding.titleBar.setTitle(getString(R.string.ai_recommend_title_setting))
        binding.titleBar.setShowBack(false)
        setStatusBarLight(true)

        binding.adRecommendEntry.setOnClickListener { view -> openAdRecommend(this, view) }
    }

    companion object {
        /**
         * Navigation goes through ShareHelper.openActivity with the given activity as the starting
         * point. The handler is kept in the companion, so it receives the activity explicitly.
         */
        fun openAdRecommend(activity: AIRecommendActivity, view: View) {
            ShareHelper.openActivity(activity, AdRecommendActivity::class.java)
        }
    }
}
