/*
 * Lets the user add or edit a medical case template: a title, a category and eight text sections
 * posted under the keys ZS, XBS, JWS, JC, XGJC, ZD, ZLJH and ZL. The extras set the screen mode
 * (type: 0 edit, 1 add), the template scope (Type), the category id (TypeId) and the category
 * name. In edit mode initData fetches the template details and fills every field. Tapping the
 * category row loads the category list with a GET and shows MultiselecPickerView, and a pick
 * overwrites Type and TypeId. Saving posts all the fields trimmed, then returns RESULT_OK and
 * finishes.
 */
package com.quasaria.clinic.avtivity.history.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.history.bean.CommonBaseBean;
import com.quasaria.clinic.avtivity.history.bean.CommonTemplateTypeListBean;
import com.quasaria.clinic.avtivity.history.bean.MedicalTemplateTypeListBean;
import com.quasaria.clinic.avtivity.history.bean.MultiselecCaseModelBean;
import com.quasaria.clinic.avtivity.history.bean.TemplateDetails;
import com.quasaria.clinic.avtivity.history.views.MultiselecPickerView;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.RegexUtils;
import com.quasaria.clinic.utils.SPUtil;

public class AddAndUpdateMedicalTemplateActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.et_add_and_update_template_name)
    EditText etAddAndUpdateTemplateName;
    @BindView(R.id.tv_add_and_update_template_sort_name)
    TextView tvAddAndUpdateTemplateSortName;
    @BindView(R.id.tv_add_and_update_template_sort_name_right_icon)
    TextView tvAddAndUpdateTemplateSortNameRightIcon;
    @BindView(R.id.rl_add_and_update_template_select_sort)
    RelativeLayout rlAddAndUpdateTemplateSelectSort;
    @BindView(R.id.et_add_and_update_template_chief_complaint)//主诉
            EditText etAddAndUpdateTemplateChiefComplaint;
    @BindView(R.id.et_add_and_update_template_past_history)//既往史
            EditText etAddAndUpdateTemplatePastHistory;
    @BindView(R.id.et_add_and_update_template_now_sick)//现病史
            EditText etAddAndUpdateTemplateNowSick;
    @BindView(R.id.et_add_and_update_template_check)//检查
            EditText etAddAndUpdateTemplateCheck;
    @BindView(R.id.et_add_and_update_template_x_check)//相关检查
            EditText etAddAndUpdateTemplateXCheck;
    @BindView(R.id.et_add_and_update_template_diagnosis)//诊断
            EditText etAddAndUpdateTemplateDiagnosis;
    @BindView(R.id.et_add_and_update_template_treatment_plan)//治疗计划
            EditText etAddAndUpdateTemplateTreatmentPlan;
    @BindView(R.id.et_add_and_update_template_treatment)//治疗
            EditText etAddAndUpdateTemplateTreatment;
    /**
     * Loaded from SPUtil on the first category request, then reused for later opens of the picker.
     */
    private String hospitalCode;
    //编辑需要模板id若是新增没有
    private String id;
    //类型名称
    private String typeName;
    //模板类型 0=我的模板 1=科室模板
    private int Type;
    //类型id
    private String TypeId;
    /**
     * Built the first time the picker is opened and reused after that, with fresh data each time.
     */
    private MultiselecPickerView multiselecPickerView;
    /**
     * Form code for the title and section rules. The category check in add uses "CaseTemplateType"
     * instead.
     */
    private static final String FORM_CODE = "CaseTemplate";
    //update-0 add-1
    private int type;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras, type stays 0, so the screen runs in edit mode and fetches details
            // with a null id.
            id = bundle.getString("Id");
            //update-0 add-1
            type = bundle.getInt("type");
            Type = bundle.getInt("Type");
            typeName = bundle.getString("typeName");
            TypeId = bundle.getString("TypeId");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_and_update_medical_template;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvAddAndUpdateTemplateSortNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("保存");
        if (type == 0) {
            txTitle.setText("修改病历模板");
        } else if (type == 1) {
            txTitle.setText("新增病历模板");
        }
        // The label shows scope and category: Type 0 with typeName "Dental" shows "我的模板>Dental",
        // and with no name only "我的模板". Type 2 clears the label.
        if (Type == 0) {
            if (!TextUtils.isEmpty(typeName)) {
                tvAddAndUpdateTemplateSortName.setText("我的模板" + ">" + typeName);
            } else {
                tvAddAndUpdateTemplateSortName.setText("我的模板");
            }
        } else if (Type == 1) {
            if (!TextUtils.isEmpty(typeName)) {
                tvAddAndUpdateTemplateSortName.setText("科室模板" + ">" + typeName);
            } else {
                tvAddAndUpdateTemplateSortName.setText("科室模板");
            }
        } else if (Type == 2) {
            tvAddAndUpdateTemplateSortName.setText("");
        }
    }
