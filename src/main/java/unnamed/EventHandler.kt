package unnamed

import org.greenrobot.eventbus.ThreadMode

/**
 * Marks a method that takes bus events, and the thread it wants them on.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class EventHandler(val threadMode: ThreadMode)
