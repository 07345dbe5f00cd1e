/*
 * Security settings screen that shows whether a phone number and an email are bound, and opens the
 * bind screens or the password screen. The bound status is fetched from the server and kept in
 * telAndEmailvalidationBean. initData2View renders it, and the click handler reads it to fill the
 * Bundle for the bind screen. onResume fetches again, so the labels reflect changes made on those
 * screens when the user comes back.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.usercenter.bean.TelAndEmailvalidationBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;

public class SafeSettingActivith extends BaseActivity {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_safe_setting_email_right_icon)
    TextView tvSafeSettingEmailRightIcon;
    @BindView(R.id.tv_safe_setting_email)
    TextView tvSafeSettingEmail;
    @BindView(R.id.tv_safe_setting_pwd)
    TextView tvSafeSettingPwd;
    @BindView(R.id.tv_safe_setting_pwd_right_icon)
    TextView tvSafeSettingPwdRightIcon;
    @BindView(R.id.tv_safe_setting_phone)
    TextView tvSafeSettingPhone;
    @BindView(R.id.tv_safe_setting_phone_right_icon)
    TextView tvSafeSettingPhoneRightIcon;

    /**
     * Null until the first successful fetch; the phone and email rows ignore taps while it is
     * null.
     */
    private TelAndEmailvalidationBean telAndEmailvalidationBean;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_safe_setting;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("安全设置");
        rightBtn.setVisibility(View.GONE);
        tvSafeSettingPhoneRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvSafeSettingPwdRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvSafeSettingEmailRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        // The password row always shows the "set" label; it is not taken from the server.
        tvSafeSettingPwd.setText("已设置");
    }

    @Override
    public void initData() {
        getTelAndEmailValidation();
    }

    private void getTelAndEmailValidation() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/User/TelAndEmailValidation";
        HttpHelper.doGet(SafeSettingActivith.this, 123, url, mObjectMap, TelAndEmailvalidationBean.class, new HttpCallBack<TelAndEmailvalidationBean>() {
            @Override
            public void onSuccess(int requestCode, String json, TelAndEmailvalidationBean telAndEmailvalidationBeans) {
                // Each refresh replaces the stored result before it is rendered, so later taps use
                // the latest values.
                telAndEmailvalidationBean = telAndEmailvalidationBeans;
                initData2View();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }

    private void initData2View() {
        // An empty or null phone shows the "not bound" label; otherwise the number is shown as
        // returned.
        if (TextUtils.isEmpty(telAndEmailvalidationBean.Tel)) {
            tvSafeSettingPhone.setText("未绑定");
        } else {
            tvSafeSettingPhone.setText(telAndEmailvalidationBean.Tel);
        }
        // Email has three states: empty shows "not bound", validated shows the address, and
        // unvalidated shows the address with an "inactive" suffix.
        if (TextUtils.isEmpty(telAndEmailvalidationBean.Email)) {
            tvSafeSettingEmail.setText("未绑定");
        } else {
            if (telAndEmailvalidationBean.IsEmailValidation) {
                tvSafeSettingEmail.setText(telAndEmailvalidationBean.Email);
            } else {
                tvSafeSettingEmail.setText(telAndEmailvalidationBean.Email + "(未激活)");
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.left_btn, R.id.rl_safe_setting_email, R.id.rl_safe_setting_phone, R.id.rl_safe_setting_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.rl_safe_setting_email:
                // Tapping before the first response arrives does nothing, because the Bundle needs
                // the fetched values.
                if (telAndEmailvalidationBean == null) {
                    break;
                }
                Bundle emailBundle = new Bundle();
                // TYPE 2 marks the email flow and TYPE 1 the phone flow. Each Bundle carries its
                // own validation flag and the current value under "Email" or "Phone".
                emailBundle.putInt("TYPE", 2);
                emailBundle.putBoolean("IsValidation", telAndEmailvalidationBean.IsEmailValidation);
                emailBundle.putString("Email", telAndEmailvalidationBean.Email);
                toActivity(BindPhoneOrEmailActivity.class, emailBundle);
                break;
            case R.id.rl_safe_setting_phone:
                if (telAndEmailvalidationBean == null) {
                    break;
                }
                Bundle phoneBundle = new Bundle();
                phoneBundle.putInt("TYPE", 1);
                phoneBundle.putBoolean("IsValidation", telAndEmailvalidationBean.IsTelValidation);
                phoneBundle.putString("Phone", telAndEmailvalidationBean.Tel);
                toActivity(BindPhoneOrEmailActivity.class, phoneBundle);
                break;
            case R.id.rl_safe_setting_pwd:
                // The password screen is opened without extras.
                toActivity(UpdatePwdActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again on each resume updates the labels after a bind screen returns.
        getTelAndEmailValidation();
    }
}
