// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk). It records the tags it is given
// and sends them nowhere.
package com.igexin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    /** One entry per setTag call: the serial number followed by the tag names. */
    private final List<List<String>> tagCalls = Collections.synchronizedList(new ArrayList<List<String>>());

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Returns 0: the tags were recorded. */
    public int setTag(Context context, Tag[] tags, String sn) {
        List<String> call = new ArrayList<>();
        call.add(sn);
        for (Tag tag : tags) {
            call.add(tag == null ? null : tag.getName());
        }
        tagCalls.add(call);
        return 0;
    }

    public List<List<String>> getTagCalls() {
        return new ArrayList<>(tagCalls);
    }

    @Override
    public String toString() {
        return "PushManager" + Arrays.toString(tagCalls.toArray());
    }
}
