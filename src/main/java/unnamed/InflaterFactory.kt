package unnamed

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Hands view creation to AppCompat's delegate, so the AppCompat widgets (tinting, vector
 * drawables) are still used when this factory is installed first.
 */
class InflaterFactory(private val activity: Activity) : LayoutInflater.Factory2 {
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        val compat = activity as? AppCompatActivity ?: return null
        return compat.delegate.createView(parent, name, context, attrs)
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return onCreateView(null, name, context, attrs)
    }
}
