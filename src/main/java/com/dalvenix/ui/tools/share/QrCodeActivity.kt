/*
 * Shows a QR code that shares the Wi-Fi network held in wifiInfo. onInitData builds an Observable
 * whose body runs loadQrCode on an IO thread. loadQrCode asks the service for share data and, on
 * success, encodes it into a bitmap and emits it once. The bitmap is delivered on the main
 * executor to the image view. The subscription is kept in qrDisposable and disposed in onDestroy,
 * so a late result no longer reaches the view.
 */
package com.dalvenix.ui.tools.share

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.google.zxing.EncodeHintType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.dalvenix.R
import com.dalvenix.ui.BaseActivity
import unnamed.ActivityQrCodeBinding
import unnamed.LogHelper
import unnamed.ServiceHolder
import unnamed.WifiListItem

class QrCodeActivity : BaseActivity<ActivityQrCodeBinding>() {
    private val tag = "QrCodeActivity"
    /**
     * Set in onInitData only when wifiInfo is non-null; otherwise it stays null and onDestroy
     * skips it.
     */
    private var qrDisposable: Disposable? = null

    companion object {

        /**
         * If requestShareQrData returns null, no listener is attached and the emitter never emits
         * or completes, so the stream stays silent until disposed.
         */
        private fun QrCodeActivity.loadQrCode(
            item: WifiListItem,
            emitter: ObservableEmitter<Bitmap>
        ) {
            val shareSession = ServiceHolder.getService().requestShareQrData(item.createConnectRequest())
            if (null != shareSession) {
                shareSession.onSuccess { data: String?, _ ->
                    LogHelper.instance.logWarn(tag, "qr data : $data")
                    // HINTS is a static map on QRCodeEncoder, so a zero margin also applies to
                    // later encodes made through it anywhere.
                    QRCodeEncoder.HINTS.put(
                        EncodeHintType.MARGIN,
                        0
                    )
                    // Encodes a 500 by 500 pixel bitmap, emits it once, then completes the stream.
                    emitter.onNext(QRCodeEncoder.syncEncodeQRCode(data, 500))
                    emitter.onComplete()
                }
                // A closed session is only logged and does not complete the emitter.
                shareSession.onClosed {
                    LogHelper.instance.logWarn(tag, "initView: closed")
                }
                shareSession.onCancel {
                    LogHelper.instance.logWarn(tag, "initView: cancel")
                    // Cancelling closes the screen, then completes the stream without emitting a
                    // bitmap.
                    finish()
                    emitter.onComplete()
                }
            }
        }

    }

    override fun onInitData() {
        super.onInitData()
        binding.titleBar.setTitle(getString(R.string.share_qr_code))
        binding.titleBar.setShowMenu(false)
        this.setStatusBarLight(true)
        wifiInfo?.apply {
            binding.wifiNameText.setText(wifiIdentity?.ssid)
            // Catches only exceptions thrown while the chain is built; later errors reach the
            // error consumer below.
            try {
                qrDisposable = Observable.create<Bitmap> {
                    // this is the WifiListItem from apply and it is the emitter, so each
                    // subscription starts one share request.
                    loadQrCode(this, it)
                }.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.from(ContextCompat.getMainExecutor(this@QrCodeActivity)))
                    .subscribe({
                        binding.qrCodeImage.setImageBitmap(it)
                    }, { e ->
                        e.printStackTrace()
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun onDestroy() {
        // Disposing stops delivery to the image view after the activity is gone.
        qrDisposable?.dispose()
        super.onDestroy()
    }

    override fun createBinding(): ActivityQrCodeBinding {
        return ActivityQrCodeBinding.inflate(layoutInflater)
    }
}
