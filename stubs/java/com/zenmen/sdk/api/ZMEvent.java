// Stand-in for the Zenmen data SDK's ZMEvent (com.zenmen.sdk.api): the SDK's event entry point.
// It records each event it is given and queues it for ZMDataSDKManager's uploader.
package com.zenmen.sdk.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ZMEvent {
    private static final ZMEvent INSTANCE = new ZMEvent();

    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static ZMEvent getInstance() {
        return INSTANCE;
    }

    /** Records one event as its JSON text; realTime is kept in front of it. */
    public void onEvent(String json, boolean realTime) {
        events.add((realTime ? "rt:" : "batch:") + json);
        ZMDataSDKManager.getInstance().enqueue(json, realTime);
    }

    public List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
