/*
 * Lets the user create a new case-template category or rename an existing one. The launching
 * intent's extras choose the mode (type 0 edits, 1 adds) and supply the current name, the id and a
 * typeCode. initView sets the title and pre-fills the name, and initData applies the hint and
 * length limit for the single field from RegexUtils under FORM_CODE. The save button sends the
 * request to edit or add. Each of these checks the field is not empty, posts the trimmed name, and
 * on success returns RESULT_OK and closes.
 */
package com.quasaria.clinic.avtivity.history.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.RegexUtils;

public class AddAndUpdateClassificationActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.et_add_and_delete_classification)
    EditText etAddAndDeleteClassification;
    //0表示修改，1表示新增
    private int type;
    private String typeName,id;
    private int typeCode;
    /**
     * Form code under which RegexUtils looks up its rules; the "TypeName" key under it drives the
     * hint, the max length and the empty check.
     */
    private static final String FORM_CODE = "CaseTemplateType";

    @Override
    public void initBefore() {
        // With no extras every field keeps its default: type stays 0, so the screen opens in edit
        // mode with no name and a null id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            typeName = bundle.getString("TypeName", "");
            id = bundle.getString("ID", "");
            type = bundle.getInt("type");
            // typeCode is sent only by add (as "Type"), and id only by edit.
            typeCode = bundle.getInt("typeCode");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_and_delete_classification;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("保存");
        // A type other than 0 or 1 leaves the title unset, and the save button then does nothing.
        if (type == 0) {
            //修改
            txTitle.setText("修改分类");
        } else if (type == 1) {
            //新增
            txTitle.setText("新增分类");
        }
        //如果是修改,默认会显示分类名称
        if (!TextUtils.isEmpty(typeName)) {
            etAddAndDeleteClassification.setText(typeName);
        }
    }

    @Override
    public void initData() {

        //验证规则
        RegexUtils.instance().setHint(FORM_CODE, "TypeName", etAddAndDeleteClassification);
        RegexUtils.instance().setMaxLength(FORM_CODE, "TypeName", etAddAndDeleteClassification);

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
                //根据类型判断区分请求接口
                if (type == 0) {
                    edit();
                } else if (type == 1) {
                    add();
                }
                break;
        }
    }

    //新增接口
    private void add() {
        // When the name field is empty the method returns here and nothing is posted.
        if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "TypeName", etAddAndDeleteClassification))
            return;
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/AddTemplateType";
        mObjectMap.put("Type", typeCode);
        // The text is trimmed before sending, so "  Head  " is posted as "Head".
        mObjectMap.put("TypeName", etAddAndDeleteClassification.getText().toString().trim());
        // Request code 135 is shared with edit; onSuccess ignores the returned BaseBean.
        HttpHelper.doPost(this, 135, url, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean baseBean) {
                // RESULT_OK tells the launching screen the save went through; on error the screen
                // stays open with a toast, so the user can retry.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });

    }

    //编辑接口
    private void edit() {
        if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "TypeName", etAddAndDeleteClassification))
            return;
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/EditTemplateType";
        // Edit posts the category id instead of the typeCode that add sends.
        mObjectMap.put("ID", id);
        mObjectMap.put("TypeName", etAddAndDeleteClassification.getText().toString().trim());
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
}
