package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.app.Dialog

/**
 * The first-launch consent dialog: Agree, Disagree and links to the user agreement and the privacy
 * policy. Only the two buttons close it.
 */
class PrivacyDialog(
    activity: Activity,
    private val onExit: () -> Unit,
    private val onAgree: () -> Unit,
    private val onPolicy: () -> Unit,
    private val onPrivacy: () -> Unit,
) : Dialog(activity) {

    private lateinit var binding: DialogAgreementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAgreementBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 0.85f).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        binding.policyLink.setOnClickListener { onPolicy() }
        binding.privacyLink.setOnClickListener { onPrivacy() }
        binding.agreeButton.setOnClickListener {
            dismiss()
            onAgree()
        }
        binding.disagreeButton.setOnClickListener {
            dismiss()
            onExit()
        }
    }
}
