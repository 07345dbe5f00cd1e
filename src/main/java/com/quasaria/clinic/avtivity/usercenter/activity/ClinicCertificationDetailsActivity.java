/*
 * Shows a read-only summary of the clinic's certification record, fetched from the server.
 * setContentView supplies the layout, initView sets up the title bar, and initData starts a GET
 * keyed by the hospital code stored in SPUtil. The success callback passes the response bean to
 * initData2View, which fills each text view and loads the licence image with Glide. A failed
 * request leaves every field as the layout defines it, and only the back button reacts to clicks.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.usercenter.bean.ClincCertificationDetailsBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;

public class ClinicCertificationDetailsActivity extends BaseActivity {


    /**
     * These fields are filled by ClinicCertificationDetailsActivity_ViewBinding and set back to
     * null when it unbinds.
     */
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_clinic_certification_details_licence_name)
    TextView tvClinicCertificationDetailsLicenceName;
    @BindView(R.id.tv_clinic_certification_details_licence_number)
    TextView tvClinicCertificationDetailsLicenceNumber;
    @BindView(R.id.iv_clinic_certification_details_licence_img)
    ImageView ivClinicCertificationDetailsLicenceImg;
    @BindView(R.id.tv_clinic_certification_details_licence_contacts)
    TextView tvClinicCertificationDetailsLicenceContacts;
    @BindView(R.id.tv_clinic_certification_details_licence_phone)
    TextView tvClinicCertificationDetailsLicencePhone;
    @BindView(R.id.tv_clinic_certification_details_licence_email)
    TextView tvClinicCertificationDetailsLicenceEmail;
    @BindView(R.id.tv_clinic_certification_details_licence_province)
    TextView tvClinicCertificationDetailsLicenceProvince;
    @BindView(R.id.tv_clinic_certification_details_licence_address)
    TextView tvClinicCertificationDetailsLicenceAddress;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_clinic_certification_details;
    }

    @Override
    public void initView() {
        // Applies the application's shared ICON_FONT typeface to the back button's text.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("诊所认证");
        // This page has no right-hand action, so that button is removed from the layout flow.
        rightBtn.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        GetAuthentication();
    }


    /**
     * 诊所认证详情接口
     *
     */
    private void GetAuthentication() {
        // initPostParams runs before mObjectMap is filled, so the request uses the map as
        // initPostParams leaves it, plus the hospital code.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Hospital/GetAuthentication";
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        // The request code is passed back to onSuccess as requestCode, where it is ignored. The
        // response is parsed into ClincCertificationDetailsBean.
        HttpHelper.doGet(this, 124, url, mObjectMap, ClincCertificationDetailsBean.class, new HttpCallBack<ClincCertificationDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ClincCertificationDetailsBean clincCertificationDetailsBean) {
                initData2View(clincCertificationDetailsBean);
            }

            // A failure shows no message, and the views keep their layout defaults.
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });

    }

    /**
     * Fills the views from one response bean. The bean is dereferenced directly, so it has to be
     * non-null when this runs.
     */
    private void initData2View(ClincCertificationDetailsBean clincCertificationDetailsBean) {

        // Every single-value text field goes through StringUtils.formatEmptyString. The region
        // line further down is the one field that does not.
        tvClinicCertificationDetailsLicenceName.setText(StringUtils.formatEmptyString(clincCertificationDetailsBean.BusinessLicenseName));
        tvClinicCertificationDetailsLicenceNumber.setText(StringUtils.formatEmptyString(clincCertificationDetailsBean.BusinessLicenseNumber));
        // Glide loads BusinessLicenseImage into the ImageView in the background, tied to this
        // activity's lifecycle.
        Glide.with(this).load(clincCertificationDetailsBean.BusinessLicenseImage).into(ivClinicCertificationDetailsLicenceImg);
        tvClinicCertificationDetailsLicenceContacts.setText(StringUtils.formatEmptyString(clincCertificationDetailsBean.ProposerName));
        tvClinicCertificationDetailsLicencePhone.setText(StringUtils.formatEmptyString(clincCertificationDetailsBean.Tel));
        tvClinicCertificationDetailsLicenceEmail.setText(StringUtils.formatEmptyString(clincCertificationDetailsBean.Mail));
        // Joins the three region parts with single spaces. For example, Province "P", City "C" and
        // Area "A" give "P C A".
        tvClinicCertificationDetailsLicenceProvince.setText(clincCertificationDetailsBean.Province + " " + clincCertificationDetailsBean.City + " " + clincCertificationDetailsBean.Area);
        tvClinicCertificationDetailsLicenceAddress.setText(StringUtils.formatEmptyString(clincCertificationDetailsBean.Address));

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.left_btn)
    public void onViewClicked(View view) {
        // Only left_btn is registered in @OnClick, so the switch handles just that id.
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
        }
    }
}
