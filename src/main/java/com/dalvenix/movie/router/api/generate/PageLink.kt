/*
 * Holds the OPEN_MOVIE page identifier, whose string comes back through IValue.toValue, and a
 * Serializable parameter object that carries a movie id.
 */
package com.dalvenix.movie.router.api.generate

import androidx.annotation.Keep
import com.dalvenix.link.foundation.kernel.IValue
import java.io.Serializable

class PageLink {
    enum class PAGE_ID(val value: String) : IValue<String> {
        OPEN_MOVIE("open_movie");

        override fun toValue(): String { return value }
    }

    class OpenMovieParam : Serializable {
        @Keep
        var movieId = 0
    }

}
