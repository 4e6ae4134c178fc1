/*
 * Keeps one MovieData per movie id as a JSON string in PrefsProvider under a key from KEY_FACTORY.
 * select reads and decodes the string and yields null for a missing entry or a failed parse. save
 * removes the entry for null and otherwise writes the encoded value, then flushes.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import kotlin.reflect.full.isSubclassOf

class MovieInfoRepository : PrioritizedItem(), IOrmMovieInfo {
	/**
	 * Each repository instance gets its own random id.
	 */
	private val id = randomModuleId()

	override fun getId(): SubManagerId {
		return id
	}

	override fun select(movieId: Int): MovieData? {
		// For movieId 42 the key is "::movie::sdk::orm::movieinfo::42".
		val key = KEY_FACTORY.keyFor(movieId)
		val originalStr = PrefsProvider.of(AppContext.current()).getString(key)
		var result: MovieData? = null
		if (originalStr != null) {
			try {
				// When a registered type matches MovieData, decoding uses the type token; otherwise it
				// uses the plain class.
				val value = if (TypeRegistry.typedClasses().firstOrNull {
					MovieData::class == it || it.isSubclassOf(MovieData::class)
				} != null) {
					JsonCodec.getDefault().fromJsonType<MovieData>(originalStr, MovieInfoTypeToken().type)
				} else {
					JsonCodec.getDefault().fromJsonClass(originalStr, MovieData::class.java)
				}

				result = value
			} catch (ex: Exception) {
				// The error handler may be absent, in which case the failure is dropped and null
				// is returned.
				JsonSafeParser.errorHandler()?.invoke(ex)
				result = null
			}
		}
		return result
	}

	override fun save(movieId: Int, movieInfo: MovieData?) {
		val key = KEY_FACTORY.keyFor(movieId)
		if (movieInfo == null) {
			PrefsProvider.of(AppContext.current()).remove(key)
		} else {
			val store = PrefsProvider.of(AppContext.current())
			// If encoding yields null, nothing is written and any earlier value stays.
			JsonSafeParser.encode(movieInfo)?.let { store.putString(key, it) }
		}
		// Flushes after both the remove and the write.
		PrefsProvider.of(AppContext.current()).flush()
	}

	class MovieInfoTypeToken : TypeToken<MovieData>()

	companion object KEY_FACTORY {
		fun keyFor(movieId: Int) = "::movie::sdk::orm::movieinfo::${movieId}"
	}
}
