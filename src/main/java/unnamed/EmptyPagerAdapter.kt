package unnamed

import androidx.fragment.app.Fragment
import com.dalvenix.movie.ui.view.viewpager2.FragmentStateAdapter

/**
 * Pager adapter with a single page showing the load state, used until the episode pages exist.
 */
class EmptyPagerAdapter(host: Fragment) : FragmentStateAdapter(host) {
    override fun createFragment(position: Int): Fragment = PlayerStateFragment()

    override fun getItemCount(): Int = 1
}
