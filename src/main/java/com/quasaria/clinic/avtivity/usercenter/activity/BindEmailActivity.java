/*
 * Screen for entering an email address and posting it to the clinic server's BindEmail endpoint,
 * together with the password received from the previous screen. The hint, maximum length, required
 * flag, regex and toast texts all come from FormValidateNewDataUtils rules keyed by form code
 * "BindEmail" and field "Email". Those rules are loaded in initDbToView, so initView must have run
 * before the text watcher fires or submitData is called. Saving validates the input, posts it, and
 * closes the screen on success. The back button opens SafeSettingActivith rather than returning
 * through the back stack.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.quasaria.clinic.utils.UIUtils;

/**
 * 绑定邮箱
 */
public class BindEmailActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.et_bind_email_email)
    EditText etBindEmailEmail;
    /**
     * Password taken from the "Pwd" extra and sent unchanged as the "Password" field of the bind
     * request. It stays null if the activity was started without extras.
     */
    private String Pwd;
    private FormValidateNewDataUtils mDataUtils;
    /**
     * Form code and field name used as the lookup keys for every validation rule on this screen.
     */
    private String FROM_CODE = "BindEmail";
    private String FILED_EMAIL = "Email";
    /**
     * Maximum email length read from the rules. The input filter and the watcher that warns at the
     * limit both use it.
     */
    private int mMaxLength;


    @Override
    public void initBefore() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Pwd = extras.getString("Pwd");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_bind_email;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("绑定邮箱");
        rightBtn.setText("保存");
        initDbToView();
    }

    private void initDbToView() {
        mDataUtils = FormValidateNewDataUtils.instance(this);
        //设置提示
        etBindEmailEmail.setHint(mDataUtils.queryForHint(FROM_CODE, FILED_EMAIL));
        // The length filter set below caps typed or pasted text at this many characters.
        mMaxLength = mDataUtils.queryForMaxLength(FROM_CODE, FILED_EMAIL);
        //设置最大长度
        etBindEmailEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter( mMaxLength)});
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {
        etBindEmailEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter stops input at mMaxLength, so equality means the user has reached the
                // limit. The toast appears on every change that leaves the text at that length.
                if (s.length() == mMaxLength) {
                    showToast(mDataUtils.queryForMsgMaxLenthToast(FROM_CODE, FILED_EMAIL, mMaxLength));
                }
            }
        });
    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                // Explicitly opens SafeSettingActivith and finishes this screen instead of popping
                // back to whatever launched it.
                toActivity(SafeSettingActivith.class);
                finish();
                break;
            case R.id.right_btn:
                submitData();
                break;
            default:
                break;
        }
    }

    private void submitData() {
        // The required check runs first. Format checking only follows when it passes or when the
        // field is optional.
        if (!isEmptyParmaeters(FILED_EMAIL, etBindEmailEmail)) {
            // An empty value skips the regex, so an optional empty email falls through to the
            // request and is posted as an empty string.
            if (!TextUtils.isEmpty(UIUtils.getText(etBindEmailEmail))&&!UIUtils.getText(etBindEmailEmail).matches(mDataUtils.queryForRegx(FROM_CODE, FILED_EMAIL))) {
                showToast(mDataUtils.queryForRegxToast(FROM_CODE, FILED_EMAIL));
            } else {
                // Prepares the inherited mObjectMap before this request's fields are put into it.
                initPostParams();
                String url = ConstantApiUrl.HOST_CLINIC + "/User/BindEmail";
                mObjectMap.put("Password",Pwd);
                mObjectMap.put("Email", etBindEmailEmail.getText().toString().trim());
                // Uses request code 112. On success the screen simply closes; the parsed body is
                // not read.
                HttpHelper.doPost(this, 112, url, mObjectMap, AccountBalanceDetailsBean.class, new HttpCallBack<AccountBalanceDetailsBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, AccountBalanceDetailsBean accountBalanceDetailsBean) {
                        finish();
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast(ErrorMessage);
                        // On failure the server's message is shown and the field is cleared, so
                        // the user has to retype the address.
                        etBindEmailEmail.setText("");
                    }
                });
            }
        }
    }

    /**
     * Returns true and shows the empty toast only when the rules mark the field as required and
     * the trimmed text is empty. Optional fields always return false. For example, a required
     * field holding "  " trims to "" and returns true.
     */
    private boolean isEmptyParmaeters(String filecode, EditText editText) {
        if (mDataUtils.queryForIsRequired(FROM_CODE, filecode)) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                showToast(mDataUtils.queryForEmptyToast(FROM_CODE, filecode));
                return true;
            }
        }
        return false;
    }
}
