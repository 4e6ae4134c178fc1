package unnamed

/**
 * The deployment environment the app runs against.
 */
enum class Environment {
    DEV,
    QAS,
    UAT,
    PRD
}
