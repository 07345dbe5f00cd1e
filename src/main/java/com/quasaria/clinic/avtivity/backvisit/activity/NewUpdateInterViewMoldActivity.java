/*
 * Edits an existing follow-up template's name and content and posts the change to the clinic
 * server. initBefore takes id, name, content and fromType from the intent extras. initView binds
 * the views and calls initDbToView, which reads hints and maximum lengths for the
 * InterviewTemplate fields from mDataUtils and caps each EditText at its maximum. initData then
 * fills the fields and picks the title from fromType. While the user types, the watchers keep the
 * content counter current and show a toast when a field reaches its limit. Save runs the
 * required-field checks and then posts the update, closing the screen when the post succeeds.
 */
package com.quasaria.clinic.avtivity.backvisit.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
 * <p>描述：修改回访模板</p>
 */

public class NewUpdateInterViewMoldActivity extends BaseActivity {

    private TextView tvGoBack;
    private TextView txSave;
    private EditText exName;
    private EditText etContent;
    private TextView txIndex;
    private TextView tvTitleMold;
    /**
     * These fields keep their empty defaults only when there are no extras; with extras, a missing
     * key makes Bundle.getString return null.
     */
    private String id = "";
    private String name = "";
    private String content = "";

    /**
     * Both maximums are set once in initDbToView. The LengthFilters, onResume and the watchers all
     * compare against these same values.
     */
    private int mNameMaxLenth;
    private int mContentMaxLenth;
    private FormValidateNewDataUtils mDataUtils;
    private String fromType = "";

    @Override
    public void initBefore() {
        if (getIntent().getExtras() != null) {
            fromType = getIntent().getExtras().getString("fromType");
            id = getIntent().getExtras().getString("Id");
            name = getIntent().getExtras().getString("Name");
            content = getIntent().getExtras().getString("Content");
        }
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
        // mDataUtils must be assigned before initDbToView runs, because every hint, maximum and
        // toast text is read through it.
        mDataUtils = FormValidateNewDataUtils.instance(this);
        initDbToView();
    }

    @Override
    public void initData() {
        exName.setText(name);
        etContent.setText(content);
        // Any other fromType value leaves the title text the layout already has.
        if ("NewAddInterViewActivity".equals(fromType)) {
            tvTitleMold.setText("修改回访模板");
        } else if ("NewInterViewDetailActivity".equals(fromType)) {
            tvTitleMold.setText("修改结果模板");
        }
    }

    private void initDbToView() {
        exName.setHint(mDataUtils.queryForHint("InterviewTemplate", "Name"));
        etContent.setHint(mDataUtils.queryForHint("InterviewTemplate", "Content"));
        mNameMaxLenth = mDataUtils.queryForMaxLength("InterviewTemplate", "Name");
        mContentMaxLenth = mDataUtils.queryForMaxLength("InterviewTemplate", "Content");
        // setFilters replaces any filters from the layout. LengthFilter cuts input at the maximum,
        // so a field can reach its limit but never pass it, which is why the watchers test for
        // equality.
        exName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mNameMaxLenth)});
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mContentMaxLenth)});
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The counter has the form "length/max". With 40 characters and a maximum of 200 it shows
        // "40/200". It turns red only at exactly the maximum; the content watcher turns it back to
        // normal once the text drops below the limit.
        int textLength = UIUtils.getText(etContent).length();
        if (textLength == mContentMaxLenth) {
            txIndex.setTextColor(getResources().getColor(R.color.red));
        }
        txIndex.setText(textLength + "/" + mContentMaxLenth);
    }

    @Override
    protected void initListener() {
        tvGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        txSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkContent();
            }
        });
        exName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The toast shows on each edit that leaves the name at its limit, including edits
                // made while it is already full.
                if (s.toString().length() == mNameMaxLenth) {
                    showToast(mDataUtils.queryForMsgMaxLenthToast("InterviewTemplate", "Name", mNameMaxLenth));
                }
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the content is full, the counter shows "max/max" in red and a toast
                // appears. Below the limit, the counter shows the real count in the normal colour.
                // No third case is needed, because the filter stops the text from going over.
                if (s.length() == mContentMaxLenth) {
                    showToast(mDataUtils.queryForMsgMaxLenthToast("InterviewTemplate", "Content", mContentMaxLenth));
                    txIndex.setText(mContentMaxLenth + "/" + mContentMaxLenth);
                    txIndex.setTextColor(getResources().getColor(R.color.red));
                }
                if (s.length() < mContentMaxLenth) {
                    txIndex.setTextColor(getResources().getColor(R.color.c_333333));
                    txIndex.setText(s.length() + "/" + mContentMaxLenth);
                }
            }
        });
    }


    private void checkContent() {
        // Name is checked before Content, and the first failure returns, so only one empty-field
        // toast shows at a time.
        if (isEmptyParmaeters("Name", exName)) {
            return;
        }
        if (isEmptyParmaeters("Content", etContent)) {
            return;
        }
        postDataToService();
    }

    private void postDataToService() {
        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/UpdateTemplate";
        // The id from the extras identifies which template to update. The text is sent exactly as
        // typed, even though the required check trims it.
        mObjectMap.put("Id", id);
        mObjectMap.put("Name", UIUtils.getText(exName));
        mObjectMap.put("Content", UIUtils.getText(etContent));
        // On success the screen shows a toast and closes. On error it shows the server message and
        // stays open with the edits in place.
        HttpHelper.doPost(this, 111, url, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {

            @Override
            public void onSuccess(int requestCode, String json, BaseBean bean) {
                showToast("修改成功");
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }


    /**
     * Returns true only when the field is required and its trimmed text is empty. For example, "
     * " counts as empty. A field that is not required always passes.
     */
    private boolean isEmptyParmaeters(String filecode, EditText editText) {
        if (mDataUtils.queryForIsRequired("InterviewTemplate", filecode)) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                showToast(mDataUtils.queryForEmptyToast("InterviewTemplate", filecode));
                return true;
            }
        }
        return false;
    }
}
