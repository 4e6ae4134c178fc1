/*
 * Builds the menu entries for tools, settings and a selected Wi-Fi network, plus a fixed list of
 * FAQ items. Each entry is a JumpLink with an icon, a localized label and an id string, and every
 * menu entry goes through addOption, which asks getOptionUuid for the feature uuid tied to that id
 * and drops the entry unless AppCore.service.findFeature returns non-null for it. The builders
 * read strings through the application instance and network state through AppCore.service, so both
 * must be ready before any builder is called. The order of addOption calls fixes the display
 * order.
 */
package unnamed

import com.dalvenix.R
import com.dalvenix.ui.launcher.TuTuApp

object WifiMenuOptions {

    // Options bound to a feature are only listed when that feature is available
    fun addOption(list: MutableList<JumpLink>, jumpLink: JumpLink){
        // A null uuid means the id needs no feature, so the entry is always added; ids 19 and 20
        // take this path.
        val uuid = getOptionUuid(jumpLink)
        if (uuid!=null){
            if (AppCore.service.findFeature(uuid)!= null){
                list.add(jumpLink)
            }
        }else{
            list.add(jumpLink)
        }
    }

    fun getToolOptions(): List<JumpLink> {
        // A new list is built on each call, so callers may change it without touching later
        // results.
        val context = TuTuApp.instance
        val list = ArrayList<JumpLink>()
        // Ids 1, 3, 4 and 5 all map to feature uuids, so this list can come back empty if none of
        // those features is found.
        addOption(list, JumpLink(R.drawable.icon_safe_test, context.getString(R.string.safe_test), "1", 0))
        addOption(list, JumpLink(R.drawable.icon_speed_test, context.getString(R.string.speed_test), "3", 0))
        addOption(list, JumpLink(R.drawable.icon_follow_test, context.getString(R.string.follow_test), "4", 0))
        addOption(list, JumpLink(R.drawable.icon_flow_monitor, context.getString(R.string.flow_monitor), "5", 0))
        return list
    }


    fun getConnectOptions(info: WifiListItem): List<JumpLink> {
        val context = TuTuApp.instance
        val list = ArrayList<JumpLink>()

        // The first matching branch picks the connect entries: the current network gets test
        // entries; an unsecured network with a key gets either resume (6) or connect (14) and
        // password (7) by its favorite flag; a secured one gets 14 and 7; anything else gets a
        // single 6.
        if (info == AppCore.service.currentWifi()) {
            addOption(list, JumpLink(R.drawable.icon_safe_test_small, context.getString(R.string.safe_test), "1"))
            addOption(list, JumpLink(R.drawable.icon_speed_test_small, context.getString(R.string.speed_test), "3"))
            addOption(list, JumpLink(R.drawable.icon_follow_test_small, context.getString(R.string.follow_test), "4"))
        } else if (!info.isSecured && info.hasKey) {
            if (info.isFavoriteFlag) {
                addOption(list, JumpLink(R.drawable.icon_key_black, context.getString(R.string.connect_continue), "6"))
            } else {
                addOption(list, JumpLink(R.drawable.icon_key_black, context.getString(R.string.connect_safe), "14"))
                addOption(list, JumpLink(R.drawable.icon_connect_password, context.getString(R.string.connect_password), "7"))
            }
        } else if (info.isSecured) {
            addOption(list, JumpLink(R.drawable.icon_key_black, context.getString(R.string.connected_free), "14"))
            addOption(list, JumpLink(R.drawable.icon_connect_password, context.getString(R.string.connect_password), "7"))
        } else {
            addOption(list, JumpLink(R.drawable.icon_connect_continue, context.getString(R.string.connected_free), "6"))
        }

        // For a secured network that is neither current nor favorite, the result is ids 14, 7, 8,
        // 10, 11, each kept only if its feature is found.
        addOption(list, JumpLink(R.drawable.icon_sign_test, context.getString(R.string.sign_test), "8"))
        if (info == AppCore.service.currentWifi()) {
            addOption(list, JumpLink(R.drawable.icon_share_wifi, context.getString(R.string.share_wifi), "9"))
        }
        // Share-cancel (10) is offered only for secured networks other than the current one.
        if (info.isSecured && info != AppCore.service.currentWifi()) {
            addOption(list, JumpLink(R.drawable.icon_share_cancel, context.getString(R.string.share_cancel), "10"))
        }
        addOption(list, JumpLink(R.drawable.icon_tip_offs, context.getString(R.string.tip_offs), "11"))
        // Forget (12) applies to the current network or to any favorite one.
        if (info == AppCore.service.currentWifi() || info.isFavoriteFlag) {
            addOption(list, JumpLink(R.drawable.icon_forget_wifi, context.getString(R.string.forget_wifi), "12"))
        }
        if (info == AppCore.service.currentWifi()) {
            addOption(list, JumpLink(R.drawable.icon_disconnect, context.getString(R.string.disconnect), "13"))
        }
        return list
    }

