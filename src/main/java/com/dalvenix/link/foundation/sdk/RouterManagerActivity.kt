/*
 * Trampoline activity that parses the intent's data URI into router info and dispatches it through
 * RouterProvider when parsing succeeds. It logs either outcome and then finishes at once.
 */
package com.dalvenix.link.foundation.sdk

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.AppContext
import unnamed.Logger
import unnamed.RouterProvider

class RouterManagerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uri = intent.data.toString()
        val routerInfo = RouterProvider.of(AppContext.application).fromUri(uri)
        if (routerInfo != null) {
            RouterProvider.of(AppContext.application).dispatch(routerInfo)
            Logger.info("sdk", "完成跳转")
        } else {
            Logger.warn("sdk", "解析统一跳转数据失败")
        }

        // Both branches reach this line, so a failed parse still closes the activity.
        finish()
    }
}
