package com.dalvenix;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;
import stubs.backend.BackendServer;
import stubs.backend.ProbeServer;

/** Starts the backend stand-in on a free loopback port and points the app's server settings at it. */
public final class Backend {
    private Backend() {}

    public static BackendServer start() throws IOException {
        return point(BackendServer.start());
    }

    /** Starts it on a copy of its data files in which the named file holds the given text instead (and so on, in pairs). */
    public static BackendServer startWith(String file, String text, String... more) throws IOException {
        Path from = BackendServer.defaultDataDir();
        Path to = Files.createTempDirectory("backend-data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path q = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(q);
                else Files.copy(p, q);
            }
        }
        Files.write(to.resolve(file), text.getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i + 1 < more.length; i += 2) {
            Files.write(to.resolve(more[i]), more[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        return point(BackendServer.start(0, to));
    }

    private static BackendServer point(BackendServer server) throws IOException {
        probes();
        String url = server.url();
        System.setProperty("backend.url", url);
        String base = url.endsWith("/") ? url : url + "/";
        System.setProperty("tutu.api.base", base);
        for (String setting : new String[] {"telemetry.sentry.host", "telemetry.zm.host", "telemetry.log.host",
                "tools.speedtest.base", "tools.static.base"}) {
            System.setProperty(setting, url);
        }
        return server;
    }

    private static ProbeServer probes;

    /**
     * Before each app is created (ProbeSetting): the probes, and a backend stand-in when none has been started yet, so
     * that every setting points at this machine. A backend started later (by a test or the start command) takes over.
     */
    static synchronized void beforeEachApp() throws IOException {
        probes();
        if (System.getProperty("tutu.api.base") == null) start();
    }

    /**
     * The connectivity probes' stand-in, one per run: the app builds its probe list once, so the address stays.
     * Points wifi.probe.host and the delay test's ping hosts (tools.ping.hosts, also a list built once) at it and
     * answers online until told otherwise.
     */
    public static synchronized ProbeServer probes() throws IOException {
        if (probes == null) {
            probes = ProbeServer.start();
        }
        probes.setPortal(false);
        probes.setDown(false);
        System.setProperty("wifi.probe.host", probes.url());
        System.setProperty("tools.ping.hosts", probes.url().substring("http://".length()));
        return probes;
    }
}
