package unnamed

/**
 * Whether a keep-alive start is the first one in the process (D2A) or a later one (A2A).
 */
enum class WakeSource(val value: Int) {
    D2A(1),
    A2A(2)
}
