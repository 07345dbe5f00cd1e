/*
 * Lets the user choose a province, city and area and type a street address, then hands them back
 * to the calling screen as result extras. Starting values come from intent extras. If any of the
 * three region parts is empty, the clinic's record is fetched and the region label is filled from
 * it. The address field's hint, length limit, required rule and empty-field message all come from
 * FormValidateNewDataUtils under "Hospital"/"Address". A popup picker can overwrite the region,
 * and saving checks both inputs before finishing with result code -2.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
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
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.usercenter.bean.ClinicInformationBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.widget.picker.view.AddressPickerView;

public class ClinicInfoAddressEditActivity extends BaseActivity {


    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_clinic_area_right_icon)
    TextView tvClinicAreaRightIcon;
    @BindView(R.id.rl_clinic_edit_area_select)
    RelativeLayout rlClinicEditAreaSelect;
    @BindView(R.id.tv_clinic_edit_area_select)
    TextView tvClinicEditAreaSelect;
    @BindView(R.id.et_clinic_edit_address)
    EditText etClinicEditAddress;
    /**
     * Created on first use and then reused for every later open.
     */
    private AddressPickerView addressPickerView;
    private String mAddress;
    /**
     * The current region parts. They are set by the intent extras, then possibly by the server
     * record, then by the picker, and callBackSelectAddress returns whatever they hold at save
     * time.
     */
    private String mProvince;
    private String mCity;
    private String mArea;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        // With no extras all four fields stay null. TextUtils.isEmpty counts null as empty, so
        // initView goes on to fetch the region. TextView.setText treats a null address as empty
        // text.
        if (bundle != null) {
            // The "" defaults turn missing keys into empty strings rather than null.
            mProvince = bundle.getString("province", "");
            mCity = bundle.getString("city", "");
            mArea = bundle.getString("area", "");
            mAddress = bundle.getString("address", "");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_clinic_info_edit_address;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("诊所地址");
        rightBtn.setText("保存");
        tvClinicAreaRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        etClinicEditAddress.setText(mAddress);
        // One empty part is enough to trigger the fetch. For example, province "P", city "C" and
        // area "" fetch from the server, and the label stays blank until the response arrives.
        if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mArea)) {
            getClinicNumber();
        } else {
            // The parts are joined with no separator, so "P", "C" and "A" display as "PCA".
            tvClinicEditAreaSelect.setText(mProvince + mCity + mArea);
        }

    }

    /**
     * Fetches the clinic's stored record. It assigns all three region fields even when the
     * server's values are empty, but it updates the label only when all three are non-empty.
     */
    private void getClinicNumber() {
        initPostParams();
        String url = ConstantApiUrl.CLINIC_NUMBER;
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        HttpHelper.doGet(this, 112, url, mObjectMap, ClinicInformationBean.class, new HttpCallBack<ClinicInformationBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ClinicInformationBean clinicInformationBean) {
                // If the response bean is null, the first getter throws. The catch logs it and
                // leaves both the fields and the label unchanged.
                try {
                    mProvince = clinicInformationBean.getProvince();
                    mCity = clinicInformationBean.getCity();
                    mArea = clinicInformationBean.getArea();

                    if (!TextUtils.isEmpty(mProvince) && !TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(mArea)) {
                        tvClinicEditAreaSelect.setText(mProvince + mCity + mArea);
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

    @Override
    public void initData() {
        //设置hint
        etClinicEditAddress.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Hospital", "Address"));
        //设置截取长度
        etClinicEditAddress.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Hospital", "Address"))});
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.left_btn, R.id.right_btn, R.id.rl_clinic_edit_area_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                //保存,回调选择的省、市、区
                callBackSelectAddress();
                break;
            case R.id.rl_clinic_edit_area_select:
                //选择地区
                checkKeyBord();
                selectAddress();
                break;
        }
    }

    /**
     * 回调选择的地址
     */
    private void callBackSelectAddress() {
        // Checks the visible region label, not mProvince, mCity and mArea. The label is only ever
        // set from those fields, or left blank.
        if (TextUtils.isEmpty(tvClinicEditAreaSelect.getText().toString().trim())) {
            showToast("地区不能为空");
        } else if (!isEmptyParmaeters("Address", etClinicEditAddress)) {
            Intent intent = new Intent();
            // "address" is the region label plus the street with no separator, while "Address"
            // holds the street alone. For example, label "PCA" and street "5 Main St" give "PCA5
            // Main St".
            intent.putExtra("address", tvClinicEditAreaSelect.getText().toString().trim() + etClinicEditAddress.getText().toString().trim());
            intent.putExtra("Address", etClinicEditAddress.getText().toString().trim());
            intent.putExtra("province", mProvince);
            intent.putExtra("city", mCity);
            intent.putExtra("area", mArea);
            // The caller has to check for result code -2 to read these extras. That code is not
            // Activity.RESULT_OK.
            setResult(-2, intent);
            finish();
        }
    }

    /**
     * 选择地址
     */
    private void selectAddress() {
        if (addressPickerView == null) {
            addressPickerView = new AddressPickerView(this);
        }
        // Showing and dimming happen only if the popup is not already on screen. lighton in the
        // dismiss listener below is the matching step.
        if (!addressPickerView.isShowing()) {
            addressPickerView.showAtLocation(setContentView());
            lightof();
        }

        // The listeners are set again on every call. PopupWindow keeps only the latest dismiss
        // listener.
        addressPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        addressPickerView.setOnAddressCheckedListener(new AddressPickerView.OnAddressCheckedListener() {
            @Override
            public void onItemChecked(String province, String city, String area) {

                // The picker's choice overwrites all three parts and the label with no emptiness
                // check.
                mProvince = province;
                mCity = city;
                mArea = area;
                tvClinicEditAreaSelect.setText(province + city + area);
            }
        });
    }

    /**
     * 关闭键盘
     */
    private void checkKeyBord() {
        //将键盘关闭
        hidekeyboard();
    }

    /**
     * Returns true and shows the configured toast only when the rule marks the field as required
     * and its trimmed text is empty. For example, "   " counts as empty. An optional field that is
     * blank returns false, so saving goes ahead.
     */
    private boolean isEmptyParmaeters(String filecode, EditText editText) {
        boolean isEmpty = false;
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Hospital", filecode) && TextUtils.isEmpty(editText.getText().toString().trim())) {
            isEmpty = true;
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Hospital", filecode));
        }
        return isEmpty;
    }

    /**
     * Applies the same required-and-blank check to a TextView instead of an EditText.
     */
    private boolean isEmptyParmaeters(String filecode, TextView textView) {
        boolean isEmpty = false;
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Hospital", filecode) && TextUtils.isEmpty(textView.getText().toString().trim())) {
            isEmpty = true;
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Hospital", filecode));
        }
        return isEmpty;
    }
}
