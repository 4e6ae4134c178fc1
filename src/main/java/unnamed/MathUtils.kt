package unnamed

/**
 * Plain min/max for the gauges; each overload keeps the type of its arguments.
 */
object MathUtils {
    @JvmStatic
    fun min(a: Int, b: Int): Int = if (a <= b) a else b

    @JvmStatic
    fun max(a: Int, b: Int): Int = if (a >= b) a else b

    @JvmStatic
    fun min(a: Float, b: Float): Float = Math.min(a, b)

    @JvmStatic
    fun max(a: Float, b: Float): Float = Math.max(a, b)
}
