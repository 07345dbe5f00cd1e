/*
 * Lets the user move one patient to a different salesperson. The patient id comes from the
 * launching intent's extras, and initData fetches the patient's details to show today's date and
 * the current salesperson. Tapping the "now" row loads the salesperson list the first time and
 * opens a picker, and the choice is kept in checkSaleBean. The toolbar's right button posts that
 * choice for the patient and closes the screen once the server accepts it.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.coupon.utils.DateUtils;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.avtivity.patientpreparation.model.SaleBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpdateSaleActivity extends BaseActivity {



    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.v_toolbar_line)
    View vToolbarLine;
    @BindView(R.id.tv_patient_update_sale_date)
    TextView tvPatientUpdateSaleDate;
    @BindView(R.id.tv_patient_update_sale_customary)
    TextView tvPatientUpdateSaleCustomary;
    @BindView(R.id.tv_patient_update_sale_now)
    TextView tvPatientUpdateSaleNow;
    @BindView(R.id.tv_patient_update_sale_now_right_icon)
    TextView tvPatientUpdateSaleNowRightIcon;
    /**
     * Filled by the details request and read by initPatientInfo2View to show the current
     * salesperson's name.
     */
    private PatientModel patientmodel;
    private ConditionPickerView conditionPickerView;
    /**
     * Loaded once by getAllSale and then kept, so later taps on the row reopen the picker without
     * a new request. Its order matches the picker's name list, so a picker position indexes
     * straight into it.
     */
    private List<SaleBean> mSaleBeanList;
    /**
     * Null until the user picks an entry, and updateSale refuses to send while it is still null.
     */
    private SaleBean checkSaleBean;
    /**
     * Patient id from the extras, used both for the details request and as the only entry in the
     * update's patient list.
     */
    private String mId;

    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_patient_update_sale;
    }

    @Override
    protected void initView() {
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setText(getResources().getText(R.string.qz_01));
        tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarTitle.setText("修改销售");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(getResources().getText(R.string.save));
        vToolbarLine.setVisibility(View.VISIBLE);
        tvPatientUpdateSaleNowRightIcon.setTypeface(QieZiApplication.ICON_FONT);

    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When the "Id" extra is absent this defaults to an empty string, and the details
            // request is still sent with that value.
            mId = bundle.getString("Id", "");
            getDetails(mId);

        }
    }

    private void getDetails(String id) {
        // Each request here prepares the inherited mObjectMap first and then adds its own keys,
        // because all three requests share that one map.
        initPostParams();
        mObjectMap.put("Id", id);
        HttpHelper.doPost(UpdateSaleActivity.this, 1656, ConstantApiUrl.PATIETN_DETAILS, mObjectMap, PatientModel.class, new HttpCallBack<PatientModel>() {

            @Override
            public void onSuccess(int requestCode, String json, PatientModel patientInfo) {
                patientmodel = patientInfo;
                // This runs only after the response arrives, so the date and current-salesperson
                // labels stay unset until then.
                initPatientInfo2View();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    private void getAllSale() {
        initPostParams();
        String url = ConstantApiUrl.SALE_LIST;
        // Asks the sale list endpoint to return salesperson entries only.
        mObjectMap.put("isSalesPerson",true);
        HttpHelper.doGet(UpdateSaleActivity.this, 56, url, mObjectMap, SaleBean[].class, new HttpCallBack<SaleBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, SaleBean[] saleBeen) {
                try {
                    // Arrays.asList wraps the response array in a fixed-size list, which this
                    // screen only reads through iteration and get.
                    mSaleBeanList = Arrays.asList(saleBeen);
                    // Opens the picker straight away, so the first tap on the row shows it as soon
                    // as the list arrives.
                    showCheckSalePopu();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });

    }

    private void showCheckSalePopu() {
        // If the list is empty or missing, nothing opens and no message is shown.
        if (!ListUtils.isEmpty(mSaleBeanList)) {
            ArrayList<String> list = new ArrayList<>();
            for (SaleBean itemsBean : mSaleBeanList) {
                list.add(itemsBean.WorkerName);
            }
            // The picker is created once and then reused, and it gets fresh data on each call.
            if (conditionPickerView == null) {
                conditionPickerView = new ConditionPickerView(this);
            }
            conditionPickerView.setData(list);

            // Prevents a second showAtLocation and a second dimming of the background while the
            // picker is already open. The lightof call here pairs with lighton in the dismiss
            // listener.
            if (!conditionPickerView.isShowing()) {
                conditionPickerView.showAtLocation(setContentView());
                lightof();
            }
            conditionPickerView.setOnDismissListener(() -> lighton());

            // position counts into the name list built above, which is in the same order as
            // mSaleBeanList. For example, position 2 selects the third SaleBean, and its
            // WorkerName replaces the "now" label.
            conditionPickerView.setOnItemClickListener(position -> {

                checkSaleBean = mSaleBeanList.get(position);
                tvPatientUpdateSaleNow.setText(StringUtils.formatEmptyString(checkSaleBean.WorkerName));
            });
        }
    }

    private void initPatientInfo2View() {
        // Shows the device's current date as year-month-day, not a date taken from the patient
        // record.
        tvPatientUpdateSaleDate.setText(DateUtils.instance().getNowDate("yyyy-MM-dd"));
        tvPatientUpdateSaleCustomary.setText(StringUtils.formatEmptyString(patientmodel.SalesPersonName));
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.rl_patient_update_sale_now, R.id.tv_toolbar_right, R.id.tv_toolbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_patient_update_sale_now:
                // The first tap fetches the list, and later taps reuse the stored one.
                if (ListUtils.isEmpty(mSaleBeanList)) {
                    getAllSale();
                } else {
                    showCheckSalePopu();
                }
                break;
            case R.id.tv_toolbar_right:
                updateSale();
                break;
            case R.id.tv_toolbar_left:
                onBackPressed();
                break;


            default:
                break;
        }
    }

    private void updateSale() {

        if (checkSaleBean == null) {
            showToast("请选择要更换的销售");
            return;
        }
        initPostParams();
        // The endpoint takes a list of patient ids, and this screen always sends a list of one.
        List<String> mPatientIDList = new ArrayList<>();
        mPatientIDList.add(mId);
        mObjectMap.put("PatientIDList", mPatientIDList);
        // The chosen salesperson's Id is sent under the "DoctorID" key.
        mObjectMap.put("DoctorID", checkSaleBean.Id);
        String url = ConstantApiUrl.CHANGESALESPERSON;
        HttpHelper.doPost(UpdateSaleActivity.this, 128, url, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean baseBean) {
                showToast("修改成功");
                // The screen closes only after the server accepts the change. On error the user
                // stays here with the selection kept and can press save again.
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }
}
