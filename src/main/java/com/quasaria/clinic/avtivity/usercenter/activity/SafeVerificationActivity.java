/*
 * Asks the user to re-enter the login password before opening the phone- or email-binding screen
 * chosen by the TYPE extra. A tap on the right button runs submitData, which validates the field
 * and posts the MD5 hash of the password to the server's CheckPassword endpoint. The reply goes to
 * checkPassword, which either clears the field or calls nextActivity. nextActivity forwards the
 * hash as "Pwd", and for types 1 and 3 also forwards TYPE. mDataUtils must be created in initView
 * before submitData runs, because the required-field check reads it.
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
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.usercenter.bean.PasswordCheckBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.MD5;

/**
 * 安全验证
 */

public class SafeVerificationActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.et_safe_verification_pwd)
    EditText etSafeVerificationPwd;

    /**
     * Null until initDbToView runs from initView; isEmptyParmaeters dereferences it without a null
     * check.
     */
    private FormValidateNewDataUtils mDataUtils;
    /**
     * Form code for the required-flag and empty-toast lookups. It is used for every TYPE,
     * including the phone-binding types.
     */
    private String FROM_CODE = "BindEmail";
    /**
     * Used both as the field key for the form lookups and as the request parameter name that
     * carries the hashed password.
     */
    private String FILED_PWD = "Password";

    private int TYPE;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // Bundle.getInt returns 0 when the key is absent. A missing "TYPE" extra therefore
            // leaves TYPE at 0, the same as when there are no extras at all.
            TYPE = bundle.getInt("TYPE");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_safe_verification;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("安全验证");
        rightBtn.setText("验证");
        etSafeVerificationPwd.setHint("请输入登录密码");
        initDbToView();
    }

    private void initDbToView() {
        mDataUtils = FormValidateNewDataUtils.instance(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                // Back opens SafeSettingActivith explicitly and then finishes this screen, instead
                // of relying on the back stack.
                toActivity(SafeSettingActivith.class);
                finish();
                break;
            case R.id.right_btn:
                submitData();
                break;
        }
    }

    private void submitData() {
        // The empty check only blocks when the form configuration marks the field required. If it
        // is not required, an empty field falls through to the length check and is rejected there,
        // since 0 < 6.
        if(!isEmptyParmaeters(FILED_PWD,etSafeVerificationPwd)){
            // Uses the trimmed length, so "  abc12  " counts as 5 characters and is rejected.
            if(etSafeVerificationPwd.getText().toString().trim().length()<6){
                showToast("密码不能小于6位");
            }else{
                initPostParams();
                final String url = ConstantApiUrl.HOST_CLINIC+ "/User/CheckPassword";
                // The server receives only the MD5 hash of the trimmed text, never the typed
                // characters.
                mObjectMap.put(FILED_PWD, MD5.GetMD5Code(etSafeVerificationPwd.getText().toString().trim()));
                HttpHelper.doPost(this, 112, url, mObjectMap,
                        PasswordCheckBean.class, new HttpCallBack<PasswordCheckBean>() {
                            @Override
                            public void onSuccess(int requestCode, String json, PasswordCheckBean bean) {
                                // A null bean on success is ignored, so the user sees no message
                                // and stays on this screen.
                                if (bean != null) {
                                    checkPassword(bean);
                                }
                            }

                            @Override
                            public void onError(int ErrorCode, String ErrorMessage) {
                                showToast(ErrorMessage);
                            }
                        });
            }
        }
    }

    private void checkPassword(PasswordCheckBean bean) {
        if(bean.IsTrue){
            nextActivity();
        }else{
            showToast("密码错误,请重新输入");
            // Clearing the field forces a full retype after a wrong password.
            etSafeVerificationPwd.setText("");
        }
    }

    private void nextActivity(){
        Bundle  bundle = new Bundle();
        // Rehashes the field's current text rather than reusing the value that was sent in the
        // check request.
        bundle.putString("Pwd",MD5.GetMD5Code(etSafeVerificationPwd.getText().toString().trim()));
        // Types 1 and 3 both go to BindPhoneFirstActivity, and only that screen receives TYPE. Any
        // other value, including 0, starts nothing and leaves this screen open.
        if(TYPE==1||TYPE==3){
            bundle.putInt("TYPE",TYPE);
            toActivity(BindPhoneFirstActivity.class,bundle);
            finish();
        }else if(TYPE==2){
            toActivity(BindEmailActivity.class,bundle);
            finish();
        }
    }
    /**
     * Returns true, after showing the configured toast, only when the field is marked required and
     * its trimmed text is empty. Otherwise it returns false without showing anything.
     */
    private boolean isEmptyParmaeters(String filecode, EditText editText) {
        boolean isEmpty = false;
        if (mDataUtils.queryForIsRequired(FROM_CODE, filecode)) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                showToast(mDataUtils.queryForEmptyToast(FROM_CODE,
                        filecode));
                isEmpty = true;
            }
        }

        return isEmpty;
    }
}
