// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout), written from this project's
// calls: a layout with a refresh header (a RefreshComponent child) above one content child. Pulling
// the content down while it is scrolled to the top drags the header in; releasing past the header's
// height starts a refresh (OnRefreshListener), finishRefresh ends it.
package com.scwang.smart.refresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;

    private final int touchSlop;
    private boolean enableRefresh = true;
    private OnRefreshListener refreshListener;
    private RefreshState state = RefreshState.None;
    private int offset;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshState getState() {
        return state;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state != RefreshState.Refreshing && state != RefreshState.RefreshReleased) {
            return this;
        }
        RefreshComponent header = findHeader();
        int delay = header != null ? header.onFinish(this, success) : 0;
        setState(RefreshState.RefreshFinish);
        postDelayed(() -> {
            animateTo(0);
            setState(RefreshState.None);
        }, Math.max(delay, 0));
        return this;
    }

    private RefreshComponent findHeader() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshComponent) {
                return (RefreshComponent) getChildAt(i);
            }
        }
        return null;
    }

    private View findContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof RefreshComponent)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int headerHeight() {
        RefreshComponent header = findHeader();
        return header instanceof View ? ((View) header).getMeasuredHeight() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }

    private void applyOffset() {
        RefreshComponent header = findHeader();
        if (header instanceof View) {
            View view = (View) header;
            view.setTranslationY(offset - view.getMeasuredHeight());
        }
        View content = findContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    private void setOffset(int value, boolean isDragging) {
        offset = value;
        applyOffset();
        RefreshComponent header = findHeader();
        int height = headerHeight();
        if (header != null && height > 0) {
            header.onMoving(isDragging, (float) value / height, value, height, (int) (height * MAX_DRAG_RATE));
        }
    }

    private void setState(RefreshState newState) {
        if (state == newState) {
            return;
        }
        RefreshState old = state;
        state = newState;
        RefreshComponent header = findHeader();
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue(), false));
        animator.start();
    }

    private boolean canPull() {
        if (!enableRefresh || state == RefreshState.Refreshing || state == RefreshState.RefreshReleased
                || state == RefreshState.RefreshFinish) {
            return false;
        }
        View content = findContent();
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        int height = headerHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                int value = (int) Math.max(0, (ev.getY() - downY) * DRAG_RATE);
                value = Math.min(value, (int) (height * MAX_DRAG_RATE));
                setOffset(value, true);
                setState(height > 0 && value >= height ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (height > 0 && offset >= height && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    setState(RefreshState.RefreshReleased);
                    animateTo(height);
                    setState(RefreshState.Refreshing);
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                    }
                } else {
                    setState(RefreshState.PullDownCanceled);
                    animateTo(0);
                    setState(RefreshState.None);
                }
                return true;
            default:
                return true;
        }
    }
}
