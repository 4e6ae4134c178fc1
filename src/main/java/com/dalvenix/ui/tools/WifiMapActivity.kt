/*
 * Requests a location fix from the Baidu location SDK when data initialization runs. The client
 * polls every second with GPS on and stops itself on the first non-null result, and onDestroy
 * stops it if no fix has come. The title bar is set up in onCreate, and the received location is
 * only logged.
 */
package com.dalvenix.ui.tools

import android.os.Bundle
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.dalvenix.R
import com.dalvenix.ui.BaseActivity
import unnamed.LogHelper
import unnamed.ActivityMapBinding

class WifiMapActivity : BaseActivity<ActivityMapBinding>() {
    val TAG = "WifiMapActivity"
    private var locationClient: LocationClient? = null
    private fun startLocation() {
        locationClient = LocationClient(this).also {
            val option = LocationClientOption().apply {
                setOpenGps(true) // 打开 GPS
                coorType = "bd09ll" // 返回百度经纬度坐标
                scanSpan = 1000 // 定位间隔 1000 毫秒

            }
            it.locOption = option
            it.registerLocationListener(object : BDAbstractLocationListener() {
                override fun onReceiveLocation(location: BDLocation?) {
                    LogHelper.logWarn(TAG,
                        "onReceiveLocation: $location")
                    // A null result is logged and ignored, so polling goes on every second until a
                    // real fix arrives.
                    location ?: return
                    locationClient?.stop() // 定位成功，停止定位。
                }
            })
            it.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.setTitle(getString(R.string.map_wifi_title))
        binding.titleBar.setBack(false)
        setStatusBarLight(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops polling if the page closes before any fix.
        locationClient?.stop()
    }

    override fun onInitData() {
        super.onInitData()
        startLocation()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun createBinding(): ActivityMapBinding {
        return ActivityMapBinding.inflate(layoutInflater)
    }
}
