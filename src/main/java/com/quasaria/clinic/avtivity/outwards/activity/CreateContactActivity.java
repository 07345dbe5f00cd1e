/*
 * Form for entering one contact's name and phone number and handing them back to the calling
 * screen. The caller's extras can pre-fill the fields and switch the title to edit mode. They also
 * supply the phone numbers already in use and a position string. save checks the fields against
 * the ProcessCompanyContacter form rules, which set the required fields and the name's maximum
 * length. It also checks that the contact has a name and a phone number, and rejects duplicate
 * numbers for new contacts. It returns a ProcessCompanyContacterList under the key "Contact", with
 * result code 908 and the position under the key "int".
 */
package com.quasaria.clinic.avtivity.outwards.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.outwards.bean.ProcessCompanyContacterList;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.utils.UIUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class CreateContactActivity extends BaseActivity {
    /**
     * Phone numbers already in use, used for the duplicate check. It is replaced by the Phones
     * extra when the caller passes a bundle.
     */
    ArrayList<String> phones = new ArrayList<>();
    private EditText mExMobile;
    private EditText mExName;
    private TextView tvleftBtn;
    private TextView tx_title;
    private TextView right_btn;
    private RelativeLayout relativeLayout;//标题布局
    private String name;
    private String phone;
    /**
     * Empty or null means a new contact. Any other value is sent back unchanged under the key
     * "int".
     */
    private String postion;
    /**
     * Affects only the title, which is edit mode when true and new mode when false.
     */
    private boolean mIsUpdatePage = false;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            phones = bundle.getStringArrayList("Phones");
            name = bundle.getString("NAME");
            phone = bundle.getString("PHONE");
            postion = bundle.getString("POSTION");
            mIsUpdatePage = bundle.getBoolean("IS_UPDATE_PAGE", false);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_create_contact;
    }

    @Override
    public void initView() {
        mExMobile = (EditText) findViewById(R.id.exMobile);
        mExName = (EditText) findViewById(R.id.exName);
        tvleftBtn = (TextView) findViewById(R.id.left_btn);
        tx_title = (TextView) findViewById(R.id.tx_title);
        right_btn = (TextView) findViewById(R.id.right_btn);
        relativeLayout = (RelativeLayout) findViewById(R.id.title_base_backgroud);//标题布局
        tvleftBtn.setTypeface(QieZiApplication.ICON_FONT);//字体图标
        right_btn.setText("保存");
        if (mIsUpdatePage) {
            tx_title.setText("编辑联系人");
        } else {
            tx_title.setText("新增联系人");
        }

        // Both fields are pre-filled only when a name was passed in; the phone is filled together
        // with it.
        if (!TextUtils.isEmpty(name)) {
            mExName.setText(name);
            mExMobile.setText(phone);
        }
    }

    @Override
    protected void initListener() {
        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        tvleftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        setView();
    }

    private void save() {
        // The form rules are checked first and show their own message. The checks below still
        // reject a blank name or phone even when the rules do not mark it required.
        if (!isEmptyParmaeters("ContacterName", mExName)) {
            if (!isEmptyParmaeters("Tel", mExMobile)) {
                if (TextUtils.isEmpty(mExName.getText().toString().trim())) {
                    showToast("请输入姓名");
                } else if (TextUtils.isEmpty(mExMobile.getText().toString().trim())) {
                    showToast("请输入联系电话");
                } else if (TextUtils.isEmpty(postion) && phones.contains(UIUtils.getText(mExMobile))) {
                    showToast("联系电话已存在");
                }else{

                    ProcessCompanyContacterList contacts = new ProcessCompanyContacterList();
                    contacts.ContacterName = UIUtils.getText(mExName);
                    contacts.Tel = UIUtils.getText(mExMobile);
                    Intent intent = new Intent();
                    intent.putExtra("Contact", contacts);
                    intent.putExtra("int", postion);
                    // The caller must match result code 908 to read the returned contact.
                    setResult(908, intent);
                    hidekeyboard();
                    finish();
                }
            }
        }
    }

    /**
     * 设置最大长度限制
     */
    public void setView() {
        // The name's maximum length comes from the ProcessCompanyContacter rule for ContacterName.
        // The phone field gets no length filter here.
        mExName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("ProcessCompanyContacter", "ContacterName"))});
    }

    /**
     * Returns true, after showing the rule's own message, only when the rule marks the field
     * required and the trimmed text is empty. Otherwise it returns false.
     */
    private boolean isEmptyParmaeters(String filecode, EditText textView) {
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("ProcessCompanyContacter", filecode)) {
            if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("ProcessCompanyContacter", filecode));
                return true;
            }
        }
        return false;
    }

    public boolean isMathches(String filecode, EditText editText) {
        if (!Pattern.matches(FormValidateNewDataUtils.instance(this).queryForRegx("Patlog", filecode), editText.getText().toString().trim())) {
            showToast(FormValidateNewDataUtils.instance(this).queryForRegxToast("Patlog", filecode));
            return true;
        }
        return false;
    }
}
