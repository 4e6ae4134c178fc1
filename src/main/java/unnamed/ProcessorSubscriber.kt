/*
 * EventBus subscriber that passes each DataChangedEvent's data, plus itself, to the processor
 * lambda on a background thread.
 */
package unnamed

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProcessorSubscriber<T>(
    bus: MessageBus<T>,
    val processor: (T, ProcessorSubscriber<T>) -> Unit
) : BusSubscriber<T>(bus) {
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun action(event: DataChangedEvent<T>) = processor(event.data, this)
}
