package unnamed

import java.net.URL

/**
 * Reads the META-INF/services list of MainDispatcherFactory and creates each class named in it.
 */
internal object FastServiceLoader {
    private const val PREFIX = "META-INF/services/"

    fun loadMainDispatcherFactory(): List<MainDispatcherFactory> {
        val service = MainDispatcherFactory::class.java
        val loader = service.classLoader ?: ClassLoader.getSystemClassLoader()
        val names = loader.getResources(PREFIX + service.name).toList().flatMap { parse(it) }.toSet()
        return names.map { service.cast(Class.forName(it, false, loader).getDeclaredConstructor().newInstance()) }
    }

    private fun parse(url: URL): List<String> = url.openStream().bufferedReader().useLines { lines ->
        lines.map { it.substringBefore('#').trim() }.filter { it.isNotEmpty() }.toList()
    }
}
