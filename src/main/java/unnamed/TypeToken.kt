package unnamed

/** gson's TypeToken, for code that uses it without an import. */
typealias TypeToken<T> = com.google.gson.reflect.TypeToken<T>
