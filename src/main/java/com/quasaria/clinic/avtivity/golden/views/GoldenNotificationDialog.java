/*
 * Shows a centered dialog whose body is a WebView loading an inform page under the app's base API
 * URL, with a cancel text that closes it. The constructor inflates the layout, binds the annotated
 * fields and click handler through ButterKnife, then loads the page, so the fields are set before
 * initData uses them.
 */
package com.quasaria.clinic.avtivity.golden.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.common.config.ConstantApiUrl;

public class GoldenNotificationDialog extends Dialog {
    @BindView(R.id.tv_dialog_golden_notification_title)
    TextView tvDialogGoldenNotificationTitle;
    @BindView(R.id.wv_dialog_golden_notification_context)
    WebView wvDialogGoldenNotificationContext;
    @BindView(R.id.tv_dialog_golden_notification_cancel)
    TextView tvDialogGoldenNotificationCancel;

    public GoldenNotificationDialog(Context context) {
        this(context, R.style.CustomDialog);  //自定义dialog样式
    }

    public GoldenNotificationDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_golden_notification, null);  //自定义dialog布局
        setContentView(view);
        // Must run before initData, which dereferences the bound WebView field.
        ButterKnife.bind(this,view);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //设置显示居中
        params.gravity = Gravity.CENTER;

        initData();
    }

    private void initData() {
        // The page path is appended to whatever ConstantApiUrl.BaseUrl returns when the dialog is
        // built, so the address is fixed for that dialog's life.
        wvDialogGoldenNotificationContext.loadUrl(ConstantApiUrl.BaseUrl()+ "/StaticPages/GoldEggplant/Inform.html");
    }

    /**
     * Clicks on both the title and the cancel view arrive here; only the cancel id acts,
     * dismissing the dialog.
     */
    @OnClick({R.id.tv_dialog_golden_notification_title, R.id.tv_dialog_golden_notification_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_golden_notification_title:
                break;
            case R.id.tv_dialog_golden_notification_cancel:
                dismiss();
                break;
        }
    }
}
