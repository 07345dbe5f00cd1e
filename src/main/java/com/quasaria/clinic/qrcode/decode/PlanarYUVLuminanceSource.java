/*
 * Hands zxing the luminance bytes of a camera preview frame, limited to a crop rectangle. In NV21
 * data the first dataWidth*dataHeight bytes are the Y rows, so each crop row is a slice of one
 * frame row. The constructor stores a reference to the frame; bytes are copied only when getRow,
 * getMatrix or renderCroppedGreyscaleBitmap asks. toFramePoint maps zxing's points back onto the
 * portrait scan frame.
 */
package com.quasaria.clinic.qrcode.decode;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.zxing.ResultPoint;
import com.quasaria.clinic.qrcode.camera.Size;

/**
 * The luminance (Y plane) of a camera preview frame (NV21 / YUV420 planar), cropped to the scan
 * frame's rectangle in preview coordinates.
 */
public class PlanarYUVLuminanceSource extends LuminanceSource {

    private final byte[] yuvData;
    private final int dataWidth;
    private final int dataHeight;
    private final int left;
    private final int top;

    public PlanarYUVLuminanceSource(byte[] yuvData, Size dataSize, Rect previewFrameRect) {
        // The crop size is computed before super, so zxing sees the cropped dimensions. A null
        // rect uses the whole frame.
        super(cropWidth(dataSize, previewFrameRect), cropHeight(dataSize, previewFrameRect));
        this.yuvData = yuvData;
        this.dataWidth = dataSize.width;
        this.dataHeight = dataSize.height;
        if (previewFrameRect == null) {
            this.left = 0;
            this.top = 0;
        } else {
            this.left = previewFrameRect.left;
            this.top = previewFrameRect.top;
        }
    }

    private static int cropWidth(Size size, Rect rect) {
        // Keeps the crop inside the frame. With a 1280-wide frame and a rect at left 1200 that is
        // 200 wide, the result is min(200, 1280 - 1200) = 80.
        return rect == null ? size.width : Math.min(rect.width(), size.width - Math.max(rect.left, 0));
    }

    private static int cropHeight(Size size, Rect rect) {
        return rect == null ? size.height : Math.min(rect.height(), size.height - Math.max(rect.top, 0));
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // Row y of the crop starts y + top rows into the frame, plus left columns. With dataWidth
        // 1280, top 100, left 200 and y 0, that is 128200.
        int offset = (y + top) * dataWidth + left;
        System.arraycopy(yuvData, offset, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();
        // An uncropped frame is returned as is, not copied, with its chroma bytes still after the
        // luminance bytes.
        if (width == dataWidth && height == dataHeight) {
            return yuvData;
        }
        // Each crop row is copied in turn: the source offset moves by a whole frame row
        // (dataWidth) and the target by the crop width.
        byte[] matrix = new byte[width * height];
        int inputOffset = top * dataWidth + left;
        for (int y = 0; y < height; y++) {
            System.arraycopy(yuvData, inputOffset, matrix, y * width, width);
            inputOffset += dataWidth;
        }
        return matrix;
    }

    @Override
    public boolean isCropSupported() {
        return true;
    }

    @Override
    public Bitmap renderCroppedGreyscaleBitmap() {
        int width = getWidth();
        int height = getHeight();
        int[] pixels = new int[width * height];
        byte[] yuv = yuvData;
        int inputOffset = top * dataWidth + left;
        for (int y = 0; y < height; y++) {
            int outputOffset = y * width;
            for (int x = 0; x < width; x++) {
                // & 0xff turns the signed byte into 0..255. Multiplying by 0x010101 copies it into
                // red, green and blue, so 0x80 gives 0xFF808080.
                int grey = yuv[inputOffset + x] & 0xff;
                pixels[outputOffset + x] = 0xFF000000 | (grey * 0x00010101);
            }
            inputOffset += dataWidth;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * The preview is landscape and shown turned by 90 degrees: the crop's y axis runs right to
     * left across the frame, its x axis top to bottom.
     */
    @Override
    public ResultPoint toFramePoint(ResultPoint point) {
        if (point == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        // With a crop 400 wide and 300 high, a point at x 100, y 75 gives (1 - 75/300, 100/400) =
        // (0.75, 0.25) of the scan frame.
        return new ResultPoint(1f - point.getY() / getHeight(), point.getX() / getWidth());
    }
}
