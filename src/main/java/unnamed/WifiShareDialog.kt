package unnamed

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog

/**
 * Shares [item]'s password [password] and shows the progress. A refused password closes the
 * dialog and calls [onPasswordError]; a share that cannot be made or that fails closes it.
 */
internal class WifiShareDialog(
    context: Context,
    private val item: WifiListItem,
    private val password: String?,
    private val onPasswordError: () -> Unit,
) : AppCompatDialog(context) {

    private var released = false
    private lateinit var statusText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusText = TextView(context).apply {
            gravity = Gravity.CENTER
            val pad = (24 * context.resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            text = "正在分享 ${item.ssid}…"
        }
        setContentView(statusText)
        setCancelable(true)
    }

    override fun onStart() {
        super.onStart()
        val request = ServiceHolder.getService().share(item, password)
        if (request == null) {
            // Not shown yet inside onStart, where dismiss does nothing: it closes once it shows.
            statusText.post { dismiss() }
            return
        }
        request.onError { dismiss() }
        request.observe { success: Boolean, _ ->
            if (released) return@observe
            if (success) {
                statusText.text = "分享成功"
                statusText.postDelayed({ dismiss() }, 1_500)
            } else {
                dismiss()
                onPasswordError()
            }
        }
    }

    /**
     * Stops reacting to the share result; the dialog is being replaced or its screen is gone.
     */
    fun release() {
        released = true
    }
}
