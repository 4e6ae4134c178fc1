package unnamed

/**
 * Told when a PasswordEditText holds a complete password.
 */
interface OnInputListener {
    fun onInput(text: String)
}
