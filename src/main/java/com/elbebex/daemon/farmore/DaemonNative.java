package com.elbebex.daemon.farmore;

public class DaemonNative {

    static {
        try {
            System.loadLibrary("core_daemon_new");
        } catch (Exception e) {
        }
    }

    public static final native int nativeHoldFileLock(String str);

    public static final native int nativeHoldFileLockNB(String str);

    public static final native int nativeSetSid();

    public static final native int nativeWaitOneFileLock(String str);

    public static final native int nativeWaitOneFileLockE(String str);
}
