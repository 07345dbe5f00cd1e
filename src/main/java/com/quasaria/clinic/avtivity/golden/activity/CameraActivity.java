/*
 * Full-screen portrait capture screen that builds its layout in code, opens the default camera
 * once the preview surface exists and saves one JPEG. The camera's lifetime follows the
 * SurfaceView: surfaceCreated opens and configures it, surfaceDestroyed releases it, and onPause
 * releases it early when finishing. The take button calls takePicture, whose callback writes the
 * bytes to imgPath and finishes with a result. fail is the shared exit for camera and write
 * errors.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 拍照: shows the back camera's preview and takes one picture, written as a JPEG to the absolute
 * path given in extra "IMGPATH". Returns RESULT_OK once the file is written, RESULT_CANCELED on
 * 取消, Back, a missing path or a camera error.
 */
public class CameraActivity extends Activity implements SurfaceHolder.Callback {

    private String imgPath;
    private Camera camera;
    private SurfaceView surfaceView;
    private TextView tvTake;
    /**
     * Set on the first capture and never cleared; the success and IOException paths both finish
     * the activity.
     */
    private boolean taking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        imgPath = getIntent().getStringExtra("IMGPATH");
        // Exits before building the UI or touching the camera when no path was given.
        if (TextUtils.isEmpty(imgPath)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView tvCancel = makeButton("取消");
        FrameLayout.LayoutParams cancelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
        root.addView(tvCancel, cancelParams);
        tvTake = makeButton("拍照");
        FrameLayout.LayoutParams takeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        root.addView(tvTake, takeParams);
        setContentView(root);

        // The camera is opened from surfaceCreated, not here, because setPreviewDisplay needs a
        // live surface.
        surfaceView.getHolder().addCallback(this);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        tvTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
    }

    private TextView makeButton(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(18);
        // 24dp in pixels: at density 3.0 this is 72px on each side.
        int padding = (int) (getResources().getDisplayMetrics().density * 24);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Opens the first back-facing camera; returns null when the device has none.
            camera = Camera.open();
            if (camera == null) {
                fail();
                return;
            }
            // Rotates only the on-screen preview to match the locked portrait orientation.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            // Rotates the saved picture separately, since the display orientation does not affect
            // captured JPEGs.
            parameters.setRotation(90);
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous-picture focus is set only when listed, because setParameters rejects
            // unsupported values.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            fail();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The surface goes away when the screen is hidden, so the camera is freed then and
        // reopened by the next surfaceCreated.
        releaseCamera();
    }

    private void takePicture() {
        // Ignores taps before the camera opens and while a capture is running; calling takePicture
        // again mid-capture would throw.
        if (camera == null || taking) {
            return;
        }
        taking = true;
        // Only the JPEG callback is given; the shutter and raw callbacks are null.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                FileOutputStream out = null;
                try {
                    File file = new File(imgPath);
                    File dir = file.getParentFile();
                    // Missing parent folders are created; if that fails, opening the stream throws
                    // and fail runs.
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    out = new FileOutputStream(file);
                    out.write(data);
                    out.flush();
                    // The result is set before finish so it reaches the caller.
                    setResult(RESULT_OK);
                    finish();
                } catch (IOException e) {
                    fail();
                } finally {
                    // Closes on both paths; a close error is ignored because the result is already
                    // set.
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
    }

    private void fail() {
        Toast.makeText(this, "无法使用相机", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }

    private void releaseCamera() {
        // The null check lets onPause and surfaceDestroyed both call this without releasing twice.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only when finishing; otherwise the camera stays open until surfaceDestroyed.
        if (isFinishing()) {
            releaseCamera();
        }
    }

    @Override
    public void onBackPressed() {
        // Sets the cancel result explicitly before the default back handling finishes the screen.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
