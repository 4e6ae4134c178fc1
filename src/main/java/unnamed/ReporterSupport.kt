package unnamed

import android.content.Context

/**
 * The application context behind a holder handle (as getHolder() returns it).
 */
fun applicationContextOf(holder: Any?): Context = resolveContext(holder)

/**
 * Unit, for when-branches that do nothing.
 */
fun getUnit() = Unit
