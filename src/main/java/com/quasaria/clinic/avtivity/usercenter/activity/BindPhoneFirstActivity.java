/*
 * Binds or changes the account's phone number in three steps: fetch an image captcha, request an
 * SMS code using that captcha, then submit the new number with the SMS code and password.
 * GetCameraCode stores the captcha ID in imgid, and SnddCode sends it along with the typed captcha
 * text. When the server accepts an SMS send, a MyCount countdown starts; it sets IsGetCode to
 * block repeat sends, and when it ends it clears the captcha and loads a new one. The hint and
 * regex come from rules under form code "ChangeTel". On a successful submit the new number is
 * saved to SPUtil under "Phone" and the screen closes.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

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
import com.quasaria.clinic.avtivity.income.bean.AccountBalanceDetailsBean;
import com.quasaria.clinic.avtivity.login.bean.GetImgCodeBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.Base64;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.UIUtils;

/**
 * 绑定手机号码填写页
 */
public class BindPhoneFirstActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.et_bind_phone_first_phone)
    EditText etBindPhoneFirstPhone;
    @BindView(R.id.iv_bind_phone_get_img_code)
    ImageView ivBindPhoneGetImgCode;
    @BindView(R.id.et_bind_phone_img_code)
    EditText etBindPhoneImgCode;
    @BindView(R.id.iv_bind_phone_get_code)
    TextView ivBindPhoneGetCode;
    @BindView(R.id.et_bind_phone_code)
    EditText etBindPhoneCode;
    /**
     * Launch mode read from the "TYPE" extra. It is 0 when there are no extras.
     */
    private int TYPE;
    /**
     * Password from the "Pwd" extra, sent as "Password" with the change request.
     */
    private String Pwd;
    private FormValidateNewDataUtils mDataUtils;
    private String FROM_CODE = "ChangeTel";
    private String FILED_TEL = "Tel";
    /**
     * Fixed at 11 and used both as the input cap and as the minimum accepted length. The filter
     * allows at most 11 characters and shorter input is rejected, so only 11-character entries
     * pass.
     */
    private int mMaxLength = 11;
    /**
     * ID of the captcha image currently shown. It is empty until the first captcha loads and is
     * replaced each time a new one loads successfully.
     */
    private String imgid = "";
    /**
     * True while the countdown is running. Taps on the get-code button are ignored while it is
     * set.
     */
    private boolean IsGetCode = false;
    private MyCount myCount;
    /**
     * Countdown that drives the get-code button label and the re-enabling of SMS sends.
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
            // Allows sending again and restores the label. It also clears the typed captcha and
            // loads a new one, so the next send pairs a fresh image with its ID.
            IsGetCode = false;
            ivBindPhoneGetCode.setText("获取验证码");
            ivBindPhoneGetCode.setTextColor(getResources().getColor(R.color.c_7a80fa));
            //更新图形验证码
            etBindPhoneImgCode.setText("");
            GetCameraCode();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            IsGetCode = true;
            // Shows the whole seconds left. With a 1000 ms interval and 59,400 ms remaining, 59400
            // / 1000 floors to 59, giving "59秒".
            ivBindPhoneGetCode.setText((millisUntilFinished / countDownInterval) + "秒");
            ivBindPhoneGetCode.setTextColor(getResources().getColor(R.color.D2));
        }
    }
    @Override
    public void initBefore() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Pwd = extras.getString("Pwd");
            TYPE = extras.getInt("TYPE");
        }

    }

    @Override
    public int setContentView() {
        return R.layout.activity_bind_phone_first;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        // TYPE 3 selects the bind title; any other value selects the change title.
        if (TYPE == 3) {
            txTitle.setText("绑定手机号");
        } else {
            txTitle.setText("更换手机号");
        }
        rightBtn.setText("完成");
        initDbToView();
    }

    /**
     * 初始化字段
     */
    private void initDbToView() {
        // Only the hint comes from the rules here. The length cap is the fixed mMaxLength, not a
        // queried value.
        mDataUtils = FormValidateNewDataUtils.instance(this);
        //设置提示
        etBindPhoneFirstPhone.setHint(mDataUtils.queryForHint(FROM_CODE, FILED_TEL));
        //设置最大长度
        etBindPhoneFirstPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter( mMaxLength)});
    }

    @Override
    public void initData() {
        // Loads a captcha as soon as data initialisation runs, so the image is ready before the
        // user asks for an SMS code.
        GetCameraCode();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.left_btn, R.id.right_btn, R.id.iv_bind_phone_get_code, R.id.iv_bind_phone_get_img_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                submitData();
                break;
            case R.id.iv_bind_phone_get_code:
                // Taps are ignored while a countdown is running.
                if (!IsGetCode) {
                    SnddCode();
                }
                break;
            case R.id.iv_bind_phone_get_img_code:
                GetCameraCode();
                break;
            default:
                break;
        }
    }

    private void submitData() {
        // The checks run in order and stop at the first failure, each with its own toast: empty
        // phone, too short, empty captcha, empty SMS code, regex mismatch, then same as the stored
        // number.
        if (TextUtils.isEmpty(etBindPhoneFirstPhone.getText().toString().trim())) {
            showToast("手机号不能为空");
            return;
        }
        if (UIUtils.getText(etBindPhoneFirstPhone).length() < mMaxLength) {
            showToast("手机号不能小于11位");
            return;
        }
        if (TextUtils.isEmpty(etBindPhoneImgCode.getText().toString().trim())) {
            showToast("图形验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(etBindPhoneCode.getText().toString().trim())) {
            showToast("验证码不能为空");
            return;
        }
        if (!UIUtils.getText(etBindPhoneFirstPhone).matches(mDataUtils.queryForRegx(FROM_CODE, FILED_TEL))) {
            showToast(mDataUtils.queryForRegxToast(FROM_CODE, FILED_TEL));
            return;
        }
        // Compares against the number stored under "Phone", so resubmitting the current number is
        // refused before any request is made.
        String s = SPUtil.getString("Phone");
        //如果相同
        if (s.equals(etBindPhoneFirstPhone.getText().toString().trim())) {
            showToast("新手机号不能与原手机号一致");
            return;
        }
        // Only the password, the new number and the SMS code are sent; the captcha fields are not
        // part of this request.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/User/ChangeTel";
        mObjectMap.put("Password", Pwd);
        mObjectMap.put("Tel", etBindPhoneFirstPhone.getText().toString().trim());
        mObjectMap.put("VerificationCode", etBindPhoneCode.getText().toString().trim());
        HttpHelper.doPost(this, 112, url, mObjectMap, AccountBalanceDetailsBean.class, new HttpCallBack<AccountBalanceDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AccountBalanceDetailsBean accountBalanceDetailsBean) {
                //更新本地手机号
                SPUtil.putString("Phone",etBindPhoneFirstPhone.getText().toString().trim());
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });

    }

    /**
     * 发送手机验证码
     */
    private void SnddCode() {
        // Runs the same checks as submitData minus the SMS code, but checks the captcha before the
        // length.
        if (TextUtils.isEmpty(etBindPhoneFirstPhone.getText().toString().trim())) {
            showToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(etBindPhoneImgCode.getText().toString().trim())) {
            showToast("图形验证码不能为空");
            return;
        }
        if (UIUtils.getText(etBindPhoneFirstPhone).length() < 11) {
            showToast("手机号不能小于11位");
            return;
        }
        if (!UIUtils.getText(etBindPhoneFirstPhone).matches(mDataUtils.queryForRegx(FROM_CODE, FILED_TEL))) {
            showToast(mDataUtils.queryForRegxToast(FROM_CODE, FILED_TEL));
            return;
        }
        String s = SPUtil.getString("Phone");
        //如果相同
        if (s.equals(etBindPhoneFirstPhone.getText().toString().trim())) {
            showToast("新手机号不能与原手机号一致");
            return;
        }

        initPostParams();
        // Both branches send SendType 3 with the typed number.
        if (TYPE == 3) {
        mObjectMap.put("SendType", 3);
        mObjectMap.put("Tel", etBindPhoneFirstPhone.getText().toString().trim());
        } else {
            mObjectMap.put("SendType", 3);
            mObjectMap.put("Tel", etBindPhoneFirstPhone.getText().toString().trim());
        }
        // Pairs the typed captcha text with the ID of the image it was read from.
        mObjectMap.put("CatpchaImageID", imgid);
        mObjectMap.put("CatpchaImageCode", etBindPhoneImgCode.getText().toString().trim());
        String url = ConstantApiUrl.HOST_CLINIC + "/Verification/SendSMSVerificationCode";
        HttpHelper.doPost(this, 145, url, mObjectMap, GetImgCodeBean.class, new HttpCallBack<GetImgCodeBean>() {
            @Override
            public void onSuccess(int requestCode, String json, GetImgCodeBean getImgCodeBean) {
                // The 60-second countdown with one-second ticks starts only after the server
                // accepts the send.
                myCount = new MyCount(60000, 1000);
                myCount.start();
                showToast("验证码发送成功");
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // Shows the error, then loads a fresh captcha image and ID for the next attempt.
                showToast(ErrorMessage);
                //更新图形验证码
                GetCameraCode();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels a running timer, so its callbacks do not update views or request captchas after
        // the screen is destroyed.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * 获取图形验证码
     */
    private void GetCameraCode() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Verification/GetCaptchaImage";
        // GET request with request code 123.
        HttpHelper.doGet(this, 123, url, mObjectMap, GetImgCodeBean.class, new HttpCallBack<GetImgCodeBean>() {
            @Override
            public void onSuccess(int requestCode, String json, GetImgCodeBean getImgCodeBean) {
                try {
                    // Decodes the Base64 image. imgid is only updated after decoding and display
                    // succeed, so a failed decode keeps the previous ID; the exception is printed
                    // and otherwise ignored.
                    Bitmap bitmap = Base64.base64ToBitmap(getImgCodeBean.CaptchaImage);
                    ivBindPhoneGetImgCode.setImageBitmap(bitmap);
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
}
