/*
 * Shows the detail of one system message. initData first configures the WebView, then reads the
 * message id from the launching intent's extras and requests that message from the server. The
 * returned HTML string is rendered inside the WebView. The WebView settings are applied before the
 * request is sent, so the page is rendered with JavaScript and DOM storage already enabled. The
 * toolbar's left button closes the screen, and the title text is fixed.
 */
package com.quasaria.clinic.avtivity.systeminfo.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.widget.LoadingDialog;

public class MessageInforActivity extends BaseActivity {


    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.tx_title)
    TextView txTitle;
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
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    /**
     * Set up in initView so that the back key cancels it but touches outside it do not.
     */
    private LoadingDialog loadingDialog=null;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.tv_text)
    TextView tvText;
    /**
     * Message id taken from the "Id" extra; it stays null when the activity was started without
     * extras and is sent as it is in the request.
     */
    private String Id;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });

    }
    @Override
    public void initBefore() {

    }
    @Override
    public int setContentView() {
        return R.layout.activity_message_infor;
    }
    @Override
    public void initView() {
        txTitle.setText("消息详情");
        // The left button's glyph is drawn with the app-wide icon font rather than an image.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        loadingDialog=new LoadingDialog(this, R.style.task_progress_dialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        rightBtn.setText("");
    }
    @Override
    public void initData() {
        initWebviewSetting();
        Bundle bundle=getIntent().getExtras();
        // Without extras Id remains null, and the request below still goes out.
        if (bundle!=null)
         Id=bundle.getString("Id");
        getReadSmssage();
    }

    /**
     * 获取消息详情并在网页中显示
     */
    private void getReadSmssage() {
        initPostParams();
        mObjectMap.put("Id",Id);
        // The body is requested as a plain String, which onSuccess hands straight to the WebView
        // as HTML instead of parsing it into a bean.
        HttpHelper.doGetNoDialog(this, 20, ConstantApiUrl.messageSysteminfor, mObjectMap, String.class, new HttpCallBack<String>() {
            @Override
            public void onSuccess(int requestCode, String json, String messageBean) {
                LogUtil.d("------",json);
                // A null encoding means the data is not treated as base64; the charset in the MIME
                // type tells the WebView to decode the text as UTF-8.
                mWebView.loadData(messageBean, "text/html; charset=UTF-8", null);
            }

            // Failures are ignored, so the WebView simply stays empty.
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });

    }
/**
 * 网页配置显示
 */
    public void initWebviewSetting() {
    WebSettings localWebSettings = mWebView.getSettings();
    // The app's own user agent string is sent with every page request this WebView makes.
    localWebSettings.setUserAgentString(Constant.User_Agent);
    //用户不可以缩放页面
    localWebSettings.setSupportZoom(false);
    localWebSettings.setJavaScriptEnabled(true);
    // The wide viewport honours the page's viewport meta tag, and with overview mode off the page
    // is not zoomed out to fit the screen width.
    localWebSettings.setUseWideViewPort(true);
    localWebSettings.setLoadWithOverviewMode(false);
    localWebSettings.setDomStorageEnabled(true);
    // Every link clicked in the page is loaded in this same WebView, and returning true stops the
    // system from handing it to another app.
    mWebView.setWebViewClient(new WebViewClient(){
@Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
          return true;
        }
    });
  }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views through the generated
        // MessageInforActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
