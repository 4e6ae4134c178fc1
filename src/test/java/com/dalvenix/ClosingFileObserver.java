package com.dalvenix;

import android.os.FileObserver;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.WatchService;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowFileObserver;

/**
 * Robolectric's file observer opens a watch service (an inotify instance) per observer and keeps it, with its
 * watcher thread, when the observer stops. Each test app's crash reporter watches its outbox, and the next app's
 * reporter stops the old one, so one JVM gathered an instance per test until the user's limit (128) was reached
 * and the reporter's start failed. Here a stopped observer ends its watcher thread and closes its service.
 */
@Implements(FileObserver.class)
public class ClosingFileObserver extends ShadowFileObserver {
    private Thread watcher;

    @Implementation
    @Override
    protected void startWatching() throws IOException {
        synchronized (ClosingFileObserver.class) {
            Set<Thread> before = watchers();
            super.startWatching();
            for (Thread t : watchers()) {
                if (!before.contains(t)) watcher = t;
            }
        }
    }

    @Implementation
    @Override
    protected void stopWatching() {
        super.stopWatching();
        if (watcher != null) watcher.interrupt();
        try {
            Field service = ShadowFileObserver.class.getDeclaredField("watchService");
            service.setAccessible(true);
            ((WatchService) service.get(this)).close();
        } catch (ReflectiveOperationException | IOException e) {
            throw new AssertionError(e);
        }
    }

    private static Set<Thread> watchers() {
        Set<Thread> found = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("ShadowFileObserver")) found.add(t);
        }
        return found;
    }
}
