package unnamed

import androidx.fragment.app.Fragment

/**
 * A violation about the target fragment of fragment.
 */
abstract class TargetFragmentViolation(fragment: Fragment, violationMessage: String?) :
    FragmentViolation(fragment, violationMessage)
