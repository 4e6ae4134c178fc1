package unnamed

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A bottom menu of options for one Wi-Fi entry; a tap reports the option and closes the menu.
 */
open class OptionDialog(
    activity: Activity,
    private val data: List<MenuOption>,
    protected val info: WifiListItem,
    private val click: UserSettings,
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        for (option in data) {
            val row = TextView(context).apply {
                text = option.name
                textSize = 15f
                setTextColor(Color.rgb(0x22, 0x22, 0x22))
                gravity = Gravity.CENTER
                minHeight = (52 * density).toInt()
                setOnClickListener {
                    click.onItemClick(option)
                    dismiss()
                }
            }
            list.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        setContentView(list)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
