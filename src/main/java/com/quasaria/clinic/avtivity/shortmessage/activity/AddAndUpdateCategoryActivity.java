/*
 * Lets the user create a new message-template type or rename an existing one. The "fromType" extra
 * picks the mode. initBefore reads the mode, the type code, the current name and, in add mode, the
 * list of existing types from the intent bundle. initView and initData set the input hint from
 * form-validation metadata, then set the title and, when renaming, the prefilled text. Saving runs
 * checkContent, which applies the required-field rule and then calls addMold or updateMold; each
 * posts to the clinic host and closes the screen on success.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.shortmessage.bean.MoldCategoryBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.utils.UIUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class AddAndUpdateCategoryActivity extends BaseActivity {
    private TextView tvBackFlag;
    private TextView tvBackTitle;
    private TextView tvSave;
    private TextView tvTitleLine;
    private TextView tvTypeTag;
    private EditText etMoldCategory;
    /**
     * Mode read from the "fromType" extra. initData and checkContent both switch on it, so a value
     * other than ADDMOLD or UPDATEMOLD leaves the title unset and makes save do nothing.
     */
    private String typeFrom="";
    /**
     * Code of the type being renamed; only sent by updateMold.
     */
    private String code="";
    private String name="";
    private static final String ADDMOLD = "AddMold";
    private static final String UPDATEMOLD = "updateMold";
    private FormValidateNewDataUtils mDataUtils;
    /**
     * Form and field keys used to look up hint, required flag and empty-field toast in the
     * form-validation data.
     */
    private String FORM_CODE="MessageTemplateType";
    private String FILED_TYPE_NAME="TypeName";
    /**
     * Types that already exist, passed in by the list screen in add mode only and used just for
     * the duplicate-name check. It stays null in update mode, which skips that check.
     */
    ArrayList<MoldCategoryBean> mAlreadyListData = null ;
    public static final String TAG_ALREADY_LIST_DATA = "tag_already_list_data" ;


    @Override
    public void initBefore() {
        // With no extras, typeFrom, code and name keep their empty defaults, so neither mode is
        // chosen.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            typeFrom=bundle.getString("fromType");
            code=bundle.getString("code");
            name=bundle.getString("name");
            // Only add mode needs the existing list, since renaming does no duplicate check.
            if (typeFrom.equals(ADDMOLD)){
                mAlreadyListData = (ArrayList<MoldCategoryBean>) bundle.getSerializable(TAG_ALREADY_LIST_DATA);
            }
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_and_update_category;
    }

    @Override
    public void initView() {
        tvBackFlag = (TextView) findViewById(R.id.tv_back_flag);
        tvBackTitle = (TextView) findViewById(R.id.tv_back_title);
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvTitleLine = (TextView) findViewById(R.id.tv_title_line);
        etMoldCategory = (EditText) findViewById(R.id.et_mold_category);

        tvBackFlag.setTypeface(QieZiApplication.ICON_FONT);
        tvTitleLine.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.VISIBLE);
        // Must run after etMoldCategory is looked up, because it sets that field's hint.
        initDbtoView();

        tvTypeTag = (TextView) findViewById(R.id.tvTypeTag);
        tvTypeTag.setVisibility(View.GONE);
    }
   private void initDbtoView() {
        mDataUtils = FormValidateNewDataUtils.instance(AddAndUpdateCategoryActivity.this);
        etMoldCategory.setHint(mDataUtils.queryForHint(FORM_CODE,FILED_TYPE_NAME));
    }

    @Override
    public void initData() {
        switch (typeFrom){
            case ADDMOLD:
                tvBackTitle.setText("模板类型名称");
                break;
            case UPDATEMOLD:
                tvBackTitle.setText("修改类型");
                // Update mode prefills the current name so the user edits it rather than retyping
                // it.
                etMoldCategory.setText(name);
                break;
            default:break;
        }

    }

    @Override
    protected void initListener() {
        tvBackFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddAndUpdateCategoryActivity.this.finish();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkContent();

            }
        });
    }

    private void checkContent() {
        // An empty name is rejected only when the metadata marks the field as required; otherwise
        // an empty TypeName goes to the server. The toast text also comes from the metadata.
        if (mDataUtils.queryForIsRequired(FORM_CODE,FILED_TYPE_NAME) && TextUtils.isEmpty(UIUtils.getText(etMoldCategory))){
            showToast(mDataUtils.queryForEmptyToast(FORM_CODE,FILED_TYPE_NAME));
            return;
        }


        switch (typeFrom){
            case ADDMOLD:
                addMold();
                break;
            case UPDATEMOLD:
                updateMold();
                break;
            default:break;
        }
    }

    /**
     * Sends the intent's TypeCode with the edited TypeName to EditTemplateType. On success it
     * shows a toast and closes; on error it shows the server message and stays open so the user
     * can retry.
     */
    private void updateMold() {
        String url = ConstantApiUrl.HOST_CLINIC + "/SMS/EditTemplateType";
        initPostParams();
        mObjectMap.put("TypeCode",code);
        mObjectMap.put("TypeName", UIUtils.getText(etMoldCategory));
        HttpHelper.doPost(this, 77, url, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean baseBean) {
                showToast("修改成功");
                AddAndUpdateCategoryActivity.this.finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Rejects a name that exactly matches an existing type, then posts it to AddTemplateType. The
     * match is case-sensitive and untrimmed: with "Recall" existing, "recall" or "Recall " passes
     * the check.
     */
    private void addMold(){

        String curTypeName = UIUtils.getText(etMoldCategory) ;

        /* 判断当前要添加的模板类型是否重复 */
        if( null != mAlreadyListData  && mAlreadyListData.size() > 0 ){

            // Returns on the first match, so no request is sent for a duplicate.
            for( MoldCategoryBean mb : mAlreadyListData ){

                if( curTypeName.equals( mb.getName() )){
                    ToastUtils.showToast("模板类型名称不能与已有模板类型名称重复");
                    return ;
                }
            }

        }

        String url = ConstantApiUrl.HOST_CLINIC + "/SMS/AddTemplateType";
        initPostParams();
        mObjectMap.put("TypeName", curTypeName);
        // Same request code and callback shape as updateMold; only the success toast differs.
        HttpHelper.doPost(this, 77, url, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean baseBean) {
                showToast("保存成功");
                AddAndUpdateCategoryActivity.this.finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

}
