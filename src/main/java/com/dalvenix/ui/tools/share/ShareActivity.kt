/*
 * Hosts the Wi-Fi share screen: a ViewPager with a share fragment and a cancel-share fragment,
 * linked to a TabLayout. The inner adapter serves each fragment and its title by the same index.
 * onCreate sets up the title bar and then calls init. init attaches a listener that gives each tab
 * a custom text view, bold when selected and normal when not. It then sets the adapter and links
 * the tabs to the pager.
 */
package com.dalvenix.ui.tools.share

import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.dalvenix.R
import com.dalvenix.ui.BaseActivity
import unnamed.ActivityShareBinding
import unnamed.HomeShareFragment
import unnamed.ShareCancelFragment

class ShareActivity : BaseActivity<ActivityShareBinding>() {

    override fun createBinding(): ActivityShareBinding {
        return ActivityShareBinding.inflate(layoutInflater)
    }

    inner class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {

        /**
         * Index 0 is the share tab and index 1 the cancel tab, matching the fragments array.
         */
        private val titles = arrayOf(
            resources.getString(R.string.wifi_share),
            resources.getString(R.string.cancel_wifi_share)
        )
        /**
         * Both fragments are created once per adapter and returned by index; position must be 0 or
         * 1.
         */
        private val fragments = arrayOf(
            HomeShareFragment(),
            ShareCancelFragment()
        )
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * The count comes from fragments, so titles must have at least as many entries or
         * getPageTitle throws.
         */
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.setTitle(getString(R.string.wifi_manager))
        binding.titleBar.setShowMenu(false)
        this.setStatusBarLight(true)
        this.init()
    }

    private fun init() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.customView == null) {
                    // A tab gets the custom layout the first time it changes state; the layout
                    // must contain android.R.id.text1, or the !! below throws.
                    tab!!.setCustomView(R.layout.custom_tab_layout_text)
                }
                val v = tab.customView!!
                val txtView: TextView = v.findViewById<TextView>(android.R.id.text1)!!
                // The selected label takes the TabLayout's text colour list and bold type;
                // onTabUnselected only resets the typeface.
                txtView.setTextColor(binding.tabLayout.tabTextColors)
                txtView.setTypeface(Typeface.DEFAULT_BOLD)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab?.customView == null) {
                    tab!!.setCustomView(R.layout.custom_tab_layout_text)
                }
                val v = tab.customView!!
                val txtView: TextView = v.findViewById<TextView>(android.R.id.text1)!!
                txtView.setTypeface(Typeface.DEFAULT)
            }
        })
        // The listener is attached first, so it is already in place when setupWithViewPager builds
        // the tabs from the adapter.
        binding.viewPager.setAdapter(TabPagerAdapter(supportFragmentManager))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
