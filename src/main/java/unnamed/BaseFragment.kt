package unnamed

import androidx.fragment.app.Fragment

/**
 * Base fragment of the movie pages.
 */
abstract class BaseFragment : Fragment()
