package unnamed

import android.widget.CheckBox

/**
 * Returns the checkbox prompt of the dialog's buttons layout.
 * Throws [IllegalStateException] if the dialog has no buttons layout.
 */
public fun DialogBuilder.getCheckBoxPrompt(): CheckBox {
    // Only the buttons layout holds the checkbox prompt, so without it this throws instead of
    // returning null.
    return view.buttonsLayout?.checkBoxPrompt
        ?: throw IllegalStateException("The dialog does not have an attached buttons layout.")
}
