/*
 * Runs the second step of password recovery: it takes the phone and SMS code passed from
 * ForgetPasswordActivity, validates a new password and its confirmation, and posts them to the
 * password reset endpoint. Validation rules and toasts come from FormValidateNewDataUtils under
 * the "FindPassword" form, keyed "Pwd" and "ConfirmPwd". On success it finishes with RESULT_OK,
 * which makes the previous screen finish as well.
 */
package com.quasaria.clinic.avtivity.login.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.login.presenter.IForgetPwdSecondView;
import com.quasaria.clinic.avtivity.patientmanage.bean.SuccessRequest;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.MD5;

import java.util.regex.Pattern;

/**
 * @description：重置密码Activity
 */
public class ForgetPsNextActivity extends BaseActivity implements IForgetPwdSecondView {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.et_forget_pwd_second_new_pwd)
    EditText etForgetPwdSecondNewPwd;
    @BindView(R.id.et_forget_pwd_second_new_pwd_second)
    EditText etForgetPwdSecondNewPwdSecond;
    @BindView(R.id.tv_forget_pwd_second)
    TextView tvForgetPwdSecond;
    @BindView(R.id.tv_forget_pwd_second_new_pwd_left_icon)
    TextView tvForgetPwdSecondNewPwdLeftIcon;
    @BindView(R.id.tv_forget_pwd_second_new_pwd_second_left_icon)
    TextView tvForgetPwdSecondNewPwdSecondLeftIcon;

    /**
     * SMS code already verified on the previous screen; it is sent again with the reset request.
     */
    private String txCode;
    /**
     * Phone the code was sent to; it and txCode stay null when the activity starts without extras,
     * and are then posted as null.
     */
    private String txPhone;

    @Override
    protected void initListener() {

    }

    @Override
    public void initBefore() {
        // Keys "code" and "phone" must match those ForgetPasswordActivity puts in its bundle.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            txCode = bundle.getString("code");
            txPhone = bundle.getString("phone");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_forget_ps_next;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvForgetPwdSecondNewPwdLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvForgetPwdSecondNewPwdSecondLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("设置新密码");
        rightBtn.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        initAppSetting();
    }

    private void initAppSetting() {
        etForgetPwdSecondNewPwd.setHint(FormValidateNewDataUtils.instance(this).queryForHint("FindPassword", "Pwd"));
        etForgetPwdSecondNewPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("FindPassword", "Pwd"))});
        etForgetPwdSecondNewPwdSecond.setHint(FormValidateNewDataUtils.instance(this).queryForHint("FindPassword", "ConfirmPwd"));
        etForgetPwdSecondNewPwdSecond.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("FindPassword", "ConfirmPwd"))});
    }

    /**
     * 设置新密码
     */
    private void SetNewPwd() {
        // Each field goes through the required, pattern and minimum-length checks in that order
        // and stops at the first failure, so text that is both too short and off-pattern shows the
        // pattern toast.
        if (isEmptyParmaeters("Pwd", etForgetPwdSecondNewPwd)) return;
        // Unlike the phone check on the first screen, the pattern runs even on empty text, so an
        // empty optional field must still match it.
        if (isMathches("Pwd", etForgetPwdSecondNewPwd)) return;
        if (isMin("Pwd", etForgetPwdSecondNewPwd)) return;

        if (isEmptyParmaeters("ConfirmPwd", etForgetPwdSecondNewPwdSecond)) return;
        if (isMathches("ConfirmPwd", etForgetPwdSecondNewPwdSecond)) return;
        if (isMin("ConfirmPwd", etForgetPwdSecondNewPwdSecond)) return;

        // Both values are trimmed, so passwords that differ only in leading or trailing spaces
        // count as equal.
        if (!getNewPwd().equals(getSecondNewPwd())) {
            showToast("两次输入密码不一致");
            return;
        }
        initPostParams();
        mObjectMap.put("Tel", txPhone);
        mObjectMap.put("VerificationCode", txCode);
        // The password goes out as the result of MD5.GetMD5Code, not as typed.
        mObjectMap.put("Pwd", MD5.GetMD5Code(getNewPwd()));

        String url = ConstantApiUrl.HOST_CLINIC + "/User/FindPassword";
        HttpHelper.doPost(this, 145, url, mObjectMap, SuccessRequest.class, new HttpCallBack<SuccessRequest>() {
            @Override
            public void onSuccess(int requestCode, String json, SuccessRequest successRequest) {
                // RESULT_OK triggers ForgetPasswordActivity's onActivityResult, which finishes
                // that screen too.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // On failure the screen stays open with the typed passwords kept, so the user can
                // retry.
                showToast(ErrorMessage);
            }
        });
    }

    @Override
    public String getNewPwd() {
        return etForgetPwdSecondNewPwd.getText().toString().trim();
    }

    @Override
    public String getSecondNewPwd() {
        return etForgetPwdSecondNewPwdSecond.getText().toString().trim();
    }

    @OnClick({R.id.left_btn, R.id.tv_forget_pwd_second})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pwd_second:
                SetNewPwd();
                break;
            case R.id.left_btn:
                onBackPressed();
                break;
        }
    }


    /**
     * Returns true for non-empty trimmed text shorter than the configured minimum, e.g. "abc"
     * against a minimum of 6; empty text passes here.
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

    //正则
    public boolean isMathches(String filecode, EditText ed) {
        boolean isMath = false;
        if (!Pattern.matches(FormValidateNewDataUtils.instance(this).queryForRegx("FindPassword", filecode),
                ed.getText().toString().trim())) {
            showToast(FormValidateNewDataUtils.instance(this).queryForRegxToast("FindPassword", filecode));
            isMath = true;
        }
        return isMath;
    }

    //是否为空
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
}
