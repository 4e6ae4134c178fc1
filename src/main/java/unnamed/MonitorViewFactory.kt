package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalvenix.tutu_monitor.view.MonitorConstraintLayout
import com.dalvenix.tutu_monitor.view.MonitorEditTextView
import com.dalvenix.tutu_monitor.view.MonitorFrameLayout
import com.dalvenix.tutu_monitor.view.MonitorImageView
import com.dalvenix.tutu_monitor.view.MonitorLinearLayout
import com.dalvenix.tutu_monitor.view.MonitorRadioButton
import com.dalvenix.tutu_monitor.view.MonitorRadioGroup
import com.dalvenix.tutu_monitor.view.MonitorTextView

/**
 * Inflates the plain framework views of a layout as their Monitor counterparts, so their clicks
 * are tracked; every other tag goes to the activity's AppCompat view creation.
 */
class MonitorViewFactory(private val activity: AppCompatActivity) : LayoutInflater.Factory2 {
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
        when (name) {
            "TextView" -> MonitorTextView(context, attrs)
            "ImageView" -> MonitorImageView(context, attrs)
            "EditText" -> MonitorEditTextView(context, attrs)
            "LinearLayout" -> MonitorLinearLayout(context, attrs)
            "FrameLayout" -> MonitorFrameLayout(context, attrs)
            "RadioButton" -> MonitorRadioButton(context, attrs)
            "RadioGroup" -> MonitorRadioGroup(context, attrs)
            "androidx.constraintlayout.widget.ConstraintLayout" -> MonitorConstraintLayout(context, attrs)
            else -> activity.delegate.createView(parent, name, context, attrs)
        }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
        onCreateView(null, name, context, attrs)
}
