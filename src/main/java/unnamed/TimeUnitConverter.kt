/*
 * Converts values between DurationUnit units through TimeUnit; the Long versions truncate toward
 * zero and saturate at the Long limits, as TimeUnit.convert does.
 */
package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

// 时间单位换算
fun convertLong(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}

// 时间单位换算
fun convertDouble(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
    // ratio is the number of target units per source unit; it is 0 for a coarser target, e.g.
    // seconds to minutes, so the code divides by the inverse ratio, 60.
    val ratio = targetUnit.toTimeUnit().convert(1L, sourceUnit.toTimeUnit())
    return if (ratio > 0L) {
        value * ratio
    } else {
        value / (sourceUnit.toTimeUnit().convert(1L, targetUnit.toTimeUnit()))
    }
}

// 时间单位换算
fun convertLongRaw(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}
