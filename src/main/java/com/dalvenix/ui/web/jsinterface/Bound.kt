/*
 * Immutable rectangle of four Double edges, kept by @Keep against shrinking.
 */
package com.dalvenix.ui.web.jsinterface

import androidx.annotation.Keep

@Keep
data class Bound(val left: Double, val top: Double, val right: Double, val bottom: Double)
