package unnamed

/** A menu entry (icon, title, option id, type). */
typealias JumpLink = MenuOption