    /**
     * Ids 3 and 5 are reused from the tool list and follow the same feature checks; 19 and 20 have
     * no mapped uuid and always appear.
     */
    fun getSettingOptions(): List<JumpLink> {
        val context = TuTuApp.instance
        val list = ArrayList<JumpLink>()
        addOption(list, JumpLink(R.drawable.icon_option_wifi_manager, context.getString(R.string.option_wifi_manager), "19", 0))
        addOption(list, JumpLink(R.drawable.icon_speed_test, context.getString(R.string.speed_test), "3", 0))
        addOption(list, JumpLink(R.drawable.icon_qr_scan, context.getString(R.string.option_qr_scan), "20", 0))
        addOption(list, JumpLink(R.drawable.icon_flow_monitor, context.getString(R.string.flow_monitor), "5", 0))
        return list
    }

    // Maps an option id to the uuid of the feature it depends on, or null if it needs none
    fun getOptionUuid(option: JumpLink):String?{
        // Ids 2 and 3 share one uuid, and ids 6, 7 and 9 to 14 share another, so a single missing
        // feature hides that whole group at once.
        return when (option.uuid) {
            "1" -> {
                "b3845154-8628-4688-9f1a-e6cdbbf91d78"
            }
            "2", "3" -> {
               "da74f134-87c5-4267-ade8-9b1dcadad1d4"
            }
            "4" -> {
                "c5c05093-0d0a-4d2d-a709-6d8ce7fba130"
            }
            "5" -> {
                "8e7a8966-f7ee-4882-838b-127e17e1c94e"
            }
            "8" -> {
                "0680427a-41f5-4a03-8d3b-da04a0d1d5bb"
            }
            "6", "7", "9", "10", "11", "12", "13", "14" -> {
                "a60e2a8a-3e43-4f5d-bb50-7ec9f18a1be0"
            }
            else -> {
               // Any other id needs no feature, so addOption keeps it unconditionally.
               null
            }
        }
    }

    /**
     * Builds four FAQ items in fixed order, each with question and answer text, an empty third
     * field, a localized label and ids 18, 15, 16 and 17 in that order; they skip addOption, so no
     * feature check applies.
     */
    fun getFaqItems(): List<FaqItem>{
        val context = TuTuApp.instance
        val list: MutableList<FaqItem> = ArrayList()
        val qa1 = FaqItem("什么是免费WiFi热点？", "免费WiFi热点均带有蓝钥匙标志，您可免密直连，然后通过WiFi信号免费上网。\n\n免费WiFi热点，是指钥匙用户通过共享WiFi密码的方式创建的WiFi入口、以及那些面向公共人群或特定人群开放连接的WiFI入口，也包括您自行保存在手机上的WiFi入口。\n\n如果您附近暂时还没有免费WiFi，可以通过WiFi地图查找当地离您最近的免费WiFi网点。此外，也诚挚欢迎您共享自有WiFi，体验我为人人、人人为我的分享之乐。", "", context.getString(R.string.qa_free), "18")
        val qa2 = FaqItem("使用免费WiFi是否安全？", "我们始终将您的网络安全视为产品生命线。在您接入WiFi后，云感知系统将进行全面安检，精准防护ARP攻击、DNS篡改，虚假及钓鱼WiFi等各类隐患。\n\n其次，通过大数据深度挖掘WiFi信息，实现风险预判，为您提供连接前预防、连接中保护等独有的安全服务。\n\n同时，产品严格符合国家级非银行信息安全最高等级保护标准，全力保障万千用户上网无忧。", "", context.getString(R.string.qa_safe), "15")
        val qa3 = FaqItem("为何有时连接WiFi失败？", "连接WiFi失败，通常是因为您所连WiFi信号较弱或不稳定所导致的，建议您移动到信号更好的位置上再次尝试。\n\n此外，部分WiFi热点仅限特定人群或特定设备使用，所以连接此类WiFi时也可能因路由器拒绝而导致失败。", "", context.getString(R.string.qa_connect), "16")
        val qa4 = FaqItem("什么是WiFi身份认证？", "身份认证，是WiFi提供方确认接入用户信息并确保网络合规访问的一种重要手段。因此，部分WiFi热点需要您先完成身份认证后，才能正常上网。\n\n成功连接此类热点后，请注意根据提示完成认证（常见形式如验证码短信等）。", "", context.getString(R.string.qa_check), "17")
        list.add(qa1)
        list.add(qa2)
        list.add(qa3)
        list.add(qa4)
        return list
    }


}
