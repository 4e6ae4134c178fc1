package unnamed

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

abstract class BasePagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior)
