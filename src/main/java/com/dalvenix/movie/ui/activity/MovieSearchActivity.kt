/*
 * Runs a search screen where typed text, the rotating hint, history entries and tags all lead to
 * showResult. showResult records the keyword and either attaches an EpisodeListFragment or passes
 * the keyword to the one already shown. onCreate observes three ListViewModel lists, and each
 * change rebuilds the flipper, tag or history views. resultFragment is the shared state:
 * showResult sets it, and removeResultFragment clears it when the input becomes empty. Back first
 * empties the input and leaves the screen only when the input was already empty.
 */
package com.dalvenix.movie.ui.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import unnamed.ActivityMovieSearchBinding
import unnamed.EpisodeListFragment
import unnamed.ItemSearchFlipperBinding
import unnamed.ItemSearchHistoryBinding
import unnamed.ItemSearchTagBinding
import unnamed.ListViewModel
import unnamed.ViewIds
import unnamed.ViewModelProvider
import unnamed.asSequence
import unnamed.recordSearch

class MovieSearchActivity : MovieBaseActivity<ActivityMovieSearchBinding>() {


    private val TAG = "MovieSearchActivity"

    /**
     * Assigned in onCreate; the flipper, tag and history views are only filled once its LiveData
     * emits.
     */
    lateinit var viewModel: ListViewModel


    /**
     * Non-null only while a results fragment is attached; showResult uses it to choose between
     * creating a fragment and calling setSearch on the existing one.
     */
    var resultFragment: EpisodeListFragment? = null


