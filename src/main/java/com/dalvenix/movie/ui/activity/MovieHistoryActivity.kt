/*
 * Shows a tabbed episode list with an edit mode for selecting and deleting episodes in bulk. The
 * edit mode lives in HistoryViewModel. Its observer relabels the edit button, slides the edit bar
 * open or shut, and passes the mode to each list. Clicks and fragment callbacks recompute the
 * select-all label and the delete colour from the lists. Deleting the last episodes ends edit
 * mode.
 */
package com.dalvenix.movie.ui.activity

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import unnamed.ActivityMovieHistoryBinding
import unnamed.Colors
import unnamed.Dimens
import unnamed.EpisodeListFragment
import unnamed.EpisodeListResult
import unnamed.HistoryViewModel
import unnamed.RequestDispatcher
import unnamed.Strings
import unnamed.TabFragmentAdapter
import unnamed.ViewModelCreator

class MovieHistoryActivity : MovieBaseActivity<ActivityMovieHistoryBinding>() {
    private val TAG = "MovieHistoryActivity"
    private lateinit var viewModel: HistoryViewModel
    /**
     * Holds the single list page. The adapter reads this array and swaps in restored instances, so
     * the other methods always act on the fragment currently shown.
     */
    private lateinit var fragments: Array<EpisodeListFragment>
    /**
     * Created on first use and then reused for both directions.
     */
    private var animator: ValueAnimator? = null

    inner class FragmentsAdapter(fm: FragmentManager) : TabFragmentAdapter(fm, 1) {
        /**
         * There is one title for each entry in fragments. A page added there without a title here
         * would make getPageTitle index past the end of this array.
         */
        private val titles: Array<String> = arrayOf(
            resources.getString(Strings.fragment_title_favourite)
        )

        override fun getItem(position: Int): Fragment {
            return fragments[position].asFragment()
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            // After recreation the manager returns the restored child, which replaces the new one.
            if (fragment is EpisodeListFragment) {
                fragments[position] = fragment
            }
            return fragment
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    private fun updateHeight(
        layoutParams: ViewGroup.LayoutParams,
        activity: MovieHistoryActivity,
        a: ValueAnimator
    ) {
        // Height 1 is the animator's start value, so it marks the fully collapsed bar, which is
        // then hidden. Any other height keeps the bar visible.
        layoutParams.height = a.animatedValue as Int
        activity.binding.editLayout.layoutParams = layoutParams
        activity.binding.editLayout.visibility = if (layoutParams.height == 1) View.GONE else View.VISIBLE
    }

    /**
     * Called with each edit-mode value. It sets the button label, runs the bar animation and hands
     * the same flag to setAllSelected on every list.
     */
    private fun onEditChane(edit: Boolean) {
        if (edit) {
            binding.edit.text = getString(Strings.str_edit_finish)
        } else {
            binding.edit.text = getString(Strings.str_edit)
        }
        animateEditBar(edit)
        fragments.forEach {
            it.setAllSelected(edit)
        }
    }

    private fun updateSelectAllState() {
        // hasSelected becomes true if any list has a selection, and allHasSelected stays true only
        // if every list is fully selected. For example, with two of three items selected, the
        // label reads str_all and delete turns colorPrimary.
        var hasSelected = false
        var allHasSelected = true
        fragments.forEach {
            hasSelected = hasSelected || it.hasSelection()
            allHasSelected = allHasSelected && it.isAllSelected()
        }
        if (hasSelected) {
            if (allHasSelected) {
                binding.selectAll.text = resources.getString(Strings.str_all_cancel)
            } else {
                binding.selectAll.text = resources.getString(Strings.str_all)
            }
            binding.delete.setTextColor(resources.getColor(Colors.colorPrimary))
        } else {
            binding.selectAll.text = resources.getString(Strings.str_all)
            binding.delete.setTextColor(resources.getColor(Colors.text_999999))
        }
    }

    private fun updateDeleteState() {
        // Edit mode ends only when every list reports that it has no episodes, for example after
        // the last item is deleted.
        var removeAll = true
        fragments.forEach {
            removeAll = removeAll && it.hasNoEpisodes()
        }
        if (removeAll) {
            viewModel.exitEditMode()
        }
    }

    override fun initContent() {
        val fragment = EpisodeListFragment.newInstance(2)
        // These callbacks let the fragment refresh the select-all label and toggle the edit mode
        // held by the activity.
        fragment.setRetryAction {
            updateSelectAllState()
        }
        fragment.setToggleAllAction {
            viewModel.toggleEditMode()
        }
        fragments = arrayOf(fragment)
        val adapter = FragmentsAdapter(supportFragmentManager)
        val viewPager = binding.viewPager
        viewPager.adapter = adapter
        val tabLayout = binding.tabLayout
        tabLayout.setViewPager(viewPager)
        // The edit button goes through onSelectAllClicked, which toggles edit mode. The selectAll
        // button goes through toggleAll.
        binding.edit.setOnClickListener {
            this@MovieHistoryActivity.onSelectAllClicked()
        }
        binding.delete.setOnClickListener {
            this@MovieHistoryActivity.deleteSelected()
        }
        binding.back.setOnClickListener {
            this@MovieHistoryActivity.finish()
        }
        binding.selectAll.setOnClickListener {
            this@MovieHistoryActivity.toggleAll()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is created after super.onCreate has already run initContent, so the callbacks wired
        // there must not use viewModel before this line.
        viewModel = ViewModelCreator(this).create(HistoryViewModel::class.java)
        viewModel.getEditMode().observe(this, ::onEditChane)
    }

    private fun toggleAll() {
        fragments.forEach {
            it.toggleAllSelection()
        }
        updateSelectAllState()
    }

    private fun onSelectAllClicked() {
        // Edit mode can be toggled only while at least one list still has episodes.
        var removeAll: Boolean = true
        fragments.forEach {
            removeAll = removeAll && it.hasNoEpisodes()
        }
        if (!removeAll) {
            viewModel.toggleEditMode()
        }
    }

    private fun deleteSelected() {
        // Sends one request per list with that list's selected episodes, even when the selection
        // is empty. A success removes them locally and refreshes both states. A failure or a null
        // handler leaves everything as it was.
        fragments.forEach {
            val selectedEpisodes = it.getSelectedEpisodes()
            val request = EpisodeListResult(selectedEpisodes)
            RequestDispatcher.createHandler(request)?.execute(request) { result ->
                if (result.isSuccess()) {
                    it.removeEpisodes(selectedEpisodes)
                    updateSelectAllState()
                    updateDeleteState()
                }
            }
        }
    }

    private fun animateEditBar(show: Boolean) {
        if (animator == null) {
            // The bar starts from 1 px so that updateHeight can recognise the collapsed end. The
            // captured layoutParams object is changed and reapplied on every frame.
            val a = ValueAnimator.ofInt(1, resources.getDimensionPixelSize(Dimens.dp_80))
            val layoutParams: ViewGroup.LayoutParams = binding.editLayout.layoutParams
            a.addUpdateListener { a -> updateHeight(layoutParams, this@MovieHistoryActivity, a) }
            animator = a
        }
        // start grows the bar from 1 to dp_80, and reverse plays it back to 1, which hides it.
        if (show) {
            animator?.start()
        } else {
            animator?.reverse()
        }
    }

    override fun createBinding(): ActivityMovieHistoryBinding {
        return ActivityMovieHistoryBinding.inflate(layoutInflater)
    }
}
