/*
 * On each ActionEvent, delivered on the main thread, calls the processor with this subscriber and
 * ignores the event's contents.
 */
package unnamed

import org.greenrobot.eventbus.ThreadMode

/**
 * 接收事件总线发布的事件的订阅者。
 */
class EventSubscriber<T>(bus: ConnectStateFlow<T>, val processor: (source: EventSubscriber<T>) -> Unit) :
    BusSubscriber<T>(bus) {
    @EventHandler(threadMode = ThreadMode.MAIN)
    fun action(event: ActionEvent) {
        this.processor(this)
    }
}
