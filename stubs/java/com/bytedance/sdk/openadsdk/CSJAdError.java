// Stand-in for the CSJ (Pangle) ads SDK, com.bytedance.sdk.openadsdk: written from the app's calls only.
// It shows a plain local ad view and reports its own events; nothing is fetched from a network.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "CSJAdError(" + code + ", " + msg + ")";
    }
}
