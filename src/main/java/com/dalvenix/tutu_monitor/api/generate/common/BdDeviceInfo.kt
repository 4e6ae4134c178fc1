/*
 * Holds a device description in private fields that callers fill through setters, and toString
 * renders it as the class name plus the DefaultHolder serializer's output. Any field whose setter
 * is never called keeps its default: 0, an empty string, or null for the screen size.
 */
package com.dalvenix.tutu_monitor.api.generate.common

import androidx.annotation.Keep
import unnamed.DefaultHolder

@Suppress("MemberVisibilityCanBePrivate")
open class BdDeviceInfo {
    @Keep
    private var osVerCode = 0

    @Keep
    private var screenSize: BdPoint? = null

    @Keep
    private var manufacturer = ""

    @Keep
    private var model = ""

    @Keep
    private var brand = ""

    @Keep
    private var deviceId = ""

    @Keep
    private var androidId = ""

    @Keep
    private var osVerName = ""

    @Keep
    private var description = ""


    fun setAndroidId(androidId: String) {
        this.androidId = androidId
    }

    fun setBrand(brand: String) {
        this.brand = brand
    }

    fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
    }

    fun setManufacturer(manufacturer: String) {
        this.manufacturer = manufacturer
    }

    fun setModel(model: String) {
        this.model = model
    }

    fun setOsVerCode(osVerCode: Int) {
        this.osVerCode = osVerCode
    }

    fun setOsVerName(osVerName: String) {
        this.osVerName = osVerName
    }

    fun setScreenSize(screenSize: BdPoint) {
        this.screenSize = screenSize
    }

    override fun toString(): String {
        return BdDeviceInfo::class.simpleName + ": " + DefaultHolder.instance.stringify(this)
    }
}
