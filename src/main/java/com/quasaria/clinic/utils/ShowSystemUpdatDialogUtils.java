package com.quasaria.clinic.utils;

import android.content.Context;

import com.quasaria.clinic.widget.SystemUpdateDialog;

/**
 * <p>Description:系统更新提示通知</p>
 */
public class ShowSystemUpdatDialogUtils {
    private SystemUpdateDialog mSystemUpdateDialog;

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

        // Built once with the first context and result; later calls reuse it, though the OK
        // listener below is rebound to the latest context and result.
        if (mSystemUpdateDialog == null) {
            mSystemUpdateDialog = new SystemUpdateDialog(context, result);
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
