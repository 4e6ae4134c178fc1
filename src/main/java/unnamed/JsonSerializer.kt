package unnamed

import com.google.gson.Gson

/**
 * The JSON codec used to print objects.
 */
object JsonSerializer {
    val instance: Gson = Gson()
}
