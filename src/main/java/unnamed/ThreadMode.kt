package unnamed

/**
 * Which processes a sub-manager runs its lifecycle in: MAIN only in the main process, WORKER only
 * in the other processes, ANY in every process.
 */
enum class ThreadMode {
    MAIN,
    WORKER,
    ANY
}
