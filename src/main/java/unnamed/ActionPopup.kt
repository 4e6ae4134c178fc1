/*
 * Shows a confirm-or-cancel popup of fixed width whose confirm button runs a caller-supplied
 * action. The binding is inflated once in init and then wired up by bindClickListeners; the popup
 * does not take focus and does not close on outside touches.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

class ActionPopup(val context: Context, val onClick: Supplier<UnitValue?>) : PopupWindow(context) {
  lateinit var binding: PopupActionBinding

  init {
    var viewBinding = PopupActionBinding.inflate(LayoutInflater.from(context), null, false)

    binding = viewBinding

    setWidth(context.resources.getDimensionPixelSize(R.dimen.dp_380))

    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)

    setBackgroundDrawable(BitmapDrawable())

    isOutsideTouchable = false

    isFocusable = false

    setContentView(viewBinding.root)

    bindClickListeners()
  }

  fun bindClickListeners() {

    binding.cancel.setOnClickListener { dismiss() }

    // The action runs before dismiss, so it sees the popup still showing.
    binding.confirm.setOnClickListener {
      onClick.invoke()
      dismiss()
    }
  }


}
