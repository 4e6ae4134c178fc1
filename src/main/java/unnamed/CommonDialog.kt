/*
 * Shows a dialog with a message, an optional title and cancel and confirm buttons. onCreate
 * inflates the binding and sets it as the content view, and only then runs setupViews, which needs
 * the binding. Each button runs its optional callback and then dismisses the dialog. With
 * onlyShowConfirm set, the cancel button and the divider are hidden.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil

/**
 * 通用对话框。
 */
class CommonDialog(
    context: Context,
    val desc: String,
    val title: String? = null,
    val cancelString: String? = null,
    val confirmString: String? = null,
    val onlyShowConfirm: Boolean = false,
    val cancelClick: (() -> Unit)? = null,
    val confirmClick: (() -> Unit)? = null,
) : androidx.appcompat.app.AppCompatDialog(context) {
    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogCommonBinding

    private fun setupViews() {
        binding.contentText.text = desc
        // A null title, cancelString or confirmString keeps the layout's own text.
        if (title != null) {
            binding.titleText.text = title
        }

        if (cancelString != null) {
            binding.cancelButton.text = cancelString
        }

        if (confirmString != null) {
            binding.confirmButton.text = confirmString
        }

        binding.cancelButton.setOnClickListener { onCancel(it) }
        binding.confirmButton.setOnClickListener { onConfirm(it) }

        if (onlyShowConfirm) {
            binding.cancelButton.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }
    }

    private fun onCancel(view: View) {
        // The callback runs first, and the dialog is then dismissed even when no callback was
        // given.
        cancelClick?.invoke()
        dismiss()
    }

    private fun onConfirm(view: View) {
        confirmClick?.invoke()
        dismiss()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_common_1, null, false) as DialogCommonBinding
        setContentView(binding.root)
        setupViews()
    }
}
