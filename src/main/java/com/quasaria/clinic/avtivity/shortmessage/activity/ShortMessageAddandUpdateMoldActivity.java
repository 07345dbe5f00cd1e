/*
 * Edits one SMS template, either creating it or changing an existing one, as chosen by the
 * typeFrom extra (ADD_MSG, MSG_CONTENT_ADD or MODIFY_MSG). initBefore reads the extras, and
 * initView finds the views and loads each field's hint and length limit from
 * FormValidateNewDataUtils under the MessageTemplate form code. initData then fills the form using
 * those limits. While the user types, a counter and a message-count label follow the content
 * length. The category comes back from SelectorMsgCategoryActivity, and Save checks required
 * fields, posts to AddTemplate or EditTemplate and closes the screen on success.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.shortmessage.bean.AddMsgMoldBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.UIUtils;

/**
 * 添加/修改短信模板
 */
public class ShortMessageAddandUpdateMoldActivity extends BaseActivity {
    // 添加短信模板
    public static final String ADD_MSG = "addMsg";
    // 修改短信模板
    public static final String MODIFY_MSG = "modifyMsg";
    // 消息内容添加模板
    public static final String MSG_CONTENT_ADD = "msgContentAddMold";
    private TextView tvBackFlag;
    private TextView tvBackTitle;
    private TextView tvSave;
    private TextView tvMsgCategory;
    private EditText etMsgTitle;
    private EditText etContent;
    private TextView txIndex;
    private RelativeLayout rlCategorySelector;
    private TextView tvIntoFlag;
    private TextView tvMsgNum;
    /**
     * Mode flag from the extras; it stays empty when the activity starts without extras, and then
     * initData fills neither the add fields nor the modify fields.
     */
    private String typeFrom = "";
    // msgCategory是类别内容,msgTitle是模板名称，msgTypeCode是分类代码
    private String msgCategory = "", msgTiele = "", msgContent = "", msgTypeCode = "", id = "", msgName = "", code = "";
    // 短信内容最大长度
    private int mContentMaxLenth;
    // 名称最大长度
    private int mNameMaxLenth;
    /**
     * Set in initDbToView; every hint, limit, required check and toast text is looked up through
     * it, so it must exist before any listener fires.
     */
    private FormValidateNewDataUtils mDataUtils;
    /**
     * Form and field codes used for those lookups; TypeCode and SMSName also appear as request
     * keys in updateDataToService.
     */
    private String FORM_CODE = "MessageTemplate";
    private String FILED_TYPE = "TypeCode";
    private String FILED_NAME = "SMSName";
    private String FILED_CONTENT = "SMSContent";

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            typeFrom = bundle.getString("typeFrom");
            msgCategory = bundle.getString("msgCategory");
            msgTiele = bundle.getString("msgTiele");
            msgContent = bundle.getString("msgContent");
            msgTypeCode = bundle.getString("msgTypeCode");
            id = bundle.getString("Id");
            msgName = bundle.getString("msgName");
            // Reads the "code" extra into msgTypeCode, replacing the value the "msgTypeCode" extra
            // gave a few lines above.
            msgTypeCode = bundle.getString("code");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_message_mold;
    }

    @Override
    public void initView() {
        tvBackFlag = (TextView) findViewById(R.id.tv_back_flag);
        tvBackFlag.setTypeface(QieZiApplication.ICON_FONT);
        tvBackTitle = (TextView) findViewById(R.id.tv_back_title);
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvMsgCategory = (TextView) findViewById(R.id.et_msg_category);
        etMsgTitle = (EditText) findViewById(R.id.et_msg_title);
        etContent = (EditText) findViewById(R.id.et_content);
        txIndex = (TextView) findViewById(R.id.tx_index);
        rlCategorySelector = (RelativeLayout) findViewById(R.id.rl_category_selector);
        tvIntoFlag = (TextView) findViewById(R.id.tv_into_flag);
        tvIntoFlag.setTypeface(QieZiApplication.ICON_FONT);
        tvMsgNum = (TextView) findViewById(R.id.tv_msg_num);
        initDbToView();
    }

    /**
     * @方法描述: 从数据库中获取短信模板字段相关内容
     */
    private void initDbToView() {
        // Runs from initView, so mContentMaxLenth is set before initData writes the "0/max"
        // counter.
        mDataUtils = FormValidateNewDataUtils.instance(this);
        // 设置类别Hint
        tvMsgCategory.setHint(mDataUtils.queryForHint(FORM_CODE, FILED_TYPE));
        // 设置标题Hint
        etMsgTitle.setHint(mDataUtils.queryForHint(FORM_CODE, FILED_NAME));
        mNameMaxLenth = mDataUtils.queryForMaxLength(FORM_CODE, FILED_NAME);
        // LengthFilter caps the text entered in each field at the maximum stored for it.
        etMsgTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mNameMaxLenth)});
        // 设置内容Hint
        etContent.setHint(mDataUtils.queryForHint(FORM_CODE, FILED_CONTENT));
        mContentMaxLenth = mDataUtils.queryForMaxLength(FORM_CODE, FILED_CONTENT);
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mContentMaxLenth)});
    }

    @Override
    public void initData() {
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("保存");
        tvBackTitle.setText(R.string.add_msg_mold_title);
        // The counter starts at 0 of the maximum and is replaced below when there is prefilled
        // content, e.g. 120 characters with a maximum of 300 shows "120/300".
        txIndex.setText("0/" + mContentMaxLenth);
        // ADD_MSG shows msgName as the category, and MODIFY_MSG shows the stored category and
        // title; MSG_CONTENT_ADD fills only the content, which is set in every mode.
        if (typeFrom.equals(ADD_MSG)) {
            tvMsgCategory.setText(msgName);
        } else if (typeFrom.equals(MODIFY_MSG)) {
            tvBackTitle.setText(R.string.update_msg_mold_title);
            tvMsgCategory.setText(msgCategory);
            etMsgTitle.setText(msgTiele);
        }
        etContent.setText(msgContent);
        if (!TextUtils.isEmpty(msgContent)) {
            txIndex.setText(msgContent.length() + "/" + mContentMaxLenth);
            int num = StringUtils.stringToNum(msgContent, 70);
            tvMsgNum.setText("(按" + num + "条" + "计算)");
        }
    }

    /**
     * @方法描述: 有内容时显示短信条数
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The trimmed length is used, so content made only of spaces keeps the count label hidden.
        if (etContent.getText().toString().trim().length() > 0) {
            tvMsgNum.setVisibility(View.VISIBLE);
        } else {
            tvMsgNum.setVisibility(View.GONE);
        }
    }

    /**
     * @方法描述:判断空
     */
    private void checkContentIsEmpty() {
        // 非空校验通过后提交数据到服务器
        if (!isEmptyParmaeters(FILED_TYPE, tvMsgCategory) && !isEmptyParmaeters(FILED_NAME, etMsgTitle) && !isEmptyParmaeters(FILED_CONTENT, etContent)) {
            // The && chain stops at the first empty required field, checking category, then title,
            // then content, so at most one toast appears and nothing is posted.
            updateDataToService();
        }
    }

    /**
     * @param filecode 字段变量
     * @param editText EditText表单
     * @return boolean true 是空
     * @方法描述: 根据表单变量空判断
     */
    private boolean isEmptyParmaeters(String filecode, EditText editText) {
        // An empty field fails only if the form settings mark it as required; blank input in an
        // optional field passes.
        if (mDataUtils.queryForIsRequired(FORM_CODE, filecode) && TextUtils.isEmpty(editText.getText().toString().trim())) {
            showToast(mDataUtils.queryForEmptyToast(FORM_CODE, filecode));
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param filecode 字段变量
     * @param editText TextView表单
     * @return boolean true 是空
     * @方法描述: 根据表单变量空判断
     */
    private boolean isEmptyParmaeters(String filecode, TextView editText) {
        // Same check for the category label, which is a TextView; the two EditTexts use the
        // EditText overload because it is the more specific type.
        if (mDataUtils.queryForIsRequired(FORM_CODE, filecode) && TextUtils.isEmpty(editText.getText().toString().trim())) {
            showToast(mDataUtils.queryForEmptyToast(FORM_CODE, filecode));
            return true;
        } else {
            return false;
        }
    }

    /**
     * @方法描述: 提交短信模板到服务器
     */
    private void updateDataToService() {
        initPostParams();
        String url = null;
        // Both add modes post to AddTemplate, while modify posts to EditTemplate with the template
        // ID.
        if (typeFrom.equals(ADD_MSG) || typeFrom.equals(MSG_CONTENT_ADD)) {
            url = ConstantApiUrl.HOST_CLINIC + "/SMS/AddTemplate";
            // Content goes under SMSContent here but under SMSContext for edits.
            mObjectMap.put("SMSContent", UIUtils.getText(etContent));
        } else if (typeFrom.equals(MODIFY_MSG)) {
            url = ConstantApiUrl.HOST_CLINIC + "/SMS/EditTemplate";
            // An edit identifies the template by the Id extra.
            mObjectMap.put("ID", id);
            mObjectMap.put("SMSContext", UIUtils.getText(etContent));
        }
        // TypeCode is the code from the extras unless a category was picked, in which case
        // onActivityResult has replaced it.
        mObjectMap.put("TypeCode", msgTypeCode);
        mObjectMap.put("SMSName", UIUtils.getText(etMsgTitle));

        HttpHelper.doPost(this, 99, url, mObjectMap, AddMsgMoldBean.class, new HttpCallBack<AddMsgMoldBean>() {

            @Override
            public void onSuccess(int requestCode, String json, AddMsgMoldBean addMsgMoldBean) {
                if (typeFrom.equals(ADD_MSG) || typeFrom.equals(MSG_CONTENT_ADD)) {
                    showToast("保存成功");
                } else if (typeFrom.equals(MODIFY_MSG)) {
                    showToast("修改成功");
                }
                // A successful add or modify closes the form; on error the screen stays open and
                // keeps the input.
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    @Override
    protected void initListener() {
        tvBackFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility uses the trimmed text, while the counters below use the raw length,
                // spaces included.
                tvMsgNum.setVisibility(s.toString().trim().length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() == 0) {
                    tvMsgNum.setText("");
                }
                // Above the maximum only the toast is shown, and the counter is left as it was.
                if (s.length() > mContentMaxLenth) {
                    showToast(mDataUtils.queryForMsgMaxLenthToast(FORM_CODE, FILED_CONTENT, mContentMaxLenth));
                }
                // At exactly the maximum the limit toast appears and the counter reads full, e.g.
                // "300/300" for a maximum of 300.
                if (s.length() == mContentMaxLenth) {
                    showToast(mDataUtils.queryForMsgMaxLenthToast(FORM_CODE, FILED_CONTENT, mContentMaxLenth));
                    txIndex.setText(s.length() + "/" + mContentMaxLenth);
                    tvMsgNum.setText("按" + StringUtils.stringToNum(s.toString(), 70) + "条计算");
                }
                // Below the maximum the counter and message count are recomputed on every change.
                if (s.length() < mContentMaxLenth) {
                    txIndex.setText(s.length() + "/" + mContentMaxLenth);
                    int num = StringUtils.stringToNum(s.toString(), 70);
                    tvMsgNum.setText("按" + num + "条计算");
                }
            }
        });
        rlCategorySelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // typeFrom "getMold" is passed to the selector, and its answer arrives in
                // onActivityResult under request code 99.
                bundle.putString("typeFrom", "getMold");
                toActivityForResult(SelectorMsgCategoryActivity.class, bundle, 99);
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkContentIsEmpty();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data updates the category; cancelling leaves both the
        // label and msgTypeCode unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 99:
                    if (data != null) {
                        // The chosen code is kept for the TypeCode request parameter, and the
                        // chosen name is shown in the category label.
                        msgTypeCode = data.getExtras().getString("code");
                        tvMsgCategory.setText(data.getExtras().getString("name"));
                    }
            }
        }

    }
}
