// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smart.refresh.layout.api),
// written from the calls in this project: the layout a refresh header reports to.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    /** Ends a running refresh; success is passed to the header. */
    RefreshLayout finishRefresh(boolean success);
}
