/*
 * Contract for objects that can only be cancelled, nothing else.
 */
package unnamed

/**
 * 可取消的对象，仅提供取消能力
 */
interface Cancelable {
    fun cancel()
}
