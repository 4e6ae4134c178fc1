package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep

import unnamed.DefaultHolder

class BdMoviePlayCompleteEvent {
    /**
     * Private val, so every instance carries this id and callers cannot change it.
     */
    @Keep private val eventId: String = "movie_play_complete"
    @Keep var index: Int = 0
    @Keep var movieId: Int = 0
    override fun toString(): String {
        return "${this::class.simpleName}: ${unnamed.DefaultHolder.instance.toJson(this)}"
    }
}
