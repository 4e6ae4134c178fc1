/*
 * Scans QR codes with the camera view and turns a non-empty result into a Wi-Fi record through
 * WifiRecordStore. The camera permission is requested once in onInitData. Scanning starts in
 * onStart and again when the permission is granted, stops in onStop, and the scanner view is
 * released in onDestroy. The scanner reports back through the QRCodeView.Delegate callbacks below,
 * which store any parsed record and close the screen.
 */
package com.dalvenix.ui.tools.share

import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.dalvenix.R
import com.dalvenix.ui.BaseActivity
import unnamed.ActivityQrScanBinding
import unnamed.AppGlobals
import unnamed.LogHelper
import unnamed.WifiRecordStore

class QRScanActivity : BaseActivity<ActivityQrScanBinding>(), QRCodeView.Delegate {
    private val tag = "ScanActivity"
    /**
     * Created as a field initializer so the launcher is registered before the activity reaches
     * STARTED, which registerForActivityResult requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        onCameraPermissionResult(it)
    }

    companion object {

        /**
         * Lives in the companion as an extension so it can still call the private startScan; a
         * denial does nothing here.
         */
        private fun QRScanActivity.onCameraPermissionResult(granted: Boolean) {
            if (granted) {
                startScan()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.scannerView.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        startScan()
    }

    override fun onStop() {
        super.onStop()
        binding.scannerView.stopCamera()
    }

    override fun onInitData() {
        super.onInitData()
        binding.titleBar.setTitle(getString(R.string.scan))
        binding.titleBar.setShowMenu(false)
        this.setStatusBarLight(true)
        binding.scannerView.setDelegate(this);
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun createBinding(): ActivityQrScanBinding {
        return ActivityQrScanBinding.inflate(layoutInflater)
    }

    /**
     * Opens the camera preview, then starts detection with the framing rectangle; both onStart and
     * a permission grant route through here.
     */
    private fun startScan() {
        binding.scannerView.startCamera()
        binding.scannerView.startSpotAndShowRect()
    }


    override fun onScanQRCodeOpenCameraError() {
        LogHelper.instance.logWarn(tag, "onScanQRCodeOpenCameraError: ")
    }

    override fun onScanQRCodeSuccess(result: String?) {
        // A null or empty result leaves the screen open; any other result finishes it, whether or
        // not parsing produced an item.
        if (null != result && result.isNotEmpty()) {
            val item = WifiRecordStore.get(AppGlobals.getContext()).parseQrResult(result)
            // A null item means the text was not recognised, so nothing is stored.
            if (null != item) {
                WifiRecordStore.get(AppGlobals.getContext()).addRecord(item)
            }
            finish()
        }
        LogHelper.instance.logWarn(tag, "onScanQRCodeSuccess: $result")
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        LogHelper.instance.logWarn(tag, "onCameraAmbientBrightnessChanged: ")
    }
}
