/*
 * Declares how to start a service, given a source and two call flags and returning a Boolean, and
 * how to stop it.
 */
package unnamed

import android.content.Context

internal interface ServiceController : StableIdentifiable {

    /**
     * 启动服务
     */
    fun start(context: Context, source: String, callService: Boolean, callAlarm: Boolean): Boolean

    /**
     * 停止服务
     */
    fun stop()
}
