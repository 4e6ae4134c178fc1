// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata.TalkingDataSDK), which no
// Maven registry serves. It keeps the events in memory and sends nothing anywhere.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TalkingDataSDK {
    private static final Map<String, Object> globalKV = Collections.synchronizedMap(new LinkedHashMap<String, Object>());
    private static final List<Map<String, Object>> events = Collections.synchronizedList(new ArrayList<Map<String, Object>>());

    public static void init(Context context, String appId, String channel, String custom) {
    }

    public static void setConfigurationDisable(int flags) {
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
    }

    /** The stand-in reads no device identifiers, so it has no OAID to give. */
    public static String getOAID(Context context) {
        return null;
    }

    public static void onRegister(String accountId, TalkingDataProfile profile, String invitationCode) {
    }

    public static void onLogin(String accountId, TalkingDataProfile profile) {
    }

    public static void onError(Context context, Throwable throwable) {
    }

    /** Records the event with a snapshot of the global key-values current at the call. */
    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
        Map<String, Object> event = new LinkedHashMap<>();
        synchronized (globalKV) {
            event.putAll(globalKV);
        }
        if (params != null) {
            event.putAll(params);
        }
        event.put("__eventId", eventId);
        events.add(event);
    }

    public static void onPageBegin(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void setGlobalKV(String key, Object value) {
        globalKV.put(key, value);
    }

    public static void removeGlobalKV(String key) {
        globalKV.remove(key);
    }

    public static List<Map<String, Object>> getEvents() {
        return new ArrayList<>(events);
    }
}
