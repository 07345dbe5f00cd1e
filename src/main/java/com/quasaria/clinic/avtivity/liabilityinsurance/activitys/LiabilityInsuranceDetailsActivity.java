/*
 * Shows the details of one insurance policy and lets the user download its agreement document.
 * initData reads the policy id from the "Id" extra and calls getDetails. getDetails fetches the
 * record for that id, and its success callback passes the parsed model to initData2View.
 * initData2View fills the text views and uses the State code to decide which optional rows, and
 * whether the toolbar download action, appear. The same Id field is reused by
 * downloadUserAgreement, so both requests refer to the same policy. Clicks reach onViewClicked
 * through the companion binding class.
 */
package com.quasaria.clinic.avtivity.liabilityinsurance.activitys;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.home.utils.OkHttpUtil;
import com.quasaria.clinic.avtivity.home.utils.RequestPacket;
import com.quasaria.clinic.avtivity.liabilityinsurance.model.BaigeInsuranceDetails;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.DonwloadResponseListener;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.MoneyUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.utils.utillibrary.FileUtils;

import java.io.File;

/**
 * 保单详情界面
 */
public class LiabilityInsuranceDetailsActivity extends BaseActivity {

    /**
     * Every view field below is assigned by the binding class, which looks it up by id and throws
     * if the id is missing from the window.
     */
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    /**
     * Only made visible by initData2View when State is 13 or 14; tapping it is the only way to
     * start downloadUserAgreement.
     */
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_libaility_insurance_details_policy_order_id)
    TextView tvLibailityInsuranceDetailsPolicyOrderId;
    @BindView(R.id.tv_libaility_insurance_details_policy_number)
    TextView tvLibailityInsuranceDetailsPolicyNumber;
    @BindView(R.id.tv_libaility_insurance_details_policy_time)
    TextView tvLibailityInsuranceDetailsPolicyTime;
    @BindView(R.id.tv_libaility_insurance_details_policy_product_name)
    TextView tvLibailityInsuranceDetailsPolicyProductName;
    @BindView(R.id.tv_libaility_insurance_details_policy_status)
    TextView tvLibailityInsuranceDetailsPolicyStatus;
    @BindView(R.id.tv_libaility_insurance_details_policy_money)
    TextView tvLibailityInsuranceDetailsPolicyMoney;
    @BindView(R.id.tv_libaility_insurance_details_policy_name)
    TextView tvLibailityInsuranceDetailsPolicyName;
    @BindView(R.id.tv_libaility_insurance_details_policy_phone)
    TextView tvLibailityInsuranceDetailsPolicyPhone;
    @BindView(R.id.tv_libaility_insurance_details_policy_document_type)
    TextView tvLibailityInsuranceDetailsPolicyDocumentType;
    @BindView(R.id.tv_libaility_insurance_details_policy_document_number)
    TextView tvLibailityInsuranceDetailsPolicyDocumentNumber;
    @BindView(R.id.tv_libaility_insurance_details_policy_birthday)
    TextView tvLibailityInsuranceDetailsPolicyBirthday;
    @BindView(R.id.tv_libaility_insurance_details_policy_sex)
    TextView tvLibailityInsuranceDetailsPolicySex;
    @BindView(R.id.tv_libaility_insurance_details_policy_email)
    TextView tvLibailityInsuranceDetailsPolicyEmail;
    @BindView(R.id.tv_libaility_insurance_details_the_insured_relationship)
    TextView tvLibailityInsuranceDetailsTheInsuredRelationship;
    @BindView(R.id.tv_libaility_insurance_details_the_insured_name)
    TextView tvLibailityInsuranceDetailsTheInsuredName;
    @BindView(R.id.tv_libaility_insurance_details_the_insured_document_type)
    TextView tvLibailityInsuranceDetailsTheInsuredDocumentType;
    @BindView(R.id.tv_libaility_insurance_details_the_insured_document_number)
    TextView tvLibailityInsuranceDetailsTheInsuredDocumentNumber;
    @BindView(R.id.tv_libaility_insurance_details_the_insured_birthday)
    TextView tvLibailityInsuranceDetailsTheInsuredBirthday;
    @BindView(R.id.tv_libaility_insurance_details_the_insured_sex)
    TextView tvLibailityInsuranceDetailsTheInsuredSex;
    @BindView(R.id.tv_libaility_insurance_details_the_insured_plan)
    TextView tvLibailityInsuranceDetailsTheInsuredPlan;
    /**
     * Filled only for states 9, 11, 13 and 14; in any other state it keeps whatever text the
     * layout gives it.
     */
    @BindView(R.id.tv_libaility_insurance_details_policy_term)
    TextView tvLibailityInsuranceDetailsTheInsuredTerm;
    @BindView(R.id.layout_libaility_insurance_details_policy_term)
    RelativeLayout layoutLibailityInsuranceDetailsTheInsuredTerm;

    /**
     * Stays 0 when the intent carries no extras, and that 0 is then sent as the id in both the
     * details request and the download request.
     */
    private int Id;//保单id

    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_liability_insurance_details;
    }

    @Override
    protected void initView() {
        tvToolbarLeft.setVisibility(View.VISIBLE);
        // Drawn with the application's icon font; onViewClicked treats a tap on it as back
        // navigation.
        tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarTitle.setText("保单详情");
        tvToolbarTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Extras can be absent, so the bundle is null-checked, but getDetails runs either way.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Id = bundle.getInt("Id", 0);
        }
        getDetails();
    }

    /**
     * 获取保单详情
     */
    private void getDetails() {
        // The dialog opened here is closed in both callbacks below, so the request leaves no open
        // dialog whether it succeeds or fails.
        showDialog();
        String url = ConstantApiUrl.GET_BAIGEINSURANCE_DETAILS;
        initPostParams();
        // The id is added only after initPostParams, into the same mObjectMap that is then passed
        // to the request.
        mObjectMap.put("id", Id);
        // 123 is the request code handed back to onSuccess, and the response is delivered already
        // converted to a BaigeInsuranceDetails instance.
        HttpHelper.doGetNoDialog(this, 123, url, mObjectMap, BaigeInsuranceDetails.class, new HttpCallBack<BaigeInsuranceDetails>() {
            @Override
            public void onSuccess(int requestCode, String json, BaigeInsuranceDetails baigeInsuranceDetails) {
                hideDialog();
                // The model is not stored; a later download depends only on the Id field.
                initData2View(baigeInsuranceDetails);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                // The server's message is shown as given, and no view is filled, so the screen
                // keeps the layout's default text.
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * 信息关联控件
     *
     * @param baigeInsuranceDetails
     */
    private void initData2View(BaigeInsuranceDetails baigeInsuranceDetails) {
        // For example, State 13 shows the download action, the policy number and the term; State
        // 11 shows the number and the term but no action; State 9 shows only the term.
        if (baigeInsuranceDetails.State == 14 || baigeInsuranceDetails.State == 13) {
            tvToolbarRight.setText("下载协议");
            tvToolbarRight.setVisibility(View.VISIBLE);
        }
        // Order id, creation time, status, amount and all personal fields are set for every state,
        // unlike the policy number and the term.
        tvLibailityInsuranceDetailsPolicyOrderId.setText(baigeInsuranceDetails.OrderID);
//        11出单成功 13已退保  14退保中 保单号才有
        if (baigeInsuranceDetails.State == 11 || baigeInsuranceDetails.State == 13 || baigeInsuranceDetails.State == 14) {
            tvLibailityInsuranceDetailsPolicyNumber.setText(baigeInsuranceDetails.PolicyNumber);
        }
        // AddTime is formatted with hour and minute, while the birthdays and the term dates use
        // the date only.
        tvLibailityInsuranceDetailsPolicyTime.setText(DateUtil.getYearMonthDayHourMinute(baigeInsuranceDetails.AddTime));
        // The product name is a fixed string and is not taken from the response.
        tvLibailityInsuranceDetailsPolicyProductName.setText("平安白鸽医生责任险");
        tvLibailityInsuranceDetailsPolicyStatus.setText(baigeInsuranceDetails.StateName);
        // MoneyUtils formats the amount with "￥" as the symbol, and "/人" is appended so that the
        // figure reads per person.
        tvLibailityInsuranceDetailsPolicyMoney.setText(MoneyUtils.instance().format(baigeInsuranceDetails.InsuredAmount, "￥", false) + "/人");
//          9已核保  11出单成功 13已退保 14退保中 保单期限
        if (baigeInsuranceDetails.State == 9 || baigeInsuranceDetails.State == 11 || baigeInsuranceDetails.State == 13 || baigeInsuranceDetails.State == 14) {
            // The term is built as start date, "～", then end date, each passed through
            // getYearMonthDay. State 9 has a term but no policy number.
            tvLibailityInsuranceDetailsTheInsuredTerm.setText(DateUtil.getYearMonthDay(baigeInsuranceDetails.InsuranceDate)
                    + "～" + DateUtil.getYearMonthDay(baigeInsuranceDetails.PolicEndTime));
        }
        tvLibailityInsuranceDetailsPolicyName.setText(baigeInsuranceDetails.ApplicantName);
        tvLibailityInsuranceDetailsPolicyPhone.setText(baigeInsuranceDetails.ApplicantTel);
        tvLibailityInsuranceDetailsPolicyDocumentType.setText(baigeInsuranceDetails.ApplicantCredentialsTypeName);
        tvLibailityInsuranceDetailsPolicyDocumentNumber.setText(baigeInsuranceDetails.ApplicantCredentialsNO);
        tvLibailityInsuranceDetailsPolicyBirthday.setText(DateUtil.getYearMonthDay(baigeInsuranceDetails.ApplicantBirthday));
        tvLibailityInsuranceDetailsPolicySex.setText(baigeInsuranceDetails.ApplicantSexName);
        tvLibailityInsuranceDetailsPolicyEmail.setText(baigeInsuranceDetails.ApplicantEmail);
        // The insured block mirrors the applicant block; the relation, document type and sex come
        // as ready-made display names from the server.
        tvLibailityInsuranceDetailsTheInsuredRelationship.setText(baigeInsuranceDetails.RelationWithInsuredName);
        tvLibailityInsuranceDetailsTheInsuredName.setText(baigeInsuranceDetails.InsuredName);
        tvLibailityInsuranceDetailsTheInsuredDocumentType.setText(baigeInsuranceDetails.InsuredCredentialsTypeName);
        tvLibailityInsuranceDetailsTheInsuredDocumentNumber.setText(baigeInsuranceDetails.InsuredCredentialsNO);
        tvLibailityInsuranceDetailsTheInsuredBirthday.setText(DateUtil.getYearMonthDay(baigeInsuranceDetails.InsuredBirthday));
        tvLibailityInsuranceDetailsTheInsuredSex.setText(baigeInsuranceDetails.InsuredSexName);
        tvLibailityInsuranceDetailsTheInsuredPlan.setText(baigeInsuranceDetails.PlanTypeName);
    }

    @Override
    protected void initListener() {

    }

    /**
     * The binding class routes both toolbar ids to this single method, and the switch picks either
     * back navigation or the download.
     */
    @OnClick({R.id.tv_toolbar_left, R.id.tv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_toolbar_right:
                downloadUserAgreement();
                break;
        }
    }

    /**
     * 下载协议
     */
    private void downloadUserAgreement() {
        // The dialog is closed in onfailure and in onSuccess(File); the progress callback leaves
        // it open.
        showDialog();
        final RequestPacket requestPacket = new RequestPacket();
        requestPacket.url = ConstantApiUrl.DOWNLOAD_POLICY;
        // The same Id as the details request, so the downloaded file belongs to the policy on
        // screen.
        requestPacket.addArgument("id", Id);
//        获取存储的目录
        String saveurl = getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath();
//        看目录是否存在
        FileUtils.createFolder(saveurl + File.separator);
        // The folder is created just before this call, and the path passed here is built the same
        // way as saveurl, ending with a separator.
        OkHttpUtil.donwloadFile(getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + File.separator, requestPacket, "", new DonwloadResponseListener() {
            // This progress callback is empty, so nothing shows how much of the file has arrived.
            @Override
            public void OnSuccess(long bytesRead, long contentLength, boolean done) {

            }

            @Override
            public void onfailure() {
                hideDialog();
                // Failure only shows a toast; the user must tap the action again to retry.
                ToastUtils.showToast("下载失败,请稍后再试");
            }

            @Override
            public void onSuccess(File file) {
                hideDialog();
                // The toast is posted through the application's main handler so it appears on the
                // main thread whatever thread delivers this callback. hideDialog runs directly,
                // before the post.
                QieZiApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("下载成功");
                    }
                });
            }
        });
    }
}
