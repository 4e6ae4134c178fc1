/*
 * Screen with a single switch for ad recommendation, backed by the boolean KEY_AD_RECOMMEND in
 * PrefStore. The switch is set from the stored value before its listener is attached, so that
 * initial setting does not write back. Every later toggle stores the new state and flushes it.
 */
package com.dalvenix.ui.setting

import android.widget.CompoundButton

import com.dalvenix.R
import com.dalvenix.ui.BaseActivity

import unnamed.ActivityAdRecommendBinding
import unnamed.AppCore
import unnamed.PrefStore

class AdRecommendActivity : BaseActivity<ActivityAdRecommendBinding>() {

    override fun createBinding(): ActivityAdRecommendBinding =
        ActivityAdRecommendBinding.inflate(layoutInflater)

    override fun onInitData() {
        super.onInitData()
        binding.titleBar.setTitle(getString(R.string.ad_recommend_title_setting))
        binding.titleBar.setShowBack(false)
        setStatusBarLight(true)

        binding.adRecommendSwitch.isChecked = isAdRecommendEnabled()
        binding.adRecommendSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onAdRecommendChanged(this, buttonView, isChecked)
        }
    }

    // Enabled unless the user has explicitly turned it off
    fun isAdRecommendEnabled(): Boolean {
        return PrefStore.get(AppCore.get()).getBoolean("KEY_AD_RECOMMEND") ?: true
    }

    fun setAdRecommendEnabled(enabled: Boolean) {
        PrefStore.get(AppCore.get()).putBoolean("KEY_AD_RECOMMEND", enabled)
        // Each toggle does its own put and flush, so every change is written out as soon as it
        // happens.
        PrefStore.get(AppCore.get()).flush()
    }

    companion object {
        fun onAdRecommendChanged(activity: AdRecommendActivity, buttonView: CompoundButton, isChecked: Boolean) {
            // This reads the switch's current state rather than the isChecked argument. Inside the
            // listener both hold the same value, because the button's state is updated before the
            // callback runs.
            activity
                .setAdRecommendEnabled(activity.binding.adRecommendSwitch.isChecked)
        }
    }
}
