// Stand-in for the Getui push SDK's GTServiceManager (com.igexin.sdk), which no Maven registry serves.
// It records the activities and services handed to it and starts nothing.
package com.igexin.sdk;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;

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
    }

    public List<String> getCalls() {
        return new ArrayList<>(calls);
    }
}
