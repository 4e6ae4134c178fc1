package unnamed

/** Keeps a generic type at runtime (gson's TypeToken); subclass it to capture the type. */
typealias GenericType<T> = com.google.gson.reflect.TypeToken<T>
