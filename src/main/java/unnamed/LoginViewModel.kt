package unnamed

import androidx.lifecycle.ViewModel

/**
 * State of the login screen; the screen shows no input yet, so it holds none.
 */
class LoginViewModel : ViewModel()
