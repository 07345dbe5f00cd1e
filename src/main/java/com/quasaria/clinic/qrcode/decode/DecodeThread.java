/*
 * A DecodeThread is made for one source: execute starts a new thread that runs decode once, and
 * every listener call is posted through a Handler on the main looper. Two binarizers are tried in
 * turn, and a bitmap is rendered only when a code is found. The volatile cancelled flag is the
 * only state shared between the worker and the main thread. It is checked before each post and
 * again inside each posted runnable, so a cancel() that lands after a post but before it runs
 * still suppresses the call.
 */
package com.quasaria.clinic.qrcode.decode;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Decodes one luminance source with zxing on a background thread and reports to the listener on
 * the main thread. After cancel() nothing more is reported.
 */
public class DecodeThread {

    private final LuminanceSource source;
    private final DecodeListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile so the worker thread sees a cancel() made on the main thread without locking.
     */
    private volatile boolean cancelled;

    public DecodeThread(LuminanceSource source, DecodeListener listener) {
        this.source = source;
        this.listener = listener;
    }

    /**
     * Each call starts a new thread that runs decode once.
     */
    public void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                decode();
            }
        }, "DecodeThread").start();
    }

    /**
     * Does not interrupt a zxing decode already in progress. It only skips the second attempt and
     * suppresses pending and later callbacks.
     */
    public void cancel() {
        cancelled = true;
    }

    private void decode() {
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.DATA_MATRIX);
        formats.add(BarcodeFormat.CODE_128);
        formats.add(BarcodeFormat.CODE_39);
        formats.add(BarcodeFormat.EAN_13);
        formats.add(BarcodeFormat.EAN_8);
        formats.add(BarcodeFormat.UPC_A);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // Only album pictures (RGBLuminanceSource) get TRY_HARDER, zxing's slower and more
        // thorough search. Camera frames decode without it.
        if (source instanceof RGBLuminanceSource) {
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        // zxing calls this on the worker thread. Each point is converted there with toFramePoint
        // and dropped on null, which is what every source except a camera frame returns.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ResultPointCallback() {
            @Override
            public void foundPossibleResultPoint(ResultPoint point) {
                final ResultPoint framePoint = source.toFramePoint(point);
                if (framePoint == null || cancelled) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            listener.foundPossibleResultPoint(framePoint);
                        }
                    }
                });
            }
        });
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        Result result = null;
        // The hybrid binarizer is tried first. reset in finally clears the reader's state whether
        // or not a code was found.
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // try once more with the other binarizer
        } finally {
            reader.reset();
        }
        // The second pass uses the global histogram binarizer as another chance on an image the
        // hybrid one failed. It is skipped once cancelled.
        if (result == null && !cancelled) {
            try {
                result = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            } catch (ReaderException e) {
                // not found
            } finally {
                reader.reset();
            }
        }
        if (cancelled) {
            return;
        }
        final Result decoded = result;
        // The greyscale bitmap is drawn here on the worker thread, and only for a success. On
        // failure the listener receives only the source.
        final Bitmap bitmap = decoded == null ? null : source.renderCroppedGreyscaleBitmap();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cancelled) {
                    return;
                }
                if (decoded != null) {
                    listener.onDecodeSuccess(decoded, source, bitmap);
                } else {
                    listener.onDecodeFailed(source);
                }
            }
        });
    }
}
