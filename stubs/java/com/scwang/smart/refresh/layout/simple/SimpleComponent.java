// Stand-in for SmartRefreshLayout's SimpleComponent (com.scwang.smart.refresh.layout.simple): a
// RelativeLayout base for refresh headers whose callbacks do nothing unless overridden.
package com.scwang.smart.refresh.layout.simple;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public abstract class SimpleComponent extends RelativeLayout implements RefreshComponent {
    /** How long (ms) a header stays after a finished refresh. */
    protected static final int FINISH_DURATION = 300;

    protected SimpleComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        return FINISH_DURATION;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
