/*
 * Form for creating a follow-up template made of a name and its content. The hints, maximum
 * lengths, required flags and messages come from FormValidateNewDataUtils under the form code
 * "InterviewTemplate". The "fromType" extra read in initBefore decides both the title and the Type
 * value sent to the server. initView must run before initData, because initDbToView reads
 * mDataUtils. Save checks the required fields, then posts to /FollowUp/AddTemplate and closes the
 * screen on success.
 */
package com.quasaria.clinic.avtivity.backvisit.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.quasaria.clinic.utils.UIUtils;

/**
 * 回访模板新增界面
 */

public class NewAddInterViewMoldActivity extends BaseActivity {

    private FormValidateNewDataUtils mDataUtils;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    private String FROM_CODE = "InterviewTemplate";
    private String FILED_NAME = "Name";
    private String FILED_CONTENT = "Content";
    /**
     * Both maximum lengths are set in initDbToView and then used by the input filters and by the
     * text watchers.
     */
    private int mNameMaxLenth;/*最大长度*/
    private int mContentMaxLenth;/*最大长度*/
    private EditText etContent;
    private EditText exName;
    private TextView txSave;
    private TextView txIndex;//计数文本
    private TextView tvGoBack;//返回箭头
    private TextView tvTitleMold;//标题
    private String fromType = "";

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        // Callers must pass a "fromType" extra, because initData and postDataToService call equals
        // on it.
        fromType = bundle.getString("fromType");
    }

    @Override
    public int setContentView() {
        return R.layout.activity_new_content;
    }

    @Override
    public void initView() {
        tvGoBack = (TextView) findViewById(R.id.tvGoBack);
        tvGoBack.setTypeface(QieZiApplication.ICON_FONT);
        txSave = (TextView) findViewById(R.id.txSave);
        exName = (EditText) findViewById(R.id.exName);
        etContent = (EditText) findViewById(R.id.et_content);
        txIndex = (TextView) findViewById(R.id.tx_index);
        tvTitleMold = (TextView) findViewById(R.id.tv_title_mold);
        mDataUtils = FormValidateNewDataUtils.instance(this);
    }

    @Override
    public void initData() {
        // Both known sources set the same title. Any other value, such as
        // "NewReturnVisitPlanActivity", keeps the title from the layout.
        if(fromType.equals("NewAddInterViewActivity")){
            tvTitleMold.setText("新增回访模板");
        }
        else if(fromType.equals("NewInterViewDetailActivity")){
            tvTitleMold.setText("新增回访模板");
        }
        initDbToView();

    }
    //设置界面
    private void initDbToView() {
        exName.setHint(mDataUtils.queryForHint(FROM_CODE, FILED_NAME));
        etContent.setHint(mDataUtils.queryForHint(FROM_CODE, FILED_CONTENT));
        mNameMaxLenth = mDataUtils.queryForMaxLength(FROM_CODE, FILED_NAME);
        mContentMaxLenth = mDataUtils.queryForMaxLength(FROM_CODE, FILED_CONTENT);
        //最大
        exName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mNameMaxLenth)});
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mContentMaxLenth)});
        // The counter starts at "0/max". For example, with a maximum of 200 and 37 characters
        // typed, it reads "37/200" in the normal colour, and at 200 characters it reads "200/200"
        // in red.
        txIndex.setText("0" + "/" + mContentMaxLenth);

    }

    @Override
    protected void initListener() {
        tvGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkContent();
            }
        });
        exName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The toast appears whenever a change leaves the name at exactly the maximum
                // length.
                if (s.length() == mNameMaxLenth) {
                    showToast(mDataUtils.queryForMsgMaxLenthToast("InterviewTemplate", "Name", mNameMaxLenth));
                }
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
                // At the limit the toast appears and the counter turns red. Any length below the
                // limit restores the normal colour and the live count.
                if (s.length() == mContentMaxLenth) {
                    showToast(mDataUtils.queryForMsgMaxLenthToast(FROM_CODE, FILED_CONTENT, mContentMaxLenth));
                    txIndex.setText(mContentMaxLenth + "" + "/" + mContentMaxLenth + "");
                    txIndex.setTextColor(getResources().getColor(R.color.red));
                }
                if (s.length() < mContentMaxLenth) {
                    txIndex.setTextColor(getResources().getColor(R.color.c_333333));
                    txIndex.setText(s.length() + "" + "/" + mContentMaxLenth + "");
                }
            }
        });
    }

    private void checkContent() {
        // The name is checked first and the check short-circuits, so an empty required name shows
        // only its own toast and the content is not checked.
        if (!isEmptyParmaeters(FILED_NAME, exName) && !isEmptyParmaeters(FILED_CONTENT, etContent)) {
            postDataToService();
        }
    }

    private void postDataToService() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/AddTemplate";
        // Type is 0 for NewAddInterViewActivity and NewReturnVisitPlanActivity and 1 for
        // NewInterViewDetailActivity. Any other fromType sends no Type at all.
        if(fromType.equals("NewAddInterViewActivity")){
            mObjectMap.put("Type", 0);
        } else if(fromType.equals("NewInterViewDetailActivity")){
            mObjectMap.put("Type", 1);
        }else if(fromType.equals("NewReturnVisitPlanActivity")){
            mObjectMap.put("Type", 0);
        }

        mObjectMap.put("Name", UIUtils.getText(exName));
        mObjectMap.put("Content", UIUtils.getText(etContent));
        HttpHelper.doPost(this, 111, url, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean baseBean) {
                showToast("保存成功");
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // On failure the server's message is shown and the screen stays open, so the user
                // can try again.
                showToast(ErrorMessage);
            }
        });
    }

    /** 必填字段为空时提示并返回true */
    private boolean isEmptyParmaeters(String filecode, EditText editText) {

        boolean isEmpty = false;
        // Returns true only when the field is required and its trimmed text is empty. Optional
        // fields never block saving, even when blank.
        if (mDataUtils.queryForIsRequired(FROM_CODE, filecode)) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                showToast(mDataUtils.queryForEmptyToast(FROM_CODE, filecode));
                return true;
            }
        }

        return isEmpty;
    }
}
