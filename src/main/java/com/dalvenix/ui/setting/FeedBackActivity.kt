/*
 * Feedback form whose submit button is enabled only when the content and contact fields are
 * non-empty and a gender has been picked. Each input sets or clears one bit of inputState and then
 * calls updateSubmitButton. Submitting sends a FeedbackInfo through ServiceHolder's service and
 * logs a success or failure string when the result arrives. The screen closes right away, without
 * waiting for that result.
 */
package com.dalvenix.ui.setting

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup

import com.dalvenix.R
import com.dalvenix.link.wifi.core.feature.GENDER
import com.dalvenix.ui.BaseActivity

import unnamed.ActivityFeedbackBinding
import unnamed.ErrorLog
import unnamed.FeedbackInfo
import unnamed.ServiceHolder

class FeedBackActivity : BaseActivity<ActivityFeedbackBinding>() {

    override fun createBinding(): ActivityFeedbackBinding =
        ActivityFeedbackBinding.inflate(layoutInflater)

    override fun onInitData() {
        super.onInitData()
        binding.titleBar.setTitle(getString(R.string.feed_back))
        binding.titleBar.setShowBack(false)
        setStatusBarLight(true)

        binding.submitButton.setOnClickListener { view -> onSubmitClick(this, view) }
        binding.contentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any text sets bit 1. Empty text clears it with mask 6 (binary 110), which keeps
                // the contact and gender bits. For example, state 7 with the content erased
                // becomes 6, which disables submit.
                inputState = if (s != null && s.length > 0) {
                    inputState or 1
                } else {
                    inputState and 6
                }
                updateSubmitButton()
            }
        })

        binding.contactInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Mask 5 (binary 101) clears only the contact bit. For example, state 3 with the
                // contact erased becomes 1.
                inputState = if (s != null && s.length > 0) {
                    inputState or 2
                } else {
                    inputState and 5
                }
                updateSubmitButton()
            }
        })

        binding.genderGroup.setOnCheckedChangeListener { group, checkedId ->
            onGenderChanged(this, group, checkedId)
        }
    }

    // Bit flags: 1 = content entered, 2 = contact entered, 4 = gender chosen
    var inputState = 0

    fun updateSubmitButton() {
        // Masking with 7 keeps the three flag bits, and only the value 7 enables submit. For
        // example, a state of 5 means the contact is still missing.
        binding.setSubmitEnabled((inputState and 7) == 7)
    }

    fun submitFeedback() {
        val content = binding.contentInput.editableText.toString()
        val contact = binding.contactInput.editableText.toString()
        // Anything other than the male radio being checked maps to GENDER.FAMALE.
        val sex = if (binding.maleRadio.isChecked) GENDER.MALE else GENDER.FAMALE
        val ret = ServiceHolder.getService().submit(FeedbackInfo(content, contact, sex))
        // If submit returns null, nothing is subscribed and nothing is logged. A null success
        // value is treated as a failure by the == true check.
        ret?.subscribe { success, result ->
            if (success == true) {
                ErrorLog.log(getString(R.string.feed_back_commit_success))
            } else {
                ErrorLog.log(getString(R.string.commit_failed))
            }
        }
        // finish runs right after subscribing, so the callback may run after the screen has
        // closed.
        finish()
    }

    companion object {
        fun onGenderChanged(activity: FeedBackActivity, group: RadioGroup, checkedId: Int) {
            activity.apply {
                // Bit 4 is set on every checked change and is never cleared in this code, so once
                // a gender is chosen it stays counted.
                inputState = inputState or 4
                updateSubmitButton()
            }
        }

        fun onSubmitClick(activity: FeedBackActivity, view: View) {
            activity.submitFeedback()
        }
    }
}
