/*
 * Holds an elevation, latitude and longitude, each written by its own setter and zero by default,
 * and prints them through the DefaultHolder serializer in toString.
 */
package com.dalvenix.tutu_monitor.api.generate.common

import androidx.annotation.Keep
import unnamed.DefaultHolder

@Suppress("MemberVisibilityCanBePrivate")
open class BdGeoLocationInfo {
    @Keep
    private var elevation = 0f

    /**
     * Latitude and longitude are Double while elevation is Float, so a position that was never set
     * reads as 0.0, 0.0.
     */
    @Keep
    private var latitude = 0.0

    @Keep
    private var longitude = 0.0

    fun setElevation(elevation: Float) {
        this.elevation = elevation
    }

    fun setLatitude(latitude: Double) {
        this.latitude = latitude
    }

    fun setLongitude(longitude: Double) {
        this.longitude = longitude
    }

    override fun toString(): String {
        return BdGeoLocationInfo::class.simpleName + ": " + DefaultHolder.instance.stringify(this)
    }
}
