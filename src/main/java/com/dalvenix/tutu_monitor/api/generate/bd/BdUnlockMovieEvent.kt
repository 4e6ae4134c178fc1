/*
 * Holds the index and movieId for click_unlock_movie, both 0 by default and set directly as
 * properties.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep

import unnamed.DefaultHolder

class BdUnlockMovieEvent {
    @Keep private val eventId: String = "click_unlock_movie"
    @Keep var index: Int = 0
    @Keep var movieId: Int = 0
    override fun toString(): String {
        return "${this::class.simpleName}: ${unnamed.DefaultHolder.instance.toJson(this)}"
    }
}
