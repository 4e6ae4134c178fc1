/*
 * Same shape as the play-complete event but tagged movie_play: index and movieId start at 0, and
 * toString prints the class name, then the JSON.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep

import unnamed.DefaultHolder

class BdMoviePlayEvent {
    @Keep private val eventId: String = "movie_play"
    @Keep @set:JvmName("assignIndex") var index: Int = 0
    /**
     * Both fields rename their generated setters to assign*, so setIndex and setMovieId can exist
     * without a JVM signature clash.
     */
    @Keep @set:JvmName("assignMovieId") var movieId: Int = 0
    // Callers set the fields both as properties and through these setters.
    fun setIndex(index: Int) {
        this.index = index
    }
    fun setMovieId(movieId: Int) {
        this.movieId = movieId
    }
    override fun toString(): String {
        return "${this::class.simpleName}: ${unnamed.DefaultHolder.instance.toJson(this)}"
    }
}
