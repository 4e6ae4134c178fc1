/*
 * Fetches three string lists through handlers found by ViewModelDispatcher and publishes them as
 * LiveData. The requests built with no argument and with 1 fill firstData and secondData. The one
 * built with 2 feeds the shared items list, which mergedData republishes. reset empties items and
 * fires a request whose result is ignored.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ViewModel示例：拉取多个来源数据
 */
class ListViewModel : ViewModel() {

    val firstData = MutableLiveData<List<String>>()
    val secondData = MutableLiveData<List<String>>()

    /**
     * 累计的详细数据
     */
    val mergedData = MutableLiveData<List<String>>()

    /**
     * Every setValue on mergedData passes this same list instance, so its contents change in
     * place.
     */
    val items = mutableListOf<String>()

    init {
        // All three requests start as soon as the ViewModel is constructed.
        observeSources()
    }

    /**
     * 清空目标数据
     */
    fun reset() {
        items.clear()
        mergedData.setValue(items)
        // 仅运行，不关心结果
        val request = BridgeWifiInfoRequest()
        // When findHandler returns null, ?. skips the request entirely.
        ViewModelDispatcher.findHandler(request)?.handle(request) { }
    }

    /**
     * 拉取各来源数据
     */
    private fun observeSources() {
        val req1 = TypedStringRequest()
        val req2 = TypedStringRequest(1)
        val req3 = TypedStringRequest(2)
        // 获取一个数据
        ViewModelDispatcher.findHandler(req1)?.handle(req1) {
            if (it.isSuccess) {
                firstData.setValue(it.data)
            }
        }

        // 获取另一个数据
        ViewModelDispatcher.findHandler(req2)?.handle(req2) {
            if (it.isSuccess) {
                secondData.setValue(it.data)
            }
        }

        // 获取详细数据
        ViewModelDispatcher.findHandler(req3)?.handle(req3) {
            if (it.isSuccess) {
                // Appends, so entries already in items stay, whereas observeAppend clears first.
                items.addAll(it.data)
                mergedData.setValue(items)
            }
        }
    }

    /**
     * 重新拉取详细数据并替换目标
     */
    fun observeAppend() {
        val req3 = TypedStringRequest(2)
        // 获取详细数据
        ViewModelDispatcher.findHandler(req3)?.handle(req3) {
            if (it.isSuccess) {
                items.clear()
                items.addAll(it.data)
                mergedData.setValue(items)
            }
        }
    }
}
