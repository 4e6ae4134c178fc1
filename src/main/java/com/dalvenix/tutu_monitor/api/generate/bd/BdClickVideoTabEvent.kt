/*
 * Holds a video tab click with one flag that tells whether the movie tab was chosen; the flag
 * defaults to false.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import unnamed.DefaultHolder

class BdClickVideoTabEvent {
    /**
     * 是否为影视tab
     */
    @Keep
    private var isMovie: Boolean = false

    @Keep
    private var eventId: String = "click_video_tab"

    fun setIsMovie(isMovie: Boolean) {
        this.isMovie = isMovie
    }
    override fun toString(): String = BdClickVideoTabEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
