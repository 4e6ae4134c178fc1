package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalvenix.R
import com.dalvenix.ui.tools.share.ShareCancelApplyActivity

/**
 * Explains how an owner takes a shared password back, with a button to the application form.
 */
class ShareCancelFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.tools_fragment_share_cancel, container, false)
        view.findViewById<View>(R.id.tools_share_cancel_apply)?.setOnClickListener {
            ShareHelper.launch(requireContext(), ShareCancelApplyActivity::class.java)
        }
        return view
    }
}
