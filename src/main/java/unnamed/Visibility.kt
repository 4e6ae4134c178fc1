package unnamed

/**
 * Symbolic names for visibility levels.
 */
enum class Visibility {
    /**
     * Ordinals follow declaration order, so reordering changes them.
     */
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;
}
