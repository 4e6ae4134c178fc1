package com.dalvenix.ui.tools.share

import android.graphics.Bitmap
import com.google.zxing.EncodeHintType
import com.dalvenix.R
import com.dalvenix.ui.BaseActivity
import unnamed.ActivityQrCodeBinding
import unnamed.LogHelper
import unnamed.ServiceHolder
import unnamed.WifiListItem
import unnamed.b03
import unnamed.e03
import unnamed.lw3
import unnamed.t9
import unnamed.ye3

class QrCodeActivity : BaseActivity<ActivityQrCodeBinding>() {
    private val tag = "QrCodeActivity"

    companion object {

        /**
         * When requestShareQrData returns null, nothing reaches the emitter, so the image is never
         * set.
         */
        private fun QrCodeActivity.loadQrCode(
            item: WifiListItem,
            emitter: e03<Bitmap>
        ) {
            val shareSession = ServiceHolder.getService().requestShareQrData(item.createConnectRequest())
            if (null != shareSession) {
                shareSession.onSuccess { data: String?, _ ->
                    LogHelper.instance.logWarn(tag, "qr data : $data")
                    // ye3.a is shared state, so the zero margin stays set after this call.
                    ye3.a.put(
                        EncodeHintType.MARGIN,
                        0
                    )
                    emitter.c(ye3.b(data, 500))
                    emitter.a()
                }
                shareSession.onClosed {
                    LogHelper.instance.logWarn(tag, "initView: closed")
                }
                // Cancel also closes the screen and ends the emitter. Close only logs.
                shareSession.onCancel {
                    LogHelper.instance.logWarn(tag, "initView: cancel")
                    finish()
                    emitter.a()
                }
            }
        }

    }

    override fun onInitData() {
        super.onInitData()
        binding.titleBar.setTitle(getString(R.string.share_qr_code))
        binding.titleBar.setShowMenu(false)
        this.setStatusBarLight(true)
        // Without wifiInfo, neither the name nor the code is shown.
        wifiInfo?.apply {
            binding.wifiNameText.setText(getWifiIdentity()?.getSsid())
            // Catches only exceptions thrown while the chain is built, not those raised later in
            // the session callbacks.
            try {
                b03.c<Bitmap> {
                    loadQrCode(this, it)
                }.n(lw3.a())
                    .g(t9.e())
                    .k {
                        binding.qrCodeImage.setImageBitmap(it)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun createBinding(): ActivityQrCodeBinding {
        return ActivityQrCodeBinding.inflate(layoutInflater)
    }
}
