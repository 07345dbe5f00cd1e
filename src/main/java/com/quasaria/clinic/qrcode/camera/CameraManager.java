package com.quasaria.clinic.qrcode.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Back camera for the scan screen, shown in portrait: opens it on a SurfaceHolder, runs the
 * preview and hands out single preview frames on request.
 */
@SuppressWarnings("deprecation")
public class CameraManager {

    private static final int MIN_PREVIEW_PIXELS = 480 * 320;

    private final Context context;
    private Camera camera;
    private Size previewSize;
    private boolean previewing;
    private PreviewFrameShotListener previewFrameShotListener;

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (previewFrameShotListener != null && data != null && previewSize != null) {
                previewFrameShotListener.onPreviewFrame(data, previewSize);
            }
        }
    };

    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
        }
    };

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Opens the back camera, picks a preview size close to the screen and attaches the preview
     * to holder. Throws when the camera cannot be opened (no permission, in use).
     */
    public void initCamera(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no back camera");
            }
        }
        Camera.Parameters parameters = camera.getParameters();
        Point screen = getScreenResolution();
        Camera.Size best = findBestPreviewSize(parameters, screen);
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null) {
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            // Some devices refuse a combination; keep their defaults.
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (size != null) {
            previewSize = new Size(size.width, size.height);
        } else if (best != null) {
            previewSize = new Size(best.width, best.height);
        }
        // Portrait screen: the landscape sensor image is turned by 90 degrees.
        camera.setDisplayOrientation(90);
        camera.setPreviewDisplay(holder);
    }

    public boolean isCameraAvailable() {
        return camera != null;
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
            try {
                String mode = camera.getParameters().getFocusMode();
                if (Camera.Parameters.FOCUS_MODE_AUTO.equals(mode)) {
                    camera.autoFocus(autoFocusCallback);
                }
            } catch (RuntimeException e) {
                // focusing is best effort
            }
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public void release() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    /**
     * Asks for the next preview frame; it arrives once through the PreviewFrameShotListener.
     */
    public void requestPreviewFrameShot() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public void setPreviewFrameShotListener(PreviewFrameShotListener listener) {
        this.previewFrameShotListener = listener;
    }

    /**
     * Maps the scan frame, given in portrait screen coordinates, onto the landscape preview
     * frame: a screen row is a preview column and the screen x axis runs against the preview y
     * axis.
     */
    public Rect getPreviewFrameRect(Rect screenFrameRect) {
        if (previewSize == null || screenFrameRect == null) {
            return null;
        }
        Point screen = getScreenResolution();
        int pw = previewSize.width;
        int ph = previewSize.height;
        Rect rect = new Rect();
        rect.left = screenFrameRect.top * pw / screen.y;
        rect.right = screenFrameRect.bottom * pw / screen.y;
        rect.top = (screen.x - screenFrameRect.right) * ph / screen.x;
        rect.bottom = (screen.x - screenFrameRect.left) * ph / screen.x;
        rect.left = Math.max(0, Math.min(rect.left, pw - 1));
        rect.right = Math.max(rect.left + 1, Math.min(rect.right, pw));
        rect.top = Math.max(0, Math.min(rect.top, ph - 1));
        rect.bottom = Math.max(rect.top + 1, Math.min(rect.bottom, ph));
        return rect;
    }

    /**
     * Screen size in portrait orientation (x the shorter side).
     */
    private Point getScreenResolution() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(Math.min(dm.widthPixels, dm.heightPixels), Math.max(dm.widthPixels, dm.heightPixels));
    }

    /**
     * The supported landscape preview size whose aspect ratio is closest to the screen's,
     * preferring the larger one on a tie.
     */
    private Camera.Size findBestPreviewSize(Camera.Parameters parameters, Point screen) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            return parameters.getPreviewSize();
        }
        double screenRatio = (double) screen.y / screen.x;
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            if (size.width * size.height < MIN_PREVIEW_PIXELS) {
                continue;
            }
            int longer = Math.max(size.width, size.height);
            int shorter = Math.min(size.width, size.height);
            double diff = Math.abs((double) longer / shorter - screenRatio);
            if (best == null || diff < bestDiff - 0.001
                    || (Math.abs(diff - bestDiff) <= 0.001 && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best != null ? best : parameters.getPreviewSize();
    }
}
