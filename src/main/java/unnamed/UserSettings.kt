package unnamed

/**
 * Told which menu option was tapped.
 */
interface UserSettings {
    fun onItemClick(option: MenuOption)
}
