/*
 * Non-cancelable dialog that starts downloading an installer package from the given path when it
 * is created, shows the progress, and launches the installer once the download reports done.
 * OkHttpUtil.donwloadFile saves into the app's external DCIM files directory under a timestamped
 * name. A failure shows a toast and dismisses. On Android N and later the file is shared through a
 * FileProvider content URI, while earlier versions use a file URI.
 */
package com.quasaria.clinic.avtivity.home.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.utils.OkHttpUtil;
import com.quasaria.clinic.avtivity.home.utils.RequestPacket;
import com.quasaria.clinic.http.DonwloadResponseListener;
import com.quasaria.clinic.utils.ToastUtils;

import java.io.File;

public class MustUpdateDialog extends Dialog {


    @BindView(R.id.pb_ios_dialog_must_update)
    ProgressBar pbIosDialogMustUpdate;
    @BindView(R.id.tv_ios_dialog_must_update_title)
    TextView tvIosDialogMustUpdateTitle;
    @BindView(R.id.tv_ios_dialog_msg)
    TextView tvIosDialogMsg;

    private String path;

    private Context context;

    /**
     * Private so callers must use the public constructor, which fixes the theme to MyDialogStyle
     * and stores the path and context that initData needs.
     */
    private MustUpdateDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public MustUpdateDialog(@NonNull Context context,String path) {
        this(context,R.style.MyDialogStyle);
        this.path=path;
        this.context = context;
    }


    /**
     * The download starts here, on first show; because the dialog is not cancelable, only a
     * failure or a successful openFile closes it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_must_update);
        ButterKnife.bind(this);
        setCancelable(false);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        initData();
    }

    private void initData() {
        RequestPacket requestPacket=new RequestPacket();
        requestPacket.url=path;
        String downloadDir=context.getExternalFilesDir(null)+"/download";
        final String filepath = context.getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + File.separator;
        // The millisecond prefix gives each download a new file name, so an earlier package is not
        // overwritten.
        final String fileName = System.currentTimeMillis() + "qiezi.apk";
        OkHttpUtil.donwloadFile(filepath, requestPacket, fileName, new DonwloadResponseListener() {
            @Override
            public void OnSuccess(long totalBytes, long remainingBytes, boolean done) {
                // Percent is totalBytes*100/remainingBytes, computed in long before the int cast,
                // so the second count acts as the whole: 5,000,000 and 10,000,000 give 50.
                pbIosDialogMustUpdate.setProgress((int) (totalBytes*100/remainingBytes));
                // The percentage text is posted through the application's main handler.
                QieZiApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        tvIosDialogMsg.setText((int)(totalBytes*100/remainingBytes)+"%");
                    }
                });
                // On done, the saved file at filepath + fileName goes to openFile.
                if(done){
                    openFile(new File(filepath + fileName));

                }
            }
            @Override
            public void onfailure() {
                ToastUtils.showToast("更新失败,请稍后再试");
                dismiss();
            }

            @Override
            public void onSuccess(File response) {

            }
        });
    }

    /**
     * If the file is missing nothing happens and the dialog stays up; otherwise it starts an
     * install view intent and dismisses.
     */
    private void openFile(File file) {
        if (file.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Intent intent = new Intent();
                // NEW_TASK lets the activity start from a context that may not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                // The authority is the package name plus ".fileprovider" and has to match a
                // provider declared for the app, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//对目标应用临时授权该Uri所代表的文件
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                context.startActivity(intent);
            } else {
                Uri uri = Uri.fromFile(file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse("file://" + file.toString()),
                        "application/vnd.android.package-archive");
                context.startActivity(intent);
            }
            dismiss();
        }
    }


}
