/*
 * Immutable point holding latitude, longitude and an ssid string, kept by @Keep.
 */
package com.dalvenix.ui.web.jsinterface

import androidx.annotation.Keep

@Keep
data class PoiInfo(val latitude: Double, val longitude: Double, val ssid: String)