//ZS: / / 主诉
//XBS: / / 现病史
//JWS: / / 既往史
//JC: / / 检查
//XGJC: / / 相关检查
//ZD: / / 诊断
//ZLJH: / / 治疗计划
//ZL: / / 治疗

    @Override
    public void initData() {

        //验证规则
        RegexUtils.instance().setHint(FORM_CODE, "Title", etAddAndUpdateTemplateName);
        RegexUtils.instance().setMaxLength(FORM_CODE, "Title", etAddAndUpdateTemplateName);
        // Each section EditText gets its hint and max length from the rule of the same key under
        // FORM_CODE, the same key it is later posted under.
        RegexUtils.instance().setHint(FORM_CODE, "ZS", etAddAndUpdateTemplateChiefComplaint);
        RegexUtils.instance().setMaxLength(FORM_CODE, "ZS", etAddAndUpdateTemplateChiefComplaint);
        RegexUtils.instance().setHint(FORM_CODE, "XBS", etAddAndUpdateTemplateNowSick);
        RegexUtils.instance().setMaxLength(FORM_CODE, "XBS", etAddAndUpdateTemplateNowSick);
        RegexUtils.instance().setHint(FORM_CODE, "JWS", etAddAndUpdateTemplatePastHistory);
        RegexUtils.instance().setMaxLength(FORM_CODE, "JWS", etAddAndUpdateTemplatePastHistory);
        RegexUtils.instance().setHint(FORM_CODE, "JC", etAddAndUpdateTemplateCheck);
        RegexUtils.instance().setMaxLength(FORM_CODE, "JC", etAddAndUpdateTemplateCheck);
        RegexUtils.instance().setHint(FORM_CODE, "XGJC", etAddAndUpdateTemplateXCheck);
        RegexUtils.instance().setMaxLength(FORM_CODE, "XGJC", etAddAndUpdateTemplateXCheck);
        RegexUtils.instance().setHint(FORM_CODE, "ZD", etAddAndUpdateTemplateDiagnosis);
        RegexUtils.instance().setMaxLength(FORM_CODE, "ZD", etAddAndUpdateTemplateDiagnosis);
        RegexUtils.instance().setHint(FORM_CODE, "ZLJH", etAddAndUpdateTemplateTreatmentPlan);
        RegexUtils.instance().setMaxLength(FORM_CODE, "ZLJH", etAddAndUpdateTemplateTreatmentPlan);
        RegexUtils.instance().setHint(FORM_CODE, "ZL", etAddAndUpdateTemplateTreatment);
        RegexUtils.instance().setMaxLength(FORM_CODE, "ZL", etAddAndUpdateTemplateTreatment);
        // Only edit mode loads existing content; add mode starts with empty fields.
        if (type == 0) {
            //这里需要联网请求数据并显示在view上
            getDataFromServer();
        }
    }

    //编辑时格式化通过服务器请求回来的数据展示界面
    private void getDataFromServer() {
        // Sends the template id under "Id" with request code 36, and the result goes to
        // initData2View.
        mObjectMap.put("Id", id);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/TemplateDetails";
        HttpHelper.doPost(this, 36, url, mObjectMap, TemplateDetails.class, new HttpCallBack<TemplateDetails>() {
            @Override
            public void onSuccess(int requestCode, String json, TemplateDetails templateDetails) {
                LogUtil.i("请求template详情数据", templateDetails.toString());
                //初始化view可见的数据
                initData2View(templateDetails);

            }

            @Override
            public void onError(int requestCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    private void initData2View(TemplateDetails details) {
        // Each section of the response holds its text in a Content field, while the title is a
        // plain string.
        etAddAndUpdateTemplateName.setText(details.Title);
        //主诉
        etAddAndUpdateTemplateChiefComplaint.setText(details.ZS.Content);
        //现病史
        etAddAndUpdateTemplateNowSick.setText(details.XBS.Content);
        //既往史
        etAddAndUpdateTemplatePastHistory.setText(details.JWS.Content);
        //检查
        etAddAndUpdateTemplateCheck.setText(details.JC.Content);
        //相关检查
        etAddAndUpdateTemplateXCheck.setText(details.XGJC.Content);
        //诊断
        etAddAndUpdateTemplateDiagnosis.setText(details.ZD.Content);
        //治疗计划
        etAddAndUpdateTemplateTreatmentPlan.setText(details.ZLJH.Content);
        //治疗
        etAddAndUpdateTemplateTreatment.setText(details.ZL.Content);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.left_btn, R.id.right_btn, R.id.rl_add_and_update_template_select_sort})
    public void onViewClicked(View view) {
        // The left button goes back, the right button saves according to mode, and the category
        // row opens the picker.
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                //update-0 add-1
                if (type == 0) {
                    update();
                } else if (type == 1) {
                    //请求新增接口
                    add();
                }

                break;
            case R.id.rl_add_and_update_template_select_sort:
                //显示选择分类弹出框
                getMedicalTemplateTypeData(true);
                break;
        }
    }

    //修改接口请求
    private void update() {
        // Unlike add, no empty checks run here. ID names the template, and Type and TypeID are
        // taken from the extras or from the latest choice in the picker.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/EditTemplate";
        mObjectMap.put("ID", id);
        mObjectMap.put("Type", Type);
        mObjectMap.put("TypeID", TypeId);
        mObjectMap.put("Title", etAddAndUpdateTemplateName.getText().toString().trim());
        mObjectMap.put("ZS", etAddAndUpdateTemplateChiefComplaint.getText().toString().trim());
        mObjectMap.put("XBS", etAddAndUpdateTemplateNowSick.getText().toString().trim());
        mObjectMap.put("JWS", etAddAndUpdateTemplatePastHistory.getText().toString().trim());
        mObjectMap.put("JC", etAddAndUpdateTemplateCheck.getText().toString().trim());
        mObjectMap.put("XGJC", etAddAndUpdateTemplateXCheck.getText().toString().trim());
        mObjectMap.put("ZD", etAddAndUpdateTemplateDiagnosis.getText().toString().trim());
        mObjectMap.put("ZLJH", etAddAndUpdateTemplateTreatmentPlan.getText().toString().trim());
        mObjectMap.put("ZL", etAddAndUpdateTemplateTreatment.getText().toString().trim());
        // Shares request code 135 with add; the response body is not read.
        HttpHelper.doPost(this, 135, url, mObjectMap, CommonBaseBean.class, new HttpCallBack<CommonBaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CommonBaseBean commonBaseBean) {
                //修改成功更新界面
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    private void getMedicalTemplateTypeData(boolean isShowDialog) {
        initPostParams();
        // Read from SPUtil only while the cached value is empty.
        if (TextUtils.isEmpty(hospitalCode))
            hospitalCode = SPUtil.getString("HospitalCode");
        mObjectMap.put("hospitalCode", hospitalCode);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/GetTemplateTypeList";
        // A GET without its own dialog is used, so this method shows the dialog itself, and both
        // callbacks hide it.
        if (isShowDialog)
            showDialog();
        HttpHelper.doGetNoDialog(this, 119, url, mObjectMap, MedicalTemplateTypeListBean.class, new HttpCallBack<MedicalTemplateTypeListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, MedicalTemplateTypeListBean templateTypeListBean) {
//填充数据
                hideDialog();
                // The loaded list is handed to the picker, which shows it or refreshes it if
                // already open.
                initPickerView(templateTypeListBean);
            }

            @Override
            public void onError(int errorCode, String ErrorMessage) {
                hideDialog();
                showToast(ErrorMessage);
            }
        });
    }

    //初始化二级选择弹出框
    private void initPickerView(MedicalTemplateTypeListBean templateTypeListBean) {
        // The data is replaced on each load, so the picker always lists the latest categories.
        if (multiselecPickerView == null) {
            multiselecPickerView = new MultiselecPickerView(AddAndUpdateMedicalTemplateActivity.this);
        }
        multiselecPickerView.setData(templateTypeListBean);
        // The picker is shown and the screen dimmed only if it is not already open, so a repeat
        // tap does not dim twice. Dismissing it restores brightness through lighton.
        if (!multiselecPickerView.isShowing()) {
            // The layout resource id from setContentView() is what the picker receives as its
            // location argument.
            multiselecPickerView.showAtLocation(setContentView());
            lightof();
        }
        multiselecPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        multiselecPickerView.setOnItemClickListener(new MultiselecPickerView.OnItemClickListener() {
            @Override
            public void onItemChecked(MultiselecCaseModelBean firstItem, CommonTemplateTypeListBean secondItme) {
                //二级分类名称有效时显示“一级>二级”，否则只显示一级名称
                if (!TextUtils.isEmpty(secondItme.TypeName) && !secondItme.TypeName.contains("--"))
                    tvAddAndUpdateTemplateSortName.setText(firstItem.TypeName + ">" + secondItme.TypeName);
                else
                    tvAddAndUpdateTemplateSortName.setText(firstItem.TypeName);
                // The next add or update posts these values, so the picked category replaces the
                // one from the extras.
                AddAndUpdateMedicalTemplateActivity.this.Type = firstItem.type;
                AddAndUpdateMedicalTemplateActivity.this.TypeId = secondItme.Id;
                LogUtil.i("-first-" + firstItem.TypeName + "-second-" + secondItme.TypeName + "-Type-" + Type + "-TypeId-" + TypeId);
            }
        });
    }

    //新增接口
    private void add() {
        // The category check reads the label text: an empty label, such as after Type 2 with no
        // pick, stops the save before the title is checked.
        if (RegexUtils.instance().isEmptyParmaeters("CaseTemplateType", "Type", tvAddAndUpdateTemplateSortName))
            return;
        if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "Title", etAddAndUpdateTemplateName))
            return;
        // The map is filled only after both checks pass, so a failed check sends nothing.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/AddTemplate";
        mObjectMap.put("Type", Type);
        mObjectMap.put("TypeID", TypeId);
        mObjectMap.put("Title", etAddAndUpdateTemplateName.getText().toString().trim());
        mObjectMap.put("ZS", etAddAndUpdateTemplateChiefComplaint.getText().toString().trim());
        mObjectMap.put("XBS", etAddAndUpdateTemplateNowSick.getText().toString().trim());
        mObjectMap.put("JWS", etAddAndUpdateTemplatePastHistory.getText().toString().trim());
        mObjectMap.put("JC", etAddAndUpdateTemplateCheck.getText().toString().trim());
        mObjectMap.put("XGJC", etAddAndUpdateTemplateXCheck.getText().toString().trim());
        mObjectMap.put("ZD", etAddAndUpdateTemplateDiagnosis.getText().toString().trim());
        mObjectMap.put("ZLJH", etAddAndUpdateTemplateTreatmentPlan.getText().toString().trim());
        mObjectMap.put("ZL", etAddAndUpdateTemplateTreatment.getText().toString().trim());
        // On success the caller gets RESULT_OK and the screen closes; on error a toast shows and
        // the entered fields stay for a retry.
        HttpHelper.doPost(this, 135, url, mObjectMap, CommonBaseBean.class, new HttpCallBack<CommonBaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CommonBaseBean commonBaseBean) {
                //请求成功关闭，成功后刷新界面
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
