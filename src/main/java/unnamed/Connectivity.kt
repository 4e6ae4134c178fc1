package unnamed

import android.content.Context
import android.net.ConnectivityManager

/**
 * The connectivity helper of a context.
 */
object Connectivity {
    fun of(context: Context): ConnectivityHelper =
        ConnectivityHelper(context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
}
