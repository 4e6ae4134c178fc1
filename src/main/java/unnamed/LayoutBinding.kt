package unnamed

/**
 * Base type of the movie section's hand-written data-binding classes.
 */
typealias LayoutBinding = androidx.databinding.ViewDataBinding
