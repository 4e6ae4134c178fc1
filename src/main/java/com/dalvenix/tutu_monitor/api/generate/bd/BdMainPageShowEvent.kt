/*
 * Holds a main page show event that carries only its fixed "main_page_show" tag.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import unnamed.DefaultHolder

class BdMainPageShowEvent {
    @Keep
    private var eventId: String = "main_page_show"

    override fun toString(): String = BdMainPageShowEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
