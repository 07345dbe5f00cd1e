/*
 * Runs the first step of account registration. It loads a captcha image, sends an SMS code once
 * the phone number and captcha pass the checks, and asks the server to verify the SMS code before
 * passing the entered fields on to RegisterNextActivity. Hints, lengths, required flags, patterns
 * and toast texts for each field come from FormValidateNewDataUtils under the "Register" section,
 * keyed by field name. imgid ties the captcha on screen to the SMS request, and IsGetCode and mc
 * drive the resend countdown. initData loads the captcha first, and every finished countdown or
 * failed send loads a new one.
 */
package com.quasaria.clinic.avtivity.login.activity;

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
import com.quasaria.clinic.avtivity.login.presenter.IRegisterVIew;
import com.quasaria.clinic.avtivity.usercenter.activity.WebViewActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.Base64;

import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity implements IRegisterVIew {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_register_left_icon)
    TextView tvRegisterLeftIcon;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.tv_register_img_qrcode_left_icon)
    TextView tvRegisterImgQrcodeLeftIcon;
    @BindView(R.id.et_register_img_qrcode)
    EditText etRegisterImgQrcode;
    @BindView(R.id.iv_register_qrcode)
    ImageView ivRegisterQrcode;
    @BindView(R.id.tv_register_qrcode_left_icon)
    TextView tvRegisterQrcodeLeftIcon;
    @BindView(R.id.et_register_qrcode)
    EditText etRegisterQrcode;
    @BindView(R.id.tv_register_get_qrcode)
    TextView tvRegisterGetQrcode;
    @BindView(R.id.tv_register_pwd_left_icon)
    TextView tvRegisterPwdLeftIcon;
    @BindView(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @BindView(R.id.tv_register_invite_code_left_icon)
    TextView tvRegisterInviteCodeLeftIcon;
    @BindView(R.id.et_register_invite_code)
    EditText etRegisterInviteCode;
    @BindView(R.id.tv_register_next)
    TextView tvRegisterNext;
    @BindView(R.id.tv_register_service)
    TextView tvRegisterService;
    /**
     * ID of the captcha image now on screen. GetCameraCode sets it on success, and SnddCode sends
     * it with the typed captcha so the server can pair the two. It starts empty.
     */
    private String imgid = "";
    /**
     * True while the countdown ticks. onViewClicked ignores taps on the get-code button while it
     * is true, and onFinish sets it back to false.
     */
    private boolean IsGetCode = false;
    /**
     * The running SMS countdown, cancelled when the screen is destroyed.
     */
    private MyCount mc;

    @Override
    protected void initListener() {

    }

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        // The right title button is not used on this screen. The back button and the field icons
        // use the icon font, so their text shows as glyphs.
        rightBtn.setVisibility(View.GONE);
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);

        tvRegisterLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvRegisterImgQrcodeLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvRegisterQrcodeLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvRegisterPwdLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvRegisterInviteCodeLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("注册账号");
    }

    @Override
    public void initData() {

        // The field settings are applied before the first captcha request goes out.
        initAppSetting();
        GetCameraCode();
    }

    /**
     * 初始化基础配置
     */
    private void initAppSetting() {
        // Each field's hint and maximum length come from the "Register" config, keyed by the same
        // field names that the validators below use.
        etRegisterPhone.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Register", "Tel"));
        etRegisterPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Register", "Tel"))});

        etRegisterImgQrcode.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Register", "VerificationCode"));
        etRegisterImgQrcode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Register", "VerificationCode"))});

        etRegisterQrcode.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Register", "CheckCode"));
        etRegisterQrcode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Register", "CheckCode"))});

        etRegisterPwd.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Register", "Pwd"));
        etRegisterPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Register", "Pwd"))});

        etRegisterInviteCode.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Register", "RegCode"));
        // Unlike the other fields, the invite code takes a fixed limit of 20 characters, not a
        // configured one.
        etRegisterInviteCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

    }


    /**
     * Fetches a captcha with a GET request (request code 123). On success it decodes the base64
     * image into ivRegisterQrcode and stores its ID. If decoding throws, the exception is only
     * printed, and the old image and imgid stay as they were.
     */
    private void GetCameraCode() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Verification/GetCaptchaImage";
        HttpHelper.doGet(this, 123, url, mObjectMap, GetImgCodeBean.class, new HttpCallBack<GetImgCodeBean>() {
            @Override
            public void onSuccess(int requestCode, String json, GetImgCodeBean obj) {

                try {
                    Bitmap bitmap = Base64.base64ToBitmap(obj.CaptchaImage);
                    ivRegisterQrcode.setImageBitmap(bitmap);
                    // The ID is stored only after the bitmap is set, so a decode failure never
                    // pairs a new ID with the old image.
                    imgid = obj.CaptchaImageID;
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
     * Countdown shown on the get-code button. Each tick shows the whole seconds left and keeps
     * IsGetCode true. When it finishes, the button is enabled again and the captcha is refreshed.
     */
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
            IsGetCode = false;
            tvRegisterGetQrcode.setText("获取验证码");
            tvRegisterGetQrcode.setTextColor(getResources().getColor(R.color.c_7a80fa));
            // Clears the typed captcha and loads a new image, so the next SMS request carries a
            // fresh imgid with its matching code.
            etRegisterImgQrcode.setText("");
            GetCameraCode();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            IsGetCode = true;
            // Integer division drops the remainder. For example, 45500 ms left divided by an
            // interval of 1000 gives 45, shown as "45秒".
            tvRegisterGetQrcode.setText(millisUntilFinished / countDownInterval + "秒");
            tvRegisterGetQrcode.setTextColor(getResources().getColor(R.color.D2));
        }
    }


    @OnClick({R.id.iv_register_qrcode, R.id.left_btn, R.id.tv_register_get_qrcode, R.id.tv_register_next,
            R.id.tv_register_service
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_register_qrcode:
                GetCameraCode();
                break;
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.tv_register_get_qrcode:
                // Taps during a running countdown do nothing, which blocks repeat SMS requests.
                if (!IsGetCode) {
                    SnddCode();
                }

                break;
            case R.id.tv_register_next:
                //跳入注册页面
                submitData();
                break;
            case R.id.tv_register_service:
                //打开服务协议页面
                Bundle bundle2=new Bundle();
                bundle2.putString("Name","服务协议");
                // The agreement page is built from BaseUrl(), while the API calls in this class
                // use HOST_CLINIC.
                bundle2.putString("Url", ConstantApiUrl.BaseUrl()+"/StaticPages/ServiceAgreement.html");
                toActivity(WebViewActivity.class, bundle2);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in this order: phone, captcha, SMS code, password. Each failing check shows its
     * own toast and stops the submit. Only the phone and SMS code are sent for verification
     * (request code 156). The password and invite code are forwarded on success.
     */
    private void submitData() {
        if (isEmptyParmaeters("Tel", etRegisterPhone)) {
            return;
        }
        // 手机号为空时跳过格式校验
        if (!TextUtils.isEmpty(getPhone()) && isMathches("Tel", etRegisterPhone)) {
            return;
        }
        if (isEmptyParmaeters("VerificationCode", etRegisterImgQrcode)) {
            return;
        }
        // isMin passes blank text, so an optional field left empty gets through. The empty check
        // above is the only gate for blank input.
        if (isMin("VerificationCode", etRegisterImgQrcode)) {
            return;
        }
        if (isEmptyParmaeters("CheckCode", etRegisterQrcode)) {
            return;
        }
        if (isMin("CheckCode", etRegisterQrcode)) {
            return;
        }
        if (isEmptyParmaeters("Pwd", etRegisterPwd)) {
            return;
        }
        if (isMin("Pwd", etRegisterPwd)) {
            return;
        }

        initPostParams();
        mObjectMap.put("Tel", getPhone());
        mObjectMap.put("VerificationCode", getCode());
        // The same SendType value is used when sending the code, so the code is checked against
        // the registration send.
        mObjectMap.put("SendType", 0);// 0 为注册
        String url = ConstantApiUrl.HOST_CLINIC + "/Verification/CheckSMSVerificationCode_AllowAnonymous";
        HttpHelper.doPost(this, 156, url, mObjectMap, CheckVerificationcodeBean.class, new HttpCallBack<CheckVerificationcodeBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CheckVerificationcodeBean obj) {
                try {
                    // Any exception while building the bundle or starting the next screen is
                    // printed, and the user stays on this page.
                    gotoNextRegisterActivity(obj);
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
     * Moves on only when the server sets Result. The next screen receives the trimmed phone,
     * password, SMS code and invite code, and the invite code may be an empty string.
     */
    private void gotoNextRegisterActivity(CheckVerificationcodeBean obj) {
        if (obj.Result) {
            Bundle bundle = new Bundle();
            bundle.putString("Tel", getPhone());
            bundle.putString("Pwd", getPwd());
            bundle.putString("Code", getCode());
            bundle.putString("InvitationCode", getInviteCode());
            toActivity(RegisterNextActivity.class, bundle);
        } else {
            showToast("短信验证码不正确");
        }

    }


    /**
     * Runs the same phone and captcha checks as submitData, then posts the captcha ID and typed
     * code (request code 145). Success starts a 60-second countdown that ticks every second. On
     * failure the server message is shown and a new captcha is loaded, but the typed captcha text
     * stays in the field.
     */
    private void SnddCode() {
        if (isEmptyParmaeters("Tel", etRegisterPhone)) {
            return;
        }
        // 手机号为空时跳过格式校验
        if (!TextUtils.isEmpty(getPhone()) && isMathches("Tel", etRegisterPhone)) {
            return;
        }
        if (isEmptyParmaeters("VerificationCode", etRegisterImgQrcode)) {
            return;
        }
        if (isMin("VerificationCode", etRegisterImgQrcode)) {
            return;
        }
        initPostParams();
        mObjectMap.put("Tel", getPhone());
        mObjectMap.put("SendType", 0);// 0 为注册
        mObjectMap.put("CatpchaImageID", imgid);
        mObjectMap.put("CatpchaImageCode", getImgCode());
        String url = ConstantApiUrl.HOST_CLINIC + "/Verification/SendSMSVerificationCode_AllowAnonymous";
        HttpHelper.doPost(this, 145, url, mObjectMap, GetImgCodeBean.class, new HttpCallBack<GetImgCodeBean>() {
            @Override
            public void onSuccess(int requestCode, String json, GetImgCodeBean obj) {

                // A new timer is made for each successful send. onDestroy cancels the last one
                // stored here.
                mc = new MyCount(60000, 1000);
                mc.start();
                showToast("验证码发送成功");
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                GetCameraCode();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks and onFinish from updating views or starting a captcha
        // request after the screen is gone.
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }

    @Override
    public String getPhone() {
        // Each getter trims the text, so the values sent and forwarded carry no leading or
        // trailing spaces.
        return etRegisterPhone.getText().toString().trim();
    }

    @Override
    public String getImgCode() {
        return etRegisterImgQrcode.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etRegisterQrcode.getText().toString().trim();
    }

    @Override
    public String getPwd() {
        return etRegisterPwd.getText().toString().trim();
    }

    @Override
    public String getInviteCode() {
        return etRegisterInviteCode.getText().toString().trim();
    }

    /**
     * Returns true when the trimmed text does not match the configured pattern, and shows that
     * pattern's toast. Callers treat true as a failure.
     */
    public boolean isMathches(String filecode, EditText editText) {
        if (!Pattern.matches(FormValidateNewDataUtils.instance(this).queryForRegx("Register", filecode), editText.getText().toString().trim())) {
            showToast(FormValidateNewDataUtils.instance(this).queryForRegxToast("Register", filecode));
            return true;
        }
        return false;
    }

    /**
     * Returns true only for non-blank text shorter than the configured minimum. For example, a
     * minimum of 6 and input "12345" gives 5 < 6, so it fails with the minimum-length toast.
     */
    public boolean isMin(String filecode, EditText editText) {
        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
            if (editText.getText().toString().trim().length() < FormValidateNewDataUtils.instance(this).queryForMinLength("Register", filecode)) {
                showToast(FormValidateNewDataUtils.instance(this).queryForMinLengthToast("Register", filecode));
                return true;
            }
        }


        return false;
    }

    /**
     * Returns true only when the config marks the field as required and the trimmed text is empty.
     * Input of only spaces counts as empty.
     */
    private boolean isEmptyParmaeters(String filecode, EditText editText) {
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Register", filecode)) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Register", filecode));
                return true;
            }
        }
        return false;

    }


}
