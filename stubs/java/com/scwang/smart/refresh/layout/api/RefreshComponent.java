// Stand-in for SmartRefreshLayout's RefreshComponent (com.scwang.smart.refresh.layout.api):
// the callbacks a refresh header gets from the layout.
package com.scwang.smart.refresh.layout.api;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshComponent {
    /** The pull offset changed; percent is offset / height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** The refresh ended; returns how long (ms) the header wants to stay before it collapses. */
    int onFinish(RefreshLayout layout, boolean success);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
