/*
 * Shows a web page inside the app in one of two modes, chosen by the isTongji intent extra: a
 * statistics explanation page whose address is built from HOST_CLINIC, or the address passed in
 * the CouponID extra. initBefore reads the extras, initView finds the views and styles the title
 * bar for the chosen mode, and initData loads the page, so the views must be found before initData
 * runs. Only coupon mode configures the WebView with JavaScript and a loading dialog. In both
 * modes the back key walks the WebView history before leaving the screen.
 */
package com.quasaria.clinic.avtivity.coupon.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.widget.LoadingDialog;

public class CouponPreviewActivity extends BaseActivity implements View.OnClickListener {
    private TextView mLeftBtn;
    private TextView mTodayPatientPublicTitleText;
    private TextView mRightBtn;
    private RelativeLayout mTitleBaseBackgroud;
    private WebView mWebviewLayout;
    /**
     * Statistics-page address; it is only set in statistics mode.
     */
    private String h5Url = "";
    private boolean isTongji;
    /**
     * Loaded directly as the page URL in coupon mode.
     */
    private String CouponID = "";
    private RelativeLayout rl_left_finish;
    /**
     * Created in initView; only the coupon-mode WebViewClient shows and dismisses it.
     */
    private LoadingDialog loadingDialog = null;

    @Override
    protected void initListener() {

    }


    @Override
    public void initBefore() {
        // The starting intent must carry an extras bundle; when a key is missing, these fall back
        // to false and an empty string.
        isTongji = getIntent().getExtras().getBoolean("isTongji", false);
        CouponID = getIntent().getExtras().getString("CouponID", "");
    }

    @Override
    public int setContentView() {
        return R.layout.activity_coupon_preview_layout;
    }

    @Override
    public void initView() {
        rl_left_finish = (RelativeLayout) findViewById(R.id.rl_left_finish);
        rl_left_finish.setOnClickListener(this);
        // The dialog cannot be closed by touching outside it, but the back key can cancel it.
        loadingDialog = new LoadingDialog(this, R.style.task_progress_dialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);

        // Statistics mode leaves the WebView with its default settings, so no WebViewClient is set
        // and the loading dialog never appears.
        if (isTongji) {
            mLeftBtn = (TextView) findViewById(R.id.left_btn);
            mLeftBtn.setOnClickListener(this);

            mTodayPatientPublicTitleText = (TextView) findViewById(R.id.tx_title);
            mRightBtn = (TextView) findViewById(R.id.right_btn);
            mRightBtn.setOnClickListener(this);
            mTitleBaseBackgroud = (RelativeLayout) findViewById(R.id.title_base_backgroud);
            mWebviewLayout = (WebView) findViewById(R.id.webview_layout);

            mTitleBaseBackgroud.setBackgroundColor(getResources().getColor(R.color.c_7eac5));
            mLeftBtn.setTypeface(QieZiApplication.ICON_FONT);
            mRightBtn.setTypeface(QieZiApplication.ICON_FONT);
            mRightBtn.setVisibility(View.GONE);
            mTodayPatientPublicTitleText.setText("统计说明");
            mTodayPatientPublicTitleText.setTextColor(Color.WHITE);
            // The page path is appended to the API host, and every "/api" in the result is then
            // removed, so host/api/Template/... becomes host/Template/....
            h5Url = ConstantApiUrl.HOST_CLINIC + "/Template/ClockIn/ClockInDescription.html";
            if (h5Url.contains("/api")) {
                h5Url = h5Url.replace("/api", "");
            }
        } else {
            mLeftBtn = (TextView) findViewById(R.id.left_btn);
            mLeftBtn.setOnClickListener(this);
            mLeftBtn.setTextColor(Color.BLACK);
            mTodayPatientPublicTitleText = (TextView) findViewById(R.id.tx_title);
            mTodayPatientPublicTitleText.setTextColor(Color.BLACK);
            mRightBtn = (TextView) findViewById(R.id.right_btn);
            mRightBtn.setOnClickListener(this);
            mTitleBaseBackgroud = (RelativeLayout) findViewById(R.id.title_base_backgroud);
            mWebviewLayout = (WebView) findViewById(R.id.webview_layout);

            mTitleBaseBackgroud.setBackgroundColor(getResources().getColor(R.color.white));
            mLeftBtn.setTypeface(QieZiApplication.ICON_FONT);
            mRightBtn.setTypeface(QieZiApplication.ICON_FONT);
            // The right button is hidden in both modes but still gets a listener; onClick ignores
            // it.
            mRightBtn.setVisibility(View.GONE);
            mTodayPatientPublicTitleText.setText("领取优惠券");
            initWebviewSetting();
        }
    }

    @Override
    public void initData() {
        if (isTongji) {
            mWebviewLayout.loadUrl(h5Url);
        } else {
            mWebviewLayout.loadUrl(CouponID);
        }
    }

    /**
     * 处理webview的一些基本信息设置
     */
    public void initWebviewSetting() {
        final WebSettings webSettings = mWebviewLayout.getSettings();

        // Requests carry the app's own user agent string.
        webSettings.setUserAgentString(Constant.User_Agent);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        // A wide viewport plus overview mode lays the page out at its declared width and scales it
        // down to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        // 图片在页面加载完成后再加载
        webSettings.setBlockNetworkImage(true);
        mWebviewLayout.setWebViewClient(new WebViewClient() {

            // Every link is loaded in this same WebView instead of leaving the app; returning true
            // marks the navigation as handled here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 加载新url
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page start, including links followed above, shows the dialog unless it is
                // already visible.
                System.out.println("开始加载了");
                if (loadingDialog != null && !loadingDialog.isShowing())
                    loadingDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Network images were blocked during loading and are released now that the page is
                // done.
                webSettings.setBlockNetworkImage(false);
                // Automatic image loading defaults to true, so the else branch normally runs and
                // dismisses the dialog. If it had been turned off, it is only switched on here and
                // the dialog stays up for this page.
                if (!webSettings.getLoadsImagesAutomatically()) {
                    webSettings.setLoadsImagesAutomatically(true);
                } else {
                    System.out.println("结束加载了");
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history; the activity handles the key only when no
        // history is left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebviewLayout.canGoBack()) {
            mWebviewLayout.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        // The left button and the rl_left_finish container both close the screen; any other view,
        // including the hidden right button, does nothing.
        switch (v.getId()) {
            case R.id.rl_left_finish:
            case R.id.left_btn:
                finish();
                break;

            default:
                break;
        }
    }
}
