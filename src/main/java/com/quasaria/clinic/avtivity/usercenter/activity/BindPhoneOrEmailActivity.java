/*
 * Status screen that shows whether a phone number or an email is bound and routes to
 * SafeVerificationActivity to bind or change it. The extras TYPE (1 for phone, 2 for email),
 * Phone, Email and IsValidation decide both the texts set in initData and the TYPE passed on in
 * onViewClicked. An email counts as bound only when it is non-empty and IsValidation is true. This
 * screen finishes once it has launched the verification step.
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
import com.quasaria.clinic.base.BaseActivity;

/**
 * 公共绑定手机或邮箱Activity
 */
public class BindPhoneOrEmailActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_bind_phone_or_email_desc)
    TextView tvBindPhoneOrEmailDesc;
    @BindView(R.id.tv_bind_phone_or_email_icon)
    TextView tvBindPhoneOrEmailIcon;
    @BindView(R.id.tv_bind_phone_or_email_context)
    TextView tvBindPhoneOrEmailContext;
    @BindView(R.id.tv_bind_phone_or_email_todo)
    TextView tvBindPhoneOrEmailTodo;
    private int type;//1.手机号 2.email
    private String Phone;
    private String Email;
    /**
     * Whether the email has been verified. An unverified email is displayed as not bound.
     */
    private boolean IsValidation;

    @Override
    public void initBefore() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("TYPE");
            Phone = extras.getString("Phone");
            Email = extras.getString("Email");
            IsValidation = extras.getBoolean("IsValidation");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_bind_phone_or_email;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        // This screen has no right-hand action button.
        rightBtn.setVisibility(View.GONE);
        tvBindPhoneOrEmailIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        // A type other than 1 or 2 leaves all texts as the layout defines them.
        if (type == 1) {
            // A null or empty phone puts the screen in bind mode; otherwise it shows the number
            // and offers to change it.
            if (TextUtils.isEmpty(Phone)) {
                tvBindPhoneOrEmailContext.setText("");
                tvBindPhoneOrEmailTodo.setText("绑定手机号");
                tvBindPhoneOrEmailDesc.setText("绑定的手机号可用于登录,同时也是找回密码的重要依据");
                txTitle.setText("绑定手机号");
                tvBindPhoneOrEmailIcon.setText(R.string.qz_239);
            } else {
                tvBindPhoneOrEmailContext.setText(Phone);
                tvBindPhoneOrEmailTodo.setText("更换手机号");
                tvBindPhoneOrEmailDesc.setText("绑定的手机号可用于登录,同时也是找回密码的重要依据");
                txTitle.setText("更换手机号");
                tvBindPhoneOrEmailIcon.setText(R.string.qz_223);
            }
        } else if (type == 2) {
            if (TextUtils.isEmpty(Email)) {
                tvBindPhoneOrEmailContext.setText("未绑定");
                tvBindPhoneOrEmailTodo.setText("绑定邮箱");
                txTitle.setText("绑定邮箱");
                tvBindPhoneOrEmailIcon.setText(R.string.qz_221);
            } else {
                // A present but unverified email shows the same texts and icon as having no email.
                if (IsValidation) {
                    tvBindPhoneOrEmailContext.setText(Email);
                    tvBindPhoneOrEmailTodo.setText("更换邮箱");
                    txTitle.setText("更换邮箱");
                    tvBindPhoneOrEmailIcon.setText(R.string.qz_222);
                } else {
                    tvBindPhoneOrEmailContext.setText("未绑定");
                    tvBindPhoneOrEmailTodo.setText("绑定邮箱");
                    txTitle.setText("绑定邮箱");
                    tvBindPhoneOrEmailIcon.setText(R.string.qz_221);
                }
            }
            // This description applies to every email state.
            tvBindPhoneOrEmailDesc.setText("邮箱可作为重要的找回密码的凭证,并可接受邮箱提醒");
        }
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.left_btn, R.id.tv_bind_phone_or_email_todo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.tv_bind_phone_or_email_todo:
                //获取验证方式
                Bundle bundle = new Bundle();
                // Mapping to the verification TYPE: no phone gives 3, an existing phone gives 1,
                // and email always gives 2, whatever IsValidation is.
                if (type == 1) {
                    if (TextUtils.isEmpty(Phone)) {
                        bundle.putInt("TYPE", 3);
                        toActivity(SafeVerificationActivity.class, bundle);
                    } else {
                        bundle.putInt("TYPE", 1);
                        toActivity(SafeVerificationActivity.class, bundle);
                    }
                } else if (type == 2) {
                    bundle.putInt("TYPE", 2);
                    toActivity(SafeVerificationActivity.class, bundle);
                }
                // Closes this screen once the verification screen has been opened; it is not
                // finished when type is neither 1 nor 2 only in the sense that no screen is
                // started, and it still closes.
                finish();
                break;
            default:
                break;
        }
    }
}
