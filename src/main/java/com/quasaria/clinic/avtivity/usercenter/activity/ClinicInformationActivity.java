/*
 * Shows one clinic's profile: each time the activity resumes it requests the clinic record for the
 * hospital code kept in SPUtil and copies the reply into the bound views. The layout id and the
 * toolbar text come from the BaseActivity hooks setContentView and initView, while the data load
 * lives in onResume. The toolbar's left button goes back and its right button opens
 * ClinicInformationEditActivity, so coming back from editing reloads the record.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.usercenter.adapter.ReservationPhoneAdapter;
import com.quasaria.clinic.avtivity.usercenter.bean.ClinicInformationBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;

/**
 * 功能 : 诊所信息
 */
public class ClinicInformationActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    @BindView(R.id.titlelayout)
    LinearLayout titlelayout;
    @BindView(R.id.iv_clinic_logo)
    ImageView ivClinicLogo;
    @BindView(R.id.tv_clinic_name)
    TextView tvClinicName;
    @BindView(R.id.tv_clinic_number)
    TextView tvClinicNumber;
    @BindView(R.id.tv_clinic_address)
    TextView tvClinicAddress;
    @BindView(R.id.tv_clinic_contacts)
    TextView tvClinicContacts;
    @BindView(R.id.tv_clinic_phone)
    TextView tvClinicPhone;
    @BindView(R.id.tv_clinic_email)
    TextView tvClinicEmail;
    @BindView(R.id.tv_clinic_desc)
    TextView tvClinicDesc;
    @BindView(R.id.rcv_reservation_phone)
    RecyclerView rcvReservationPhone;
    /**
     * Passed to the reservation phone adapter on every load; nothing here changes it, so this
     * screen always builds the list with the flag false.
     */
    private boolean isShowDeleteIcon = false;

    @Override
    public int setContentView() {
        return R.layout.activity_clinic_information;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void initView() {
        // The left button's text is drawn with the application's icon font rather than the default
        // typeface.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("诊所信息");
        rightBtn.setText("编辑");
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Loading here rather than in initData makes the screen refetch whenever it returns to the
     * foreground, including after the edit screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getClinicNumber();
    }

    /**
     * 获取诊所信息
     */
    private void getClinicNumber() {
        // The only parameter added is hospitalCode, read from SPUtil under the key "HospitalCode".
        initPostParams();
        String url = ConstantApiUrl.CLINIC_NUMBER;
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        HttpHelper.doGet(this, 112, url, mObjectMap, ClinicInformationBean.class, new HttpCallBack<ClinicInformationBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ClinicInformationBean clinicInformationBean) {
                // Any exception while filling the views, such as a null bean, is printed and the
                // views keep their previous contents.
                try {
                    initData2View(clinicInformationBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request changes nothing, so the screen keeps whatever it last showed.
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }

    /**
     * 填充页面数据
     */
    private void initData2View(ClinicInformationBean clinicInformationBean) {
        // The logo is cropped by GlideCircleTransform, and the same placeholder drawable shows
        // while loading and if loading fails.
        Glide.with(this)
                .load(clinicInformationBean.getHospitalLogo())
                .placeholder(R.drawable.cliniclogo_placeholder)
                .transform(new GlideCircleTransform(this))
                .error(R.drawable.cliniclogo_placeholder)
                .into(ivClinicLogo);
        tvClinicName.setText(StringUtils.formatEmptyString(clinicInformationBean.getHospitalName()));
        tvClinicNumber.setText(StringUtils.formatEmptyString(clinicInformationBean.getHospitalCode()));
        // The four address parts are joined with no separator: province "P", city "C", an empty
        // area and address "12 Road" give "PC12 Road".
        tvClinicAddress.setText(StringUtils.formatEmptyString(clinicInformationBean.getProvince()) +
                StringUtils.formatEmptyString(clinicInformationBean.getCity()) +
                StringUtils.formatEmptyString(clinicInformationBean.getArea()) +
                StringUtils.formatEmptyString(clinicInformationBean.getAddress()));
        tvClinicContacts.setText(StringUtils.formatEmptyString(clinicInformationBean.getContactPerson()));
        tvClinicPhone.setText(StringUtils.formatEmptyString(clinicInformationBean.getTel()));
        tvClinicEmail.setText(StringUtils.formatEmptyString(clinicInformationBean.getEmail()));
        // A new layout manager and adapter are made on every load and replace the old ones, so
        // each resume rebuilds the phone list.
        rcvReservationPhone.setLayoutManager(new LinearLayoutManager(this));
        ReservationPhoneAdapter reservationPhoneAdapter = new ReservationPhoneAdapter();
        // The adapter gets the context, the reserve phone data and the delete icon flag before it
        // is attached.
        reservationPhoneAdapter.setReservationPhone(this, clinicInformationBean.getReserveTel(), isShowDeleteIcon);
        rcvReservationPhone.setAdapter(reservationPhoneAdapter);
        tvClinicDesc.setText(StringUtils.formatEmptyString(clinicInformationBean.getContent()));
    }

    /**
     * 头部
     */
    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        // Both toolbar buttons share this handler; the view id selects the action.
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                // Opens the edit screen; the changed data appears because onResume fetches again
                // on return.
                toActivity(ClinicInformationEditActivity.class);
                break;
        }
    }
}
