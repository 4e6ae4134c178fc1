package unnamed

class MovieInfoRepository : PrioritizedItem(), tn1 {
	private val id = un1.b()

	override fun getId(): SubManagerId {
		return id
	}

	override fun j(movieId: Int): ml3? {
		// Each movie has its own key. For example, id 42 gives "::movie::sdk::orm::movieinfo::42".
		val key = KEY_FACTORY.keyFor(movieId)
		val originalStr = lp1.b(AppContext.current()).o(key)
		var result: ml3? = null
		if (originalStr != null) {
			try {
				// When a registered type matches ml3, decoding uses the type token; otherwise it
				// uses the plain class.
				val value = if (TypeRegistry.a().firstOrNull {
					ml3::class == it || it.j(ml3::class)
				} != null) {
					JsonCodec.b.a().c<ml3>(originalStr, MovieInfoTypeToken().d())
				} else {
					JsonCodec.b.a().d(originalStr, ml3::class.java)
				}

				result = value
			} catch (ex: Exception) {
				JsonCodecHolder.a()?.invoke(ex)
				result = null
			}
		}
		return result
	}

	override fun J2(movieId: Int, movieInfo: ml3?) {
		val key = KEY_FACTORY.keyFor(movieId)
		if (movieInfo == null) {
			lp1.b(AppContext.current()).Y1(key)
		} else {
			val store = lp1.b(AppContext.current())
			// When encoding yields null, nothing is written and any earlier value stays.
			JsonCodecHolder.f(movieInfo)?.let { store.putString(key, it) }
		}
		// Flushed after both a removal and a write.
		lp1.b(AppContext.current()).flush()
	}

	class MovieInfoTypeToken : TypeToken<ml3>()

	companion object KEY_FACTORY {
		fun keyFor(movieId: Int) = "::movie::sdk::orm::movieinfo::${movieId}"
	}
}
