/*
 * Runs the first step of password recovery: it loads an image captcha, sends an SMS code to the
 * entered phone, and checks that code before opening ForgetPsNextActivity. Each input check reads
 * its hint, length limits, pattern, required flag and toast text from FormValidateNewDataUtils
 * under the "FindPassword" form, keyed by field name. GetCameraCode stores the captcha id in
 * imgid, and sendCode sends that id with the SMS request. A failed send or an ended countdown
 * fetches a new captcha. MyCount and IsGetCode lock the send button for sixty seconds after a
 * successful send, and a RESULT_OK from the next screen closes this one too.
 */
package com.quasaria.clinic.avtivity.login.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.login.bean.CheckVerificationcodeBean;
import com.quasaria.clinic.avtivity.login.bean.GetImgCodeBean;
import com.quasaria.clinic.avtivity.login.presenter.IForgetPwdFirstView;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.Base64;

import java.util.regex.Pattern;

/**
 * @description：获取验证码Activity
 */
public class ForgetPasswordActivity extends BaseActivity implements IForgetPwdFirstView {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_forget_pwd_name_left_icon)
    TextView tvForgetPwdNameLeftIcon;
    @BindView(R.id.et_forget_pwd_name)
    EditText etForgetPwdName;
    @BindView(R.id.tv_forget_pwd_code_left_icon)
    TextView tvForgetPwdCodeLeftIcon;
    @BindView(R.id.et_forget_pwd_code)
    EditText etForgetPwdCode;
    @BindView(R.id.tv_forget_pwd_get_code)
    TextView tvForgetPwdGetCode;

    @BindView(R.id.iv_forget_pwd_qrcode)
    ImageView ivForgetPwdQrcode;
    @BindView(R.id.et_forget_pwd_img_qrcode)
    EditText etForgetPwdImgQrcode;
    @BindView(R.id.tv_forget_pwd_next)
    TextView tvForgetPwdNext;
    @BindView(R.id.tv_forget_pwd_img_qrcode_left_icon)
    TextView tvForgetPwdImgQrcodeLeftIcon;
    /**
     * Id of the captcha on screen, set only after a fetch decodes and displays, and sent as
     * CatpchaImageID so the server can pair it with the typed image code.
     */
    private String imgid;

    /**
     * True while the countdown runs; taps on the send button are ignored while it is set.
     */
    private boolean IsGetCode = false;

    /**
     * Countdown started after each successful send, kept so onDestroy can cancel it.
     */
    private MyCount myCount;

    @Override
    protected void initListener() {

    }

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvForgetPwdNameLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvForgetPwdCodeLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvForgetPwdImgQrcodeLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("找回密码");
        rightBtn.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        GetCameraCode();
        initAppSetting();
    }

    /**
     * Applies the configured hints and maximum lengths; the SMS code field gets only a hint, so
     * its length is not capped here.
     */
    private void initAppSetting() {
        etForgetPwdName.setHint(FormValidateNewDataUtils.instance(this).queryForHint("FindPassword", "Tel"));
        etForgetPwdName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("FindPassword", "Tel"))});
        etForgetPwdImgQrcode.setHint(FormValidateNewDataUtils.instance(this).queryForHint("FindPassword", "ImageVerificationCode"));
        etForgetPwdImgQrcode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("FindPassword", "ImageVerificationCode"))});
        etForgetPwdCode.setHint(FormValidateNewDataUtils.instance(this).queryForHint("FindPassword", "VerificationCode"));
    }

    /**
     * 获取图片验证码
     */
    private void GetCameraCode() {
        // Resets mObjectMap so no parameters left from an earlier request go with the GET.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Verification/GetCaptchaImage";
        HttpHelper.doGet(this, 123, url, mObjectMap, GetImgCodeBean.class, new HttpCallBack<GetImgCodeBean>() {
            @Override
            public void onSuccess(int requestCode, String json, GetImgCodeBean getImgCodeBean) {
                try {
                    // If decoding or display throws, the catch leaves imgid holding the previous
                    // captcha's id.
                    Bitmap bitmap = Base64.base64ToBitmap(getImgCodeBean.CaptchaImage);
                    ivForgetPwdQrcode.setImageBitmap(bitmap);
                    imgid = getImgCodeBean.CaptchaImageID;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * 获取验证码
     */
    private void sendCode() {
        // Checks run in order and stop at the first failure, each with its own toast: required
        // phone, phone pattern, required image code, then image code minimum length.
        if (isEmptyParmaeters("Tel", etForgetPwdName)) return;
        // The pattern check is skipped for an empty phone, which gets past the line above only
        // when Tel is not required; isMathches returns true on a mismatch, so true means stop.
        if (!TextUtils.isEmpty(getPhone()) && isMathches("Tel", etForgetPwdName)) return;
        if (isEmptyParmaeters("ImageVerificationCode", etForgetPwdImgQrcode)) return;
        if (isMin("ImageVerificationCode", etForgetPwdImgQrcode)) return;
        initPostParams();
        mObjectMap.put("Tel", getPhone());
        mObjectMap.put("SendType", 1);
        mObjectMap.put("CatpchaImageID", imgid);
        mObjectMap.put("CatpchaImageCode", getImgCode());

        String url = ConstantApiUrl.HOST_CLINIC + "/Verification/SendSMSVerificationCode_AllowAnonymous";
        HttpHelper.doPost(ForgetPasswordActivity.this, 145, url, mObjectMap, GetImgCodeBean.class, new HttpCallBack<GetImgCodeBean>() {
            @Override
            public void onSuccess(int requestCode, String json, GetImgCodeBean getImgCodeBean) {
                // Sixty one-second ticks; the button shows the seconds left until onFinish unlocks
                // it.
                myCount = new MyCount(60 * 1000, 1000);
                myCount.start();
                showToast("验证码发送成功");
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                // A failed send replaces the captcha, so the user must type the new image code
                // before retrying.
                GetCameraCode();
            }
        });
    }

    public class MyCount extends CountDownTimer {

        private long millisInFuture;
        private long countDownInterval;

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.millisInFuture = millisInFuture;
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onFinish() {
            // Unlocks sending, restores the label and clears the typed image code while loading a
            // new captcha, so the next send pairs a fresh imgid with a freshly typed code.
            IsGetCode = false;
            tvForgetPwdGetCode.setText("获取验证码");
            tvForgetPwdGetCode.setTextColor(getResources().getColor(R.color.login_icon));
            etForgetPwdImgQrcode.setText("");
            GetCameraCode();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            IsGetCode = true;
            // Integer division gives whole seconds, e.g. 42500 ms / 1000 shows "42秒" with the
            // fraction dropped.
            tvForgetPwdGetCode.setText(millisUntilFinished / countDownInterval + "秒");
            tvForgetPwdGetCode.setTextColor(getResources().getColor(R.color.D2));
        }
    }

    @OnClick({R.id.iv_forget_pwd_qrcode, R.id.tv_forget_pwd_next, R.id.tv_forget_pwd_get_code, R.id.left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pwd_get_code:
                // Blocks a second SMS request until the countdown finishes.
                if (!IsGetCode) {
                    sendCode();
                }
                break;
            case R.id.iv_forget_pwd_qrcode:
                //刷新
                GetCameraCode();
                break;
            case R.id.tv_forget_pwd_next:
                submitData();
                break;
            case R.id.left_btn:
                onBackPressed();
                break;
        }
    }

    //数据校验
    private void submitData() {
        // Same checks as sendCode plus a required check on the SMS code; that code gets no pattern
        // or length check here.
        if (isEmptyParmaeters("Tel", etForgetPwdName)) return;
        if (!TextUtils.isEmpty(getPhone()) && isMathches("Tel", etForgetPwdName)) return;
        if (isEmptyParmaeters("ImageVerificationCode", etForgetPwdImgQrcode)) return;
        if (isMin("ImageVerificationCode", etForgetPwdImgQrcode)) return;
        if (isEmptyParmaeters("VerificationCode", etForgetPwdCode)) return;

        initPostParams();
        mObjectMap.put("Tel", getPhone());
        // The image code is checked locally but not sent; only the phone and SMS code go to the
        // check endpoint.
        mObjectMap.put("VerificationCode", getCode());
        mObjectMap.put("SendType", 1);
        String url = ConstantApiUrl.HOST_CLINIC + "/Verification/CheckSMSVerificationCode_AllowAnonymous";
        HttpHelper.doPost(ForgetPasswordActivity.this, 156, url, mObjectMap, CheckVerificationcodeBean.class, new HttpCallBack<CheckVerificationcodeBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CheckVerificationcodeBean checkVerificationcodeBean) {
                try {
                    gotoNextActivity(checkVerificationcodeBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    private void gotoNextActivity(CheckVerificationcodeBean checkVerificationcodeBean) {
        // A successful HTTP call can still carry Result false, which is reported as a wrong SMS
        // code and keeps the user on this screen.
        if (checkVerificationcodeBean.Result) {
            Bundle bundle = new Bundle();
            // The fields are read again here, so edits made while the request was in flight are
            // what reach the next screen.
            bundle.putString("code", getCode());
            bundle.putString("phone", getPhone());
            toActivityForResult(ForgetPsNextActivity.class, bundle, 1);
        } else {
            showToast("短信验证码不正确");
        }
    }

    @Override
    public String getPhone() {
        return etForgetPwdName.getText().toString().trim();
    }

    @Override
    public String getImgCode() {
        return etForgetPwdImgQrcode.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etForgetPwdCode.getText().toString().trim();
    }

    /**
     * Returns true when the trimmed text does not match the configured pattern, after toasting its
     * message; Pattern.matches needs the whole text to match.
     */
    public boolean isMathches(String filecode, EditText ed) {
        boolean isMath = false;
        if (!Pattern.matches(FormValidateNewDataUtils.instance(this).queryForRegx("FindPassword", filecode),
                ed.getText().toString().trim())) {
            showToast(FormValidateNewDataUtils.instance(this).queryForRegxToast("FindPassword", filecode));
            isMath = true;
        }
        return isMath;
    }

    /**
     * Returns true when non-empty trimmed text is shorter than the configured minimum, e.g.
     * minimum 4 and "ab3" gives 3 < 4, a toast and true; empty text returns false and is left to
     * isEmptyParmaeters.
     */
    public boolean isMin(String filecode, EditText ed) {
        boolean isMin = false;
        if (!TextUtils.isEmpty(ed.getText().toString().trim())) {
            if (ed.getText().toString().trim().length() < (FormValidateNewDataUtils.instance(this).queryForMinLength("FindPassword", filecode))) {
                showToast(FormValidateNewDataUtils.instance(this).queryForMinLengthToast("FindPassword", filecode));
                isMin = true;
            }
        }
        return isMin;
    }

    /**
     * Returns true only for a required field whose trimmed text is empty, so a field of spaces
     * counts as empty; optional fields always pass.
     */
    private boolean isEmptyParmaeters(String filecode, EditText ed) {
        boolean isEmpty = false;
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("FindPassword", filecode)) {
            if (TextUtils.isEmpty(ed.getText().toString().trim())) {
                isEmpty = true;
                showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("FindPassword", filecode));
            }
        }
        return isEmpty;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks and onFinish from touching views or fetching a captcha
        // after the screen is gone; myCount is null if no code was ever sent.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the next screen, leaves this screen open; the
        // request code is not checked.
        if (RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
