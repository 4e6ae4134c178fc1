package com.dalvenix;

import java.lang.reflect.Field;

/**
 * Robolectric runs every test in one JVM, while a phone starts each launch in a fresh process. The app keeps its
 * host in a static field that may be set once per process (setApplication), and keeps its opened settings files
 * in statics too; ending the "process" clears them.
 */
public final class AppProcess {
    private AppProcess() {}

    public static void end() {
        unnamed.ApplicationHolderKt.application = null;
        clear(unnamed.StorageFactory.class, "store");
        clear(unnamed.PrefsHelper.class, "store");
    }

    private static void clear(Class<?> owner, String field) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
