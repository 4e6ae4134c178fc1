/*
 * Resolves a Typeface for a DialogBuilder, either from a font resource id or from a theme
 * attribute that points to one. loadTypeface turns any Throwable from ResourcesCompat.getFont into
 * null after printing its stack trace.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.afollestad.materialdialogs.utils.MDUtil

/**
 *
 * 获取 Typeface 字体。<br>
 *
 * @param res 字体资源
 * @param attr 字体样式属性
 */
fun DialogBuilder.font(res: Int? = null, attr: Int? = null): Typeface? {

	MDUtil.assertOneSet("font", attr, res)

	// When both arguments are given, res wins.
	if (res != null) return loadTypeface(d(), res)

	val fontAttr = requireNotNull(attr)

	val typedArray = d().theme.obtainStyledAttributes(intArrayOf(fontAttr))

	try {
		val fontResId = typedArray.getResourceId(0, 0)

		// 0 means the theme gives no resource for the attribute.
		if (fontResId == 0) {
			return null
		}
		return loadTypeface(d(), fontResId)
	}

	finally {
		// Runs on every return path, so the TypedArray is always recycled.
		typedArray.recycle()
	}

}

fun loadTypeface(context: Context, fontId: Int): Typeface? {

	return try {
		ResourcesCompat.getFont(context, fontId)
	} catch (e: Throwable) {
		e.printStackTrace()
		null
	}
}
