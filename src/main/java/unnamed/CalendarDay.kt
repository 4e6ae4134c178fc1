package unnamed

import java.util.Calendar

/**
 * A calendar day in the local time zone; the no-argument constructor gives today.
 */
data class CalendarDay(val year: Int, val month: Int, val day: Int) {

    constructor() : this(Calendar.getInstance())

    private constructor(c: Calendar) : this(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))

    private fun calendar(): Calendar = Calendar.getInstance().apply {
        clear()
        set(year, month - 1, day, 0, 0, 0)
    }

    fun dayOfMonth(): Int = day

    fun plusDays(days: Int): CalendarDay = CalendarDay(calendar().apply { add(Calendar.DAY_OF_MONTH, days) })

    fun minusDays(days: Int): CalendarDay = plusDays(-days)

    fun isBefore(other: CalendarDay): Boolean =
        compareValuesBy(this, other, { it.year }, { it.month }, { it.day }) < 0

    /**
     * Midnight at the start of this day.
     */
    fun startOfDay(): DateTimeValue = DateTimeValue(calendar().timeInMillis)

    /**
     * The day as yyyyMMdd, e.g. 20261216.
     */
    fun key(): String = String.format("%04d%02d%02d", year, month, day)
}
