/*
 * Hosts the main screen: a bottom radio bar drives a two-page ViewPager that cannot be swiped,
 * where the home and video buttons both show page 0 (the video fragment) and the me button shows
 * page 1. Launch and new intents carry router_data, video_id or movie_index/movie_id extras, which
 * set the video fragment's target and check the matching tab; checking a tab reaches showFragment
 * through the bar's listener, which also drives the floating banner dialog and the bar colours. A
 * full-screen video ad is requested about a second after start or a new intent, gated by a stored
 * first-open time and the last show time, and is shown two seconds after loading, and only while
 * the activity is resumed. The fields adShowing, pendingAdRunnable and paused are shared by the
 * loading code, the lifecycle callbacks and FullScreenAdListener. The activity also checks for app
 * updates, reacts to teenager-mode changes and animates the bottom bar's height.
 */
package com.dalvenix.ui.main

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.dalvenix.R
import com.dalvenix.movie.ui.view.NoScrollViewPager
import com.dalvenix.router.generate.PageLink
import com.dalvenix.tutu_monitor.api.generate.bd.BdClickVideoTabEvent
import com.dalvenix.ui.BaseActivity
import com.dalvenix.ui.home.HomeAction
import com.dalvenix.ui.launcher.TuTuApp
import com.dalvenix.ui.setting.TeenagerPasswordActivity
import unnamed.ActivityMainBinding
import unnamed.AdConfigProvider
import unnamed.AdEventForwarder
import unnamed.AdLoader
import unnamed.AdSlotConfig
import unnamed.ApkInstaller
import unnamed.BuildInfo
import unnamed.AppKernel
import unnamed.BasePagerAdapter
import unnamed.ConfirmDialog
import unnamed.DurationUtils
import unnamed.EventReporter
import unnamed.FeatureHub
import unnamed.GenericMarker
import unnamed.HomeWifiDialog
import unnamed.JsonCodec
import unnamed.LazyView
import unnamed.LocalStore
import unnamed.LogHelper
import unnamed.MeFragment
import unnamed.MeFragmentHelper
import unnamed.MobileDataSettings
import unnamed.NetworkInfoProvider
import unnamed.NetworkStateChecker.isMobileDataOn
import unnamed.PermissionRequest
import unnamed.PermissionSet
import unnamed.ResourceIds
import unnamed.Router
import unnamed.ServiceHolder
import unnamed.TabPageTransformer
import unnamed.TeenagerMode
import unnamed.ToastHelper
import unnamed.ToastUtils
import unnamed.UpdateDialog
import unnamed.UserManager
import unnamed.VideoFragment
import unnamed.isMovieMode
import unnamed.isShortVideoMode
import unnamed.isVideoTabEnabled
import java.util.Date

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Id of the previously checked bottom button; null until the first selection, which lets
     * showFragment tell the first selection from later switches.
     */
    private var selectedNavId: Int? = null
    private var bannerDialog: HomeWifiDialog? = null
    private var adNative: TTAdNative? = null
    /**
     * True from the full-screen ad's onAdShow until its onAdClose; while set, no new load is
     * scheduled and a loaded ad is not shown.
     */
    private var adShowing = false
    /**
     * Set when the check moves to the video tab. The click listener then reports a tab click
     * instead of refreshing. A posted reset clears it when no click follows, for example when the
     * tab is checked from code.
     */
    private var videoTabPending = false
    /**
     * Time of the last back press that only showed the exit toast; a second press within 1500 ms
     * exits.
     */
    private var lastBackPressTime = 0L
    /**
     * Deferred display of a loaded full-screen ad. While it is non-null, loadAdIfNeeded schedules
     * no new load, and onResume reposts it.
     */
    private var pendingAdRunnable: Runnable? = null
    /**
     * Starts true so that an ad loaded before the first onResume is not shown; the queued runnable
     * stays pending until onResume reposts it.
     */
    private var paused = true
    /**
     * Set to 1 by the router branches and by setDefaultVideo; restoreSelection reads it to choose
     * the tab.
     */
    private var routeType = 0 // 0无，1视频
    /**
     * Set by onEnterBackground and read and cleared by checkResumeRefresh on the next resume, so
     * only the first resume after going to the background can refresh ads.
     */
    private var wasInBackground = false

    /**
     * Page list in pager order: index 0 is the video fragment and index 1 is the me fragment,
     * matching the positions that showFragment computes.
     */
    private lateinit var fragments: List<Fragment>

    /**
     * The bottom-bar height animation that is running, kept so a new call can cancel it and two
     * animators do not both write the height.
     */
    private var heightAnimator: ValueAnimator? = null

    /**
     * Set by the first ad load of either kind; until then, item-ad requests wait one second before
     * running.
     */
    private var firstAdLoadDone = false

    private lateinit var homeAction: HomeAction

    val pageTransformer = TabPageTransformer()

    override fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checks the tab that matches routeType: home for 0, the default tab for 1.
        restoreSelection()
        checkUpdateApp()
        setupTeenagerMode()
        // Exposed through the companion getInstance and cleared again in onDestroy.
        instance = this
        // The ad is loaded, and the movie or video a link names opened, only on a fresh start, not
        // when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            loadAdIfNeeded()
            handleVideoIdIntent(intent)
            handleMovieIntent(intent)
        }
        MeFragmentHelper.init(this)
    }

    /**
     * Handles one routed link from the router_data extra: a missing or empty value does nothing.
     * Page ids for video, episode and episode-ad retarget the video fragment and set routeType to
     * 1. Any other parsed page is passed to Router.navigate, and a link that fails to parse is
     * dropped.
     */
    fun handleRouterData(intent: Intent?) {
        intent ?: return

        intent.getStringExtra("router_data")?.let { routerData ->
            LogHelper.instance.logWarn("MainActivity", "onRouterData: $routerData")
            if (routerData.isEmpty()){
                return
            }
            Router.of(AppKernel.current()).parse(routerData)?.let { parseResult ->
                when (parseResult.pageId) {
                    PageLink.PAGE_ID.APP_VIDEO.value -> {
                        // 处理视频页面跳转
                        routeType = 1
                        // params is cast to String and decoded as JSON; if there is no param or no
                        // groupId, nothing further happens.
                        JsonCodec.shared.fromJson(parseResult.params as String, PageLink.AppVideoParam::class.java)?.let { param ->
                            val videoId = param.groupId ?: return@let
                            openVideoById(videoId)
                        }
                    }
                    PageLink.PAGE_ID.APP_EPISODE.value -> {
                        // 处理跳转到分集的回调方法
                        routeType = 1
                        val param = JsonCodec.shared.fromJson(parseResult.params as String, PageLink.AppEpisodeParam::class.java)
                        // If the param is missing, index becomes -1, so setMovieIndex only resets
                        // the movie id to -1 and leaves the tab unchanged.
                        val index = param?.index ?: -1
                        setMovieIndex(index,-1)
                    }
                    PageLink.PAGE_ID.APP_EPISODE_AD.value -> {
                        // 处理跳转到分集广告的回调方法
                        routeType = 1
                        val param = JsonCodec.shared.fromJson(parseResult.params as String, PageLink.AppEpisodeAdParam::class.java)
                        // The page index passed is always 2 here, so this link always checks the
                        // default tab, even when movieID is missing and -1 is sent.
                        val movieId = param?.movieID ?: -1
                        setMovieIndex(2,movieId)
                    }
                    else -> {
                        // 未处理的 PAGE_ID，执行默认路由
                        Router.of(AppKernel.current()).navigate(parseResult)
                    }
                }
            }
        }
    }

    fun setMovieIndex(index: Int, videoId: Int) {
        // The movie id is written on every call, including -1 from intents without movie_id; for
        // example, handleMovieIntent with no extras calls setMovieIndex(-1, -1), which only stores
        // -1.
        videoFragment.setMovieId(videoId)
        // A negative index names no page: it neither switches tabs nor replaces the fragment's
        // pending index (a new main screen reads its movie extras after its router_data).
        if (index >= 0) {
            videoFragment.setMovieIndex(index)
            selectDefaultTab()
        }
    }

    /**
     * Checking a radio button fires the bar's listener (once bindListeners has run), so this ends
     * in showFragment; both buttons lead to page 0.
     */
    fun selectDefaultTab() {
        if (isVideoTabEnabled()) {
            binding.navigationVideo.isChecked = true
        } else {
            binding.navigationHome.isChecked = true
        }
    }

    override fun onInitData() {
        super.onInitData()
        // Must run first: it creates homeAction, which initDialog and the later lifecycle methods
        // use, and it builds the fragments list that the adapter reads.
        restoreFragments()
        initDialog()
        bindListeners()
        // Runs after bindListeners so that the tabs checked by routed links go through
        // showFragment.
        handleRouterData(intent)
        setDefaultVideo()

        // The dialog's anchor view is looked up each time the fragment asks, so the provider
        // follows the current bannerDialog.
        videoFragment.setNowVideoProvider {
            bannerDialog?.getAnchorView()
        }
        if (isVideoTabEnabled()) {
            binding.navigationVideo.visibility = View.VISIBLE
            if (isShortVideoMode()) {
                binding.navigationVideo.text = resources.getString(R.string.title_video)
                binding.navigationVideo.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    resources.getDrawable(R.drawable.selector_video_drawable),
                    null,
                    null
                )
            } else if (isMovieMode()) {
                binding.navigationVideo.text = resources.getString(R.string.title_movie)
                binding.navigationVideo.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    resources.getDrawable(R.drawable.selector_movie_drawable),
                    null,
                    null
                )
            }
        }
        binding.viewPager.adapter = MainPagerAdapter(supportFragmentManager)
        binding.viewPager.setPageTransformer(true, pageTransformer)
        // With only two pages, a limit of 2 keeps both fragments alive when switching tabs.
        binding.viewPager.offscreenPageLimit = 2
        // The pages change with the bottom bar only; a swipe goes on to the page's own views.
        (binding.viewPager as NoScrollViewPager).scrollEnable = false
    }

    /**
     * 根据配置、定位权限和青少年模式状态决定是否默认选中视频 Tab
     */
    fun setDefaultVideo() {
        // All four conditions must hold: the user setting, an available network, both location
        // permissions granted, and no teenager limit. Then routeType becomes 1; this method never
        // selects a tab itself and never sets routeType back to 0.
        LogHelper.instance.logWarn("MainActivity", "setDefaultVideo: ${UserManager.of(AppKernel.current()).isDefaultVideoEnabled()}  ${NetworkInfoProvider.of(AppKernel.current()).isAvailable()} ${!TeenagerMode.of(AppKernel.current()).isLimited()}")
        if (UserManager.of(AppKernel.current()).isDefaultVideoEnabled() && NetworkInfoProvider.of(AppKernel.current()).isAvailable() && PermissionSet.of(AppKernel.current())
                .isGranted(PermissionRequest(setOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"))) &&
            !TeenagerMode.of(AppKernel.current()).isLimited()
        ) {
            routeType = 1
        }
    }

    /**
     * 切换到视频 Tab 并播放指定视频 ID
     * @param id 视频 ID，解析失败时忽略
     */
    fun openVideoById(id: String?) {
        // A non-numeric id such as "abc" makes toLong throw; the exception is printed, and neither
        // the video id nor the tab changes.
        id ?: return
        try {
            videoFragment.setVideoId(id.toLong())
            selectDefaultTab()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据路由类型选中默认 Tab
     */
    fun restoreSelection() {
        // Any routeType other than 0 or 1 leaves the selection as it is.
        if (routeType == 0) {
            binding.navigationHome.isChecked = true
        } else if (routeType == 1) {
            selectDefaultTab()
        }
    }

    fun setupTeenagerMode() {
        // Each change in the running state shows an on or off toast; a change in the limited state
        // either opens the password screen or confirms that the limit was lifted.
        TeenagerMode.of(AppKernel.current()).runningChanged().subscribe { _, _ ->
            if (TeenagerMode.of(AppKernel.current()).isRunning()) {
                ToastHelper.of(AppKernel.current()).show("青少年模式已开启")
            } else {
                ToastHelper.of(AppKernel.current()).show("青少年模式已关闭")
            }
        }
        TeenagerMode.of(AppKernel.current()).limitedChanged().subscribe { _, _ ->
            LogHelper.instance.logWarn("MainActivity", "busLimited: result")
            if (TeenagerMode.of(AppKernel.current()).isLimited()) {
                TeenagerPasswordActivity.start(this, true)
            } else {
                ToastHelper.of(AppKernel.current()).show("已解除青少年模式")
            }
        }
        // Covers a limit that was already in force before the subscriptions above existed, since
        // they only fire on later changes.
        if (TeenagerMode.of(AppKernel.current()).isLimited()) {
            TeenagerPasswordActivity.start(this, true)
        }


        LogHelper.instance.logWarn(
            "MainActivity",
            "setupTeenagerMode: runtime ${DurationUtils.format(TeenagerMode.of(AppKernel.current()).runtime())}"
        )
    }

    /**
     * 从后台返回时检查是否需要刷新
     */
    fun checkResumeRefresh() {
        // Both thresholds are measured from the app's launchTime, not from when the app went to
        // the background. For example, with a 5-minute refresh interval, returning 12 minutes
        // after launch clears the home ad view, resets the me page's ad state, and, since that is
        // over 600000 ms, also refreshes the ad view.
        if (wasInBackground) {
            val currentTime = System.currentTimeMillis()
            // 距应用启动时间超过配置的刷新间隔
            var timeOutTime = currentTime - TuTuApp.getInstance()!!.launchTime
            if (timeOutTime > DurationUtils.toMillis(AdConfigProvider.of(FeatureHub.of(AppKernel.current())).videoRefreshInterval())) {
                homeAction.clearAdView()
                mineFragment.resetAdState()
            }
            // 距应用启动时间超过 10 分钟
            timeOutTime = System.currentTimeMillis() - TuTuApp.getInstance()!!.launchTime
            if (timeOutTime > 600000L) {
                homeAction.refreshAdView()
            }
        }
        wasInBackground = false
    }

    /**
     * The flag is set before the base handling so checkResumeRefresh sees it on the next resume.
     */
    override fun onEnterBackground() {
        wasInBackground = true
        super.onEnterBackground()
    }

    /**
     * 检查应用更新
     */
    fun checkUpdateApp(isClick: Boolean = true) {
        // Asks the service for update info; nothing happens if it is null. When a newer version
        // code exists, the me page shows an update tip and the dialog may open. When isClick is
        // false and the app is already up to date, a current-version toast is shown instead.
        ServiceHolder.getService().checkUpdate().subscribe { updateInfo, _ ->
            LogHelper.instance.logWarn("MainActivity", "checkUpdateApp: $updateInfo")
            if (updateInfo != null) {
                val localVersion = BuildInfo.getVersionCode()
                if (localVersion < updateInfo.versionCode) {
                    mineFragment.showUpdateTip()
                    // The update is mandatory when the local version is below the minimum
                    // supported version code.
                    val isMust = updateInfo.minVersionCode > localVersion
                    val lastClickTime =
                        LocalStore.of(AppKernel.current()).getLongOrNull("KEY_LAST_SHOW_UPDATE_APP")
                    LogHelper.instance.logWarn("MainActivity", "checkUpdateApp: $lastClickTime")
                    val shownRecently = if (lastClickTime != null) {
                        val difference = System.currentTimeMillis() - lastClickTime
                        val twoDaysInMillis = (24 * 60 * 60 * 1000) * 2
                        // Under 48 hours apart with the same weekday (from the deprecated
                        // Date.getDay, in local time) means the same calendar day. For example,
                        // shown at 09:00 and checked at 22:00 counts as recent, but 08:00 the next
                        // morning does not.
                        difference < twoDaysInMillis && Date().getDay() == Date(lastClickTime).getDay()
                    } else {
                        false
                    }
                    LogHelper.instance.logWarn(
                        "MainActivity",
                        "checkUpdateApp: ${isClick} ${isMust} ${shownRecently}"
                    )
                    // The dialog opens unless all three hold: isClick, not mandatory, and already
                    // shown recently. A mandatory update or isClick = false always opens it, and
                    // every display records the time for the next check.
                    if (!(isClick && !isMust && shownRecently)) {
                        UpdateDialog(this, updateInfo.content, isMust, updateInfo.url, ::installApk).show()
                        val sp = LocalStore.of(AppKernel.current())
                        sp.putLong("KEY_LAST_SHOW_UPDATE_APP", System.currentTimeMillis())
                        sp.flush()
                    }
                } else if (!isClick) {
                    ToastUtils.showToast(getString(R.string.current_version))
                }
            }
        }
    }

    fun installApk(path: String) {
        ApkInstaller.install(this, path)
    }

    /**
     * 提供获取实例的静态方法
     */
    companion object {
        /**
         * Refers to the live activity between onCreate and onDestroy; null outside that span.
         */
        private var instance: MainActivity? = null
        fun getInstance() = instance
    }

    fun getBannerDialog(): HomeWifiDialog? {
        return bannerDialog
    }

    fun isBannerDialogShowing(): Boolean {
        // False when no dialog has been created yet.
        return bannerDialog?.isExpanded() ?: false
    }

    /**
     * 初始化悬浮框
     */
    fun initDialog() {
        // Creates the dialog once; later calls keep the existing one. Resuming video from the
        // dialog resumes playback and checks the default tab. When the dialog's visibility
        // changes, the bar is recoloured only while the home tab is checked. The banner is shown
        // at once after homeAction is bound to the dialog.
        if (bannerDialog == null) {
            LogHelper.instance.logWarn("MainActivity", "initDialog show banner: ${AdConfigProvider.of(FeatureHub.of(AppKernel.current())).bannerConfig()}")
            bannerDialog = HomeWifiDialog(this, AdConfigProvider.of(FeatureHub.of(AppKernel.current())).bannerConfig())
            bannerDialog?.let {
                it.setOnVideoResume {
                    LogHelper.instance.logWarn("MainActivity", "showFragment: video resume")
                    videoFragment.resumeVideo()
                    selectDefaultTab()
                }
                it.setOnShowChanged { show ->
                    LogHelper.instance.logWarn("MainActivity", "initDialog: $show")
                    if (binding.navigationHome.isChecked) {
                        setBottomWhite(show)
                    }
                }
                homeAction.bindDialog(it)
                it.showBanner(requestReason = true, immediate = true)
            }
        }
    }

    /**
     * 加载全屏视频广告
     */
    fun loadAdIfNeeded() {
        LogHelper.instance.logWarn("MainActivity", "loadAd: ")
        initAd()
        // No load is scheduled while an ad is on screen or while a loaded one is still waiting to
        // be displayed; the one-second delay uses the root view's handler.
        if (!adShowing && pendingAdRunnable == null) {
            binding.root.postDelayed({ loadAd(this) }, 1000)
        }
    }

    fun initAd() {
        if (adNative == null) {
            adNative = AdLoader.createAdNative2(this)
        }
    }

    /**
     * 加载电影列表或视频列表广告
     */
    fun loadWifiItemAd(lazyAdView: LazyView, startVideo: Int) {
        // Loads an ad into one list item once its unlock time has passed since the stored
        // first-open time, in seconds. GenericMarker items use the video unlock time and other
        // items use the movie unlock time. For example, with the app first opened 100 s ago and an
        // unlock time of 300, the item is marked skipped and loaded and is notified instead.
        initAd()
        val loadAdAction = {
            firstAdLoadDone = true
            val unlockTime = if (lazyAdView is GenericMarker<*>) {
                AdConfigProvider.of(FeatureHub.of(AppKernel.current())).videoItemUnlockTime()
            } else {
                AdConfigProvider.of(FeatureHub.of(AppKernel.current())).movieItemUnlockTime()
            }
            val currentTime = System.currentTimeMillis() / 1000
            val appTime = LocalStore.of(AppKernel.current())
                .getLongOrNull("KEY_OPEN_APP_TIME") ?: currentTime
            LogHelper.instance.logWarn("MainActivity", "loadWifiItemAd: $appTime ${unlockTime} ")
            if (currentTime - appTime >= unlockTime) {
                LogHelper.instance.logWarn("MainActivity", "loadWifiItemAd: start load ")
                homeAction.loadWifiItemAd(adNative!!, lazyAdView, startVideo)
            } else {
                lazyAdView.setAdSkipped(true)
                lazyAdView.setAdLoaded(true)
                lazyAdView.notifyAdState()
            }
        }
        // Only the first request is deferred by one second; later ones run at once.
        if (firstAdLoadDone) {
            loadAdAction.invoke()
            return
        }
        binding.root.postDelayed({ loadAdAction.invoke() }, 1000)

    }

    /**
     * Applies the same unlock test as loadWifiItemAd without loading or changing the item.
     */
    fun shouldLoadWifiItemAd(item: LazyView): Boolean {
        val unlockTime = if (item is GenericMarker<*>) {
            AdConfigProvider.of(FeatureHub.of(AppKernel.current())).videoItemUnlockTime()
        } else {
            AdConfigProvider.of(FeatureHub.of(AppKernel.current())).movieItemUnlockTime()
        }
        val currentTime = System.currentTimeMillis() / 1000
        val appTime = LocalStore.of(AppKernel.current())
            .getLongOrNull("KEY_OPEN_APP_TIME") ?: currentTime
        LogHelper.instance.logWarn("MainActivity", "loadWifiItemAd: $appTime ${unlockTime} ")
        return currentTime - appTime >= unlockTime
    }

    /**
     * Writes the first-open time, in seconds, the first time this runs. It then loads the
     * full-screen ad only if the free period since first open has passed and the last show is more
     * than adInterval seconds ago. For example, with a free time of 3600 and an interval of 600,
     * an app opened 2 hours ago whose last ad was 5 minutes ago (300 ≤ 600) loads nothing, while
     * 20 minutes since the last ad loads one.
     */
    private fun loadAd(activity: MainActivity) {
        activity.firstAdLoadDone = true
        // 首次打开时记录打开时间
        val openFreeAdsTime = AdConfigProvider.of(FeatureHub.of(AppKernel.current())).openFreeAdTime()
        val firstTimes = AdConfigProvider.of(FeatureHub.of(AppKernel.current())).adInterval()
        var appOpenTime: Long? = LocalStore.of(AppKernel.current())
            .getLongOrNull("KEY_OPEN_APP_TIME")
        val adLastTime = LocalStore.of(AppKernel.current())
            .getLongOrNull("KEY_AD_FULL_SCREEN_LAST_TIME") ?: 0L
        val currentTime = System.currentTimeMillis() / 1000

        LogHelper.instance.logWarn(
            "MainActivity",
            "loadAd: first $openFreeAdsTime last $firstTimes $appOpenTime  $adLastTime $currentTime"
        )

        if (appOpenTime == null) {
            LocalStore.of(AppKernel.current())
                .putLong("KEY_OPEN_APP_TIME", currentTime)
            // On the very first launch, deviceNoAdTime is 0, so no ad loads unless openFreeAdTime
            // is 0 or less.
            appOpenTime = currentTime
            LocalStore.of(AppKernel.current()).flush()
        }
        //距首次打开 app 已过的秒数
        val deviceNoAdTime = currentTime - (appOpenTime ?: 0L)
        //距上次全屏广告展示已过的秒数
        val appNoAdTime = (currentTime - adLastTime)
        if (!(deviceNoAdTime < openFreeAdsTime || appNoAdTime <= firstTimes)) {
            LogHelper.instance.logWarn("MainActivity", "loadAd: start load ")
            AdLoader.loadFullScreenVideoAd(
                adNative!!,
                FullScreenAdListener(
                    AdSlotConfig.of(
                        FeatureHub.of(
                            AppKernel.current()
                        )
                    ).fullScreenVideoSlot().codeId()
                )
            )
        }
    }


    fun restoreFragments() {
        // homeAction is created here, so this must run before any other use of it.
        homeAction = HomeAction(this)
        @Suppress("DEPRECATION")
        supportFragmentManager.fragments.forEach {
            LogHelper.instance.logWarn("MainActivity", "restoreFragment: $it")
            when (it) {
                is VideoFragment -> {
                    videoFragment = it
                    homeAction.clearAdView()
                }
                is MeFragment -> {
                    mineFragment = it
                }
            }
        }
        // The order here sets the page positions: video first, me second.
        fragments = listOf(videoFragment, mineFragment)
    }

    fun getBottomBarHeight(): Int {
        // 优先取保存的目标高度（整型），否则取当前高度
        val saved = binding.bottomBar.getTag(ResourceIds.of(AppKernel.current()).bottomBarHeightTag()) as? Int
        // Returns the height saved in the tag by animateBottomBar if it is positive, otherwise the
        // view's current height.
        return if (saved != null && saved > 0) saved else binding.bottomBar.height
    }

    /**
     * up = true shrinks the bar from its current height to 0 over 500 ms and then hides it. up =
     * false grows it to the saved height and then hands sizing back to WRAP_CONTENT. Cancelling
     * the previous animator also dispatches its onAnimationEnd, so a cancelled collapse still
     * leaves the bar GONE and a cancelled expand still resets WRAP_CONTENT.
     */
    fun animateBottomBar(up: Boolean) {
        // 取消进行中的动画
        heightAnimator?.cancel()
        // 保存原高度
        val storedHeight = binding.bottomBar.getTag(ResourceIds.of(AppKernel.current()).bottomBarHeightTag()) as? Int
        if (storedHeight == null || storedHeight <= 0) {
            // The saved value is the navigation view's height, written only when no positive value
            // is stored. storedHeight was read before this write, so the first expand uses the
            // dp_96 dimension.
            binding.bottomBar.setTag(ResourceIds.of(AppKernel.current()).bottomBarHeightTag(), binding.navigation.height)
        }

        if (up) {
            // 收起底部栏，结束后隐藏
            val startH = binding.bottomBar.height
            val anim = ObjectAnimator.ofInt(startH, 0).apply {
                val lp = binding.bottomBar.layoutParams
                addUpdateListener { animation ->
                    lp.height = animation.animatedValue as Int
                    binding.bottomBar.layoutParams = lp
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        binding.bottomBar.visibility = View.GONE

                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                duration = 500L
            }
            anim.start()
            heightAnimator = anim
        } else {
            // 显示并展开底部栏
            val endH = storedHeight ?: resources.getDimensionPixelSize(R.dimen.dp_96)
            val lp = binding.bottomBar.layoutParams
            val anim = ObjectAnimator.ofInt(binding.bottomBar.height, endH).apply {
                addUpdateListener { animation ->
                    binding.bottomBar.visibility = View.VISIBLE
                    lp.height = animation.animatedValue as Int
                    binding.bottomBar.layoutParams = lp
                }
                addListener(HeightResetListener(lp, this@MainActivity))
                duration = 500L
            }
            anim.start()
            heightAnimator = anim
        }
    }

    /**
     * When an expand ends, sets the bar's height back to WRAP_CONTENT so it follows its content
     * instead of the animated pixel value.
     */
    private class HeightResetListener(
        private val lp: ViewGroup.LayoutParams,
        private val activity: MainActivity
    ) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            // 动画结束后将高度恢复为 WRAP_CONTENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            activity.binding.bottomBar.layoutParams = lp
        }
    }

    /**
     * Default instance, replaced by restoreFragments when a restored VideoFragment exists.
     */
    private var videoFragment: VideoFragment = VideoFragment()

    private var mineFragment: MeFragment = MeFragment()

    fun bindListeners() {
        binding.navigation.setOnCheckedChangeListener { _, checkedId ->
            LogHelper.instance.logWarn(
                "MainActivity",
                "navigationClick setOnCheckedChangeListener: "
            )
            if (checkedId == R.id.navigation_video) {
                // When a user taps the button, the check change runs before its click listener, so
                // this flag makes that click report an event instead of refreshing. The posted
                // reset clears the flag when no click follows.
                binding.root.post { videoTabPending = false }
                videoTabPending = true
            }
            showFragment(checkedId)
        }
        binding.navigationVideo.setOnClickListener {
            // A tap on the video tab when it is already checked and the fragment is ready
            // refreshes the feed.
            if (!videoTabPending && videoFragment.isReady()) {
                videoFragment.refresh()
            } else {
                videoTabPending = false
                val event = BdClickVideoTabEvent()
                event.setIsMovie(!isShortVideoMode())
                EventReporter.report(event)
            }
        }
    }

    fun showVideoTabIcon() {
        binding.videoTabCover.visibility = View.VISIBLE
        // mutate gives this drawable its own state, so setting alpha to 0 does not fade other
        // users of the same resource. The transparent icon keeps its space, so the label stays in
        // place under the cover.
        val dr =
            resources.getDrawable(R.drawable.selector_video_drawable).mutate()
        dr.alpha = 0
        binding.navigationVideo.setCompoundDrawablesWithIntrinsicBounds(null, dr, null, null)
    }

    fun hideVideoTabIcon() {
        binding.videoTabCover.visibility = View.GONE
        // In neither mode the transparent icon set by showVideoTabIcon stays in place.
        if (isShortVideoMode()) {
            binding.navigationVideo.setCompoundDrawablesWithIntrinsicBounds(
                null,
                resources.getDrawable(R.drawable.selector_video_drawable),
                null,
                null
            )
        } else if (isMovieMode()) {
            binding.navigationVideo.setCompoundDrawablesWithIntrinsicBounds(
                null,
                resources.getDrawable(R.drawable.selector_movie_drawable),
                null,
                null
            )
        }
    }

    /**
     * 未跳转时加载广告
     */
    override fun redirectToLauncher(): Boolean {
        // Always reports true; the ad is loaded only when the base class did not redirect to the
        // launcher.
        if (!super.redirectToLauncher()) {
            loadAdIfNeeded()
        }
        return true
    }

    /**
     * Home and video both map to page 0 and me maps to page 1. Leaving video pauses playback.
     * selectedNavId is updated last, so every test above it reads the previous selection.
     */
    fun showFragment(checkedId: Int) {
        val position: Int
        if (checkedId == R.id.navigation_home || checkedId == R.id.navigation_video) {
            position = 0
        } else {
            position = 1
        }
        LogHelper.instance.logWarn("MainActivity", "showFragment: $position")
        if (checkedId != R.id.navigation_video) {
            videoFragment.pauseVideo()
        }
        if (checkedId == R.id.navigation_video) {
            setBottomWhite(videoFragment.isWhiteMode())
        } else if (selectedNavId != null) {
            // Before the first selection, non-video tabs leave the colours unchanged; after it,
            // the me tab is always white and home follows the video fragment's mode.
            setBottomWhite(checkedId == R.id.navigation_me || videoFragment.isWhiteMode())
        }
        if (checkedId == R.id.navigation_home) {
            // For example, going from video to home calls showBanner(false, true), and going from
            // me to home calls showBanner(true, false). On the first selection, no banner call is
            // made here.
            selectedNavId?.let { showDialog(it != R.id.navigation_video,selectedNavId == null || selectedNavId != R.id.navigation_me) }
        }
        binding.viewPager.setCurrentItem(position, false)
        if (checkedId == R.id.navigation_video) {
            bannerDialog?.switchToVideo(
                selectedNavId == null || selectedNavId != R.id.navigation_me,
                selectedNavId == null
            )
        }
        bannerDialog?.updateLayout()
        selectedNavId = checkedId
    }

    /**
     * Queues each loaded full-screen ad for display and tracks its show and close to keep
     * adShowing, pendingAdRunnable and the stored last-show time up to date.
     */
    inner class FullScreenAdListener(code: String) : AdEventForwarder(code) {
        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
            super.onFullScreenVideoAdLoad(ad)
            // Drops any display still queued from an earlier load, so only the newest ad is shown.
            binding.root.removeCallbacks(pendingAdRunnable)
            pendingAdRunnable = Runnable {
                showFullScreenAd(
                    this@MainActivity,
                    ad,
                    this@FullScreenAdListener
                )
            }
            binding.root.postDelayed(pendingAdRunnable, 2000)
        }

        fun showFullScreenAd(
            activity: MainActivity,
            ad: TTFullScreenVideoAd?,
            listener: FullScreenAdListener
        ) {
            LogHelper.instance.logWarn("MainActivity", "onFullScreenVideoAdLoad: ")
            // Returns with pendingAdRunnable still set, so onResume reposts it when the activity
            // comes back.
            if (activity.paused) { // 页面不在前台时不展示
                return
            }
            LogHelper.instance.logWarn("MainActivity", "onFullScreenVideoAdLoad: show")
            if (!activity.adShowing) {
                ad?.showFullScreenVideoAd(
                    activity,
                    TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                    null
                )
                ad?.setFullScreenVideoAdInteractionListener(listener)
            }
            // Cleared once the ad is shown or skipped because another is on screen, which lets
            // loadAdIfNeeded schedule again.
            activity.pendingAdRunnable = null
        }

        override fun onAdShow() {
            super.onAdShow()
            adShowing = true
            val sp = LocalStore.of(AppKernel.current())
            LogHelper.instance.logWarn("MainActivity", "onAdShow: ${System.currentTimeMillis()}")
            // Stored in seconds, matching the units that loadAd compares against adInterval.
            sp.putLong("KEY_AD_FULL_SCREEN_LAST_TIME", System.currentTimeMillis() /1000)
            sp.flush()
        }

        override fun onAdClose() {
            super.onAdClose()
            adShowing = false
            // Also drops any queued display, so a closed ad does not show a stale one.
            binding.root.removeCallbacks(pendingAdRunnable)
            pendingAdRunnable = null
        }
    }

    fun toVideo(statusQuo: Boolean) {
        LogHelper.instance.logWarn("MainActivity", "toVideo: $statusQuo")
        videoFragment.toVideo(statusQuo)
        bannerDialog?.switchToVideo()
    }

    fun setBottomWhite(isWhite: Boolean) {
        LogHelper.instance.logWarn("MainActivity", "setBottomWhite: $isWhite")
        // With the video tab disabled, the bar and system navigation colours are never changed
        // here.
        if (!isVideoTabEnabled()) {
            return
        }

        if (isWhite) {
            window?.navigationBarColor = resources.getColor(R.color.white)
            binding.navigation.setBackgroundColor(resources.getColor(R.color.white))
        } else {
            window?.navigationBarColor = resources.getColor(R.color.black)
            binding.navigation.setBackgroundColor(resources.getColor(R.color.black))
        }
    }

    override fun onStart() {
        super.onStart()
        homeAction.onStart()
        bannerDialog?.onStart()
        // Posted so the banner refresh and tab sync run after the current main-thread work, once
        // start-up layout has been queued.
        binding.root.post {
            homeAction.refreshBanner()
            homeAction.selectDefaultTab()
        }
    }

    override fun onStop() {
        super.onStop()
        homeAction.onStop()
    }

    fun showDialog(lastStatus: Boolean, newState: Boolean) {
        // Does nothing until initDialog has created the dialog.
        bannerDialog?.let {
            LogHelper.instance.logWarn("MainActivity", "showDialog: $lastStatus")
            homeAction.selectDefaultTab()
            it.showBanner(lastStatus, newState)
        }
    }

    fun showHomeDialog() {
        LogHelper.instance.logWarn("MainActivity", "showHomeDialog: ")
        binding.navigationHome.isChecked = true
    }

    override fun onResume() {
        super.onResume()
        pendingAdRunnable?.let {
            LogHelper.instance.logWarn("MainActivity", "onStart: show ad")
            // The posted runnable runs after paused is set to false below, so showFullScreenAd's
            // paused check passes.
            binding.root.post(it)
        }
        paused = false
        checkResumeRefresh()
    }

    /**
     * The activity's intent property is not replaced; the new intent is passed directly to each
     * handler.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loadAdIfNeeded()
        handleRouterData(intent)
        handleVideoIdIntent(intent)
        handleMovieIntent(intent)
    }

    fun handleMovieIntent(intent: Intent?) {
        if (intent != null) {
            // Missing extras give -1 for both values, which only resets the movie id.
            setMovieIndex(
                intent.getIntExtra("movie_index", -1),
                intent.getIntExtra("movie_id", -1)
            )
        }
    }

    fun handleVideoIdIntent(intent: Intent?) {
        if (intent != null) {
            // A missing video_id skips openVideoById entirely.
            intent.getStringExtra("video_id")?.let(::openVideoById)
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val res = super.dispatchTouchEvent(ev)
        if (ev?.action == MotionEvent.ACTION_UP || ev?.action == MotionEvent.ACTION_MOVE) {
            // Runs after normal dispatch and tells the dialog only about move and up events.
            bannerDialog?.onUserTouch()
        }
        return res
    }

    override fun onDestroy() {
        super.onDestroy()
        LogHelper.instance.logWarn("MainActivity", "onDestroy: ")
        homeAction.onDestroy()
        instance = null
        // Drops a queued ad display so nothing is shown after destruction.
        binding.root.removeCallbacks(pendingAdRunnable)
        pendingAdRunnable = null
        bannerDialog?.release()
    }

    fun showOpenMobileDialog(action: (() -> Unit)? = null) {
        // When mobile data is off, the dialog offers the data settings and action is not run; when
        // it is on, action runs right away.
        if (!isMobileDataOn()) {
            ConfirmDialog(
                this,
                getString(R.string.open_4G_desc),
                confirmString = getString(R.string.open_4G),
                cancelString = getString(R.string.open_desc),
                onlyShowConfirm = false,
                confirmClick = {
                    MobileDataSettings.of(AppKernel.context(AppKernel.current()))?.open()
                },
            ).show()
        } else {
            action?.invoke()
        }
    }

    override fun onBackPressed() {
        // The video fragment can keep the back press, for example to leave its own state first.
        if (!videoFragment.canExit()) {
            return
        }
        val newTime = System.currentTimeMillis()
        // For example, presses at 10,000 ms and 11,200 ms exit, while a second press at 11,600 ms
        // only restarts the window and shows the toast again.
        if (newTime - lastBackPressTime < 1500) {
            super.onBackPressed()
            return
        }
        lastBackPressTime = newTime
        ToastUtils.showToast(resources.getString(R.string.exit_toast))
    }

    inner class MainPagerAdapter(fm: FragmentManager) : BasePagerAdapter(fm, 1) {
        /**
         * Reads the fragments list that restoreFragments built, so it must be set before the
         * adapter is attached.
         */
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Volume keys go to the video fragment only while the banner dialog is not expanded,
            // and the event is still passed on to super.
            if (!isBannerDialogShowing())
                videoFragment.onVolumeKey()
        }
        return super.onKeyDown(keyCode, event)
    }

}
