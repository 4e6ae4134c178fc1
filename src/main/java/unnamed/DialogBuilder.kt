package unnamed

import com.afollestad.materialdialogs.MaterialDialog

typealias DialogBuilder = MaterialDialog
