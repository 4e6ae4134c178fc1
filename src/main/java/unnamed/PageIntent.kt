package unnamed

import android.content.Intent
import kotlin.reflect.KClass

/**
 * A parsed jump request: the page to open and its data (a JSON string or a parameter object).
 * Handlers open their page through it.
 */
class PageIntent {
    var pageId: String = ""

    var params: Any? = null

    fun data(): Any? = params

    /**
     * An intent for the activity, started from the application as a new task.
     */
    fun intentFor(activity: KClass<*>): Intent =
        Intent(getApplication().application, activity.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /**
     * Starts from the current activity when there is one, otherwise from the application.
     */
    fun launch(intent: Intent) {
        getApplication().getContext().startActivity(intent)
    }
}
