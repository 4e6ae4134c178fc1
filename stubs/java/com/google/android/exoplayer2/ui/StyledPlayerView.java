// Stand-in for ExoPlayer UI's StyledPlayerView (com.google.android.exoplayer2.ui), written from the
// calls in EXOPlayerView.kt: a FrameLayout with a SurfaceView that shows an android.media.MediaPlayer,
// with a resize mode and a gravity for the video surface.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class StyledPlayerView extends FrameLayout implements SurfaceHolder.Callback {
    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FIXED_WIDTH = 1;
    public static final int RESIZE_MODE_FIXED_HEIGHT = 2;
    public static final int RESIZE_MODE_FILL = 3;

    private final SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private MediaPlayer player;
    private int resizeMode = RESIZE_MODE_FIT;
    private int gravity = Gravity.CENTER;

    public StyledPlayerView(Context context) {
        this(context, null);
    }

    public StyledPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StyledPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, gravity));
    }

    /** Shows the given player's video on this view; null detaches the current one. */
    public void setPlayer(MediaPlayer player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            try {
                this.player.setDisplay(null);
            } catch (IllegalStateException ignored) {
                // the old player was already released
            }
        }
        this.player = player;
        if (player != null && surfaceHolder != null) {
            player.setDisplay(surfaceHolder);
        }
        requestLayout();
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
        requestLayout();
    }

    public int getResizeMode() {
        return resizeMode;
    }

    /** Where the video surface sits inside this view when it does not fill it. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        LayoutParams params = (LayoutParams) surfaceView.getLayoutParams();
        params.gravity = gravity;
        surfaceView.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        LayoutParams params = (LayoutParams) surfaceView.getLayoutParams();
        int videoWidth = 0;
        int videoHeight = 0;
        if (player != null) {
            try {
                videoWidth = player.getVideoWidth();
                videoHeight = player.getVideoHeight();
            } catch (IllegalStateException ignored) {
                // not prepared or already released: the surface fills the view
            }
        }
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0 || resizeMode == RESIZE_MODE_FILL) {
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
        } else {
            float aspect = (float) videoWidth / videoHeight;
            int mode = resizeMode;
            if (mode == RESIZE_MODE_FIT) {
                mode = ((float) width / height > aspect) ? RESIZE_MODE_FIXED_HEIGHT : RESIZE_MODE_FIXED_WIDTH;
            }
            if (mode == RESIZE_MODE_FIXED_WIDTH) {
                params.width = width;
                params.height = Math.round(width / aspect);
            } else {
                params.height = height;
                params.width = Math.round(height * aspect);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (player != null) {
            try {
                player.setDisplay(null);
            } catch (IllegalStateException ignored) {
                // already released
            }
        }
    }
}
