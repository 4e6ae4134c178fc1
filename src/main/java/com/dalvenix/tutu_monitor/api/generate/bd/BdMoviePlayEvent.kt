package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep

import unnamed.DefaultHolder

class BdMoviePlayEvent {
    @Keep private val eventId: String = "movie_play"
    @Keep var index: Int = 0
    @Keep var movieId: Int = 0
    override fun toString(): String {
        // Prints the class name then the toJson output, e.g. "BdMoviePlayEvent: ...".
        return "${this::class.simpleName}: ${unnamed.DefaultHolder.instance.toJson(this)}"
    }
}