    override fun initContent() {
        getBinding().searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Emptying the field brings back the hint and drops the results, and any text hides
            // the hint. Flipping only starts with two or more hints, because a single child has
            // nothing to rotate to.
            override fun afterTextChanged(s: Editable?) {
                val length = s?.toString()?.length ?: 0

                if (length == 0) {
                    getBinding().hintFlipper.visibility = View.VISIBLE
                    if (getBinding().hintFlipper.childCount > 1) {
                        getBinding().hintFlipper.startFlipping()
                    }
                    removeResultFragment()
                } else {
                    getBinding().hintFlipper.visibility = View.INVISIBLE
                    getBinding().hintFlipper.stopFlipping()

                }
            }
        })
        getBinding().searchButton.setOnClickListener {
            submitSearch()
        }

        // Collapses the history block by animating its layout height from its current pixel height
        // down to 1, then hides it and resets the view model when the animation ends.
        // onHistoryChange sets the height back to WRAP_CONTENT, so the block reappears at full
        // size when new history arrives.
        getBinding().clearHistoryButton.setOnClickListener { view ->

            val heightAnimator = ObjectAnimator.ofInt(getBinding().historyLayout.height, 1)
            val layoutParams = getBinding().historyLayout.layoutParams

            heightAnimator.addUpdateListener { animator ->
                val animatedValue = animator.animatedValue as Int
                // The same LayoutParams object is reassigned on every frame so the view lays out
                // again with the new height.
                layoutParams.height = animatedValue
                getBinding().historyLayout.layoutParams = layoutParams

            }
            heightAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    getBinding().historyLayout.visibility = View.GONE
                    viewModel.reset()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            // 启动动画
            heightAnimator.start()

        }
        // Follows the same rule as onBackPressed: a non-empty input is cleared first, and only a
        // second press finishes the activity.
        getBinding().backButton.setOnClickListener { view ->
            if (!clearInputText()) {
                finish()
            }
        }

        // Returning true consumes the keyboard's search action; any other action returns false for
        // default handling.
        getBinding().searchInput.setOnEditorActionListener { editText, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                submitSearch()
                return@setOnEditorActionListener true
            }
            false
        }


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(MovieSearchActivity@ this).get(ListViewModel::class.java)


        viewModel.firstData.observe(MovieSearchActivity@ this) { onFlipperChange(it) }
        viewModel.secondData.observe(MovieSearchActivity@ this) { onTagChange(it) }
        viewModel.mergedData.observe(MovieSearchActivity@ this) { onHistoryChange(it) }
    }

    override fun onBackPressed() {
        if (!clearInputText()) {
            super.onBackPressed()
        }
    }

    override fun createBinding(): ActivityMovieSearchBinding {
        return ActivityMovieSearchBinding.inflate(layoutInflater)
    }


    /**
     * Moves focus to focusHolder so the input loses the cursor, then asks the input method service
     * to hide the keyboard for the input's window.
     */
    fun hidenKeyboard() {
        getBinding().focusHolder.isFocusable = true
        getBinding().focusHolder.isFocusableInTouchMode = true
        getBinding().focusHolder.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(getBinding().searchInput.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

    }


    /**
     * Returns true only when text was removed. Setting empty text also fires afterTextChanged with
     * length 0, which restores the hint and removes the results fragment.
     */
    fun clearInputText(): Boolean {
        val text = getBinding().searchInput.text.toString()
        if (text.isNotEmpty()) {
            getBinding().searchInput.setText("")
            return true
        }
        return false
    }


    /**
     *
     * 更新标签和热播的viewFlipper
     * */
    fun onFlipperChange(data: List<String>) {

        // Stops flipping and clears child animations before removing the views. For example, three
        // hints inflate three TextViews and restart flipping, while one hint is shown without
        // rotating.
        getBinding().hintFlipper.run {
            stopFlipping()
            asSequence().forEach { it.clearAnimation() }
            removeAllViews()
            data.forEach {
                ItemSearchFlipperBinding.inflate(layoutInflater, this, true).root.text = (it)

            }
            if (data.size > 1) {
                startFlipping()
            }
        }
    }

    /**
     * 更新历史记录，并显示添加删除按钮
     * */
    fun onHistoryChange(mergedData: List<String>) {
        // Each history item fills the input and searches with filterBy 0. A non-empty list resets
        // the height to WRAP_CONTENT, undoing the collapse left by the clear-history animation.
        getBinding().historyContainer.run {
            removeAllViews()
            mergedData.forEach {
                val viewHolder = ItemSearchHistoryBinding.inflate(layoutInflater, this, true)
                viewHolder.root.text = it
                viewHolder.root.setOnClickListener { view ->
                    getBinding().searchInput.setText(it)
                    showResult(it)
                }

            }
            if (mergedData.isNotEmpty()) {
                val layoutParams = getBinding().historyLayout.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                getBinding().historyLayout.layoutParams = layoutParams
                getBinding().historyLayout.visibility = View.VISIBLE
            } else {
                getBinding().historyLayout.visibility = View.GONE
            }


        }
    }


    /**
     * 渲染标签
     *
     * */
    fun onTagChange(data: List<String>) {
        // Tag items search with filterBy 1, unlike typed text and history (0) and a hint taken
        // from the flipper (2).
        getBinding().tagContainer.run {
            removeAllViews()
            data.forEach {
                val viewHolder = ItemSearchTagBinding.inflate(layoutInflater, this, true)
                viewHolder.root.text = it
                viewHolder.root.setOnClickListener { view ->
                    getBinding().searchInput.setText(it)
                    showResult(it, 1)
                }
            }
        }

    }


    /**
     * commitAllowingStateLoss lets the removal go through even after state has been saved; the
     * field is cleared even when it was already null.
     */
    fun removeResultFragment() {
        viewModel.observeAppend()

        resultFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        resultFragment = null

    }

    /**
     * 显示搜索结果
     * */
    fun submitSearch() {
        // Typed text is searched directly. With an empty input, the search falls back to the hint
        // the flipper is currently showing, uses filterBy 2 and copies that hint into the input.
        var keyword = getBinding().searchInput.text.toString()
        if (keyword.isNotEmpty()) {
            showResult(keyword)
        } else if (getBinding().hintFlipper.childCount > 0) {
            var currentView = getBinding().hintFlipper.currentView

            if (currentView is TextView) {
                keyword = currentView.text.toString()
                if (keyword.isNotEmpty()) {
                    showResult(keyword, 2)
                    getBinding().searchInput.setText(keyword)
                }
            }
        }


    }

    /**
     * 显示结果页，已存在时只更新关键词
     * */
    fun showResult(keyword: String, filterBy: Int = 0) {
        // Every call records the keyword, including repeats that come from history or tags.
        recordSearch(keyword)

        // The first search replaces the content of content_layout with a new fragment. Later
        // searches reuse that fragment through setSearch until removeResultFragment clears it.
        if (resultFragment == null) {
            val fragment = EpisodeListFragment.newInstance(3, keyword, filterBy)
            supportFragmentManager.beginTransaction().replace(ViewIds.content_layout, fragment)
                .commitAllowingStateLoss()
            resultFragment = fragment
        } else {
            resultFragment?.setSearch(keyword, filterBy)
        }
        hidenKeyboard()

    }


}
