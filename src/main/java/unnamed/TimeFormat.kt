package unnamed

object TimeFormat {
    /**
     * A count of minutes as text, without unit.
     */
    fun format(minutes: Long): String = minutes.toString()
}
