package unnamed

/**
 * Kotlin's Unit, which renders as "kotlin.Unit".
 */
typealias UnitValue = Unit
