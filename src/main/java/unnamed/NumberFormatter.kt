package unnamed

object NumberFormatter {
    fun format(value: Int): String = value.toString()
}
