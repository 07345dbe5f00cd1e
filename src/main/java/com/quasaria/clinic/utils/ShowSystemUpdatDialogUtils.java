package com.quasaria.clinic.utils;

import android.content.Context;

import com.quasaria.clinic.widget.SystemUpdateDialog;

/**
 * <p>Description:系统更新提示通知</p>
 */
public class ShowSystemUpdatDialogUtils {
    private SystemUpdateDialog mSystemUpdateDialog;
    private Context mDialogContext;

    private static ShowSystemUpdatDialogUtils sInstance;

    private ShowSystemUpdatDialogUtils() {
    }

    public static ShowSystemUpdatDialogUtils instance() {

        if (sInstance == null) {
            synchronized (ShowSystemUpdatDialogUtils.class) {
                if (sInstance == null) {
                    sInstance = new ShowSystemUpdatDialogUtils();
                }
            }
        }

        return sInstance;
    }

    public void showDialog(final Context context, final String result) {

        // Built with the current context and result unless one already shows on this screen; that
        // one is reused, and the OK listener below is rebound to the latest values. A dialog left
        // "showing" on a screen that was destroyed is not reused.
        if (mSystemUpdateDialog == null || !mSystemUpdateDialog.isShowing() || mDialogContext != context) {
            mSystemUpdateDialog = new SystemUpdateDialog(context, result);
            mDialogContext = context;
            mSystemUpdateDialog.setCancelable(false);
        }
        if (!mSystemUpdateDialog.isShowing()) {
            mSystemUpdateDialog.show();
        }

        mSystemUpdateDialog.setOnOkClickListener(new SystemUpdateDialog.OnOkClickListener() {
            @Override
            public void onOkClick() {
                // OK logs out first, then ends the process.
                LogoutUtils.instance().exit(context, result);
                System.exit(0);
            }
        });
    }
}
