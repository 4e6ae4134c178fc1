package unnamed

import com.dalvenix.R

/**
 * Animation resources of the progress icon (ProgressImageView).
 */
object AnimIds {
    @JvmField
    val anim_progress = R.anim.anim_progress
}
