/*
 * Shows a read-only summary of one income or expense record, taken from the launching intent's
 * extras, and asks the user for a reason to void it. initBefore copies the extras into fields.
 * initView finds the views and caps the reason's length. initData then fills the views from those
 * fields and picks the labels by Type. onResume attaches a watcher that keeps the character
 * counter in step with the reason field. Saving posts the record ID, the reason and
 * LastOperationTime to the clinic server's cancel endpoint. On success it returns RESULT_OK with
 * the row position, so the caller can update that entry.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.backvisit.bean.DiscardBean;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.UIUtils;

public class discardActivity extends BaseActivity {

    /**
     * Type value for an income record; initData keeps the default wording for it.
     */
    private static final int INCOME_TYPE = 0;

    /**
     * Type value for an expense record; initData switches the labels through setTextExpenses, and
     * any other value leaves the layout's own labels.
     */
    private static final int EXPENSES_TYPE = 1;

    private TextView txTitle;
    private EditText mEdit;
    private TextView txIndex;
    private TextView txTeamName;
    private TextView txIncomeCategory;
    private TextView txTypeName;
    private TextView tv2;
    private TextView txIncomeDateTime;
    private TextView tv3;
    private TextView txIncomeDocument;
    private TextView tv4;
    private TextView tv5;
    private ImageView imgPic;
    private TextView txLine;
    private TextView tv6;
    private TextView txDetialRemark;
    private TextView tvObsoleteSave;
    private String CreateTime;
    private String WorkerName;
    private String AccountName;
    private String TypeId;
    private String TypeName;
    private String HandlerID;
    private String Image;
    private String Note;
    private String ID;
    private String LastOperationTime;
    /**
     * Extra key under which the caller stores the record type, compared later with INCOME_TYPE and
     * EXPENSES_TYPE.
     */
    private String INCOME = "type";
    private String FROM_CODE = "";
    private String FILED_RESON = "";
    private FormValidateNewDataUtils mDataUtils;
    /**
     * One limit shared by the input filter, the counter text and the watcher, so changing it here
     * changes all three.
     */
    private int mMaxLenth = 200;//最大长度
    /**
     * Bundle.getInt returns 0 for a missing key, so a caller that omits the type gets the income
     * wording.
     */
    private int Type;
    /**
     * Index of the record in the caller's list; it is only echoed back in the result intent.
     */
    private int position;
    private TextView tvGoBack;
    private TextView tvImgPerch;
    private TextWatcher mWatcher;

    /**
     * 界面初始化前执行
     */
    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        // When the extras are empty every field stays null or 0, and initData then shows empty
        // texts and the placeholders.
        if (!bundle.isEmpty()) {
            CreateTime = bundle.getString("CreateTime");
            WorkerName = bundle.getString("workerName");
            AccountName = bundle.getString("accountName");
            TypeId = bundle.getString("typeId");
            TypeName = bundle.getString("typeName");
            HandlerID = bundle.getString("handlerId");
            Image = bundle.getString("image");
            Note = bundle.getString("note");
            ID = bundle.getString("id");
            Type = bundle.getInt(INCOME);
            position = bundle.getInt("position");
            // Kept only so it can be sent back unchanged with the cancel request.
            LastOperationTime = bundle.getString("LastOperationTime");
        }
    }


    //支出
    private void setTextExpenses() {
        txTitle.setText("作废");
        txTeamName.setText("支出类别");
        tv2.setText("支付方式");
        tv3.setText("支出时间");
    }

    /**
     * 布局
     *
     * @return
     */
    @Override
    public int setContentView() {
        return R.layout.activity_invalid;
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        tvGoBack = (TextView) findViewById(R.id.tvGoBack);
        txTitle = (TextView) findViewById(R.id.tx_Title);

        tvObsoleteSave = (TextView) findViewById(R.id.tv_obsolete_save);

        mEdit = (EditText) findViewById(R.id.et_content);
        txIndex = (TextView) findViewById(R.id.tx_index);
        txTeamName = (TextView) findViewById(R.id.txTeamName);
        txIncomeCategory = (TextView) findViewById(R.id.tx_income_category);
        txTypeName = (TextView) findViewById(R.id.txTypeName);
        tv2 = (TextView) findViewById(R.id.tv2);
        txIncomeDateTime = (TextView) findViewById(R.id.tx_income_dateTime);
        tv3 = (TextView) findViewById(R.id.tv3);
        txIncomeDocument = (TextView) findViewById(R.id.tx_income_document);
        tv4 = (TextView) findViewById(R.id.tv4);
        tv5 = (TextView) findViewById(R.id.tv5);
        imgPic = (ImageView) findViewById(R.id.imgPic);
        txLine = (TextView) findViewById(R.id.tx_line);
        tv6 = (TextView) findViewById(R.id.tv6);
        txDetialRemark = (TextView) findViewById(R.id.tx_detial_remark);

        tvGoBack.setTypeface(QieZiApplication.ICON_FONT);

        tvImgPerch = (TextView) findViewById(R.id.tv_img_perch);

        // The length filter stops input at mMaxLenth characters, so the watcher never sees a
        // longer text.
        mEdit.setFilters(new InputFilter[]{new InputFilter
                .LengthFilter(mMaxLenth)});//限制
        // The counter starts at zero because the reason field starts empty, e.g. "0/200".
        txIndex.setText("0/" + mMaxLenth);


    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The extras are not shown in views named after them: TypeName goes to the category field,
        // AccountName to txTypeName and WorkerName to the document field.
        txIncomeCategory.setText(TypeName);
        txIncomeDateTime.setText(CreateTime);
        txTypeName.setText(AccountName);
        txIncomeDocument.setText(WorkerName);

        tv6.setText("备注");
        tv6.setTextColor(getResources().getColor(R.color.c_333333));
        // A null or empty note shows "--" instead of a blank line.
        if (!TextUtils.isEmpty(Note)) {
            txDetialRemark.setText(Note);
        } else {
            txDetialRemark.setText("--");
        }
        // Without an image URL the image view is removed from the layout and a text placeholder
        // takes its place.
        if (!TextUtils.isEmpty(Image)) {
            Glide.with(this).load(Image).into(imgPic);
        } else {
            imgPic.setVisibility(View.GONE);
            tvImgPerch.setVisibility(View.VISIBLE);
            tvImgPerch.setText("- -");
        }
        mEdit.setHint("请输入作废原因");
        if (Type == INCOME_TYPE) {
            txTitle.setText("作废");
        } else if (Type == EXPENSES_TYPE) {
            setTextExpenses();
        }
    }

    /**
     * 初始化监听器
     */
    @Override
    protected void initListener() {
    }

    /**
     * Back closes the screen without a result; save checks and posts the reason.
     */
    @OnClick({R.id.tv_obsolete_save, R.id.tvGoBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGoBack:
                finish();
                break;
            case R.id.tv_obsolete_save:
                saveData();
                break;
            default:
                break;
        }
    }

    private void saveData() {
        // Only an empty reason is refused with a toast; anything else goes straight to the server.
        if (TextUtils.isEmpty(UIUtils.getText(mEdit))) {
            showToast("作废原因不能为空");

        } else {

            postDataToService();

        }
    }

    private void postDataToService() {
        // initPostParams prepares mObjectMap first, and the three cancel fields are added on top
        // of it.
        initPostParams();
        mObjectMap.put("ID", ID);
        mObjectMap.put("CancelReason", UIUtils.getText(mEdit));
        mObjectMap.put("LastOperationTime", LastOperationTime);

        String url = ConstantApiUrl.HOST_CLINIC + "/IncomeAndExpenses/Cancel";

        HttpHelper.doPost(discardActivity.this, 3333, url,
                mObjectMap, DiscardBean.class, new HttpCallBack<DiscardBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, DiscardBean sDiscardBean) {
                        showToast("保存成功");
                        // The caller receives the list position plus a "cancel" marker, so it can
                        // tell a void from other results and update the right row.
                        Intent intent = new Intent();
                        intent.putExtra("position", position);
                        intent.putExtra("cancel", "cancel");
                        discardActivity.this.setResult(Activity.RESULT_OK, intent);
                        finish();


                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        // On failure the server's message is shown and the screen stays open, so
                        // the user can try again with the same reason.
                        showToast(ErrorMessage);

                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs every time the screen returns, so the previous watcher is removed first;
        // otherwise each resume would add one more watcher.
        mEdit.removeTextChangedListener(mWatcher);
        mEdit.addTextChangedListener(mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Because of the filter, the length reaches exactly 200 at most; at that point the
                // counter reads "200/200" in red and a toast warns about the limit.
                if (s.length() == mMaxLenth) {
                    txIndex.setText(mMaxLenth + "/" + mMaxLenth);

                    showToast("作废原因不能超过" + mMaxLenth + "字");
                    txIndex.setTextColor(getResources().getColor(R.color.red));
                }
                // Below the limit the colour goes back to normal and the count is shown, e.g. 37
                // characters gives "37/200", which also clears the red after deleting from a full
                // field.
                if (s.length() < mMaxLenth) {
                    txIndex.setTextColor(getResources().getColor(R.color.c_333333));
                    txIndex.setText(s.length() + "/" + mMaxLenth);
                }
            }
        });


    }


}
