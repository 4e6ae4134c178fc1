// Stand-in for the Getui push SDK's PushService (com.igexin.sdk): the SDK's long-running service.
// It keeps no connection and binds nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
