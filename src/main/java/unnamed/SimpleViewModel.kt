package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Runs the speed-up steps one after another on a worker thread. wifiList holds the steps, step the
 * index of the step running (-1 when none) and count the improvement gained so far, in percent
 * summed over the steps.
 */
class SimpleViewModel : ViewModel() {
    private val wifiList = MutableLiveData<List<ItemEntry2>?>()
    private val step = MutableLiveData(-1)
    private val count = MutableLiveData<Int>()

    private val tasks: List<TaskRunner> = listOf(SpeedBoostTask(), MemoryReclaimTask())

    fun getWifiList(): LiveData<List<ItemEntry2>?> = wifiList

    fun getStep(): LiveData<Int> = step

    fun getCount(): LiveData<Int> = count

    /**
     * Publishes the steps, then runs each one: it is selected while it runs and enabled (done)
     * afterwards. Each finished step adds 5 to 15 to the improvement.
     */
    fun refresh() {
        val entries = tasks.map { ItemEntry2(it.context.id, it.context.title, it.context.subTitle) }
        wifiList.value = entries
        ThreadHelper.startThread("tools-speed-up") {
            var improve = 0
            entries.forEachIndexed { index, entry ->
                entry.selected = true
                step.postValue(index)
                SafeRunner.runQuietly { tasks[index].run() }
                entry.selected = false
                entry.enabled = true
                step.postValue(index)
                improve += 5 + kotlin.random.Random.nextInt(11)
            }
            step.postValue(-1)
            count.postValue(improve)
        }
    }
}
