/*
 * A tools dialog anchored to the top, with a switch, a QR scan button and a share button; each
 * button acts and then dismisses the dialog. onCreate inflates the data-bound layout, sets the
 * window's position and look, wires the clicks, and finally seeds the switch state from
 * ThemeHelper.isDark.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import com.dalvenix.R
import com.dalvenix.ui.tools.share.QRScanActivity
import com.dalvenix.ui.tools.share.QrCodeActivity

internal class ShareDialog constructor(context: Context) : AppCompatDialog(context) {
    lateinit var binding: DialogToolsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this runs before
        // super.onCreate and setContentView.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window?.also {
            // 改变位置
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_tools, null, false)
            setContentView(binding.root)
            it.setGravity(Gravity.TOP)
            it.setWindowAnimations(R.style.dialogWindowAnim)
            // A transparent window background leaves only the layout's own background visible.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout((LayoutParams.MATCH_PARENT), (LayoutParams.WRAP_CONTENT))
        }
        binding.switchButton.setOnClickListener {
            // Acts on the state before toggling it: if switchState is true, the service is
            // activated and the state becomes false.
            if (binding.switchState == true) {
                ConfigHolder.service.activate()
            } else {
                ConfigHolder.service.deactivate()
            }
            binding.switchState = binding.switchState != true
            dismiss()
        }
        binding.scanButton.setOnClickListener {
            ShareHelper.launch(context, QRScanActivity::class.java)
            dismiss()
        }
        binding.shareButton.setOnClickListener {
            // With no current share item nothing opens, but the dialog still closes.
            ConfigHolder.service.currentShareItem()?.apply {
                if (hasValidSsid) {
                    ShareHelper.launch(context, QrCodeActivity::class.java, this)
                } else {
                    ConfirmDialog(context, context.getString(R.string.connect_share_wifi), confirmString = context.getString(R.string.common_I_known), onlyShowConfirm = true).show()
                }
            }
            dismiss()
        }
        binding.switchState = (ThemeHelper.isDark(context))
    }
}
