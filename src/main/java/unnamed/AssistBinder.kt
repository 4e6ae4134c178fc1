package unnamed

import android.os.Binder

/**
 * What the assist services return when bound; binding alone keeps their process alive.
 */
class AssistBinder : Binder()
