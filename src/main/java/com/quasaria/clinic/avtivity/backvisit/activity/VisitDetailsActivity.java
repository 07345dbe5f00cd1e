/*
 * Shows one follow-up visit record and lets the user delete it or open the linked patient. The
 * record id comes from the launching intent. getData fetches the record from the /FollowUp/Get
 * endpoint, and initData2View fills the bound text views and keeps the bean in
 * returnVisitDetailBean. The customer-row click reads that stored bean, so it does nothing until a
 * fetch has succeeded. The delete button opens a confirmation dialog whose positive button posts
 * the same id to /FollowUp/Delete and closes the screen on success.
 */
package com.quasaria.clinic.avtivity.backvisit.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.backvisit.bean.ReturnVisitDetailBean;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

public class VisitDetailsActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    TextView leftBtn;

    @BindView(R.id.tx_title)
    TextView txTitle;

    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_sales_clues_detail_customer_name)
    TextView tvSalesCluesDetailCustomerName;
    @BindView(R.id.tv_sales_clues_detail_customer_name_right_icon)
    TextView tvSalesCluesDetailCustomerNameRightIcon;
    @BindView(R.id.rl_visit_details_customer_name)
    RelativeLayout rlVisitDetailsCustomerName;
    @BindView(R.id.tv_visit_details_date)
    TextView tvVisitDetailsDate;
    @BindView(R.id.tv_visit_details_patient_source)
    TextView tvVisitDetailsPatientSource;
    @BindView(R.id.tv_visit_details_treatment_project)
    TextView tvVisitDetailsTreatmentProject;
    @BindView(R.id.tv_visit_details_visiting_records)
    TextView tvVisitDetailsVisitingRecords;
    @BindView(R.id.tv_sales_clues_detail_customer_code)
    TextView tvSalesCluesDetailCustomerCode;
    /**
     * Record id taken from the intent extra "id". It stays null when the intent carries no extras,
     * and is then sent as is to both the get and the delete request.
     */
    private String id;
    private AlertDialog mDialog;
    /**
     * Last bean delivered by getData. It is null until the first successful response, and
     * onViewClicked checks exactly that before navigating to the patient.
     */
    private ReturnVisitDetailBean returnVisitDetailBean;

    @Override
    protected void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_visit_details;
    }

    @Override
    protected void initView() {
        // The back button and the name row's right icon both draw their text with the
        // application-wide icon font.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("删除");
        txTitle.setText("来访详情");
        tvSalesCluesDetailCustomerNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {

    }


    private void getData() {
        String serviceUrl = ConstantApiUrl.HOST_CLINIC + "/FollowUp/Get";
        // initPostParams prepares the shared mObjectMap before the id is added. The get request
        // sends the id under key "id", while the delete request sends it under "ID".
        initPostParams();
        mObjectMap.put("id", id);
        HttpHelper.doGet(this, 5157, serviceUrl, mObjectMap, ReturnVisitDetailBean.class, new HttpCallBack<ReturnVisitDetailBean>() {
            @Override
            public void onSuccess(int requestCode, String messageCode, ReturnVisitDetailBean returnVisitDetailBean) {
                initData2View(returnVisitDetailBean);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // On failure only a toast with the server message is shown, and the views keep
                // whatever text the layout gave them.
                showToast(ErrorMessage);
            }
        });
    }

    private void initData2View(ReturnVisitDetailBean returnVisitDetailBean) {
        this.returnVisitDetailBean = returnVisitDetailBean;
        tvSalesCluesDetailCustomerName.setText(returnVisitDetailBean.PatientName);
        // PatientModel is dereferenced without a null check, so the response must include it. When
        // PatientCode is empty the code view keeps its layout text; code "A12" would show
        // "No.A12".
        if (!TextUtils.isEmpty(returnVisitDetailBean.PatientModel.PatientCode)) {
            tvSalesCluesDetailCustomerCode.setText("No." + returnVisitDetailBean.PatientModel.PatientCode);
        }
        tvVisitDetailsDate.setText(DateUtil.getYearMonthDay(returnVisitDetailBean.InterviewDate));
        // Source and treatment names pass through StringUtils.formatEmptyString2 before display,
        // unlike the patient name above, which is set directly.
        tvVisitDetailsPatientSource.setText(StringUtils.formatEmptyString2(returnVisitDetailBean.PatientsWithName));
        tvVisitDetailsTreatmentProject.setText(StringUtils.formatEmptyString2(returnVisitDetailBean.PatientTypeName));
        // Only the first entry of InterviewResultList is shown. With a null or empty list the
        // records view keeps its layout text.
        if (!ListUtils.isEmpty(returnVisitDetailBean.InterviewResultList))
            tvVisitDetailsVisitingRecords.setText(returnVisitDetailBean.InterviewResultList.get(0).Result);

    }

    @OnClick({R.id.left_btn, R.id.right_btn, R.id.rl_visit_details_customer_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                showDeleteDialog();
                break;
            case R.id.rl_visit_details_customer_name:
                // A tap before the detail has loaded is ignored, since the patient id can only
                // come from the loaded bean.
                if (returnVisitDetailBean == null) {
                    break;
                }
                Bundle b = new Bundle();
                b.putString("Id", returnVisitDetailBean.PatientID);
                b.putString("delete", "delete");
                // Opens the patient centre with the bean's PatientID under key "Id" plus a
                // "delete" extra, using request code 555.
                toActivityForResult(PatientCenterActivity.class, b, 555);
                break;
        }
    }

    private void showDeleteDialog() {
        // Cancelable confirmation dialog. The negative button's listener has an empty body, so
        // only the positive button leads to the delete request.
        mDialog = new AlertDialog(this).builder().setTitle("提示").setMsg("确认删除回访？")
                .setCancelable(true)
                .setNegativeButton("取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        postDataToService();
                    }
                });
        mDialog.show();
    }

    private void postDataToService() {
        String serviceUrl = ConstantApiUrl.HOST_CLINIC + "/FollowUp/Delete";
        initPostParams();
        mObjectMap.put("ID", id);
        HttpHelper.doPost(this, 333, serviceUrl, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String messageCode, BaseBean baseBean) {
                // On success the screen closes with finish, so the deleted record is no longer
                // shown. On error the screen stays open and shows the server message.
                showToast("删除成功");
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }
}
