/*
 * Teenager mode information screen whose toggle label, status text and cancel button all depend on
 * whether TeenagerMode is running. The description joins the configured app name with the daily
 * usage limit in minutes from AdConfigProvider. The toggle opens TeenagerPasswordActivity with a
 * title asking to enter the guardian password when the mode is on, or to set one when it is off,
 * and then closes this screen.
 */
package com.dalvenix.ui.setting

import android.content.Intent
import android.view.View

import com.dalvenix.ui.BaseActivity

import unnamed.ActivityTeenagerBinding
import unnamed.AdConfigProvider
import unnamed.AppCore
import unnamed.ConfigHolder
import unnamed.NumberFormatter
import unnamed.TeenagerMode

class TeenagerActivity : BaseActivity<ActivityTeenagerBinding>() {

    override fun createBinding(): ActivityTeenagerBinding =
        ActivityTeenagerBinding.inflate(layoutInflater)

    override fun onInitData() {
        super.onInitData()
        binding.titleBar.setTitle("青少年模式")
        binding.titleBar.setShowBack(false)
        setStatusBarLight(true)

        // TeenagerMode state is read again at each use rather than stored, so each label reflects
        // the state at the moment it is built.
        binding.toggleButton.text = if (TeenagerMode.get(AppCore.get()).isRunning)
            "关闭青少年模式"
        else "开启青少年模式"
        binding.toggleButton.setOnClickListener { view -> openTeenagerPassword(this, view) }
        binding.descriptionText.text =
            (ConfigHolder.get(AppCore.get()).appName +
                    "关注青少年成长，为了让未成年人有一个积极健康的APP使用环境。我们在青少年模式中精选了适宜内容，并限制了部分原" +
                    "APP功能，请监护人主动选择并设置监护密码。 \n \n青少年模式下，用户单日使用时长限" +
                    NumberFormatter.format(
                        AdConfigProvider.get(AppCore.get()).teenagerMinutes()
                    ) +
                    "分钟。单日使用时长超过后，需输入监护密码才能继续使用。 ")

        binding.statusText.text = if (TeenagerMode.get(AppCore.get()).isRunning)
            "青少年模式已开启"
        else "青少年模式未开启"
        binding.cancelButton.setOnClickListener { view -> onBackClick(this, view) }
        // Cancel is offered only while the mode is off. While the mode is running, the toggle
        // toward the password screen is the only button here.
        binding.cancelButton.visibility = if (TeenagerMode.get(AppCore.get()).isRunning)
            View.GONE
        else View.VISIBLE
    }

    companion object {
        fun onBackClick(activity: TeenagerActivity, view: View) {
            activity.apply {
                finish()
            }
        }

        fun openTeenagerPassword(activity: TeenagerActivity, view: View) {
            activity.run {
                val intent = Intent(this, TeenagerPasswordActivity::class.java)
                intent.putExtra(
                    "teenager_password_title",
                    if (TeenagerMode.get(AppCore.get()).isRunning)
                        "请输入监护密码"
                    else "设置监护密码"
                )
                startActivity(intent)
                // Finishing after startActivity keeps this screen off the back stack, so closing
                // the password screen does not return here.
                finish()
            }
        }
    }
}
