package com.dalvenix.ui.home

import android.app.Activity
import com.dalvenix.router.generate.PageLink.PAGE_ID
import com.dalvenix.ui.tools.FollowTestActivity
import com.dalvenix.ui.tools.SignalTestActivity
import com.dalvenix.ui.tools.flowmonitor.FlowMonitorActivity
import com.dalvenix.ui.tools.share.QRScanActivity
import com.dalvenix.ui.tools.share.ShareActivity
import com.dalvenix.ui.tools.share.ShareCancelIntroduceActivity
import unnamed.MenuOption
import unnamed.PageIntent
import unnamed.Router
import unnamed.ServiceHolder
import unnamed.ShareHelper
import unnamed.UserSettings
import unnamed.WifiListItem
import unnamed.getApplication

/**
 * Opens the tool page of a tapped menu option (the ids of WifiMenuOptions) for [wifi], or for the
 * current Wi-Fi on the home card. Ids of other pages are left to their own handlers.
 */
class ToolOptionClick(private val activity: Activity, private val wifi: WifiListItem? = null) : UserSettings {
    override fun onItemClick(option: MenuOption) {
        val item = wifi ?: ServiceHolder.getService().currentWifi()
        when (option.uuid) {
            "1" -> route(PAGE_ID.APP_SAFE_CHECK.value)
            "3" -> route(PAGE_ID.APP_SPEED_CHECK.value)
            "4" -> ShareHelper.launch(activity, FollowTestActivity::class.java, item)
            "5" -> ShareHelper.launch(activity, FlowMonitorActivity::class.java)
            "8" -> ShareHelper.launch(activity, SignalTestActivity::class.java, item)
            "9" -> ShareHelper.launch(activity, ShareActivity::class.java, item)
            "10" -> ShareHelper.launch(activity, ShareCancelIntroduceActivity::class.java, item)
            "19" -> ShareHelper.launch(activity, ShareActivity::class.java)
            "20" -> ShareHelper.launch(activity, QRScanActivity::class.java)
        }
    }

    private fun route(pageId: String) {
        Router.of(getApplication()).dispatch(PageIntent().also { it.pageId = pageId })
    }
}
