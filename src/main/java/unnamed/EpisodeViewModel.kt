/*
 * Drives paged episode loading for a view. loadData builds a source for loadType and the paging
 * cursor, runs it through one cached Requester, appends each successful page to episodesLiveData
 * and advances paging. The state is mirrored in loadStateLiveData and currentLoadState, which
 * blocks loads while one is running or after the last page. refresh and retry reset cursor and
 * list through reload.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalvenix.movie.ui.bean.EpisodeBean

class EpisodeViewModel : ViewModel() {
    private val tag = "EpisodeViewModel"

    var view: EpisodeView? = null
    var loadType: Int = 0
    private var loader: Requester<List<EpisodeBean>>? = null
    var keyword: String? = null
    var page = 0
    private var refreshing = false  // 控制刷新状态

    val episodesLiveData = MutableLiveData<MutableList<EpisodeBean>>()
    val loadStateLiveData = MutableLiveData<LoadStatus>()
    var paging: SequenceNumber = SequenceNumber()
    private var currentLoadState:LoadStatus = LoadStatus.None

    // Picks the data source for the current load type
    private fun createDataSource(): DataSource<List<EpisodeBean>> {
        // Types 1 and 4 both give RefreshSource; 3 and any unlisted value give PageSource with
        // keyword (empty when null) and page.
        return when (loadType) {
            0 -> InitialSource(paging)
            1 -> RefreshSource(paging)
            2 -> RetrySource(paging)
            4 -> RefreshSource(paging)
            else -> PageSource(paging, keyword ?: "", page)
        }
    }

    fun loadData() {
        if (currentLoadState == LoadStatus.LOAD_FINISH || currentLoadState == LoadStatus.LOAD_LOADING) {
            refreshing = false
            return
        }
        val dataSource = createDataSource()
        // The requester is built from the first data source only and then reused; each call still
        // passes its own fresh dataSource to execute.
        if(loader == null){
            loader = RequestDispatcher.createHandler(dataSource)
        }
        val requester = loader ?: return
        requester.apply {
            Logger.debug(tag,"开始加载")
            if(!refreshing) {
                view?.showLoading()
            }
            // Cleared before the request, so only the load right after refresh skips showLoading.
            refreshing = false
            setLoadState(LoadStatus.LOAD_LOADING)
            execute(dataSource) { result: ListResult<List<EpisodeBean>> ->
                Logger.debug(tag,result.success)
                if (result.success) {
                    if(result.isLast){
                        setLoadState(LoadStatus.LOAD_FINISH)
                        view?.onLoadFinished()
                    }else {
                        setLoadState(LoadStatus.LOAD_COMPLETE)
                        view?.onLoadComplete()
                    }
                   if(episodesLiveData.value == null){
                       val list = mutableListOf<EpisodeBean>()
                       list.addAll(result.data)
                       episodesLiveData.value = list
                   }else{
                       episodesLiveData.value?.addAll(result.data)
                       // Reassigning the same list makes LiveData notify observers after the
                       // in-place append.
                       episodesLiveData.value = episodesLiveData.value
                   }
                    // A result without a cursor resets paging to a fresh SequenceNumber.
                    paging = result.paging ?: SequenceNumber()
                } else {
                    setLoadState(LoadStatus.LOAD_ERROR)
                    view?.onLoadError()
                }
            }
        }

    }

    fun reload(){
        paging = SequenceNumber()
        episodesLiveData.value?.clear()
        view?.refresh()
        // Resetting to None lets loadData run after a finished load, and even during LOAD_LOADING,
        // so a new request can overlap a running one.
        setLoadState(LoadStatus.None)
        loadData()
    }

    fun retry(){
        if(currentLoadState == LoadStatus.LOAD_ERROR) {
            refresh()
        }
    }

    fun refresh() {
        refreshing = true // 标记为刷新
        reload()
    }

    private fun setLoadState(newState:LoadStatus){
        loadStateLiveData.value = newState
        currentLoadState = newState
    }

}
