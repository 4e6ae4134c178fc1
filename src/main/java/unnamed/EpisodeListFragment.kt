/*
 * Shows a two-column grid of episodes loaded by an EpisodeViewModel, with the load type and search
 * settings taken from the arguments that newInstance stores. The view model's episode LiveData
 * fills the adapter, and its load-status LiveData ends the pull-to-refresh as a success or a
 * failure. For type 4 an edit mode adds selection: switching it animates a delete bar open or
 * shut, the select-all and delete buttons act on the adapter's items, and deleting sends a
 * HistoryRemoveQuery through RequestDispatcher before the rows are removed locally. Pausing,
 * becoming hidden or pressing back leaves edit mode.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvenix.movie.ui.bean.EpisodeBean
import com.dalvenix.movie.ui.view.LoadingLinearLayout

class EpisodeListFragment : BaseFragment(), FragmentCallbacks {
    private var type: Int = 0
    private val spanCount = 2
    private lateinit var viewModel: EpisodeViewModel
    private var adapter: EpisodeListAdapter? = null
    private var retryAction: (() -> Unit)? = null
    private var toggleAllAction: (() -> Unit)? = null
    private lateinit var binding: EpisodeListBinding
    private var expandAnimator: ValueAnimator? = null
    private var callback: PageCallbacks? = null

    override fun asFragment(): Fragment {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            // Defaults to 0 when the argument is absent; onCreateView and every type check read
            // this value later.
            type = it.getInt("type", 0)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = EpisodeListBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the same view model comes back when the view is recreated,
        // and its fields are set again each time.
        viewModel = ViewModelProvider(this)[EpisodeViewModel::class.java]
        viewModel.loadType = type
        viewModel.keyword = arguments?.getString("search_key")
        // The search_key_type argument is stored as viewModel.page, and is 0 when there are no
        // arguments.
        viewModel.page = arguments?.getInt("search_key_type") ?: 0
        // Tied to viewLifecycleOwner, so the observers stop once the view is destroyed.
        viewModel.episodesLiveData.observe(viewLifecycleOwner, ::onDataChange)
        viewModel.loadStateLiveData.observe(viewLifecycleOwner, ::onStatusChange)
        setupViews(binding.root)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        if (type == 4 && adapter != null && adapter!!.editMode) {
            setAllSelected(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Forces a load on every resume: type 4 goes to getNextPage, and other types go to
        // viewModel.retry.
        loadEpisodes(true)
    }

    /**
     * Only onResume passes force=true, so a visibility change sends type 4 to retry as well. The
     * isInitialized check covers calls that arrive before onCreateView has set viewModel.
     */
    private fun loadEpisodes(force: Boolean = false) {
        if (type == 4 && force) {
            getNextPage()
        } else if (::viewModel.isInitialized) {
            viewModel.retry()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            if (type == 4 && adapter != null && adapter!!.editMode) {
                setAllSelected(false)
            }
        } else {
            // A shown page reloads through the non-forced path.
            loadEpisodes();
        }
    }

    override fun isRetainable(): Boolean {
        return true;
    }

    override fun isRefreshable(): Boolean {
        return false;
    }

    override fun refresh() {
        // Calls reload, while the pull gesture goes through getNextPage and viewModel.refresh.
        viewModel.reload()
    }

    private fun setupViews(view: View) {
        // Types other than 0 and 4 lose their top padding.
        if (type != 0 && type != 4) {
            view.setPadding(
                view.paddingLeft, 0, view.paddingRight, view.paddingBottom
            )
        }

        // type 4 supports edit mode with a delete bar
        if (type == 4) {
            // For type 4, the adapter's toggle flips edit mode, and the edit-change hook refreshes
            // the button labels. For other types both actions stay null unless their setters ran
            // first.
            toggleAllAction = { setAllSelected(!(adapter?.editMode ?: false)) }
            retryAction = { updateSelectAllButton() }
        }

        // The pull gesture is disabled only for type 3, and each pull calls getNextPage.
        binding.refreshLayout.setEnableRefresh(type != 3)
        binding.refreshLayout.setOnRefreshListener { getNextPage() }

        val recyclerView: RecyclerView = view.findViewById(ViewIds.recyclerview_episode)

        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)

        // Starts empty, and onDataChange supplies the items; ::load lets the adapter ask the view
        // model for more data.
        adapter = EpisodeListAdapter(
            recyclerView.context,
            arrayListOf(),
            ::load,
            type,
            toggleAllAction
        )
        adapter?.setLayoutManager(recyclerView.layoutManager)
        adapter?.bindRecyclerView(recyclerView)
        adapter?.onEditChanged = retryAction
        viewModel.view = adapter
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                recyclerView.context, R.dimen.dp_28, includeEdge = false
            )
        )
        val loading: LoadingLinearLayout = view.findViewById(ViewIds.loading)
        loading.onLoad = { viewModel.loadData() }

        binding.deleteButton.setOnClickListener {
            submitSelected()
        }
        binding.allButton.setOnClickListener {
            toggleAllSelection()
            updateSelectAllButton()
        }

        if (type == 4) {
            // In type 4, tapping the root view leaves edit mode.
            view.setOnClickListener { setAllSelected(false) }
        }
    }


    override fun onBackPressed(): Boolean {
        // In type 4 edit mode, a back press only leaves edit mode and returns false; every other
        // case returns true.
        if (type == 4 && adapter != null && adapter!!.editMode) {
            setAllSelected(false)
            return false
        }
        return true
    }

    fun setAllSelected(editMode: Boolean) {
        // Acts only when the requested mode differs from the current one, so repeated calls don't
        // restart the animation. With no adapter the adapter calls do nothing, but type 4 still
        // animates.
        if (adapter == null || editMode != adapter?.editMode) {
            adapter?.editMode = editMode
            adapter?.notifyDataSetChanged()
            if (type == 4) {
                animateExpand(editMode)
            }
        }
    }

    private fun onStatusChange(ec: LoadStatus) {
        // LOAD_FINISH and LOAD_COMPLETE end the refresh as a success and LOAD_ERROR as a failure;
        // any other status leaves it running.
        when (ec) {
            LoadStatus.LOAD_FINISH -> {
                binding.refreshLayout.finishRefresh(true)
            }

            LoadStatus.LOAD_COMPLETE -> {
                binding.refreshLayout.finishRefresh(true)
            }

            LoadStatus.LOAD_ERROR -> {
                binding.refreshLayout.finishRefresh(false)
            }

            else -> {}
        }
    }

    fun getNextPage() {
        viewModel.refresh()
    }

    /**
     * If at least one item is selected, the label shows cancel-all when every item is selected and
     * select-all otherwise, and delete turns the primary colour. If nothing is selected, the label
     * shows select-all and delete turns grey.
     */
    private fun updateSelectAllButton() {
        val hasSelection = hasSelection()
        if (hasSelection) {
            val allSelected = isAllSelected()
            if (allSelected) {
                binding.allButton.text = resources.getString(R.string.str_all_cancel)
            } else {
                binding.allButton.text = resources.getString(R.string.str_all)
            }
            binding.deleteButton.setTextColor(resources.getColor(R.color.colorPrimary))
        } else {
            binding.allButton.text = resources.getString(R.string.str_all)
            binding.deleteButton.setTextColor(resources.getColor(R.color.text_999999))
        }
    }

    private fun submitSelected() {
        // The list is captured before the request, and on success only these items are removed;
        // then edit mode ends if the list is now empty. A failed result or a null handler changes
        // nothing.
        val toDelete: List<EpisodeBean> = getSelectedEpisodes()
        val historyRemoveRequest = HistoryRemoveQuery(toDelete);
        RequestDispatcher.createHandler(historyRemoveRequest)
            ?.execute(historyRemoveRequest) { t: RequestResult<Any> ->
                if (t.isSuccess()) {
                    removeEpisodes(toDelete)
                    clearSelectionIfEmpty()
                    updateSelectAllButton()
                }
            }
    }

    fun toggleAllSelection() {
        // If every item is selected, this clears them all; otherwise it selects them all. For
        // example, 3 items with 1 selected become 3 selected.
        val shouldSelect = !isAllSelected()
        adapter?.apply {
            getItems().forEach { it.setSelected(shouldSelect) }
            notifyDataSetChanged()
        }
    }

    fun isAllSelected(): Boolean {
        // An empty list counts as all selected, because all on an empty list is true, and a
        // missing adapter counts as all selected too.
        return adapter?.getItems()?.all { it.isSelected } ?: true
    }


    private fun animateExpand(editMode: Boolean) {
        // Built once and then reused, it animates the delete bar's height from 1 px to dp_80;
        // start opens the bar and reverse closes it. At a height of 1 the bar is set to GONE.
        if (expandAnimator == null) {
            expandAnimator =
                ObjectAnimator.ofInt(1, resources.getDimensionPixelSize(R.dimen.dp_80)).apply {
                    val params = binding.deleteLayout.layoutParams
                    addUpdateListener { animation ->
                        val height = animation.animatedValue as Int
                        params.height = height
                        binding.deleteLayout.layoutParams = params
                        binding.deleteLayout.visibility =
                            if (params.height == 1) View.GONE else View.VISIBLE
                    }
                }
        }
        if (editMode) {
            expandAnimator?.start()
        } else {
            expandAnimator?.reverse()
        }
    }

    fun getSelectedEpisodes(): List<EpisodeBean> {
        val toDelete: MutableList<EpisodeBean> = ArrayList<EpisodeBean>()
       adapter?.apply {
            // Walks the items from last to first, so the result is in reverse display order: for
            // items A, B, C with A and C selected, it returns [C, A].
            for (i in getItems().size - 1 downTo 0) {
                if (getItems()[i].isSelected) {
                    toDelete.add(getItems()[i])
                }
            }
        }
        return toDelete;
    }

    private fun clearSelectionIfEmpty() {
        if (hasNoEpisodes()) {
            setAllSelected(false)
        }
    }

    fun hasSelection(): Boolean {
        return adapter?.getItems()?.any { it.isSelected } ?: false
    }

    fun hasNoEpisodes(): Boolean {
        return adapter?.getItems()?.isEmpty() ?: true
    }

    fun removeEpisodes(episodes: List<EpisodeBean>) {
        adapter?.apply {
            // Walking backwards means each removeAt leaves the indices still to visit unchanged.
            // Matching uses EpisodeBean equality through contains, and each removal notifies its
            // own position.
            for (i in getItems().size - 1 downTo 0) {
                if (episodes.contains(getItems()[i])) {
                    Log.i("ContentEpisodeFragment", "removeData: $i")
                    getItems().removeAt(i)
                    notifyItemRemoved(i)
                }
            }
        }
    }

    private fun load() {
        viewModel.loadData()
    }

    private fun onDataChange(episodes: List<EpisodeBean>) {
        adapter?.setItems(episodes)
    }

    fun getTypeString(): String {
        return type.toString()
    }

    fun setPageCallbacks(callback: PageCallbacks?) {
        this.callback = callback
    }

    fun setToggleAllAction(action: (() -> Unit)?) {
        toggleAllAction = action
    }

    fun setRetryAction(action: (() -> Unit)?) {
        retryAction = action
    }

    companion object {
        /**
         * Each value stored here is read back in onCreate or onCreateView.
         */
        fun newInstance(
            type: Int = 0, searchKey: String? = null, searchKeyType: Int = 0
        ): EpisodeListFragment {
            val fragment = EpisodeListFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putString("search_key", searchKey)
            args.putInt("search_key_type", searchKeyType)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Needs onCreateView to have run, because viewModel is lateinit; it then reloads with the new
     * keyword and page.
     */
    fun setSearch(searchKey: String, searchKeyType: Int) {
        viewModel.keyword = searchKey
        viewModel.page = searchKeyType
        viewModel.reload()
    }
}
