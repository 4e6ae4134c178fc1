package unnamed

import androidx.viewbinding.ViewBinding

/**
 * A view binding: gives the root view of its layout.
 */
interface RootBinding : ViewBinding
