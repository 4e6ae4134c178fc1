package com.dalvenix;

import java.io.IOException;
import stubs.backend.BackendServer;
import stubs.backend.ProbeServer;

/** Starts the backend stand-in on a free loopback port and points the app's server settings at it. */
public final class Backend {
    private Backend() {}

    public static BackendServer start() throws IOException {
        probes();
        BackendServer server = BackendServer.start();
        String url = server.url();
        System.setProperty("backend.url", url);
        System.setProperty("tutu.api.base", url.endsWith("/") ? url : url + "/");
        return server;
    }

    private static ProbeServer probes;

    /**
     * The connectivity probes' stand-in, one per run: the app builds its probe list once, so the address stays.
     * Points wifi.probe.host at it and answers online until told otherwise.
     */
    public static synchronized ProbeServer probes() throws IOException {
        if (probes == null) {
            probes = ProbeServer.start();
        }
        probes.setPortal(false);
        probes.setDown(false);
        System.setProperty("wifi.probe.host", probes.url());
        return probes;
    }
}
