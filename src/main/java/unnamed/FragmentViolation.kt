package unnamed

import androidx.fragment.app.Fragment

/**
 * Base class for violations triggered by a fragment.
 *
 * @param fragment Fragment which triggered the violation. Cannot be `null`.
 * @param violationMessage Optional human-readable violation explanation.
 */
public abstract class FragmentViolation(
    public val fragment: Fragment,
    violationMessage: String?
) : RuntimeException(violationMessage)
