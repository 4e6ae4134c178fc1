/*
 * Shows a two-button confirmation dialog. onCreate inflates the shared layout, then updateViews
 * fills in text, colours and click handlers from the constructor values. Each button runs its
 * optional callback and then dismisses the dialog, so the callback runs while the dialog is still
 * showing.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

class ConfirmDialog(
    context: Context,
    val desc: String,
    val title: String? = null,
    val cancelString: String? = null,
    val confirmString: String? = null,
    val onlyShowConfirm: Boolean = false,
    val cancelClick: (() -> Unit)? = null,
    val confirmClick: (() -> Unit)? = null,
    val cancelColor: Int? = null,
    val confirmColor: Int? = null,
) : androidx.appcompat.app.AppCompatDialog(context) {

    lateinit var binding: DialogCommonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, and the root becomes the content view; binding must be set
        // before updateViews runs.
        binding = BindingInflater.inflate(inflater, Layouts.dialog_common, null, false)
        setContentView(binding.root)

        updateViews()
    }

    /**
     * Null text arguments leave the layout's default strings in place.
     */
    fun updateViews() {
        binding.descText.setText(desc)

        if (title != null) {
            binding.titleText.setText(title)
        }

        if (cancelString != null) {
            binding.cancelButton.setText(cancelString)
        }

        if (confirmString != null) {
            binding.confirmButton.setText(confirmString)
        }

        binding.cancelButton.setOnClickListener {
            this.onCancelClicked(it)
        }

        binding.confirmButton.setOnClickListener {
            this.onConfirmClicked(it)
        }

        // The colour values are resource ids resolved through getColor, not ARGB values.
        if (cancelColor != null) {
            binding.cancelButton.setTextColor(context.resources.getColor(cancelColor))
        }

        if (confirmColor != null) {
            binding.confirmButton.setTextColor(context.resources.getColor(confirmColor))
        }

        // Hides the divider too, so only the confirm button is left.
        if (onlyShowConfirm) {
            binding.cancelButton.setVisibility(View.GONE)
            binding.divider.setVisibility(View.GONE)
        }
    }

    private fun onCancelClicked(it: View) {
        cancelClick?.invoke()
        dismiss()
    }

    private fun onConfirmClicked(it: View) {
        confirmClick?.invoke()
        dismiss()
    }

}
