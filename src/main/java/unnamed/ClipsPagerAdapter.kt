/*
 * Supplies ViewPager2 pages for a clips player. Each position gets a new EpisodePlayerFragment
 * wired to the shared ClipsPlayer's flags, listeners and callbacks, and the page count comes from
 * the ItemProvider. When the provider is a MovieDataSources, its ids and validity checks decide
 * fragment identity; otherwise the base adapter's defaults apply. Attach and detach events look up
 * the page's fragment by id to prepare or release its player view.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.dalvenix.movie.ui.player.ClipsPlayer
import com.dalvenix.movie.ui.view.viewpager2.FragmentStateAdapter

class ClipsPagerAdapter(
    private val player: ClipsPlayer,
    private val dataSource: ItemProvider,
    private val host: Fragment
) : FragmentStateAdapter(host) {

    override fun createFragment(position: Int): Fragment {
        Logger.debug("movie-ui-player", "createFragment: $position")
        // Each fragment gets its own newly created player view, and the reload callback asks the
        // player to prepare this same fragment at its original position.
        return EpisodePlayerFragment.newInstance(position).apply {
            setPlayerView(PlayerViews.of(AppRuntime.current()).createPlayerView(player.requireContext()))
            setMuted(player.visible)
            setImmersiveMode(player.useSavedPosition)
            setMovieControllerProxy(player.listener)
            setBarHeightProvider(player.positionCallback)
            setOnPlayingCallback { player.saveCurrentPosition() }
            setOnReloadCallback { player.prepareFragment(this, position) }

            (dataSource as? MovieDataSources)?.also {
                setAnchor(it.anchor)
                setDisplayIndex(position)
            }
        }
    }

    override fun getItemCount(): Int = dataSource.count

    override fun getItemId(position: Int): Long {
        // Ids from here are what containsItem receives, so both overrides take the MovieDataSources path or
        // both fall back to the base class.
        return (dataSource as? MovieDataSources)?.getItemId(position) ?: super.getItemId(position)
    }

    override fun containsItem(itemId: Long): Boolean {
        return (dataSource as? MovieDataSources)?.isItemValid(itemId) ?: super.containsItem(itemId)
    }

    override fun onViewAttachedToWindow(holder: FragmentPageHolder) {
        super.onViewAttachedToWindow(holder)
        // The lookup finds the fragment only if getItemId returns the id it was stored under, so
        // attach and detach use the same id path as containsItem.
        val fragment = findFragment(getItemId(holder.absoluteAdapterPosition)) as? EpisodePlayerFragment
        fragment?.onPlayerPrepared()
    }

    override fun onViewDetachedFromWindow(holder: FragmentPageHolder) {
        val fragment = findFragment(getItemId(holder.absoluteAdapterPosition)) as? EpisodePlayerFragment
        fragment?.releasePlayerView()
    }
}
