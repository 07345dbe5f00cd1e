/*
 * Shows one patient's record. The Id from the launch extras is posted to the details endpoint on
 * every resume. The returned PatientModel is kept in mPatientInfo and written into the bound views
 * by setData, which shows a dash placeholder for missing values. Contact fields are shown in full
 * or as asterisks, depending on a permission check made once in initView. The Type extra decides
 * which actions appear: an edit action that opens NewPatientsActivity and reloads on RESULT_OK, or
 * a select action that returns the patient's Id, code and name to the caller; both wait until
 * details have loaded.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.quasaria.clinic.avtivity.appointment.activity.NewPatientsActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.StringUtils;

import java.util.List;

public class PatientDetailsActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.iv_patient_details_img)
    ImageView ivPatientDetailsImg;
    @BindView(R.id.tv_patient_details_name)
    TextView tvPatientDetailsName;
    @BindView(R.id.tv_patient_details_isimportant)
    TextView tvPatientDetailsIsimportant;
    @BindView(R.id.tv_patient_details_patient_code)
    TextView tvPatientDetailsPatientCode;
    @BindView(R.id.tv_patient_details_man)
    TextView tvPatientDetailsMan;
    @BindView(R.id.tv_patient_details_age)
    TextView tvPatientDetailsAge;
    @BindView(R.id.tv_patient_details_birthdate)
    TextView tvPatientDetailsBirthdate;
    @BindView(R.id.tv_patient_details_phone)
    TextView tvPatientDetailsPhone;
    @BindView(R.id.tv_patient_details_arrearcode)
    TextView tvPatientDetailsArrearcode;
    @BindView(R.id.tv_patient_details_qq)
    TextView tvPatientDetailsQq;
    @BindView(R.id.tv_patient_details_wx)
    TextView tvPatientDetailsWx;
    @BindView(R.id.v_patient_details_address)
    TextView vPatientDetailsAddress;
    @BindView(R.id.v_patient_details_first_doctor)
    TextView vPatientDetailsFirstDoctor;
    @BindView(R.id.v_patient_details_visit_time)
    TextView vPatientDetailsVisitTime;
    @BindView(R.id.v_patient_details_intent_doctor)
    TextView vPatientDetailsIntentDoctor;
    @BindView(R.id.v_patient_details_tags)
    TextView vPatientDetailsTags;
    @BindView(R.id.v_patient_details_from)
    TextView vPatientDetailsFrom;
    @BindView(R.id.v_patient_details_note)
    TextView vPatientDetailsNote;
    @BindView(R.id.v_patient_details_edit)
    TextView vPatientDetailsEdit;
    @BindView(R.id.rl_patient_details_patient_code)
    RelativeLayout rlPatientDetailsPatientCode;
    @BindView(R.id.ll_patient_details_more_info)
    LinearLayout llPatientDetailsMoreInfo;


    /**
     * Mode from the launch extras: 0 hides the right button, 1 turns it into a select action and
     * hides edit, and 2 hides both; it stays 0 when no extras were passed.
     */
    private int Type = 0;

    /**
     * Patient id from the extras; it is sent with every details request and passed on to the edit
     * screen and in the select result.
     */
    private String Id;
    /**
     * Last successfully loaded record, null until the first request succeeds, which is why both
     * click actions check it before doing anything.
     */
    private PatientModel mPatientInfo;
    /**
     * Name supplied by the caller; in select mode a patient whose name equals this exact string is
     * refused.
     */
    private String visitingPatientName;

    private PermissionInfromation mPermissionInfromation;

    /**
     * Set once in initView from PermissionAcquire; when true, phone, QQ, WeChat and street address
     * are shown unmasked.
     */
    private boolean isPhoneVisible=false;
    private boolean isSmsVisible=false;

    @Override
    public void initBefore() {
        // Without extras, Id stays null and Type keeps its default of 0; PatientName defaults to
        // an empty string, so the later name check sees empty rather than null.
        if (getIntent().getExtras() != null) {
            Id = getIntent().getExtras().getString("Id");
            Type = getIntent().getExtras().getInt("Type");
            visitingPatientName = getIntent().getExtras().getString("PatientName","");//就诊人姓名

        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_manage_patient_details;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientDetailsIsimportant.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("客户信息");
        // Any other Type value leaves both buttons as the layout defines them.
        if (Type == 0) {
            rightBtn.setVisibility(View.GONE);
        } else if (Type == 1) {
            rightBtn.setText("选择");
            vPatientDetailsEdit.setVisibility(View.GONE);
        } else if (Type == 2) {
            rightBtn.setVisibility(View.GONE);
            vPatientDetailsEdit.setVisibility(View.GONE);
        }

        // The permissions are read only here, so a permission change is not picked up when the
        // screen resumes, only when the view is set up again.
        mPermissionInfromation=new PermissionInfromation();
        isPhoneVisible = PermissionAcquire.checkPermission(mPermissionInfromation.SeePatientContactWay);
        isSmsVisible = PermissionAcquire.checkPermission(mPermissionInfromation.SendSMS);
        LogUtil.e("手机号权限", ""+isPhoneVisible+isSmsVisible);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //三个类型都要重新加载数据
        getDetails();
    }

    private void getDetails() {
        initPostParams();
        mObjectMap.put("Id", Id);
        // Posts the Id to the details endpoint. On success the record is stored before rendering
        // so the click handlers can use it. On failure only a toast is shown, and any earlier data
        // stays on screen.
        HttpHelper.doPost(this, 1656, ConstantApiUrl.PATIETN_DETAILS, mObjectMap, PatientModel.class, new HttpCallBack<PatientModel>() {
            @Override
            public void onSuccess(int requestCode, String json, PatientModel bean) {
                mPatientInfo = bean;
                setData(bean);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    private void setData(PatientModel bean) {
        // Loads the avatar cropped to a circle and falls back to the patient_sex drawable when
        // loading fails.
        Glide.with(this)
                .load(bean.Image)
                .error(R.drawable.patient_sex)
                .transform(new GlideCircleTransform(this))
                .into(ivPatientDetailsImg);
        // The name uses an unspaced double hyphen as its placeholder, unlike the spaced one used
        // by the other fields.
        if (!TextUtils.isEmpty(StringUtils.formatEmptyString(bean.PatientName))) {
            tvPatientDetailsName.setText(StringUtils.formatEmptyString(bean.PatientName));
        } else {
            tvPatientDetailsName.setText("--");
        }

        if (bean.IsImportant) {
            tvPatientDetailsIsimportant.setVisibility(View.VISIBLE);
        } else {
            tvPatientDetailsIsimportant.setVisibility(View.GONE);
        }

        // The prefix is always added, so an empty code still shows it; the whole row is hidden
        // further down in that case.
        tvPatientDetailsPatientCode.setText("No." + StringUtils.formatEmptyString(bean.PatientCode));

        // Sex 0 shows the first label and any other non-null value shows the second; null shows
        // the placeholder.
        if (bean.Sex == null) {
            tvPatientDetailsMan.setText("- -");
        } else {
            if (bean.Sex == 0) {
                tvPatientDetailsMan.setText("男");
            } else {
                tvPatientDetailsMan.setText("女");
            }
        }
        if (bean.Age == null) {
            tvPatientDetailsAge.setText("- -");
        } else {
            if (!TextUtils.isEmpty(String.valueOf(bean.Age))) {
                tvPatientDetailsAge.setText(bean.Age + "");
            } else {
                tvPatientDetailsAge.setText("- -");
            }


        }
        // The birth date is shown as DateUtil.getYearMonthDay formats it, or as the placeholder
        // when that gives an empty result.
        if (!TextUtils.isEmpty(DateUtil.getYearMonthDay(bean.BirthDate))) {
            tvPatientDetailsBirthdate.setText(DateUtil.getYearMonthDay(bean.BirthDate));
        } else {
            tvPatientDetailsBirthdate.setText("- -");
        }


        // For both phone fields: with permission the raw value is shown, without it a run of
        // asterisks of the same length, and the placeholder when the value is empty. For example,
        // a seven-character value without permission shows seven asterisks.
        if (isPhoneVisible && !TextUtils.isEmpty(bean.Tel)) {
            tvPatientDetailsPhone.setText(bean.Tel);
        } else if (!isPhoneVisible && !TextUtils.isEmpty(bean.Tel)) {
            tvPatientDetailsPhone.setText(maskContact(bean.Tel));
        } else {
            tvPatientDetailsPhone.setText("- -");
        }
        if (isPhoneVisible && !TextUtils.isEmpty(bean.Phone)) {
            tvPatientDetailsArrearcode.setText(bean.Phone);
        } else if (!isPhoneVisible && !TextUtils.isEmpty(bean.Phone)) {
            tvPatientDetailsArrearcode.setText(maskContact(bean.Phone));
        } else {
            tvPatientDetailsArrearcode.setText("- -");
        }

        // With permission, province, city and area are joined, plus the street address when
        // present; without permission only the region is shown. If any region part is null, the
        // street address alone is shown with permission, otherwise the placeholder. For example,
        // no permission and a null city gives the placeholder.
        if(isPhoneVisible&&!TextUtils.isEmpty( bean.Province + bean.City + bean.Area)&& bean.Province != null && bean.City != null && bean.Area != null){
            if (!TextUtils.isEmpty(StringUtils.formatEmptyString(bean.Address))) {
                vPatientDetailsAddress.setText(bean.Province + bean.City + bean.Area + StringUtils.formatEmptyString(bean.Address));
            } else {
                vPatientDetailsAddress.setText(bean.Province + bean.City + bean.Area);
            }
        }else if(!isPhoneVisible&&!TextUtils.isEmpty( bean.Province + bean.City + bean.Area)&& bean.Province != null && bean.City != null && bean.Area != null){
            vPatientDetailsAddress.setText(bean.Province + bean.City + bean.Area);
        }else if(isPhoneVisible&&!TextUtils.isEmpty(StringUtils.formatEmptyString(bean.Address))){
            vPatientDetailsAddress.setText(StringUtils.formatEmptyString(bean.Address));
        }else{
            vPatientDetailsAddress.setText("- -");
        }

        // QQ and WeChat are masked only when permission is missing and the value is non-empty;
        // otherwise formatEmptyString2 formats the raw value, including the empty case.
        tvPatientDetailsQq.setText(isPhoneVisible || TextUtils.isEmpty(bean.QQ) ? StringUtils.formatEmptyString2(bean.QQ) : maskContact(bean.QQ));
        tvPatientDetailsWx.setText(isPhoneVisible || TextUtils.isEmpty(bean.WeiXin) ? StringUtils.formatEmptyString2(bean.WeiXin) : maskContact(bean.WeiXin));

        if (!TextUtils.isEmpty(bean.FirstDoctorName)) {
            vPatientDetailsFirstDoctor.setText(StringUtils.formatEmptyString(bean.FirstDoctorName));
        } else {
            vPatientDetailsFirstDoctor.setText("- -");
        }

        if (!TextUtils.isEmpty(DateUtil.getYearMonthDay(bean.FirstDate))) {
            vPatientDetailsVisitTime.setText(DateUtil.getYearMonthDay(bean.FirstDate));
        } else {
            vPatientDetailsVisitTime.setText("- -");
        }


        if (!TextUtils.isEmpty(bean.IntentionDoctorName)) {
            vPatientDetailsIntentDoctor.setText(bean.IntentionDoctorName);
        } else {
            vPatientDetailsIntentDoctor.setText("- -");
        }


        // Relation names are joined with commas by getNames, then passed through text2List and
        // List2String before display; the placeholder is shown when the result is empty.
        if (!TextUtils.isEmpty(ListUtils.List2String(StringUtils.text2List(getNames(bean.Relation))))) {
            vPatientDetailsTags.setText(ListUtils.List2String(StringUtils.text2List(getNames(bean.Relation))));
        } else {
            vPatientDetailsTags.setText("- -");
        }

        if (!TextUtils.isEmpty(StringUtils.formatEmptyString(bean.PatientsWithName))) {
            vPatientDetailsFrom.setText(StringUtils.formatEmptyString(bean.PatientsWithName));
        } else {
            vPatientDetailsFrom.setText("- -");
        }

        if (!TextUtils.isEmpty(StringUtils.formatEmptyString(bean.Note))) {
            vPatientDetailsNote.setText(StringUtils.formatEmptyString(bean.Note));
        } else {
            vPatientDetailsNote.setText("- -");
        }

        // An empty patient code hides both the code row and the extra-info block; any other code
        // shows them.
        if (TextUtils.isEmpty(bean.PatientCode)) {
            rlPatientDetailsPatientCode.setVisibility(View.GONE);
            llPatientDetailsMoreInfo.setVisibility(View.GONE);
        } else {
            rlPatientDetailsPatientCode.setVisibility(View.VISIBLE);
            llPatientDetailsMoreInfo.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Edit and select both need a loaded record, while the back button works at any time.
     */
    @OnClick({R.id.left_btn, R.id.v_patient_details_edit, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.v_patient_details_edit:
                // Clicks before the first successful load do nothing.
                if (mPatientInfo == null) {
                    break;
                }
                //进入编辑页面type =2 传id
                Bundle bundleEdit = new Bundle();
                bundleEdit.putInt("Type", 2);
                bundleEdit.putString("Id", Id);
                bundleEdit.putString("PatientCode", mPatientInfo.PatientCode);
                // Uses request code 1; onActivityResult reloads on RESULT_OK whatever the request
                // code.
                toActivityForResult(NewPatientsActivity.class, bundleEdit, 1);
                break;
            case R.id.right_btn://选择
                // Acts only in mode 1. If the caller's name is non-empty and equals the loaded
                // name, a toast is shown and the screen stays open; otherwise Id, code and name
                // are returned with RESULT_OK and the screen finishes.
                if (Type == 1 && mPatientInfo != null) {
                    if(!TextUtils.isEmpty(visitingPatientName)&&visitingPatientName.equals(mPatientInfo.PatientName)){
                        showToast("就诊人不能与申请人重名，请选择其它患者");
                    }else{
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("PatientId", Id);
                        bundle.putString("PatientCode", mPatientInfo.PatientCode);
                        bundle.putString("PatientName", mPatientInfo.PatientName);
                        intent.putExtras(bundle);
                        this.setResult(RESULT_OK, intent);
                        finish();
                    }

                }
                break;
        }
    }

    /**
     * Returns one asterisk per character, so the length is kept but the content is hidden; a
     * five-character input gives five asterisks. Every caller passes only non-empty values.
     */
    private String maskContact(String value) {
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            masked.append('*');
        }
        return masked.toString();
    }

    /**
     * 拼接关系
     */
    private String getNames(List<PatientModel.RelationBean> relation) {
        // Joins each relation's Name with commas and no spaces, so names A and B give A,B; when
        // ListUtils.isEmpty reports the list empty, the result is an empty string.
        String names = "";
        if (!ListUtils.isEmpty(relation)) {
            for (int i = 0; i < relation.size(); i++) {
                if (i == 0) {
                    names = relation.get(i).Name;
                } else {
                    names = names + "," + relation.get(i).Name;
                }
            }
        }
        return names;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload here; onResume separately calls getDetails whenever
        // this screen comes back to the foreground.
        if (resultCode == RESULT_OK) {
            getDetails();
        }
    }
}
