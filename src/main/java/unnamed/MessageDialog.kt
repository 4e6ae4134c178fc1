package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A message dialog with a title, content, an OK button and (unless singleBtn) a cancel button.
 * Each listener runs after its button closed the dialog; onDismiss runs whenever it closes.
 */
class MessageDialog(
    ownerActivity: Context,
    content: String,
    title: String? = null,
    cancelBtnText: String? = null,
    okBtnText: String? = null,
    singleBtn: Boolean = false,
    cancelBtnListener: (() -> Unit)? = null,
    okBtnListener: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    cancelable: Boolean? = null,
) : AlertDialog(ownerActivity) {
    init {
        if (title != null) {
            setTitle(title)
        }
        setMessage(content)
        setButton(BUTTON_POSITIVE, okBtnText ?: ownerActivity.getString(android.R.string.ok)) { _, _ ->
            okBtnListener?.invoke()
        }
        if (!singleBtn) {
            setButton(BUTTON_NEGATIVE, cancelBtnText ?: ownerActivity.getString(android.R.string.cancel)) { _, _ ->
                cancelBtnListener?.invoke()
            }
        }
        if (onDismiss != null) {
            setOnDismissListener { onDismiss() }
        }
        if (cancelable != null) {
            setCancelable(cancelable)
        }
    }
}
