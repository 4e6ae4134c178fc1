package unnamed

/**
 * What the push side of the app does: show toasts, dialogs and messages, and take each channel's
 * token.
 */
interface PushCallback {
    fun showToast(text: String?)

    fun showDialog(param: ConfirmDialogParams)

    fun handleMessage(message: PushMessage)

    fun setXiaomiToken(value: String?)

    fun setHuaweiToken(value: String?)

    fun setHonorToken(value: String?)

    fun setOppoToken(value: String?)

    fun setVivoToken(value: String?)

    fun setMeizuToken(value: String?)

    fun setGetuiToken(value: String?)

    /** The Getui client id is the Getui channel's token; null when the connection went offline. */
    fun setClientId(id: String?) = setGetuiToken(id)

    /** Shows a push message the app made itself. */
    fun push(message: PushMessage) = handleMessage(message)
}
