package unnamed

import com.dalvenix.R

/**
 * Bitmaps of the signal dial (SignalProgress).
 */
object Drawables {
    @JvmField
    val signal_check_number = R.drawable.signal_check_number

    @JvmField
    val signal_check_pointer = R.drawable.signal_check_pointer

    @JvmField
    val signal_check_process = R.drawable.signal_check_process
}
