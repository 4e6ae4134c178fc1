// Stand-in for the Zenmen data SDK's ZMDataSDKManager (com.zenmen.sdk.api), which no Maven registry
// serves. init keeps the options and the parameter source and starts the uploader: events queued by
// ZMEvent are posted as {"events": [...]} to the options' report URL, at once for real-time events
// and every flushTime ms otherwise. A batch that the server does not accept (no 2xx reply) stays
// queued for the next flush.
package com.zenmen.sdk.api;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ZMDataSDKManager {
    private static final ZMDataSDKManager INSTANCE = new ZMDataSDKManager();

    /** The options given to init; until then the defaults (debug off). */
    public ZMConfigOptions zmConfigOptions = new ZMConfigOptions();
    private IAppParams appParams;
    private final List<String> pending = new ArrayList<>();
    private ScheduledExecutorService uploader;

    public static ZMDataSDKManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ZMConfigOptions options, IAppParams params) {
        this.zmConfigOptions = options;
        this.appParams = params;
        synchronized (this) {
            if (uploader == null) {
                uploader = Executors.newSingleThreadScheduledExecutor(r -> {
                    Thread t = new Thread(r, "zmdata-upload");
                    t.setDaemon(true);
                    return t;
                });
                long every = Math.max(options.flushTime, 1000);
                uploader.scheduleWithFixedDelay(this::flush, every, every, TimeUnit.MILLISECONDS);
            }
        }
    }

    public IAppParams getAppParams() {
        return appParams;
    }

    void enqueue(String json, boolean realTime) {
        ScheduledExecutorService now;
        synchronized (this) {
            pending.add(json);
            now = realTime ? uploader : null;
        }
        if (now != null) now.execute(this::flush);
    }

    /** Posts the queued events; returns whether the server took them. */
    public boolean flush() {
        List<String> batch;
        synchronized (this) {
            if (pending.isEmpty() || zmConfigOptions.reportUrl == null) return false;
            batch = new ArrayList<>(pending);
        }
        byte[] body = ("{\"events\":[" + String.join(",", batch) + "]}").getBytes(StandardCharsets.UTF_8);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(zmConfigOptions.reportUrl).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
            int status = c.getResponseCode();
            c.disconnect();
            if (status / 100 != 2) return false;
        } catch (Exception e) {
            return false;
        }
        synchronized (this) {
            pending.subList(0, batch.size()).clear();
        }
        return true;
    }
}
