/*
 * Tagged video_play, this event holds a private playCount of 1, which no member here ever writes.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep

import unnamed.DefaultHolder

class BdVideoPlayEvent {
    @Keep private val eventId: String = "video_play"
    @Keep private var playCount: Int = 1
    override fun toString(): String {
        return "${this::class.simpleName}: ${unnamed.DefaultHolder.instance.toJson(this)}"
    }
}
