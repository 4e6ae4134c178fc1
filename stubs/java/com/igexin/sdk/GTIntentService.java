// Stand-in for the Getui push SDK's GTIntentService (com.igexin.sdk): the service that receives
// push callbacks. The push connection (GTServiceManager) starts it with one event per intent, and it
// hands that event to the callback of the same name.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;

public abstract class GTIntentService extends Service {
    /** The action an app's GTIntentService declares in its manifest. */
    public static final String ACTION_MESSAGE = "com.igexin.sdk.action.service.message";
    /** Extras of a push event: its kind (clientid, devicetoken, payload, online) and its value. */
    public static final String EXTRA_EVENT = "gt_event";
    public static final String EXTRA_VALUE = "gt_value";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String event = intent == null ? null : intent.getStringExtra(EXTRA_EVENT);
        String value = event == null ? null : intent.getStringExtra(EXTRA_VALUE);
        if ("clientid".equals(event)) {
            onReceiveClientId(this, value);
        } else if ("devicetoken".equals(event)) {
            onReceiveDeviceToken(this, value);
        } else if ("payload".equals(event)) {
            onReceiveMessageData(this, new GTTransmitMessage(value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8)));
        } else if ("online".equals(event)) {
            onReceiveOnlineState(this, Boolean.parseBoolean(value));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveDeviceToken(Context context, String token);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
