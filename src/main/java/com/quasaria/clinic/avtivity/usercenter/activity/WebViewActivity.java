/*
 * Shows one web page in a WebView, with the screen title and the address taken from the "Name" and
 * "Url" extras. initBefore reads the extras, and initView applies them to the title and the
 * WebView.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.wv_web_view)
    WebView wvWebView;

    private String name;
    private String url;

    @Override
    public void initBefore() {
        // With no extras at all, both name and url stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            name = bundle.getString("Name");
            url = bundle.getString("Url");

        }


    }

    @Override
    public int setContentView() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setVisibility(View.GONE);
        // An empty or missing name keeps the title from the layout.
        if (!TextUtils.isEmpty(name)) {
            txTitle.setText(name);
        }
        if (!TextUtils.isEmpty(url)) {
            // An empty or missing url leaves the WebView blank.
            wvWebView.loadUrl(url);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.left_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
        }
    }


}
