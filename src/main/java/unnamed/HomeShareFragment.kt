/*
 * Lists the Wi-Fi items that have a key and lets the user share one: a password dialog leads to a
 * share dialog, whose error callback reopens the password dialog. Location permission is cached
 * and pushed to the view model when GPS is on. It is re-read at view creation, after a permission
 * result, and on the first onStart after the user was sent to a settings screen. The view model
 * comes from MainActivity when one exists, so the list is shared with it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalvenix.R
import com.dalvenix.ui.main.MainActivity

class HomeShareFragment : Fragment() {

    private lateinit var binding: ShareBinding
    private lateinit var homeViewModel: HomeViewModel

    private var shareDialog: WifiShareDialog? = null
    private var hasLocationPermission = false
    /**
     * Set before leaving for a settings screen and cleared in onStart after the re-check.
     */
    private var needsRefresh = false

    private fun bindViewsAndObservers() {
        binding.setShareMode(true)
        binding.setItemListener(object : ItemListener {
            override fun onItemEvent(item: WifiListItem?, eventId: Int) {
                // Events arriving after the fragment is detached are dropped.
                if (context == null) return
                when (eventId) {
                    R.id.open_permission -> handlePermissionClick()
                    R.id.go_share -> showShareDialogFor(item!!)
                    R.id.open_wifi -> homeViewModel.pauseScan()
                }
            }
        })
        // Tied to the view lifecycle so the observer stops with the view; the list is rebuilt on
        // each change.
        homeViewModel.itemList.observe(viewLifecycleOwner) { items ->
            binding.setItems(toItemList(items.filterIsInstance<WifiListItem>().filter { it.hasKey }))
        }
        refreshPermissionState()
    }

    fun showShareDialogFor(item: WifiListItem) {
        val ctx = context ?: return
        val passwordDialog = PasswordShareDialog(
            context = ctx,
            isShare = true,
            isQrShare = false,
            wifiInfo = item,
            shareClickListener = { openShareRule(it) },
            clickCallback = { wifiItem, _, password ->
                if (wifiItem != null) {
                    // The previous share dialog is released before being replaced, so only one is
                    // held.
                    shareDialog?.release()
                    shareDialog = WifiShareDialog(
                        ctx,
                        wifiItem,
                        password,
                        PasswordErrorCallback(ctx, this, wifiItem)
                    )
                    shareDialog!!.show()
                }
            }
        )
        passwordDialog.show()
    }

    private fun openShareRule(it: View) {
        ShareHelper.openUrl(ToolsSettings.page("https://static.portal.example/sharerule.html"), context)
    }

    private fun handlePermissionClick() {
        // If already granted, this sends the user to system location settings; otherwise it asks,
        // and on denial opens this app's settings page.
        if (isLocationGranted()) openLocationSettings()
        else requestLocationPermission {
            shareApp()
        }
    }

    private fun isLocationGranted(): Boolean {
        val ctx = context ?: return false
        return hasLocationPermission(ctx)
    }

    private fun shareApp() {
        needsRefresh = true
        val ctx = context
        ShareHelper.openAppSettings(ctx, ctx?.packageName ?: "")
    }

    private fun openLocationSettings() {
        needsRefresh = true
        LocationUtil.openLocationSettings(context)
    }

    private fun requestLocationPermission(callback: (() -> Unit)?) {
        PermissionRequester.requestPermissionsFromFragment(
            this,
            { result ->
                refreshPermissionState()
                if (!result) callback?.invoke()
            },
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    private fun refreshPermissionState() {
        if (context != null) {
            hasLocationPermission = isLocationGranted()
            // With GPS off, the view model's Wi-Fi flag is left unchanged.
            if (LocationUtil.isGpsEnabled(activity)) homeViewModel.setWifiEnabled(hasLocationPermission)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val activity = MainActivity.getInstance()
        // Falls back to a fragment-scoped view model when no MainActivity instance exists.
        homeViewModel = ViewModelProvider(activity ?: this).get(HomeViewModel::class.java)
        binding = ShareBinding.inflate(inflater, container, false)
        // Must run after both lateinit fields are assigned, since it reads each.
        bindViewsAndObservers()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is kept until onDestroy rather than onDestroyView, so it is dismissed and
        // released here.
        shareDialog?.dismiss()
        shareDialog?.release()
    }

    override fun onStart() {
        super.onStart()
        if (needsRefresh) {
            refreshPermissionState()
            needsRefresh = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
