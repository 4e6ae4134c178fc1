package unnamed

import com.dalvenix.link.foundation.kernel.OUI_FACTORY

/**
 * Runs [block] on a non-null receiver; a null receiver gives null.
 */
inline fun <T : Any, R> T?.lettingNotNull(block: (T) -> R?): R? = if (this == null) null else block(this)

private const val OUI_ASSET = "oui_factory.txt"

private val ouiFactories: Map<String, OUI_FACTORY> by lazy {
    // Each asset line is "AA-BB-CC BRAND", where BRAND is an OUI_FACTORY name; other lines are
    // skipped. Without the asset no maker is known.
    SafeRunner.runOrDefault(emptyMap()) {
        getApplication().getApplicationContext().assets.open(OUI_ASSET).bufferedReader().useLines { lines ->
            lines.mapNotNull { line ->
                val parts = line.trim().split(Regex("\\s+"))
                if (parts.size < 2) return@mapNotNull null
                val factory = OUI_FACTORY.values().firstOrNull { it.name == parts[1].uppercase() }
                    ?: return@mapNotNull null
                parts[0].uppercase() to factory
            }.toMap()
        }
    }
}

/**
 * MAC prefix ("AA-BB-CC", upper case) to the maker that owns it.
 */
fun ouiFactoryMap(): Map<String, OUI_FACTORY> = ouiFactories
