// Stand-in for SmartRefreshLayout's RefreshState (com.scwang.smart.refresh.layout.constant).
package com.scwang.smart.refresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullDownCanceled,
    ReleaseToRefresh,
    RefreshReleased,
    Refreshing,
    RefreshFinish
}
