package com.dalvenix;

/**
 * Robolectric runs every test in one JVM, while a phone starts each launch in a fresh process. The app keeps its
 * host in a static field that may be set once per process (setApplication); ending the "process" clears it.
 */
public final class AppProcess {
    private AppProcess() {}

    public static void end() {
        unnamed.ApplicationHolderKt.application = null;
        clear(unnamed.NetworkInfoProvider.class, "registered", false);
    }

    /** Sets a private static field back to its value at a process start. */
    private static void clear(Class<?> owner, String field, Object value) {
        try {
            java.lang.reflect.Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
