package com.quasaria.clinic.qrcode.camera;

/**
 * Receives the one preview frame asked for with CameraManager.requestPreviewFrameShot().
 */
public interface PreviewFrameShotListener {

    /**
     * @param data     the frame in the camera's preview format (NV21), landscape
     * @param dataSize width and height of that frame
     */
    void onPreviewFrame(byte[] data, Size dataSize);
}
