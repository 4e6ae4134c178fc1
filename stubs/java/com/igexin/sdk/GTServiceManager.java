// Stand-in for the Getui push SDK's GTServiceManager (com.igexin.sdk), which no Maven registry serves.
// A service handed to it that was started with a push event (extras GTIntentService.EXTRA_EVENT/EXTRA_VALUE,
// as the push connection delivers them) has that event passed on to the GTIntentService the app's manifest declares for GTIntentService.ACTION_MESSAGE.
package com.igexin.sdk;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public class GTServiceManager {
    private static final GTServiceManager INSTANCE = new GTServiceManager();

    public static GTServiceManager getInstance() {
        return INSTANCE;
    }

    public void onActivityCreate(Activity activity) {
    }

    public void onServiceCreate(Service service, Intent intent) {
        if (intent == null || intent.getStringExtra(GTIntentService.EXTRA_EVENT) == null) {
            return;
        }
        Intent query = new Intent(GTIntentService.ACTION_MESSAGE).setPackage(service.getPackageName());
        for (ResolveInfo info : service.getPackageManager().queryIntentServices(query, 0)) {
            Intent event = new Intent(GTIntentService.ACTION_MESSAGE)
                    .setClassName(service.getPackageName(), info.serviceInfo.name)
                    .putExtras(intent);
            service.startService(event);
        }
    }
}
