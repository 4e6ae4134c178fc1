package com.dalvenix.movie.ui.view.viewpager2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2 as PagerWidget

/**
 * The holder of one page: a frame the page's fragment is placed in.
 */
class FragmentPageHolder(val container: FrameLayout) : RecyclerView.ViewHolder(container)

/**
 * Adapter that shows one fragment per page of a ViewPager2. Fragments are created with
 * createFragment, added to the host's child fragment manager under the tag "f" + item id when
 * their page is attached, and removed when their page is recycled or its item is gone. As in a
 * ViewPager2 adapter, only the current page's fragment may be RESUMED; the others are held at STARTED.
 */
abstract class FragmentStateAdapter(host: Fragment) : RecyclerView.Adapter<FragmentPageHolder>() {
    private val fragmentManager: FragmentManager = host.childFragmentManager
    private val fragments = HashMap<Long, Fragment>()
    private val boundIds = HashMap<FragmentPageHolder, Long>()
    private var pager: PagerWidget? = null
    private val pageCallback = object : PagerWidget.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = updateMaxLifecycle()
    }

    init {
        super.setHasStableIds(true)
    }

    abstract fun createFragment(position: Int): Fragment

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Whether an item id still belongs to the data set.
     */
    open fun containsItem(itemId: Long): Boolean = itemId >= 0 && itemId < itemCount

    /**
     * The fragment of an item id, null when it has none.
     */
    fun findFragment(itemId: Long): Fragment? =
        fragments[itemId] ?: fragmentManager.findFragmentByTag("f$itemId")

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FragmentPageHolder {
        val container = FrameLayout(parent.context).apply {
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            isSaveEnabled = false
        }
        return FragmentPageHolder(container)
    }

    final override fun onBindViewHolder(holder: FragmentPageHolder, position: Int) {
        val itemId = getItemId(position)
        val previous = boundIds[holder]
        if (previous != null && previous != itemId) {
            removeFragment(previous)
        }
        boundIds[holder] = itemId
        if (fragments[itemId] == null) {
            // A fragment that the manager restored under the page's tag lacks what createFragment
            // gives a page (its player view): a new one takes its place.
            removeFragment(itemId)
            fragments[itemId] = createFragment(position)
        }
        removeStaleFragments()
    }

    override fun onViewAttachedToWindow(holder: FragmentPageHolder) {
        val itemId = boundIds[holder] ?: return
        val fragment = findFragment(itemId) ?: return
        if (fragmentManager.isStateSaved) {
            return
        }
        if (!fragment.isAdded) {
            fragmentManager.beginTransaction()
                .add(holder.container.id, fragment, "f$itemId")
                .setMaxLifecycle(fragment, maxLifecycle(itemId))
                .commitNowAllowingStateLoss()
        } else {
            val view = fragment.view ?: return
            if (view.parent !== holder.container) {
                (view.parent as? ViewGroup)?.removeView(view)
                holder.container.removeAllViews()
                holder.container.addView(view)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        pager = (recyclerView.parent as? PagerWidget)?.also { it.registerOnPageChangeCallback(pageCallback) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        pager?.unregisterOnPageChangeCallback(pageCallback)
        pager = null
    }

    private fun maxLifecycle(itemId: Long): Lifecycle.State {
        val current = pager?.currentItem ?: return Lifecycle.State.RESUMED
        return if (current < itemCount && getItemId(current) == itemId) Lifecycle.State.RESUMED else Lifecycle.State.STARTED
    }

    /** On a page change the new page's fragment may resume and the others go back to STARTED. */
    private fun updateMaxLifecycle() {
        if (fragmentManager.isStateSaved) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        boundIds.values.mapNotNull { findFragment(it)?.takeIf { f -> f.isAdded }?.to(it) }
            .forEach { (fragment, itemId) -> transaction.setMaxLifecycle(fragment, maxLifecycle(itemId)) }
        transaction.commitNowAllowingStateLoss()
    }

    override fun onViewRecycled(holder: FragmentPageHolder) {
        val itemId = boundIds.remove(holder) ?: return
        removeFragment(itemId)
    }

    private fun removeStaleFragments() {
        fragments.keys.filter { !containsItem(it) }.forEach { removeFragment(it) }
    }

    private fun removeFragment(itemId: Long) {
        val fragment = fragments.remove(itemId) ?: fragmentManager.findFragmentByTag("f$itemId") ?: return
        if (fragment.isAdded && !fragmentManager.isStateSaved) {
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
        }
    }
}
