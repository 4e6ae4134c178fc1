package unnamed

import android.content.Context
import com.dalvenix.ui.launcher.TuTuApp
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An Int property kept in the app's shared preferences under key. The owner is used as the Context
 * when it is one (the Application), otherwise the running TuTuApp.
 */
class PrefDelegate(private val key: String, private val default: Int) : ReadWriteProperty<Any?, Int> {

    private fun prefs(thisRef: Any?) =
        ((thisRef as? Context) ?: TuTuApp.getInstance())
            .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        return prefs(thisRef).getInt(key, default)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        prefs(thisRef).edit().putInt(key, value).apply()
    }

    companion object {
        const val FILE_NAME = "app_prefs"
    }
}
