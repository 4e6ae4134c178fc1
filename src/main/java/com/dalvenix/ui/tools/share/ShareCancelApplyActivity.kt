/*
 * Collects a request to cancel a Wi-Fi share: an ID card number, an account and a password entered
 * one character per box across twelve boxes. Each text change that leaves a box holding exactly
 * one character moves focus to that view's nextFocusDownId target. On submit, the fields are read,
 * the password boxes are joined in order, and applyCancelShare is called. A true result swaps the
 * form for the success layout. The handlers are companion extensions so they can reach the
 * activity's private helpers.
 */
package com.dalvenix.ui.tools.share

import android.text.Editable
import android.view.View
import android.widget.EditText
import com.dalvenix.R
import com.dalvenix.ui.BaseActivity
import unnamed.ActivityShareCancelApplyBinding
import unnamed.ServiceHolder

class ShareCancelApplyActivity : BaseActivity<ActivityShareCancelApplyBinding>() {

    companion object {

        private fun ShareCancelApplyActivity.onInputChanged(editable: Editable?) {
            // Typing "a" into an empty box gives length 1 and moves focus; clearing it gives 0 and
            // leaves focus in place.
            if (editable.toString().length == 1) {
                moveFocusToNext()
            }
        }

        private fun ShareCancelApplyActivity.onSubmitClick(view: View) {
            val idCardNo = binding.idCardInput.editableText.toString()
            val wifiAccount = binding.accountInput.editableText.toString()
            // Joins the single-character inputs; stops at the first empty one.
            val wifiPassword = buildString {
                // The else branch returns from onSubmitClick itself, so no request is sent unless
                // all twelve boxes are non-empty. For example, boxes 1 to 5 filled and box 6 empty
                // stops after five appends.
                if (appendIfNotEmpty(this, binding.passwordInput1) &&
                    appendIfNotEmpty(this, binding.passwordInput2) &&
                    appendIfNotEmpty(this, binding.passwordInput3) &&
                    appendIfNotEmpty(this, binding.passwordInput4) &&
                    appendIfNotEmpty(this, binding.passwordInput5) &&
                    appendIfNotEmpty(this, binding.passwordInput6) &&
                    appendIfNotEmpty(this, binding.passwordInput7) &&
                    appendIfNotEmpty(this, binding.passwordInput8) &&
                    appendIfNotEmpty(this, binding.passwordInput9) &&
                    appendIfNotEmpty(this, binding.passwordInput10) &&
                    appendIfNotEmpty(this, binding.passwordInput11) &&
                    appendIfNotEmpty(this, binding.passwordInput12)
                ) {
                } else {
                    return
                }
            }
            // The ID card number and account are passed as typed, with no emptiness check here.
            val shareSession =
                ServiceHolder.getService().applyCancelShare(
                    idCardNo,
                    wifiAccount,
                    wifiPassword
                )
            if (null != shareSession) {
                // A false result, or a null session, leaves the form showing.
                shareSession.onSuccess { data: Boolean, _ ->
                    if (data) {
                        binding.formLayout.setVisibility(View.GONE)
                        binding.successLayout.setVisibility(View.VISIBLE)
                    }
                }
            }
        }
    }

    /**
     * Appends the box's whole text, so a box holding more than one character adds all of it; the
     * result feeds the chain in onSubmitClick.
     */
    private fun appendIfNotEmpty(values: StringBuilder, view: EditText): Boolean {
        val temp = view.editableText.toString();
        if (temp.isNotEmpty())
        {
            values.append(temp)
            return true
        }
        return false
    }

    private fun moveFocusToNext() {
        val currentFocus = currentFocus
        if (currentFocus != null) {
            // When no next view is set, the id is View.NO_ID, findViewById returns null, and focus
            // stays put, as on the last box.
            val nextFocusId = currentFocus.nextFocusDownId
            val nextFocus = findViewById<View>(nextFocusId)
            if (nextFocus != null) {
                // The target is made focusable first, because requestFocus does nothing on a view
                // that cannot take focus.
                nextFocus.isFocusable = true
                nextFocus.isFocusableInTouchMode = true
                nextFocus.requestFocus()
            }
        }
    }

    override fun createBinding(): ActivityShareCancelApplyBinding {
        return ActivityShareCancelApplyBinding.inflate(layoutInflater)
    }

    override fun onInitData() {
        super.onInitData()
        binding.titleBar.setTitle(getString(R.string.share_cancel_title))
        binding.titleBar.setShowMenu(false)
        this.setStatusBarLight(true)
        binding.setAfterTextChanged {
            onInputChanged(it)
        }
        binding.submitButton.setOnClickListener {
            onSubmitClick(it)
        }
    }
}
