/*
 * Shows push confirm dialogs over the top activity and puts the push icon on messages, registering
 * at high priority.
 */
package unnamed

import android.app.Activity

import com.dalvenix.R

class PushDialogHandler : PushNotifier() {

    override fun showDialog(params: ConfirmDialogParams) {
        ConfirmDialog(
            application.topActivity().get()!! as Activity,
            params.headline ?: "",
            params.subtitle,
            params.content,
            params.confirmText,
            false,
            params.onCancel,
            params.onConfirm
        ).show()
    }

    override val priority: Int = Priority.HIGH.value

    override fun handleMessage(message: PushMessage) {
        // The icon is set before delegating, so the base handling sees it.
        message.setIcon(R.mipmap.icon_push)
        super.handleMessage(message)
    }
}
