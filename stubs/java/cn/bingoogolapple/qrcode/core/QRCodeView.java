// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.QRCodeView (not served by any registry).
// Written from the calls in QRScanActivity: a camera preview that, while spotting, decodes each
// preview frame and reports the text of the first QR code it finds to its Delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout implements Camera.PreviewCallback {

    /** Receives the outcome of a scan. */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected Delegate delegate;
    private Camera camera;
    private SurfaceTexture previewTexture;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Opens the back camera and starts its preview; a failure goes to the delegate. */
    public void startCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                throw new IllegalStateException("no camera");
            }
            previewTexture = new SurfaceTexture(0);
            camera.setPreviewTexture(previewTexture);
            camera.startPreview();
            if (spotting) {
                camera.setPreviewCallback(this);
            }
        } catch (Exception e) {
            releaseCamera();
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    /** Starts decoding the preview frames. */
    public void startSpot() {
        spotting = true;
        if (camera != null) {
            camera.setPreviewCallback(this);
        }
    }

    /** Starts decoding; the scan frame is drawn by the layout around this view. */
    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpot() {
        spotting = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
        }
    }

    public void stopCamera() {
        stopSpot();
        releaseCamera();
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // The preview may not have started.
            }
            camera.release();
            camera = null;
        }
        if (previewTexture != null) {
            previewTexture.release();
            previewTexture = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!spotting || data == null || camera == null) {
            return;
        }
        Camera.Size size;
        try {
            size = camera.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        if (size == null) {
            return;
        }
        String result = processData(data, size.width, size.height);
        if (result != null) {
            onResult(result);
        }
    }

    /**
     * Decodes one frame (NV21 luminance first) and returns the QR text, or null when the frame
     * holds none.
     */
    protected abstract String processData(byte[] data, int width, int height);

    /** Stops spotting and hands the text to the delegate on the main thread. */
    protected void onResult(final String result) {
        stopSpot();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(result);
                }
            }
        });
    }
}
