/*
 * Shows a progress dialog that the user cannot cancel and that, once created, downloads the
 * monthly fee spreadsheet for a date range and grouping into the app's external DCIM files folder.
 * The constructor only stores the grouping mode and the two time strings. onCreate binds the views
 * through ButterKnife and then calls initData, which builds the request and starts
 * OkHttpUtil.donwloadFile. Progress callbacks update the bar and the percentage text, and the
 * success and failure callbacks show a toast and dismiss the dialog.
 */
package com.quasaria.clinic.avtivity.newstatistics.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.utils.OkHttpUtil;
import com.quasaria.clinic.avtivity.home.utils.RequestPacket;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.DonwloadResponseListener;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.utils.utillibrary.FileUtils;

import java.io.File;

/**
 * 下载报表
 */
public class DownloadMonthlyFeeXlsDialog extends Dialog {

    /**
     * ButterKnife.bind in onCreate fills these fields, so they are null until the dialog is first
     * created and must not be used from the constructor.
     */
    @BindView(R.id.pb_ios_dialog_must_update)
    ProgressBar pbIosDialogMustUpdate;
    @BindView(R.id.tv_ios_dialog_must_update_title)
    TextView tvIosDialogMustUpdateTitle;
    @BindView(R.id.tv_ios_dialog_msg)
    TextView tvIosDialogMsg;

    private Context context;
    /**
     * A value of 1 asks the server to group by day; any other value is sent as grouping by month.
     */
    private int ScreenType;
    private String StartTime;
    private String EndTime;

    /**
     * Only keeps the values for initData, which runs later from onCreate; nothing is sent here.
     */
    private DownloadMonthlyFeeXlsDialog(@NonNull Context context,
                                        @StyleRes int themeResId, int screenType, String startTime, String endTime) {
        super(context, themeResId);
        this.context = context;
        ScreenType = screenType;
        StartTime = startTime;
        EndTime = endTime;
    }

    public DownloadMonthlyFeeXlsDialog(@NonNull Context context, int screenType, String startTime, String endTime) {
        this(context, R.style.MyDialogStyle, screenType, startTime, endTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_must_update);
        ButterKnife.bind(this);
        // With cancel turned off, back presses and outside taps do nothing, so the download
        // callbacks below are what dismiss the dialog.
        setCancelable(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        initData();
    }

    private void initData() {
        tvIosDialogMustUpdateTitle.setText("下载中");
        // The name is the current time in milliseconds plus .xlsx, so each download gets its own
        // file instead of overwriting an earlier one.
        String groupFileName = System.currentTimeMillis() + ".xlsx";
        RequestPacket requestPacket = new RequestPacket();
        requestPacket.url = ConstantApiUrl.DOWNLOAD_MONTHLY_FEE;
        if (ScreenType == 1) {//选中按天
            requestPacket.addArgument("groupByDayOrMonth", 1);
        } else {//选中按月
            requestPacket.addArgument("groupByDayOrMonth", 0);
        }
        requestPacket.addArgument("beginTime", StartTime);
        requestPacket.addArgument("endTime", EndTime);
        requestPacket.addArgument("byPayChannelOrChargeItemType", 0);
        // The target folder is created first so the download has a directory to write the file
        // into.
        FileUtils.createFolder(context.getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + File.separator);
        OkHttpUtil.donwloadFile(context.getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + File.separator, requestPacket, groupFileName, new DonwloadResponseListener() {
            @Override
            public void OnSuccess(final long bytesRead, final long contentLength, boolean done) {
                // A zero or negative length would make the percentage divide by zero, so such
                // updates are skipped and the bar stays where it was.
                if (contentLength <= 0) {
                    return;
                }
                // Multiplying before dividing keeps the long math from truncating to 0. For 512 of
                // 2048 bytes, 100*512/2048 gives 25, while 512/2048 alone would give 0.
                pbIosDialogMustUpdate.setProgress((int) (100 * bytesRead / contentLength));
                QieZiApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        tvIosDialogMsg.setText((int) (100 * bytesRead / contentLength) + "%");
                    }
                });
            }

            @Override
            public void onfailure() {
                ToastUtils.showToast("下载失败,请稍后再试");
                dismiss();
            }

            @Override
            public void onSuccess(File file) {
                // The toast and the dismiss are posted together through the application's main
                // handler.
                QieZiApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("下载成功");
                        dismiss();
                    }
                });
            }
        });
    }
}
