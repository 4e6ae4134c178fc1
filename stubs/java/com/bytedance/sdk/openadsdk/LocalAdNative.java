// Stand-in for the CSJ (Pangle) ads SDK, com.bytedance.sdk.openadsdk: written from the app's calls only.
// It shows a plain local ad view and reports its own events; nothing is fetched from a network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers every request with a plain local ad: a coloured box labelled with its code id, with a
 * close button. Loading fails with code 40006 when the code id is empty.
 */
class LocalAdNative implements TTAdNative {
    static final int ERROR_NO_CODE = 40006;
    /** Seconds a splash or video ad "plays" before it counts as finished. */
    static final int PLAY_SECONDS = 5;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    LocalAdNative(Context context) {
        this.context = context;
    }

    private static boolean missing(AdSlot slot) {
        return slot == null || slot.getCodeId() == null || slot.getCodeId().isEmpty();
    }

    @Override
    public void loadSplashAd(final AdSlot slot, final CSJSplashAdListener listener, int timeoutMillis) {
        main.post(() -> {
            if (missing(slot)) {
                listener.onSplashLoadFail(new CSJAdError(ERROR_NO_CODE, "code id is empty"));
                return;
            }
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(new SplashAd(context, slot.getCodeId()));
        });
    }

    @Override
    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        main.post(() -> {
            if (missing(slot)) {
                listener.onError(ERROR_NO_CODE, "code id is empty");
                return;
            }
            VideoAd ad = new VideoAd(slot.getCodeId(), false);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    @Override
    public void loadBannerExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        main.post(() -> {
            if (missing(slot)) {
                listener.onError(ERROR_NO_CODE, "code id is empty");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            int count = Math.max(1, slot.getAdCount());
            for (int i = 0; i < count; i++) {
                ads.add(new ExpressAd(context, slot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    @Override
    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        main.post(() -> {
            if (missing(slot)) {
                listener.onError(ERROR_NO_CODE, "code id is empty");
                return;
            }
            VideoAd ad = new VideoAd(slot.getCodeId(), true);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    /** The plain ad: a box with a label and a close button in the top right corner. */
    static FrameLayout plainView(Context context, String codeId, String closeText,
                                 View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(Color.rgb(0x2E, 0x5C, 0x8A));
        TextView label = new TextView(context);
        label.setText("广告 · " + codeId);
        label.setTextColor(Color.WHITE);
        label.setTextSize(18);
        label.setGravity(Gravity.CENTER);
        box.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        label.setOnClickListener(onClick);
        TextView close = new TextView(context);
        close.setText(closeText);
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.argb(0x88, 0, 0, 0));
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        close.setPadding(pad * 2, pad, pad * 2, pad);
        close.setTag("ad_close");
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        lp.setMargins(pad, pad * 4, pad, pad);
        box.addView(close, lp);
        close.setOnClickListener(onClose);
        return box;
    }

    /** A splash ad: shown when its view is attached, closed by "skip" or after PLAY_SECONDS. */
    static class SplashAd implements CSJSplashAd {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final FrameLayout view;
        private SplashAdListener listener;
        private boolean closed;
        private boolean shown;
        private final Runnable timeUp = () -> close(2);

        SplashAd(Context context, String codeId) {
            view = plainView(context, codeId, "跳过",
                v -> { if (listener != null && !closed) listener.onSplashAdClick(SplashAd.this); },
                v -> close(1));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) {
                    reportShown();
                    main.postDelayed(timeUp, PLAY_SECONDS * 1000L);
                }
                @Override public void onViewDetachedFromWindow(View v) {
                    main.removeCallbacks(timeUp);
                }
            });
        }

        /** Reports the show once, as soon as the view is on screen and a listener is set. */
        private void reportShown() {
            if (!shown && listener != null && view.isAttachedToWindow()) {
                shown = true;
                listener.onSplashAdShow(this);
            }
        }

        private void close(int type) {
            if (closed) return;
            closed = true;
            main.removeCallbacks(timeUp);
            if (listener != null) listener.onSplashAdClose(this, type);
        }

        @Override public View getSplashView() { return view; }

        @Override public void showSplashView(ViewGroup container) {
            if (container == null || view.getParent() == container) return;
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
            reportShown();
        }
    }

    /**
     * A full-screen or reward video: an overlay over the activity that "plays" PLAY_SECONDS.
     * The reward is granted only when it played to the end.
     */
    static class VideoAd implements TTFullScreenVideoAd, TTRewardVideoAd {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final String codeId;
        private final boolean reward;
        private FullScreenVideoAdInteractionListener fullListener;
        private RewardAdInteractionListener rewardListener;
        private boolean completed;
        private boolean shown;

        VideoAd(String codeId, boolean reward) {
            this.codeId = codeId;
            this.reward = reward;
        }

        @Override public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { fullListener = l; }

        @Override public void setRewardAdInteractionListener(RewardAdInteractionListener l) { rewardListener = l; }

        @Override public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) { show(activity); }

        @Override public void showRewardVideoAd(Activity activity) { show(activity); }

        private void show(Activity activity) {
            if (shown || activity == null || activity.isFinishing()) return;
            shown = true;
            final ViewGroup root = activity.findViewById(android.R.id.content);
            final FrameLayout[] holder = new FrameLayout[1];
            final Runnable done = () -> {
                completed = true;
                if (fullListener != null) fullListener.onVideoComplete();
                if (rewardListener != null) {
                    rewardListener.onVideoComplete();
                    if (reward) {
                        rewardListener.onRewardVerify(true, 1, "reward", 0, null);
                        rewardListener.onRewardArrived(true, 0, new Bundle());
                    }
                }
            };
            holder[0] = plainView(activity, codeId, "关闭",
                v -> {
                    if (fullListener != null) fullListener.onAdVideoBarClick();
                    if (rewardListener != null) rewardListener.onAdVideoBarClick();
                },
                v -> {
                    main.removeCallbacks(done);
                    if (!completed) {
                        if (fullListener != null) fullListener.onSkippedVideo();
                        if (rewardListener != null) rewardListener.onSkippedVideo();
                    }
                    root.removeView(holder[0]);
                    if (fullListener != null) fullListener.onAdClose();
                    if (rewardListener != null) rewardListener.onAdClose();
                });
            holder[0].setClickable(true);
            root.addView(holder[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Reported once the view is up, as the SDK does, so a listener set right after show hears it.
            main.post(() -> {
                if (fullListener != null) fullListener.onAdShow();
                if (rewardListener != null) rewardListener.onAdShow();
            });
            main.postDelayed(done, PLAY_SECONDS * 1000L);
        }
    }

    /** An express (banner/feed) ad whose view is built by render. */
    static class ExpressAd implements TTNativeExpressAd {
        private final Context context;
        private final AdSlot slot;
        private AdInteractionListener listener;
        private TTAdDislike.DislikeInteractionCallback dislike;
        private FrameLayout view;

        ExpressAd(Context context, AdSlot slot) {
            this.context = context;
            this.slot = slot;
        }

        @Override public void render() {
            if (view == null) {
                view = plainView(context, slot.getCodeId(), "×",
                    v -> { if (listener != null) listener.onAdClicked(view, 1); },
                    v -> {
                        if (dislike != null) dislike.onSelected(0, "不感兴趣", false);
                        if (listener != null) listener.onAdDismiss();
                    });
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override public void onViewAttachedToWindow(View v) {
                        if (listener != null) listener.onAdShow(view, 1);
                    }
                    @Override public void onViewDetachedFromWindow(View v) { }
                });
            }
            float density = context.getResources().getDisplayMetrics().density;
            int w = (int) (slot.getExpressViewAcceptedWidth() * density);
            int h = (int) (slot.getExpressViewAcceptedHeight() * density);
            view.setLayoutParams(new ViewGroup.LayoutParams(w > 0 ? w : ViewGroup.LayoutParams.MATCH_PARENT, h > 0 ? h : ViewGroup.LayoutParams.WRAP_CONTENT));
            if (listener != null) listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
        }

        @Override public void destroy() {
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view = null;
        }

        @Override public void setExpressInteractionListener(AdInteractionListener listener) { this.listener = listener; }

        @Override public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { this.dislike = callback; }
    }
}
