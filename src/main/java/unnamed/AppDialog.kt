package unnamed

/**
 * A dialog shown over a tool screen.
 */
typealias AppDialog = androidx.appcompat.app.AppCompatDialog
