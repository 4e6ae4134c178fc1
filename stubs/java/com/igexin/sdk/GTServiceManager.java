// Stand-in for the Getui push SDK's GTServiceManager (com.igexin.sdk), which no Maven registry serves.
// It records the activities and services handed to it. A service started with a push event (extras
// GTIntentService.EXTRA_EVENT/EXTRA_VALUE, as the push connection delivers them) has that event passed
// on to the GTIntentService the app's manifest declares for GTIntentService.ACTION_MESSAGE.
package com.igexin.sdk;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GTServiceManager {
    private static final GTServiceManager INSTANCE = new GTServiceManager();

    /** Every call, in order: "activity:<class>" or "service:<class>:<action>". */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    public static GTServiceManager getInstance() {
        return INSTANCE;
    }

    public void onActivityCreate(Activity activity) {
        calls.add("activity:" + activity.getClass().getName());
    }

    public void onServiceCreate(Service service, Intent intent) {
        calls.add("service:" + service.getClass().getName() + ":" + (intent == null ? null : intent.getAction()));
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

    public List<String> getCalls() {
        return new ArrayList<>(calls);
    }
}
