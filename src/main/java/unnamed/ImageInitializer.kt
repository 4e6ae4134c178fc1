package unnamed

import android.app.Application
import com.bumptech.glide.Glide

/**
 * Builds Glide's singleton up front so the first image load does not pay for it.
 */
class ImageInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
        Glide.get(application)
    }
}
