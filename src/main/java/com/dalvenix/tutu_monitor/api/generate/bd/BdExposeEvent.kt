/*
 * Holds a view exposure event with a view ID and a page name, both null until their non-null
 * setters are called.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import unnamed.DefaultHolder

class BdExposeEvent {
    /**
     * Android View ID
     */
    @Keep
    private var viewId: String? = null

    /**
     * 页面子类型
     */
    @Keep
    private var name: String? = null

    @Keep
    private var eventId: String = "expose"

    fun setViewId(viewId: String) {
        this.viewId = viewId
    }
    fun setName(name: String) {
        this.name = name
    }

    override fun toString(): String = BdExposeEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
