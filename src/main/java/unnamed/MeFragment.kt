/*
 * Builds a settings-style screen: onCreateView inflates the binding, then initView wires each
 * entry's click handler, shows the running status, restores the playback switch and configures the
 * ad frame. The ad is not loaded on creation; onResume loads it once while needsAdLoad is set, and
 * resetAdState re-arms that flag. The public methods check that binding is initialized because
 * they may be called before the view exists. The state subscription made in initView is released
 * in onDestroyView.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvenix.ui.BaseActivity
import com.dalvenix.ui.log.LogFileActivity
import com.dalvenix.ui.main.MainActivity
import com.dalvenix.ui.setting.FeedBackActivity
import com.dalvenix.ui.setting.ShowListActivity
import com.dalvenix.ui.setting.TeenagerActivity
import com.dalvenix.ui.view.AdFrameLayout

class MeFragment : VisibilityFragment() {

    /**
     * Assigned in onCreateView; anything that can run earlier must check isInitialized first.
     */
    private lateinit var binding: FragmentMeBinding
    private var dataLoaded = false
    private val TAG = "MeFragment"

    /**
     * Stays true until onResume schedules a load; resetAdState sets it back so the next onResume
     * loads again.
     */
    private var needsAdLoad = true
    private var stateListener: ResponseCallback<ReportInfo>? = null

    /**
     * Does nothing if the view was never created, so needsAdLoad is only re-armed once a binding
     * exists.
     */
    fun resetAdState() {
        if (::binding.isInitialized) {
            binding.adFrame.loadErrorSuccess = false
            binding.adFrame.added = false
            binding.adFrame.setVisibility(View.GONE)
            needsAdLoad = true
        }
    }

    private fun setupAdFrame() {
        binding.adFrame.configure(AdSlotConfig.get(AdConfigProvider.get(getApplication())).mePageAd().codeId())
        // With autoLoad off, a load happens only through scheduleLoad in onResume.
        binding.adFrame.autoLoad = false
        binding.adFrame.addWithAnimation = true
        binding.adFrame.loadPlaceHolder = true
        binding.adFrame.addWithAnimationOnlyOnce = true
        binding.adFrame.timeout = true

        // A reset frame stays hidden until an ad is actually added.
        binding.adFrame.onAddSuccess =  {
            binding.adFrame.setVisibility(View.VISIBLE)
        }
    }

    private  fun initView() {

        activity?.let {
            // The host must be MainActivity; any other activity makes this cast throw.
            val activity: BaseActivity<*> = it as MainActivity
            binding.titleBar.setPadding(0, activity.statusBarHeight,0 ,0);
        }
        // Fires on any change, including setChecked in restoreSwitchState, which then writes back
        // the same value it just read.
        binding.settingSwitch.setOnCheckedChangeListener { _, _ ->
            saveSwitchState()
        }
        binding.agreementItem.setOnClickListener {
            ShareHelper.openUrl("https://static.company.example/policy_app.html", context);
        }

        // Sets the label once from the current state; the subscription below keeps it current
        // afterwards.
        binding.statusText.setText(if ( ServiceManager.get(getApplication()).isRunning()) "已开启" else "未开启")

        binding.privacyItem.setOnClickListener {
            ShareHelper.openUrl("https://static.company.example/privacy_app.html", context);
        }
        binding.feedbackItem.setOnClickListener {
            ShareHelper.launch(context,  FeedBackActivity::class.java)
        }
        binding.aboutItem.setOnClickListener {
            ShareHelper.openUrl("https://static.company.example/aboutus_app.html", context);
        }
        binding.updateItem.setOnClickListener {
            (context as? MainActivity)?.checkUpdateApp(false)
        }
        binding.clearCacheItem.setOnClickListener {
            ConfirmDialog(
                it.context,
                resources.getString(com.dalvenix.R.string.clear_cache_confirm),
                confirmClick = {
                    DirSize.clear()
                    ErrorLog.show(resources.getString(com.dalvenix.R.string.clear_cache_success))
                }
            ).show()
        }

        binding.versionText.setText(BuildInfo.getVersionName())
        // The log entry is shown only when DebugConfig reports a debug build.
        binding.logItem.setVisibility(if (!DebugConfig.isDebug()) View.GONE else View.VISIBLE)
        binding.logItem.setOnClickListener {
            startActivity(Intent(context,  LogFileActivity::class.java))
        }
        binding.teenagerItem.setOnClickListener {
            startActivity(Intent(context,  TeenagerActivity::class.java))
        }


        // The callback ignores its arguments and re-reads isRunning. The handle is kept so
        // onDestroyView can unregister it.
        stateListener = ServiceManager.get(getApplication()).stateChanges().subscribe { _, _ ->
            binding.statusText.setText(if (ServiceManager.get(getApplication()).isRunning()) "已开启" else "未开启")
        }

        binding.showListItem.setOnClickListener {
            ShareHelper.launch(context,  ShowListActivity::class.java)
        }

        restoreSwitchState()
        initData()
        refreshState()
        // The ad frame is configured here, before onResume first calls scheduleLoad.
        setupAdFrame()
    }

    /**
     * 恢复Switch状态
     */
    private fun restoreSwitchState() {
        //根据上次的开关情况，自动配置开关按钮
        val settings = PlaybackSettings.get(AdConfigProvider.get(getApplication()))
        binding.settingSwitch.setChecked(settings.isPlaying())
    }


    private fun initData() {
    }

    /**
     * 保存Switch状态
     */
    private fun saveSwitchState() {
        val settings = PlaybackSettings.get(AdConfigProvider.get(getApplication()))
        settings.setPlaying(binding.settingSwitch.isChecked)
    }

    /**
     * Copies dataLoaded into the layout binding. It is skipped before the view exists.
     */
    private fun refreshState() {
        if (::binding.isInitialized) {
            binding.setDataLoaded(dataLoaded)
        }
    }


    /** Marks the update entry: a newer version is available. */
    fun showUpdateTip() {
        if (::binding.isInitialized) {
            binding.updateTip.setVisibility(View.VISIBLE)
        }
    }

    /**
     * If called before the view exists, the flag is still kept and applied when initView calls
     * refreshState.
     */
    fun onDataLoaded() {
       dataLoaded = true
       refreshState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val vm = ViewModelLoader(this).get(EmptyViewModel::class.java)
        binding = FragmentMeBinding.inflate(inflater, container, false)
        val view = binding.root
        initView()
        return view
    }

    override fun onDestroyView() {
        LogHelper.instance.logWarn(TAG, "onDestroyView: ")
        super.onDestroyView()
        // Stops status updates from reaching a binding whose view has been destroyed.
        stateListener?.unregister()
    }

    override fun onResume() {
        super.onResume()
        if (needsAdLoad) {
            // binding is used without a check, relying on onCreateView having run before onResume.
            binding.adFrame.scheduleLoad()
            needsAdLoad = false
        }
    }
}
