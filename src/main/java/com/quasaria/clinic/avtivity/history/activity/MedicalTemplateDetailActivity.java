/*
 * Shows one case template read-only. The template Id and routing values arrive as intent extras,
 * and each time the screen resumes it posts that Id to the clinic host's /Case/TemplateDetails
 * endpoint and fills the title and eight text sections from the reply. The loaded TemplateDetails
 * is kept so the bottom-right button can pass its Id, along with the incoming Type, TypeId and
 * typeName extras, to AddAndUpdateMedicalTemplateActivity. The request relies on id having already
 * been read from the extras in initBefore.
 */
package com.quasaria.clinic.avtivity.history.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.history.bean.TemplateDetails;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.LogUtil;

public class MedicalTemplateDetailActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_add_and_update_template_chief_complaint)
    TextView tvAddAndUpdateTemplateChiefComplaint;
    @BindView(R.id.tv_add_and_update_template_now_sick)
    TextView tvAddAndUpdateTemplateNowSick;
    @BindView(R.id.tv_add_and_update_template_past_history)
    TextView tvAddAndUpdateTemplatePastHistory;
    @BindView(R.id.tv_add_and_update_template_check)
    TextView tvAddAndUpdateTemplateCheck;
    @BindView(R.id.tv_add_and_update_template_x_check)
    TextView tvAddAndUpdateTemplateXCheck;
    @BindView(R.id.tv_add_and_update_template_diagnosis)
    TextView tvAddAndUpdateTemplateDiagnosis;
    @BindView(R.id.tv_add_and_update_template_treatment_plan)
    TextView tvAddAndUpdateTemplateTreatmentPlan;
    @BindView(R.id.tv_add_and_update_template_treatment)
    TextView tvAddAndUpdateTemplateTreatment;
    @BindView(R.id.tv_my_template_bottom_right_button)
    TextView tvMyTemplateBottomRightButton;
    /**
     * Template key sent as the "Id" request parameter; it stays null when the activity is started
     * without extras.
     */
    private String id;
    /**
     * Type, TypeId and typeName are not used on this screen itself; they are only carried through
     * to the edit screen.
     */
    private int Type;
    private String TypeId;
    private String typeName;
    /**
     * Last successful reply; null until the first request succeeds, which the edit button checks
     * before acting.
     */
    private TemplateDetails templateDetails;
    private static final String FORM_CODE = "CaseTemplate";
    private String title;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        // When the bundle exists but lacks a key, the getString/getInt defaults apply, so that
        // field is left null, or 0 for Type.
        if (bundle != null) {
            id = bundle.getString("Id");
            Type = bundle.getInt("Type");
            TypeId = bundle.getString("TypeId");
            typeName = bundle.getString("typeName");
            title = bundle.getString("Title");
            LogUtil.i("-typeName-" + typeName);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_medical_template_detail;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setVisibility(View.GONE);
        // An empty or missing title keeps the layout's own text. A passed title is only a
        // placeholder, because initData2View replaces it with the server's Title.
        if (!TextUtils.isEmpty(title)) {
            txTitle.setText(title);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData reloads the template each time the screen returns
        // to the foreground, so edits made on the edit screen show up on return.
        getDataFromServer();
    }

    private void getDataFromServer() {
        // mObjectMap is the parameter map inherited from the base class; putting "Id" replaces any
        // earlier value instead of adding a second entry.
        mObjectMap.put("Id", id);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/TemplateDetails";
        HttpHelper.doPost(this, 36,
                url, mObjectMap,
                TemplateDetails.class, new HttpCallBack<TemplateDetails>() {
                    @Override
                    public void onSuccess(int requestCode, String json, TemplateDetails templateDetails) {

                        LogUtil.i("请求template详情数据", templateDetails.toString());
                        // Views are filled only on success. On error the old text stays and
                        // templateDetails keeps its previous value, so the edit button still uses
                        // the last loaded template.
                        initData2View(templateDetails);
                    }

                    @Override
                    public void onError(int requestCode, String errorMessage) {
                        showToast(errorMessage);
                    }
                });

    }

    private void initData2View(TemplateDetails details) {
        this.templateDetails = details;
        txTitle.setText(details.Title);
        // Each section object (ZS, XBS, JWS, JC, XGJC, ZD, ZLJH, ZL) is dereferenced directly, so
        // the reply must carry all eight.
        tvAddAndUpdateTemplateChiefComplaint.setText(details.ZS.Content);
        tvAddAndUpdateTemplateNowSick.setText(details.XBS.Content);
        tvAddAndUpdateTemplatePastHistory.setText(details.JWS.Content);
        tvAddAndUpdateTemplateCheck.setText(details.JC.Content);
        tvAddAndUpdateTemplateXCheck.setText(details.XGJC.Content);
        tvAddAndUpdateTemplateDiagnosis.setText(details.ZD.Content);
        tvAddAndUpdateTemplateTreatmentPlan.setText(details.ZLJH.Content);
        tvAddAndUpdateTemplateTreatment.setText(details.ZL.Content);
    }


    @Override
    protected void initListener() {

    }

    @OnClick({R.id.left_btn, R.id.right_btn, R.id.tv_my_template_bottom_right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                this.onBackPressed();
                break;
            case R.id.tv_my_template_bottom_right_button:
                // details not loaded yet (request pending or failed)
                if (templateDetails == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("Id", templateDetails.Id);
                // Type, TypeId and typeName are forwarded unchanged from this screen's extras,
                // while the template Id comes from the loaded reply rather than the incoming
                // extra.
                bundle.putInt("Type", Type);
                // Lowercase "type" is a separate bundle entry from "Type", always set to 0 here.
                bundle.putInt("type", 0);
                bundle.putString("TypeId", TypeId);
                bundle.putString("typeName", typeName);
                toActivity(AddAndUpdateMedicalTemplateActivity.class, bundle);
                break;
        }
    }
}
