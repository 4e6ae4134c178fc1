// Stand-in for the MSA OAID SDK's MdidSdkHelper (com.bun.miitmdid.core), which no Maven registry
// serves. The real SDK asks the phone maker's identifier service through a native library; this
// stand-in has no such service, so InitSdk answers that the device is not supported and never
// calls the listener itself. It reads no identifiers and contacts nothing.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    /** Result code for a device without an identifier service. */
    static final int DEVICE_NOT_SUPPORTED = 1008612;

    private static volatile long globalTimeout;
    private static volatile String cert;

    public static int InitSdk(Context context, boolean log, boolean oaid, boolean vaid, boolean aaid,
                              IIdentifierListener listener) {
        return DEVICE_NOT_SUPPORTED;
    }

    /** Keeps the certificate when it is PEM text; returns whether it was kept. */
    public static boolean InitCert(Context context, String pem) {
        if (pem == null || !pem.contains("-----BEGIN")) {
            return false;
        }
        cert = pem;
        return true;
    }

    public static void setGlobalTimeout(long timeoutMillis) {
        globalTimeout = timeoutMillis;
    }
}
