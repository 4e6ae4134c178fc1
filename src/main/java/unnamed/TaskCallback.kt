/*
 * Callback interface with a single run method and two type parameters.
 */
package unnamed

/**
 * 任务回调接口
 */
interface TaskCallback<IT, SL> {
    fun run()
}
