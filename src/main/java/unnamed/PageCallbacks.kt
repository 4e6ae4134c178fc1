package unnamed

import androidx.viewpager.widget.ViewPager

/**
 * Holder for optional pager hooks; every member stays null or false until assigned.
 */
class PageCallbacks {
    var pageChangeListener: ViewPager.OnPageChangeListener? = null
    var scrollable: Boolean = false
    var refreshCallback: Callback0<UnitValue>? = null
    var countCallback: Callback0<Int>? = null
    var onBooleanChanged: ((Boolean) -> UnitValue)? = null
    var pageSource: PageSource? = null
    var onIndexChanged: ((Int) -> UnitValue)? = null
}
