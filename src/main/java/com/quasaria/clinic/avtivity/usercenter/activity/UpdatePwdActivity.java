/*
 * Changes the login password. The screen checks three fields locally and then posts the MD5 hashes
 * of the old and new passwords to ChangePassword. initData applies the hints and maximum lengths
 * that the form configuration stores under the code "ChangePassword". Submit2Data runs an ordered
 * chain of checks, and only the first failing one shows its toast. A successful reply closes the
 * screen whatever the response body contains.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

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
import com.quasaria.clinic.avtivity.income.bean.AccountBalanceDetailsBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.MD5;

/**
 * 更改密码
 */

public class UpdatePwdActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.et_update_pwd_old_pwd)
    EditText etUpdatePwdOldPwd;
    @BindView(R.id.et_update_pwd_new_pwd)
    EditText etUpdatePwdNewPwd;
    @BindView(R.id.et_update_pwd_new_pwd_second)
    EditText etUpdatePwdNewPwdSecond;


    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {

        return R.layout.activity_update_pwd;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("修改密码");
        rightBtn.setText("保存");


    }

    @Override
    public void initData() {
        initAppSetting();
    }

    /**
     * Each LengthFilter replaces any filters already set on the field. Typing past the configured
     * maximum is blocked at input time, so the submit chain has no maximum-length check.
     */
    private void initAppSetting() {
        etUpdatePwdNewPwd.setHint(FormValidateNewDataUtils.instance(this)
                .queryForHint("ChangePassword", "NewPassword"));
        etUpdatePwdNewPwd
                .setFilters(new InputFilter[] { new InputFilter.LengthFilter(
                        FormValidateNewDataUtils.instance(this).queryForMaxLength(
                                "ChangePassword", "NewPassword")) });

        etUpdatePwdNewPwdSecond.setHint(FormValidateNewDataUtils.instance(this)
                .queryForHint("ChangePassword", "ConfirmPassword"));
        etUpdatePwdNewPwdSecond
                .setFilters(new InputFilter[] { new InputFilter.LengthFilter(
                        FormValidateNewDataUtils.instance(this).queryForMaxLength(
                                "ChangePassword", "ConfirmPassword")) });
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
            case R.id.right_btn:
                Submit2Data();
                break;
        }
    }

    private void Submit2Data() {


        // Order matters: emptiness first, then the match between the two new entries, then old
        // versus new, then minimum lengths. For example, new "abc" and confirm "abd" stop at the
        // mismatch toast before any length is checked.
        if (TextUtils.isEmpty(etUpdatePwdOldPwd.getText().toString().trim())) {
            showToast("请输入原密码");
        } else if (TextUtils.isEmpty(etUpdatePwdNewPwd.getText().toString().trim())) {
            showToast("请输入新密码");
        } else if (TextUtils.isEmpty(etUpdatePwdNewPwdSecond.getText().toString().trim())) {
            showToast("请再次输入新密码");

        } else if (!etUpdatePwdNewPwd.getText().toString().trim().equals
                (etUpdatePwdNewPwdSecond.getText().toString().trim())) {
            showToast("前后两次密码不一致");
        } else if (etUpdatePwdOldPwd.getText().toString().trim().equals
                (etUpdatePwdNewPwdSecond.getText().toString().trim())) {
            // Reached only when both new entries match, so comparing the old password with the
            // confirmation is the same as comparing it with the new one.
            showToast("新密码不能与原密码一致");
        } else if (etUpdatePwdNewPwd.getText().toString().trim().length()
                < FormValidateNewDataUtils.instance(this).queryForMinLength("ChangePassword", "NewPassword")) {
            // Compares against the configured minimum for NewPassword. If that minimum were 6,
            // "abc12" (5 characters) would stop here with the configured toast.
            showToast(FormValidateNewDataUtils.instance(this)
                    .queryForMinLengthToast("ChangePassword", "NewPassword"));
        } else if (etUpdatePwdNewPwdSecond.getText().toString().trim().length()
                < FormValidateNewDataUtils.instance(this).queryForMinLength("ChangePassword", "ConfirmPassword")) {
            // The confirmation has its own configured minimum. This check can only fail on its own
            // if that minimum is larger than the NewPassword minimum, because the two strings are
            // equal here.
            showToast(FormValidateNewDataUtils.instance(this)
                    .queryForMinLengthToast("ChangePassword", "ConfirmPassword"));
        } else {
            initPostParams();
            final String url = ConstantApiUrl.HOST_CLINIC + "/User/ChangePassword";
            mObjectMap.put("OldPassword", MD5.GetMD5Code(etUpdatePwdOldPwd.getText().toString().trim()));
            // Sends the hash of the confirmation field, which at this point equals the new
            // password field.
            mObjectMap.put("NewPassword", MD5.GetMD5Code(etUpdatePwdNewPwdSecond.getText().toString().trim()));
            HttpHelper.doPost(this, 134, url, mObjectMap, AccountBalanceDetailsBean.class, new HttpCallBack<AccountBalanceDetailsBean>() {
                @Override
                public void onSuccess(int requestCode, String json, AccountBalanceDetailsBean accountBalanceDetailsBean) {

                    // The response bean is not read, so any successful reply simply closes the
                    // screen.
                    finish();

                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {

                    showToast(ErrorMessage);

                }
            });
        }
    }
}
