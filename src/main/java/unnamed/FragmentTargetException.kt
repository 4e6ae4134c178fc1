/*
 * Violation built from a fragment, with a message that names it.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentTargetException(
    fragment: Fragment
) : TargetFragmentViolation(fragment, "Attempting to get target fragment from fragment $fragment")
