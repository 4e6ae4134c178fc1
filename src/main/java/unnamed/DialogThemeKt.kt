package unnamed

import android.content.Context

/**
 * Resolves the dialog behavior's color for the current theme.
 */
internal fun resolveBehaviorColor(context: Context, dialogBehavior: DialogBehavior): Int {
    // isDarkTheme is true when the primary text color is dark, which means a light theme, so it is
    // negated before asking for a color.
    return dialogBehavior.getColorForTheme(!context.isDarkTheme())
}

/**
 * Returns whether the theme's primary text color is dark.
 */
internal fun Context.isDarkTheme(): Boolean = with(ColorResolver) {
    resolveColor(this@isDarkTheme, attr = android.R.attr.textColorPrimary).isColorDark()
}
