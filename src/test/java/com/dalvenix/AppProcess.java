package com.dalvenix;

/**
 * Robolectric runs every test in one JVM, while a phone starts each launch in a fresh process. The app keeps its
 * host in a static field that may be set once per process (setApplication); ending the "process" closes its
 * activities and clears what the process kept.
 */
public final class AppProcess {
    private AppProcess() {}

    public static void end() {
        Screen.close();
        // The Wi-Fi the process saw: the connection and the scanned networks.
        unnamed.ServiceHolder.getService().setCurrentWifi(null);
        com.dalvenix.link.feature.wifi.GlobalWifiScannerV2.INSTANCE.clearCache();
        unnamed.ApplicationHolderKt.application = null;
    }
}
