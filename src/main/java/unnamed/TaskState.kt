/*
 * Task lifecycle states: ready, not ready, done or failed.
 */
package unnamed

enum class TaskState {
    Ready,
    NotReady,
    Done,
    Failed;
}
