package unnamed

import com.dalvenix.R

/**
 * Wi-Fi signal icons: connected or not, locked or open, level 0 (weakest) to 3.
 */
object SignalDrawables {
    val connected_revision_locked_signal_level_0: Int = R.drawable.connected_revision_locked_signal_level_0
    val connected_revision_locked_signal_level_1: Int = R.drawable.connected_revision_locked_signal_level_1
    val connected_revision_locked_signal_level_2: Int = R.drawable.connected_revision_locked_signal_level_2
    val connected_revision_locked_signal_level_3: Int = R.drawable.connected_revision_locked_signal_level_3
    val connected_revision_signal_level_0: Int = R.drawable.connected_revision_signal_level_0
    val connected_revision_signal_level_1: Int = R.drawable.connected_revision_signal_level_1
    val connected_revision_signal_level_2: Int = R.drawable.connected_revision_signal_level_2
    val connected_revision_signal_level_3: Int = R.drawable.connected_revision_signal_level_3
    val connect_revision_locked_signal_level_0: Int = R.drawable.connect_revision_locked_signal_level_0
    val connect_revision_locked_signal_level_1: Int = R.drawable.connect_revision_locked_signal_level_1
    val connect_revision_locked_signal_level_2: Int = R.drawable.connect_revision_locked_signal_level_2
    val connect_revision_locked_signal_level_3: Int = R.drawable.connect_revision_locked_signal_level_3
    val connect_revision_signal_level_0: Int = R.drawable.connect_revision_signal_level_0
    val connect_revision_signal_level_1: Int = R.drawable.connect_revision_signal_level_1
    val connect_revision_signal_level_2: Int = R.drawable.connect_revision_signal_level_2
    val connect_revision_signal_level_3: Int = R.drawable.connect_revision_signal_level_3
}
