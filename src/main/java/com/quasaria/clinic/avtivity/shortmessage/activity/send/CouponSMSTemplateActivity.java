/*
 * Shows the SMS templates fetched for one coupon and hands the chosen template's text back to the
 * screen that opened it. initBefore reads the coupon id from the launch extras, initData sets up a
 * list with refresh and load-more turned off, and getListData makes one GET request. On success
 * the returned array is wrapped in a new adapter that reports clicks to this activity. A click
 * returns the template text under "RESULT_KEY" with result code 4 and closes the screen.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity.send;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.golden.bean.CouponSmsTemplateBean;
import com.quasaria.clinic.avtivity.shortmessage.adapter.CouponSmsTemplateAdapter;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.Arrays;
import java.util.List;

public class CouponSMSTemplateActivity extends BaseActivity implements CouponSmsTemplateAdapter.OnItemClicklistener {
    @BindView(R.id.yrxv_sms_template)
    YRecycleview yrxvSmsTemplate;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    /**
     * Stays null when the intent has no extras, and becomes "" when the extras lack "CouponId". It
     * is sent as is in either case.
     */
    private String CouponId;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The two-argument getString returns the default "" only when the key is absent.
            CouponId = bundle.getString("CouponId", "");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_coupon_sms_template;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("短信模板");
        rightBtn.setVisibility(View.GONE);
    }


    @Override
    public void initData() {
        yrxvSmsTemplate.setLayoutManager(new LinearLayoutManager(this));
        // Both gestures are off, so the single request from getListData is the only load this
        // screen ever makes.
        yrxvSmsTemplate.setReFreshEnabled(false);
        yrxvSmsTemplate.setLoadMoreEnabled(false);
        getListData();
    }

    private void getListData() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/SMS/CouponTemplateList";
        // The coupon id goes out as the "id" query parameter, and 145 is the request code passed
        // to HttpHelper.
        mObjectMap.put("id", CouponId);
        // The response body is parsed as a JSON array of templates. On error a message is shown
        // and the list stays empty.
        HttpHelper.doGet(this, 145, url, mObjectMap, CouponSmsTemplateBean[].class, new HttpCallBack<CouponSmsTemplateBean[]>() {


            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }

            @Override
            public void onSuccess(int requestCode, String json, CouponSmsTemplateBean[] couponSmsTemplateBeens) {

                // Arrays.asList gives a fixed-size list backed by the array, so the adapter can
                // change entries but not add or remove them.
                List<CouponSmsTemplateBean> couponSmsTemplateBeanList = Arrays.asList(couponSmsTemplateBeens);
                initData2View(couponSmsTemplateBeanList);
            }
        });
    }

    private void initData2View(List<CouponSmsTemplateBean> couponSmsTemplateBeanList) {
        // Each response builds a fresh adapter instead of updating an existing one.
        CouponSmsTemplateAdapter couponSmsTemplateAdapter = new CouponSmsTemplateAdapter(couponSmsTemplateBeanList);
        couponSmsTemplateAdapter.setOnItemClicklistener(this);
        yrxvSmsTemplate.setAdapter(couponSmsTemplateAdapter);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            // The right button is hidden in initView, so this branch has nothing to do.
            case R.id.right_btn:
                break;
        }
    }

    @Override
    public void OnItemClick(String SMSContext, String id) {
        Intent intent = new Intent();
        intent.putExtra("RESULT_KEY", SMSContext);
        setResult(4, intent);
        finish();
    }
}
