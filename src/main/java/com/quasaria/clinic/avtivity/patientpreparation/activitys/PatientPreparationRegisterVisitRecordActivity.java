/*
 * Collects one visit record (visit date, a source category, the result text, a note and a
 * salesperson) and returns it to the calling screen as an activity result rather than saving it to
 * a server. initData fills the form from a record passed in the extras, or picks the logged-in
 * salesperson, then requests the category dictionary. The source and salesperson rows open popup
 * pickers filled from lists that are fetched over HTTP and kept in fields for later taps. The save
 * action checks each field in turn and, if all pass, packs the values into a new record, sets
 * RESULT_OK and finishes.
 */
package com.quasaria.clinic.avtivity.patientpreparation.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.CancelLabelListBean;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.patientpreparation.model.RegisterVisitRecordBean;
import com.quasaria.clinic.avtivity.patientpreparation.model.SaleBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.RegexUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 登记来访记录界面
 */

public class PatientPreparationRegisterVisitRecordActivity extends BaseActivity {


    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.v_toolbar_line)
    View vToolbarLine;
    @BindView(R.id.tv_patient_preparation_register_visit_record_date)
    TextView tvPatientPreparationRegisterVisitRecordDate;
    @BindView(R.id.tv_patient_preparation_register_visit_record_date_right_icon)
    TextView tvPatientPreparationRegisterVisitRecordDateRightIcon;
    @BindView(R.id.tv_patient_preparation_register_visit_record_treatment_project)
    TextView tvPatientPreparationRegisterVisitRecordTreatmentProject;
    @BindView(R.id.tv_patient_preparation_register_visit_record_treatment_project_right_icon)
    TextView tvPatientPreparationRegisterVisitRecordTreatmentProjectRightIcon;
    @BindView(R.id.tv_patient_preparation_register_visit_record_sale)
    TextView tvPatientPreparationRegisterVisitRecordSale;
    @BindView(R.id.tv_patient_preparation_register_visit_record_sale_right_icon)
    TextView tvPatientPreparationRegisterVisitRecordSaleRightIcon;
    @BindView(R.id.et_patient_preparation_register_visit_record_note)
    EditText etPatientPreparationRegisterVisitRecordNote;
    @BindView(R.id.et_patient_preparation_register_visit_record_record)
    EditText etPatientPreparationRegisterVisitRecordRecord;

    /**
     * Created on the first date-row tap and reused after that, so later taps show the same popup
     * again.
     */
    private TimePickerView mTimePickerView;
    /**
     * Picker for the source row; its labels are built from cancelLabelListBean.Items, so a tapped
     * position indexes that same list.
     */
    private ConditionPickerView mConditionPickerView;
    /**
     * Separate picker for the salesperson row, filled from mSaleBeanList so positions match that
     * list's order.
     */
    private ConditionPickerView mConditionPickerView2;
    /**
     * Stays null until getDictList succeeds; the source-row tap checks it to decide whether to
     * fetch again.
     */
    private CancelLabelListBean cancelLabelListBean;
    /**
     * Source item currently chosen, from the passed-in record or the picker; it goes into the
     * result as an object, not as the row text.
     */
    private CancelLabelListBean.ItemsBean mItemsBean;
    /**
     * Salesperson list from the last successful fetch; while it is null or empty, each tap on the
     * sales row fetches it again.
     */
    private List<SaleBean> mSaleBeanList;
    /**
     * Salesperson currently chosen, which may come from the passed-in record, the login
     * preferences or the picker.
     */
    private SaleBean checkSaleBean;


    @Override
    protected int setContentView() {
        // The same layout id is passed to every showAtLocation call below, which obtains it by
        // calling this method.
        return R.layout.activity_patient_preparation_register_visit_record;
    }

    @Override
    protected void initBefore() {
    }

    @Override
    protected void initView() {

        // The left toolbar text is drawn with the icon font, so the qz_01 string shows as a glyph
        // that acts as the back button.
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setText(getResources().getText(R.string.qz_01));
        tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarTitle.setText("登记来访记录");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(getResources().getText(R.string.save));
        vToolbarLine.setVisibility(View.VISIBLE);
        tvPatientPreparationRegisterVisitRecordDateRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientPreparationRegisterVisitRecordTreatmentProjectRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientPreparationRegisterVisitRecordSaleRightIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    protected void initFormDaraSetting() {
        super.initFormDaraSetting();
        // Hints and maximum lengths come from RegexUtils, keyed by the "CallIn" form name and a
        // field name; saveVisitRecordData checks fields using the same keys.
        RegexUtils.instance().setHint("CallIn", "PatientType", tvPatientPreparationRegisterVisitRecordTreatmentProject);
        RegexUtils.instance().setHint("CallIn", "Result", etPatientPreparationRegisterVisitRecordRecord);
        RegexUtils.instance().setMaxLength("CallIn", "Result", etPatientPreparationRegisterVisitRecordRecord);
        RegexUtils.instance().setHint("CallIn", "Note", etPatientPreparationRegisterVisitRecordNote);
        RegexUtils.instance().setMaxLength("CallIn", "Note", etPatientPreparationRegisterVisitRecordNote);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, neither branch runs, so the form starts empty and no default
        // salesperson is chosen.
        if (null != bundle) {
            // The record comes back here when this screen is opened again to edit an earlier
            // result, under the same key that saveVisitRecordData uses.
            RegisterVisitRecordBean registerVisitRecordBean = bundle.getParcelable("RegisterVisitRecordBean");
            if (null != registerVisitRecordBean) {
                tvPatientPreparationRegisterVisitRecordDate.setText(StringUtils.formatEmptyString(registerVisitRecordBean.Date));
                mItemsBean = registerVisitRecordBean.mItemsBean;
                // The text is set only when an item is present, but the null is still copied into
                // mItemsBean first, so the source row stays blank.
                if (null != registerVisitRecordBean.mItemsBean) {
                    tvPatientPreparationRegisterVisitRecordTreatmentProject.setText(StringUtils.formatEmptyString(registerVisitRecordBean.mItemsBean.Name));
                }
                etPatientPreparationRegisterVisitRecordRecord.setText(StringUtils.formatEmptyString(registerVisitRecordBean.Record));
                etPatientPreparationRegisterVisitRecordNote.setText(StringUtils.formatEmptyString(registerVisitRecordBean.Note));
                checkSaleBean = registerVisitRecordBean.Sale;
                if (null != registerVisitRecordBean.Sale) {
                    tvPatientPreparationRegisterVisitRecordSale.setText(StringUtils.formatEmptyString(registerVisitRecordBean.Sale.WorkerName));
                }
            } else {
                //如果登录人员是销售人员，默认选中登录人员
                boolean isSale = SPUtil.getBoolean("IsSalesPerson", false);
                // The default salesperson is assembled from the stored login values WorkerID,
                // WorkerCode and WorkerName instead of an entry in the fetched list.
                if (isSale) {
                    checkSaleBean = new SaleBean();
                    checkSaleBean.Id = SPUtil.getString("WorkerID");
                    checkSaleBean.WorkerCode = SPUtil.getString("WorkerCode");
                    checkSaleBean.WorkerName = SPUtil.getString("WorkerName");
                    tvPatientPreparationRegisterVisitRecordSale.setText(StringUtils.formatEmptyString(checkSaleBean.WorkerName));
                }
            }
        }
        // The dictionary is fetched on every start. Until it succeeds, tapping the source row
        // requests it again instead of opening the picker.
        getDictList();
    }

    /**
     * 获取字典数据
     */
    private void getDictList() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Dict/DictDetailList";
        // Asks for the "CaseClassification" sheet for the hospital code stored at login, or an
        // empty string if none is stored.
        mObjectMap.put("SheetCode", "CaseClassification");
        mObjectMap.put("HospitalCode", SPUtil.getString("HospitalCode",""));
        // Both requests in this screen use request code 56; each has its own callback, so the code
        // is not used to tell them apart.
        HttpHelper.doPost(this, 56, url, mObjectMap, CancelLabelListBean.class, new HttpCallBack<CancelLabelListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CancelLabelListBean cancelLabelListBeans) {
                // Only the field is set; the picker is not opened, so the user must tap the source
                // row again once the data has arrived.
                cancelLabelListBean = cancelLabelListBeans;
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
            }
        });
    }

    /**
     * 获取销售人员列表
     */
    private void getSaleList() {
        initPostParams();
        String url = ConstantApiUrl.SALE_LIST;
        mObjectMap.put("isSalesPerson", true);
        HttpHelper.doGet(this, 56, url, mObjectMap, SaleBean[].class, new HttpCallBack<SaleBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, SaleBean[] saleBeen) {
                try {
                    // The array is wrapped without copying, and the picker opens right away, so
                    // the first tap that loads the list also shows it.
                    mSaleBeanList = Arrays.asList(saleBeen);
                    showCheckSalePopu();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
            }
        });
    }

    private void showCheckSalePopu() {
        // An empty list shows nothing and gives no message; the next tap then fetches again,
        // because the click handler checks the same list.
        if (!ListUtils.isEmpty(mSaleBeanList)) {
            ArrayList<String> stringArrayList = new ArrayList<>();
            for (SaleBean saleBean : mSaleBeanList) {
                stringArrayList.add(saleBean.WorkerName);
            }
            if (null == mConditionPickerView2) {
                mConditionPickerView2 = new ConditionPickerView(this);
            }
            mConditionPickerView2.setData(stringArrayList);
            // The isShowing check stops a second show call and a second dimming if the popup is
            // already open.
            if (!mConditionPickerView2.isShowing()) {
                mConditionPickerView2.showAtLocation(setContentView());
                // The screen is dimmed while the popup is open; the dismiss listener set just
                // below undoes it with lighton.
                lightof();
            }
            // Both listeners are replaced on each call; because the popup is shown before they are
            // set, they take effect for the current showing as well.
            mConditionPickerView2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            mConditionPickerView2.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position is used directly as an index into mSaleBeanList, which works
                    // because the labels were added in list order.
                    checkSaleBean = mSaleBeanList.get(position);
                    tvPatientPreparationRegisterVisitRecordSale.setText(StringUtils.formatEmptyString(checkSaleBean.WorkerName));
                }
            });
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_toolbar_left, R.id.tv_toolbar_right, R.id.rl_patient_preparation_register_visit_record_date, R.id.rl_patient_preparation_register_visit_record_treatment_project, R.id.rl_patient_preparation_register_visit_record_sale})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_toolbar_right:
                saveVisitRecordData();
                break;
            case R.id.rl_patient_preparation_register_visit_record_date:
                // The keyboard is hidden before the date and source popups open; the sales row
                // does not do this.
                hidekeyboard();
                checkVisitDate();
                break;
            case R.id.rl_patient_preparation_register_visit_record_treatment_project:
                hidekeyboard();
                // The fetch is asynchronous, so checkPatientSource below still sees null on this
                // tap and does nothing.
                if (null == cancelLabelListBean) {
                    getDictList();
                }
                checkPatientSource();
                break;
            case R.id.rl_patient_preparation_register_visit_record_sale:
                // A cached list is reused; only an empty or missing one causes a new request.
                if (ListUtils.isEmpty(mSaleBeanList)) {
                    getSaleList();
                } else {
                    showCheckSalePopu();
                }
                break;
        }
    }

    /**
     * 保存来访记录
     */
    private void saveVisitRecordData() {

        // The && chain stops at the first field that RegexUtils reports as empty, so only that
        // field is reported. The date, source, result, note and salesperson are checked in that
        // order.
        if (!RegexUtils.instance().isEmptyParmaeters("CallIn", "InterviewDate", tvPatientPreparationRegisterVisitRecordDate) &&
                !RegexUtils.instance().isEmptyParmaeters("CallIn", "PatientType", tvPatientPreparationRegisterVisitRecordTreatmentProject) &&
                !RegexUtils.instance().isEmptyParmaeters("CallIn", "Result", etPatientPreparationRegisterVisitRecordRecord) &&
                !RegexUtils.instance().isEmptyParmaeters("CallIn", "Note", etPatientPreparationRegisterVisitRecordNote) &&
                !RegexUtils.instance().isEmptyParmaeters("CallIn", "SalesPerson", tvPatientPreparationRegisterVisitRecordSale)) {
            Intent intent = new Intent();
            RegisterVisitRecordBean registerVisitRecordBean = new RegisterVisitRecordBean();
            // The date, note and result are taken as the text on screen, while the source and
            // salesperson are passed as the objects chosen earlier.
            registerVisitRecordBean.Date = UIUtils.getText(tvPatientPreparationRegisterVisitRecordDate);
            registerVisitRecordBean.Note = UIUtils.getText(etPatientPreparationRegisterVisitRecordNote);
            registerVisitRecordBean.Record = UIUtils.getText(etPatientPreparationRegisterVisitRecordRecord);
            registerVisitRecordBean.mItemsBean = mItemsBean;
            registerVisitRecordBean.Sale = checkSaleBean;
            intent.putExtra("RegisterVisitRecordBean", registerVisitRecordBean);
            // Nothing is sent to a server here; the caller gets the record through
            // onActivityResult, and finish closes the screen.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 选择来源
     */
    private void checkPatientSource() {
        // A null dictionary or one with no items shows no picker and no message.
        if (null != cancelLabelListBean && !ListUtils.isEmpty(cancelLabelListBean.Items)) {
            ArrayList<String> stringArrayList = new ArrayList<>();
            for (CancelLabelListBean.ItemsBean itemsBean : cancelLabelListBean.Items) {
                stringArrayList.add(itemsBean.Name);
            }
            if (null == mConditionPickerView) {
                mConditionPickerView = new ConditionPickerView(this);
            }
            mConditionPickerView.setData(stringArrayList);
            if (!mConditionPickerView.isShowing()) {
                mConditionPickerView.showAtLocation(setContentView());
                lightof();
            }
            mConditionPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            mConditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Items is read again when the tap happens, so the position refers to the same
                    // list that filled the labels.
                    mItemsBean = cancelLabelListBean.Items.get(position);
                    tvPatientPreparationRegisterVisitRecordTreatmentProject.setText(StringUtils.formatEmptyString(mItemsBean.Name));
                }
            });
        }
    }

    /**
     * 选择来访日期
     */
    private void checkVisitDate() {
        if (null == mTimePickerView) {
            // The picker lets the user choose only year, month and day.
            mTimePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The chosen date's milliseconds are compared with DateUtils' value for the
                // current date in "yyyy-MM-dd" form; a later date shows a toast and leaves the
                // earlier text in place.
                if (date.getTime() > DateUtils.getNowDatesTime("yyyy-MM-dd")) {
                    showToast("来访日期不能大于今天");
                } else {
                    // The date text is produced by DateUtil.getDate, and saveVisitRecordData
                    // returns it as it stands.
                    tvPatientPreparationRegisterVisitRecordDate.setText(DateUtil.getDate(date));
                }
            }
        });
        // As with the other pickers, a popup that is already open is not shown again or dimmed
        // twice.
        if (!mTimePickerView.isShowing()) {
            mTimePickerView.showAtLocation(setContentView());
            lightof();
        }
        mTimePickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
    }

}
