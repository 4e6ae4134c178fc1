/*
 * Non-cancelable alert showing a combined title and message with a single closing button. Calling
 * showWithDismiss instead of show runs a callback whenever the dialog is dismissed.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

class TipDialog(activity: Context, private val title: String, private val text: String, private val buttonText: String) : AlertDialog(activity) {
  fun showWithDismiss(callback: Supplier<UnitValue?>) {
    // The listener is installed before showing, so it fires on the button and on any programmatic
    // dismiss.
    setOnDismissListener({ di: DialogInterface? -> callback.invoke() })
    super.show()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null)

    setContentView(view)

    // With back and outside touches disabled, the button is the only dismissal the user has.
    setCancelable(false)
    setCanceledOnTouchOutside(false)

    // Title and text are joined with a full-width comma in one view.
    view.findViewById<TextView>(R.id.title)!!.text = "$title，$text"

    view.findViewById<TextView>(R.id.cancel)!!.text = buttonText
    view.findViewById<TextView>(R.id.cancel)!!.setOnClickListener {
      dismiss()
    }
  }
}
