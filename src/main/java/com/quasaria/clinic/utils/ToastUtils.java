/*
 * Shows short toasts from any thread by doing all the work on the main looper. The single static
 * mToast lets each new message cancel the previous one and lets cancelToast clear it.
 */
package com.quasaria.clinic.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.quasaria.clinic.application.QieZiApplication;

/**
 * Toast 工具类，可在任意线程调用：总是在主线程显示，新的提示替换旧的提示。
 */
public class ToastUtils {

    private static Toast mToast;
    /**
     * Bound to the main looper when the class loads; every call from another thread is posted
     * through it.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void showToast(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // On the main thread the toast is shown directly; other threads post it, so mToast is only
        // read or written on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(msg);
        } else {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    show(msg);
                }
            });
        }
    }

    private static void show(String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        // The application context is used, so the toast does not hold an Activity.
        mToast = Toast.makeText(QieZiApplication.getContext(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void cancelToast() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            cancel();
        } else {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    cancel();
                }
            });
        }
    }

    private static void cancel() {
        if (mToast != null) {
            mToast.cancel();
            // Cleared so that a later show has no stale toast to cancel.
            mToast = null;
        }
    }
}
