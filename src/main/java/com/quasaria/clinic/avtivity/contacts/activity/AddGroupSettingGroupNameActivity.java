/*
 * Lets the user enter a group name in one of two modes, chosen by whether a groupCode extra was
 * passed. With no code it starts a new group: the name goes to AddGroupSelectContactPersonActivity
 * under GROUP_KEY. With a code it renames that group: it posts to /Contacts/EditGroup and finishes
 * with RESULT_OK on success. The hint, max length, required flag and toast texts all come from
 * FormValidateNewDataUtils, keyed by form "ContactsGroup" and field "GroupName". initView reads
 * groupName and groupCode, so it relies on initBefore having filled them first.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;

/**
 * 创建群组第一步，修改群组名称
 */

public class AddGroupSettingGroupNameActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tx_left)
    TextView txLeft;
    @BindView(R.id.tx_right)
    TextView txRight;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.edit_tag_name)
    EditText editTagName;
    @BindView(R.id.icon_clean)
    TextView iconClean;
    /**
     * Form code and field code together select this input's rules in the validation data.
     */
    private String FROM_CODE = "ContactsGroup";
    private String FILED_GROUPNAME = "GroupName";
    /**
     * Read from the validation data in initDbToView; it serves both as the input filter cap and as
     * the toast trigger.
     */
    private int mMaxLength;
    private FormValidateNewDataUtils mDataUtils;
    private String groupCode;
    private String groupName;

    @Override
    public void initBefore() {
        // Extras may be absent when creating a group, which leaves both strings null.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // The default of "" applies when the key is missing, so setText never receives a
            // missing key's null.
            groupName = bundle.getString("groupName", "");
            groupCode = bundle.getString("groupCode", "");

        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_group_setting_group_name;
    }

    @Override
    public void initView() {
        // Views are looked up directly here, replacing whatever the bound fields held.
        iconClean = (TextView) findViewById(R.id.icon_clean);
        title = (TextView) findViewById(R.id.title);
        txLeft = (TextView) findViewById(R.id.tx_left);
        txRight = (TextView) findViewById(R.id.tx_right);
        editTagName = (EditText) findViewById(R.id.edit_tag_name);
        editTagName.setText(groupName);

        txLeft.setTypeface(QieZiApplication.ICON_FONT);
        iconClean.setTypeface(QieZiApplication.ICON_FONT);
        initDbToView();



       // A non-empty groupCode means rename mode, where the button saves ("完成"); otherwise it
       // moves on ("下一步").
       if (!TextUtils.isEmpty(groupCode))
       {
           txRight.setText("完成");
       }else
       {
           txRight.setText("下一步");

       }

    }

    /**
     * mDataUtils must be set here before any listener fires, since isEmptyParmaeters and
     * afterTextChanged both use it.
     */
    private void initDbToView() {
        mDataUtils = FormValidateNewDataUtils.instance(this);
        editTagName.setHint(mDataUtils.queryForHint(FROM_CODE, FILED_GROUPNAME));
        mMaxLength = mDataUtils.queryForMaxLength(FROM_CODE, FILED_GROUPNAME);
        // The LengthFilter stops typing past mMaxLength characters; for example, with a max of 20,
        // a 21st character is dropped.
        editTagName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
    }

    @Override
    public void initData() {
        title.setText("群组名称");
    }

    @Override
    protected void initListener() {
        iconClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTagName.setText("");
            }
        });
        txRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when the field is required and blank; isEmptyParmaeters has
                // already shown the toast.
                if (!isEmptyParmaeters(FILED_GROUPNAME, editTagName)) {
                    if (!TextUtils.isEmpty(groupCode))
                    {
                        /**
                         * 修改群组名称调接口
                         */
                        EditGroupName();
                    }else
                    {
                        Bundle bundle = new Bundle();
                        // The untrimmed text is passed on, unlike the rename path, which trims.
                        bundle.putString("GROUP_KEY", editTagName.getText().toString());
                        toActivity(AddGroupSelectContactPersonActivity.class, bundle);
                    }
                }
            }
        });
        txLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        editTagName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because the filter stops the text from going past the max, reaching exactly the
                // max is the limit case that warns the user (e.g. max 20, toast at the 20th
                // character).
                if (s.length() == mMaxLength) {
                    showToast(mDataUtils.queryForMsgMaxLenthToast(FROM_CODE, FILED_GROUPNAME, mMaxLength));
                }
            }
        });
    }
    /**
     * Does nothing for a blank or whitespace-only name, even if the field is not marked required.
     */
    private void EditGroupName() {

        if (TextUtils.isEmpty(editTagName.getText().toString().trim()))
        {
            return;
        }
        // Called before mObjectMap gets this request's entries.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Contacts/EditGroup";
        mObjectMap.put("GroupCode", groupCode);
        mObjectMap.put("GroupName", editTagName.getText().toString().trim());

        // Request code 135 tags this call; on success the caller gets RESULT_OK, and on failure
        // the server message is shown and the screen stays open.
        HttpHelper.doPost(this, 135, url, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean baseBean) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });

    }


    /**
     * Returns true only when the field is required and its trimmed text is empty, and shows the
     * empty toast in that case; a field that is not required always gives false.
     */
    private boolean isEmptyParmaeters(String filecode, EditText editText) {
        boolean flag = false;
        if (mDataUtils.queryForIsRequired(FROM_CODE, filecode)) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                showToast(mDataUtils.queryForEmptyToast(FROM_CODE, filecode));
                flag = true;
            }

        }

        return flag;
    }

}
