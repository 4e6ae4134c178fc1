/*
 * Dialog that asks for a Wi-Fi password and can also offer sharing. onCreate inflates the binding,
 * then setupViews wires the buttons and input, while setShareMode keeps the toggle's selection and
 * text and the QR view's visibility in step. Confirm dismisses the dialog and hands the network
 * item, the share choice and the password to clickCallback.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatDialog

/**
 * 密码分享对话框
 *
 * @property isShare 是否是分享
 * @property wifiInfo wifi信息
 * @property checked 是否选中分享
 * @property hint Edit Hint
 * @property hintColor Hint Color
 * @property clickCallback WifiListItem, isShare, password
 */
class PasswordShareDialog constructor(
    context: Context,
    val isShare: Boolean,
    val isQrShare: Boolean = false,
    val dialogTitle: String? = null,
    val wifiInfo: WifiListItem? = null,
    val checked: Boolean = false,
    val shareClickListener: View.OnClickListener? = null,
    val cancelListener: View.OnClickListener? = null,
    val hint: String? = null,
    @ColorRes
    val hintColor: Int? = null,
    val clickCallback: ((WifiListItem?, Boolean, String) -> Unit)? = null,
) :
    AppCompatDialog(context) {
    /**
     * Assigned in onCreate; setupViews and setShareMode read it, so calling either before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogPasswordBinding

    /**
     * If the input method service is missing or of another type, the safe cast makes this do
     * nothing.
     */
    fun hideKeyboard(editText: EditText) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            editText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    fun setupViews() {
        val confirmText: String
        // In share mode sharing is forced on, the toggle loses its drawables and is disabled
        // further down, so the user cannot switch it off.
        if (isShare) {
            confirmText = context.getString(R.string.common_share)
            setShareMode(true)
            binding.toggle.setCompoundDrawables(null, null, null, null)
        } else {
            confirmText = context.getString(R.string.common_connect)
        }
        if (checked) {
            // 默认选中了分享按钮
            setShareMode(true)
        }
        if (this.hint != null) {
            binding.let {
                it.passwordInput.hint = hint
            }
        }
        if (this.hintColor != null) {
            binding.let {
                it.passwordInput.setHintTextColor(context.resources.getColor(hintColor))
                // On the first focus the custom hint text and colour are swapped for the standard
                // prompt; losing focus does not restore them.
                it.passwordInput.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        it.passwordInput.hint = context.getString(R.string.common_input_password)
                        it.passwordInput.setHintTextColor(context.resources.getColor(R.color.text_999999))
                    }
                }
            }
        }
        // The network's ssid wins over dialogTitle; if both are null the template writes the text
        // null after the label.
        binding.titleView.text = "$confirmText${wifiInfo?.ssid ?: dialogTitle}"
        binding.confirmButton.text = confirmText
        binding.cancelButton.setOnClickListener {
            cancelListener?.onClick(it)
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            binding.let { viewBinding ->
                hideKeyboard(viewBinding.passwordInput)
                // The dialog is dismissed before the callback runs, and the share flag passed on
                // is the toggle's selected state.
                dismiss()
                clickCallback?.invoke(
                    wifiInfo, viewBinding.toggle.isSelected, viewBinding.passwordInput.editableText.toString()
                )
            }
        }
        // Starts disabled because the input starts empty; the watcher below enables it.
        binding.confirmButton.isEnabled = false
        binding.eyeButton.setOnClickListener {
            it.isSelected = !it.isSelected
            // Changing inputType resets the cursor, so its position is saved here and restored
            // after the switch.
            val selection = binding.passwordInput.selectionStart
            binding.passwordInput.inputType =
                if (it.isSelected) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                else InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            binding.passwordInput.setSelection(selection)
        }
        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Elvis binds tighter than >=, so null text counts as length 0; 7 characters keep
                // the button disabled and 8 enable it.
                binding.confirmButton.isEnabled = s?.toString()?.length ?: 0 >= 8
            }
        })
        binding.toggle.setOnClickListener { view ->
            setShareMode(!view.isSelected)
        }
        binding.toggle.isEnabled = !isShare
        binding.qrView.setOnClickListener(shareClickListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing this flag lets the password field bring up the soft keyboard inside the dialog
        // window.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        binding = BindingInflater.inflate(LayoutInflater.from(context), R.layout.dialog_password, null, false)
        setContentView(binding.root)
        // A QR share dialog cannot be dismissed by back or by touching outside, so the cancel and
        // confirm buttons are the way out.
        if (isQrShare) {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }

        setupViews()
    }

    fun setShareMode(share: Boolean) {
        binding.toggle.isSelected = share
        if (share) {
            val checkText: String
            // In QR mode the QR view stays hidden even when sharing is on; otherwise it is shown
            // while sharing and hidden when not.
            if (isQrShare) {
                binding.qrView.visibility = View.GONE
                checkText = context.getString(R.string.common_qr_share_wifi_desc)
            } else {
                binding.qrView.visibility = View.VISIBLE
                checkText = context.getString(R.string.common_share_wifi_desc)
            }
            binding.toggle.text = checkText
        } else {
            binding.toggle.text = context.getString(R.string.common_share_wifi)
            binding.qrView.visibility = View.GONE
        }
    }
}
