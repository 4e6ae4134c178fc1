package com.dalvenix.init

import android.content.Context
import android.util.Log
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.PushManager
import com.igexin.sdk.Tag
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import java.text.SimpleDateFormat
import unnamed.ConfigHolder
import unnamed.ExecutorProvider
import unnamed.LogHelper
import unnamed.TimeSource
import unnamed.currentApp

class PushIntentService : GTIntentService() {

    override fun onReceiveServicePid(context: Context?, pid: Int) {

    }

    override fun onReceiveClientId(context: Context, clientId: String?) {
        Log.i(TAG, "onReceiveClientId -> clientid = $clientId")
        // The same id is cleared to null when the push connection goes offline.
        ExecutorProvider.get(currentApp()).setClientId(clientId)
        // Converted from seconds to milliseconds because SimpleDateFormat formats epoch
        // milliseconds.
        val virtualSecs = TimeSource.currentSeconds()
        // Gives a two-digit year, month and day joined by underscores, in the default time zone.
        val sdf = SimpleDateFormat("yy_MM_dd")
        val openTag = sdf.format(virtualSecs * 1000)
        LogHelper.instance.logWarn(TAG, "openTag : $openTag")
        // Tags the device with its channel and its open-day tag; current milliseconds serve as the
        // call's serial number.
        PushManager.getInstance().setTag(
            context, arrayOf<Tag>(
                Tag().apply {
                    setName(ConfigHolder.of(currentApp()).getChannel())
                },
                Tag().apply {
                    setName(openTag)
                }
            ), System.currentTimeMillis().toString()
        )
    }

    override fun onReceiveDeviceToken(context: Context, token: String?) {
        LogHelper.instance.logInfo(TAG, "onReceiveDeviceToken: $token")
        // A null token sets nothing.
        if (token == null) {
            return;
        }
        // The prefix picks which token setter receives it; an unknown prefix is ignored.
        if (token.startsWith("HW_")) {
            ExecutorProvider.get(currentApp()).setHuaweiToken(token)
        } else if (token.startsWith("XM_")) {
            ExecutorProvider.get(currentApp()).setXiaomiToken(token)
        } else if (token.startsWith("MZ_")) {
            ExecutorProvider.get(currentApp()).setMeizuToken(token)
        } else if (token.startsWith("OP_")) {
            ExecutorProvider.get(currentApp()).setOppoToken(token)
        } else if (token.startsWith("VV_")) {
            ExecutorProvider.get(currentApp()).setVivoToken(token)
        } else if (token.startsWith("HO_")) {
            ExecutorProvider.get(currentApp()).setHonorToken(token);
        }

    }

    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage) {
        val payload = msg.payload
        val data = String(payload, Charsets.UTF_8)
        LogHelper.instance.logDebug(TAG, "receiver payload = $data")
    }

    override fun onReceiveOnlineState(context: Context, online: Boolean) {
        LogHelper.instance.logWarn(TAG, "onReceiveOnlineState: $online")
        // Coming back online does not restore the id here; a later client id callback sets it
        // again.
        if (!online) {
            ExecutorProvider.get(currentApp()).setClientId(null)
        }
    }

    override fun onReceiveCommandResult(context: Context?, cmdResult: GTCmdMessage) {

    }

    override fun onNotificationMessageArrived(context: Context, msg: GTNotificationMessage) {
        LogHelper.instance.logWarn(TAG, "onNotificationMessageArrived: $msg")
    }

    override fun onNotificationMessageClicked(context: Context?, msg: GTNotificationMessage) {
        LogHelper.instance.logWarn(TAG, "onNotificationMessageClicked: $msg")
    }

}
