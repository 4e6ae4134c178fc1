/*
 * Maps 1 through 10 to a single Chinese numeral character; any other number, including 0 or 11,
 * yields an empty string.
 */
package unnamed

fun toChineseNumeral(number: Int) =
    when (number) {
        1 -> "一"
        2 -> "二"
        3 -> "三"
        4 -> "四"
        5 -> "五"
        6 -> "六"
        7 -> "七"
        8 -> "八"
        9 -> "九"
        10 -> "十"
        else -> ""
    }
