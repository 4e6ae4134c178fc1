package com.dalvenix;

import java.io.IOException;
import stubs.backend.BackendServer;

/** Starts the backend stand-in on a free loopback port and points the app's server settings at it. */
public final class Backend {
    private Backend() {}

    public static BackendServer start() throws IOException {
        BackendServer server = BackendServer.start();
        String url = server.url();
        System.setProperty("backend.url", url);
        String base = url.endsWith("/") ? url : url + "/";
        System.setProperty("tutu.api.base", base);
        System.setProperty("telemetry.zm.url.prod", base + "dc/fcompb.pgs");
        System.setProperty("telemetry.zm.url.test", base + "dc/fcompb.pgs");
        return server;
    }
}
