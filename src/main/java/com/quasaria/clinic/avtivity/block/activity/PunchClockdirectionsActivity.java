/*
 * Shows a page of attendance instructions inside a WebView and closes when the left button is
 * tapped. initView sets up the title, the icon font and a loading dialog. initData applies the
 * WebView settings and then loads a fixed page. The WebViewClient installed there keeps every
 * navigation inside the same WebView, shows the dialog when a page starts loading and hides it
 * when loading finishes. The image-blocking setting and the dialog are state shared between
 * initWebviewSetting and those callbacks.
 */
package com.quasaria.clinic.avtivity.block.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.widget.LoadingDialog;

/**
 * 考勤说明
 */
public class PunchClockdirectionsActivity extends BaseActivity {

    /**
     * These view fields are filled and later nulled by PunchClockdirectionsActivity_ViewBinding,
     * so they must not be private.
     */
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    @BindView(R.id.mWebView)
    WebView mWebView;
    /**
     * Shared between initView, which creates it, and the WebView callbacks; those callbacks check
     * it for null, so a page event that comes before initView does nothing.
     */
    private LoadingDialog loadingDialog = null;

    @Override
    protected void initListener() {
        // The left button is the only control given a listener here, and tapping it just ends the
        // activity.
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_punch_clockdirections;
    }

    @Override
    public void initView() {
        txTitle.setText("考勤说明");
        // The left button's text is drawn with the application's icon font, so its characters
        // render as icons.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("");
        rightBtn.setText("");

        // 加载框
        loadingDialog = new LoadingDialog(PunchClockdirectionsActivity.this, R.style.task_progress_dialog); // 加载框，自定义
        // Taps outside the dialog leave it open, but the back key can still cancel it because it
        // stays cancelable.
        loadingDialog.setCanceledOnTouchOutside(false);//屏蔽空白区域点击
        loadingDialog.setCancelable(true);
    }

    @Override
    public void initData() {
        // Settings and the client are applied before loadUrl so that the very first load already
        // uses them.
        initWebviewSetting();
        mWebView.loadUrl("https://api.dentalclinic.example/staticpages/ClockInDescription.html");

    }


    /**
     * Also installs the WebViewClient, whose callbacks keep using the webSettings captured here.
     */
    public void initWebviewSetting() {

        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        // images are unblocked once the page has finished loading
        webSettings.setBlockNetworkImage(true);

        mWebView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this same view and returning true keeps every link inside the
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                System.out.println("开始加载了");
                // The isShowing check stops a second show() when a redirect or a new navigation
                // starts while the dialog is already up.
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                webSettings.setBlockNetworkImage(false);
                // The dialog is dismissed only in the else branch: if automatic image loading was
                // off, it is switched on and the dialog is left as it is.
                if (!webSettings.getLoadsImagesAutomatically()) {
                    webSettings.setLoadsImagesAutomatically(true);
                } else {
                    System.out.println("结束加载了");
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }

        });
    }
}
