package com.dalvenix;

import java.lang.reflect.Field;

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
        // The kernel with its registry: the next app registers its own services in a new one, as a new process does.
        unnamed.AppContextKt.setHolder(new unnamed.AppGlobalState());
        clear(unnamed.NetworkInfoProvider.class, "registered", false);
        clear(unnamed.WifiState.Companion.class, "registered", false);
        clear(unnamed.StorageFactory.class, "store", null);
        clear(unnamed.PrefsHelper.class, "store", null);
        clear(unnamed.AdConfigCache.class, "config", null);
        clear(unnamed.AdConfigCache.class, "loaded", false);
        clear(unnamed.ConfigStore.class, "config", null);
    }

    private static void clear(Class<?> owner, String name, Object value) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
