/*
 * Lets the user pick a province, city and area for a patient, type a street address, and send both
 * back to the calling screen as an activity result. initBefore keeps the launching intent's
 * extras, and initData uses them to prefill the region and the address. When the extras lack any
 * of the three region parts, the clinic's own region is fetched by hospital code instead. Tapping
 * the region row opens an AddressPickerView, and its selection overwrites mProvince, mCity, mArea
 * and the region text. Save requires a non-empty region text before returning the fields with
 * RESULT_OK, while the cancel icon finishes without setting a result.
 */
package com.quasaria.clinic.avtivity.appointment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.usercenter.bean.ClinicInformationBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.picker.view.AddressPickerView;

public class PatientAddressActivitiy extends BaseActivity implements View.OnClickListener {

    private TextView mTv_patient_address;
    private EditText mEt_patient_address;
    private TextView mTv_content_save;
    private TextView mIv_address_cancle;
    private TextView mTv_address_icon;
    private RelativeLayout mLl_patient_address;
    private AddressPickerView addressPickerView;
    /**
     * The region parts are filled by the incoming extras, the clinic lookup or the picker
     * callback, whichever ran last. save returns them as they stand.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    private Bundle mBundle;
    private String mAddress;

    @Override
    public void initBefore() {
        // This may be null when the activity was started without extras; initData treats null as
        // the case with nothing to prefill.
        mBundle = getIntent().getExtras();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_patient_address;
    }

    @Override
    public void initView() {
        mLl_patient_address = (RelativeLayout) findViewById(R.id.ll_patinet_address);
        mTv_patient_address = (TextView) findViewById(R.id.tv_patient_address);
        mEt_patient_address = (EditText) findViewById(R.id.et_patient_address);
        mTv_content_save = (TextView) findViewById(R.id.tv_content_save);
        mIv_address_cancle = (TextView) findViewById(R.id.iv_address_cancle);
        mTv_address_icon = (TextView) findViewById(R.id.tv_address_icon);
        findViewById(R.id.slindTab);
        mIv_address_cancle.setTypeface(QieZiApplication.ICON_FONT);
        mTv_address_icon.setTypeface(QieZiApplication.ICON_FONT);
        // The hint and the maximum length both come from the form-validation lookup for the
        // Patient/Address pair, so the length limit applies while typing rather than at save.
        mEt_patient_address.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Patient", "Address"));
        mEt_patient_address.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Patient", "Address"))});
    }

    @Override
    protected void initListener() {
        mTv_content_save.setOnClickListener(this);
        mLl_patient_address.setOnClickListener(this);
        mIv_address_cancle.setOnClickListener(this);
    }

    private void save() {
        // Only the region text is required; the typed address may be empty and is still returned.
        if (TextUtils.isEmpty(mTv_patient_address.getText().toString().trim())) {
            showToast("请选择地区");
        } else {
            Intent intent = new Intent();
            // The result keys are province, city, Area, detail (the joined region text on screen)
            // and address (the typed street address), and a caller must read these exact
            // spellings.
            intent.putExtra("province", mProvince);
            intent.putExtra("city", mCity);
            intent.putExtra("Area", mArea);
            intent.putExtra("detail", UIUtils.getText(mTv_patient_address));
            intent.putExtra("address", UIUtils.getText(mEt_patient_address));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    //选择地址
    private void selectAddress() {
        // The picker is created once and kept, so later taps reopen the same picker instead of
        // building a new one.
        if (null == addressPickerView) {
            addressPickerView = new AddressPickerView(this);
        }
        // The picker is not shown again if it is already up. The layout resource id from
        // setContentView is what gets passed to showAtLocation.
        if(!addressPickerView.isShowing()){
            addressPickerView.showAtLocation(setContentView());
            lightof();
        }
        // Both listeners are set again on every call, after showing. lightof when the picker is
        // shown and lighton on dismiss bracket each display.
        addressPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        addressPickerView.setOnAddressCheckedListener(new AddressPickerView.OnAddressCheckedListener() {
            @Override
            public void onItemChecked(String province, String city, String area) {
                mProvince = province;
                mCity = city;
                mArea = area;
                mTv_patient_address.setText(province + city + area);
            }
        });
    }

    @Override
    public void initData() {
        // The clinic lookup is not made on this path, only when extras exist but lack a region
        // part.
        if (mBundle == null) {
            getAddress();
        } else {
            // Missing keys read as empty strings rather than null, so the emptiness checks below
            // cover both absent and blank values.
            mProvince = mBundle.getString("Province","");
            mCity = mBundle.getString("City","");
            mArea = mBundle.getString("Area","");
            mAddress = mBundle.getString("address","");
            // All three parts must be non-empty to show the region. If any is missing, the
            // clinic's region is fetched instead, and a successful response overwrites all three
            // fields.
            if(!TextUtils.isEmpty(mProvince)&&!TextUtils.isEmpty(mCity)&&!TextUtils.isEmpty(mArea)){
                mTv_patient_address.setText(mProvince + mCity + mArea);
            }else{
                getClinicNumber();
            }
            if(!TextUtils.isEmpty(mAddress)){
                mEt_patient_address.setText(mAddress);
                mEt_patient_address.setSelection(mAddress.length());//光标移到末尾
            }
        }
    }

    /**
     * 获取诊所所在的省市区
     */
    private void getClinicNumber() {
        initPostParams();
        String url = ConstantApiUrl.CLINIC_NUMBER;
        // The hospital code comes from shared preferences, and 112 is the request code handed back
        // to the callback.
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        HttpHelper.doGet(PatientAddressActivitiy.this, 112, url, mObjectMap, ClinicInformationBean.class, new HttpCallBack<ClinicInformationBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ClinicInformationBean clinicNumberBean) {
                try {
                    // All three fields are overwritten even when the response leaves some empty,
                    // but the text is shown only when all three are present. A null bean throws
                    // before any assignment, and the exception is only printed, so the fields keep
                    // their earlier values.
                    mProvince = clinicNumberBean.getProvince();
                    mCity = clinicNumberBean.getCity();
                    mArea = clinicNumberBean.getArea();
                    if(!TextUtils.isEmpty(mProvince)&&!TextUtils.isEmpty(mCity)&&!TextUtils.isEmpty(mArea)){
                        mTv_patient_address.setText(mProvince + mCity + mArea);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
            }
        });
    }
    private void getAddress() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_content_save:
                hidekeyboard();
                save();
                break;
            case R.id.ll_patinet_address:
                // A soft input mode of 0 means neither a state nor an adjustment was set. The mode
                // is switched to hidden before the picker opens.
                if(getWindow().getAttributes().softInputMode == 0) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
                hidekeyboard();
                selectAddress();
                break;
            // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller
            // receives no address data.
            case R.id.iv_address_cancle:
                finish();
                break;
        }
    }

}
