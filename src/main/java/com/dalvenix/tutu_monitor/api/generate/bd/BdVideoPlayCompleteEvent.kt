/*
 * A video_play_complete event with a private playCompleteCount of 1 that no member of this class
 * ever changes.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep

import unnamed.DefaultHolder

class BdVideoPlayCompleteEvent {
    @Keep private val eventId: String = "video_play_complete"
    @Keep private var playCompleteCount: Int = 1
    override fun toString(): String {
        return "${this::class.simpleName}: ${unnamed.DefaultHolder.instance.toJson(this)}"
    }
}
