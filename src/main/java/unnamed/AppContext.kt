/*
 * Context accessors on AppGlobalState, preferring the current activity over the application.
 */
package unnamed

import android.content.Context

val AppGlobalState.applicationContext: Context
    get() = application.applicationContext

val AppGlobalState.context: Context
    get() = currentActivity.get() ?: applicationContext

var holder = AppGlobalState()
