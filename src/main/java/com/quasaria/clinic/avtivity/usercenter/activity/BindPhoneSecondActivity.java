/*
 * Second step of changing the bound phone number: it shows the number passed in by the previous
 * screen with a +86 prefix, and checks that a verification code was typed when the right-hand
 * title button is pressed. The views are injected by the ButterKnife binding, and clicks on the
 * two title buttons arrive through onViewClicked.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.base.BaseActivity;

/**
 * 绑定手机号第二页，主要是真实的更换手机号页面
 */

public class BindPhoneSecondActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_bind_phone_second_top_icon)
    TextView tvBindPhoneSecondTopIcon;
    @BindView(R.id.tv_bind_phone_second_phone)
    TextView tvBindPhoneSecondPhone;
    @BindView(R.id.et_bind_phone_second_vcode)
    EditText etBindPhoneSecondVcode;

    private String Pwd;
    private String Tel;

    @Override
    public void initBefore() {
        // Pwd and Tel come from the launching intent's extras; if no extras were passed, both stay
        // null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Pwd = bundle.getString("Pwd");
            Tel = bundle.getString("Tel");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_bind_phone_second;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("更换手机号");
        rightBtn.setText("完成");
        tvBindPhoneSecondTopIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        // This is plain string concatenation, so a null Tel shows as "+86null", and Tel
        // "1234567890" shows as "+861234567890".
        tvBindPhoneSecondPhone.setText("+86" + Tel);
    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                submitData();
                break;
        }
    }

    private void submitData() {
        // The code is trimmed first, so input made only of spaces counts as empty and shows the
        // toast instead of going further.
        String vcode = etBindPhoneSecondVcode.getText().toString().trim();
        if (TextUtils.isEmpty(vcode)) {
            showToast("验证码不能为空");
            return;
        }
    }

}
