/*
 * Glide image loaders and plain setters for OptionList, WifiList and DeviceList. Each loader runs
 * inside runIfAlive, which skips the work for a destroyed Activity. A loader does nothing for a
 * null url, so the view keeps whatever it showed before. The setters hand values and listeners to
 * the views unchanged.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.torsara.ui.DeviceList
import com.torsara.ui.OptionList
import com.torsara.ui.WifiList

/**
 * Activity 生命周期检查
 */
fun runIfAlive(context: Context, block: () -> Unit) {
    // Glide.with rejects a destroyed Activity, so this check comes first; any other Context always
    // runs the block.
    if (context is Activity && context.isDestroyed) {
        return
    }
    block()
}

/**
 * 加载图片
 */
fun loadImage(imageView: ImageView, url: Any?) {
    runIfAlive(imageView.context) {
        if (url != null) {
            Glide.with(imageView.context)
                .load(url)
                .into(imageView)
        }
    }
}

/**
 * 异步加载 GIF 图片，完成后回调
 */
fun loadImageAsync(context: Context, url: Any?, onLoaded: (GifDrawable) -> Unit) {
    runIfAlive(context) {
        if (url != null) {
            Glide.with(context)
                .asGif()
                .load(url)
                .into(object : SimpleTarget<GifDrawable>() {
                    override fun onResourceReady(
                        resource: GifDrawable,
                        transition: Transition<in GifDrawable>?
                    ) {
                        onLoaded(resource)
                    }
                })
        }
    }
}

/**
 * 加载图片（带占位符）
 */
fun loadImageWithPlaceholder(imageView: ImageView, url: String?, defaultResId: Int) {
    runIfAlive(imageView.context) {
        if (url != null) {
            val requestManager = Glide.with(imageView.context)
            // The suffix test is case-sensitive and includes any query string: "a.GIF" or
            // "a.gif?x=1" takes the plain load path.
            val requestBuilder = if (url.endsWith(".gif")) {
                requestManager.asGif().load(url)
            } else {
                requestManager.load(url)
            }
            requestBuilder
                .placeholder(defaultResId)
                .error(defaultResId)
                .into(imageView)
        }
    }
}

/**
 * 绑定设置项数据
 */
fun bindOptions(optionList: OptionList, options: List<MenuOption>) {
    optionList.setData(options)
}

/**
 * 绑定设置项点击事件
 */
fun bindOptionClick(optionList: OptionList, listener: UserSettings) {
    optionList.itemClickListener = listener
}

/**
 * 绑定 WiFi 数据
 */
fun bindWifis(wifiList: WifiList, wifis: List<WifiItem>) {
    wifiList.setData(wifis)
}

/**
 * 绑定 WiFi 点击事件
 */
fun bindWifiClick(wifiList: WifiList, listener: ItemClickListener) {
    wifiList.itemClickListener = listener
}

/**
 * 绑定移动网络标志
 */
fun bindMobile(wifiList: WifiList, isMobile: Boolean) {
    wifiList.mobile = isMobile
}

/**
 * 绑定设备数据
 */
fun bindDevices(deviceList: DeviceList, devices: List<DeviceInfo>?) {
    // A null list is passed through as is.
    deviceList.setData(devices)
}

/**
 * 绑定分享标志
 */
fun bindShare(wifiList: WifiList, share: Boolean) {
    wifiList.isShare = share
}
