/*
 * Registers a visit for either a new patient typed into the form or an existing patient picked
 * from name suggestions or a search screen, along with the patient's source, visit record,
 * sales-lead state and follow-up plan. Typing a name runs a paged patient search and shows
 * matches; picking one loads the patient's details and fills the form, and contact fields become
 * read-only labels when the user lacks the contact permission and a stored value exists. Saving
 * runs a fixed chain of validations and then a chain of requests: save patient, optionally
 * reassign the sales person, save the visit record, then optionally the follow-up plan and
 * optionally a sales lead, each step started from the previous step's success callback. Every
 * request except the first dictionary load resets the shared mObjectMap with initPostParams first,
 * and the patientmodel field decides whether the save sends the stored patient's fields or blank
 * values for a new patient.
 */
package com.quasaria.clinic.avtivity.patientpreparation.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.bean.OnError;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.CancelLabelListBean;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.SavePatientBean;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.backvisit.activity.NewReturnVisitPlanActivity;
import com.quasaria.clinic.avtivity.backvisit.bean.ReturnVisitPlanModel;
import com.quasaria.clinic.avtivity.coupon.adapter.SearchPatientAdapter;
import com.quasaria.clinic.avtivity.coupon.utils.DateUtils;
import com.quasaria.clinic.avtivity.home.bean.AppSettingModel;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.home.db.AppSettingNewDataUtils;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.patientmanage.activity.SearchPatientActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.ManagerPatient;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.avtivity.patientpreparation.model.RegisterVisitRecordBean;
import com.quasaria.clinic.avtivity.patientpreparation.model.SaleBean;
import com.quasaria.clinic.avtivity.patientpreparation.model.ScreenStateBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.RegexUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.picker.view.AddressPickerView;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class PatientPreparationNewVisitActivity extends BaseActivity implements View.OnKeyListener, SearchPatientAdapter.OnItemClickListener, YRecycleview.RefreshAndLoadMoreListener {
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.v_toolbar_line)
    View vToolbarLine;
    @BindView(R.id.tv_patient_preparation_new_visit_name)
    TextView tvPatientPreparationNewVisitName;
    @BindView(R.id.et_patient_preparation_new_visit_name)
    EditText etPatientPreparationNewVisitName;
    @BindView(R.id.tv_patient_preparation_new_visit_name_right_icon)
    TextView tvPatientPreparationNewVisitNameRightIcon;
    @BindView(R.id.tv_patient_preparation_new_visit_sex_man_right_icon)
    TextView tvPatientPreparationNewVisitSexManRightIcon;
    @BindView(R.id.tv_patient_preparation_new_visit_sex_man)
    TextView tvPatientPreparationNewVisitSexMan;
    @BindView(R.id.tv_patient_preparation_new_visit_sex_women_right_icon)
    TextView tvPatientPreparationNewVisitSexWomenRightIcon;
    @BindView(R.id.tv_patient_preparation_new_visit_sex_women)
    TextView tvPatientPreparationNewVisitSexWomen;
    @BindView(R.id.et_patient_preparation_new_visit_age)
    EditText etPatientPreparationNewVisitAge;
    @BindView(R.id.tv_patient_preparation_new_visit_birthday_right_icon)
    TextView tvPatientPreparationNewVisitBirthdayRightIcon;
    @BindView(R.id.tv_patient_preparation_new_visit_birthday)
    TextView tvPatientPreparationNewVisitBirthday;
    @BindView(R.id.rl_patient_preparation_new_visit_birthday)
    RelativeLayout rlPatientPreparationNewVisitBirthday;
    @BindView(R.id.tv_patient_preparation_new_visit_phone_right_icon)
    TextView tvPatientPreparationNewVisitPhoneRightIcon;
    @BindView(R.id.rl_patient_preparation_new_visit_phone_right_icon)
    RelativeLayout rl_patient_preparation_new_visit_phone_right_icon;
    @BindView(R.id.tv_patient_preparation_new_visit_source_right_icon)
    TextView tvPatientPreparationNewVisitSourceRightIcon;
    @BindView(R.id.tv_patient_preparation_new_visit_source)
    TextView tvPatientPreparationNewVisitSource;
    @BindView(R.id.tv_patient_preparation_new_visit_visit_record_right_icon)
    TextView tvPatientPreparationNewVisitVisitRecordRightIcon;
    @BindView(R.id.tv_patient_preparation_new_visit_visit_record)
    TextView tvPatientPreparationNewVisitVisitRecord;
    @BindView(R.id.tv_patient_preparation_new_visit_sales_clues_right_icon)
    TextView tvPatientPreparationNewVisitSalesCluesRightIcon;
    @BindView(R.id.tv_patient_preparation_new_visit_sales_clues)
    TextView tvPatientPreparationNewVisitSalesClues;
    @BindView(R.id.tv_patient_preparation_new_visit_next_visit_plan_right_icon)
    TextView tvPatientPreparationNewVisitNextVisitPlanRightIcon;
    @BindView(R.id.tv_patient_preparation_new_visit_next_visit_plan)
    TextView tvPatientPreparationNewVisitNextVisitPlan;
    @BindView(R.id.tv_patient_preparation_new_visit_phone)
    TextView tvPatientPreparationNewVisitPhone;
    @BindView(R.id.et_patient_preparation_new_visit_phone)
    EditText etPatientPreparationNewVisitPhone;
    //电话总体
    @BindView(R.id.rl_patient_preparation_new_visit_tel)
    RelativeLayout rlPatientPreparationNewVisitTel;
    @BindView(R.id.tv_patient_preparation_new_visit_tel_left)
    TextView tvPatientPreparationNewVisitTelLeft;
    @BindView(R.id.tv_patient_preparation_new_visit_tel_line)
    TextView tvPatientPreparationNewVisitTelLine;
    @BindView(R.id.tv_patient_preparation_new_visit_tel_right)
    TextView tvPatientPreparationNewVisitTelRight;

    @BindView(R.id.et_patient_preparation_new_visit_tel_left)
    EditText etPatientPreparationNewVisitTelLeft;
    @BindView(R.id.et_patient_preparation_new_visit_tel_right)
    EditText etPatientPreparationNewVisitTelRight;

    @BindView(R.id.tv_patient_preparation_new_visit_region_right_icon)
    TextView tvPatientPreparationNewVisitRegionRightIcon;
    @BindView(R.id.tv_patient_preparation_new_visit_region)
    TextView tvPatientPreparationNewVisitRegion;
    @BindView(R.id.tv_patient_preparation_new_visit_address)
    TextView tvPatientPreparationNewVisitAddress;
    @BindView(R.id.et_patient_preparation_new_visit_address)
    EditText etPatientPreparationNewVisitAddress;
    @BindView(R.id.et_patient_preparation_new_visit_qq)
    EditText etPatientPreparationNewVisitQq;
    @BindView(R.id.et_patient_preparation_new_visit_wx)
    EditText etPatientPreparationNewVisitWx;


    @BindView(R.id.ll_patient_preparation_new_visit_more_info)
    LinearLayout llPatientPreparationNewVisitMoreInfo;

    @BindView(R.id.ll_tip_list_patient)
    LinearLayout llTipListPatient;
    @BindView(R.id.tv_show_tip_patient_name_close)
    TextView tvShowTipPatientNameClose;
    @BindView(R.id.yrcv_tip_patient_name_list)
    YRecycleview yrcvTipPatientNameList;
    @BindView(R.id.ll_tip_botom_context)
    LinearLayout llTipBotomContext;

    /**
     * True while the extra contact section is expanded; flipped only by isShowMoreInfo().
     */
    private boolean isShowMoreInfo = false;

    /**
     * Pickers are created on first use and then reused, so listeners set on later opens replace
     * the earlier ones.
     */
    private TimePickerView mTimePickerView;
    private AddressPickerView mAddressPickerView;

    /**
     * mConditionPickerView lists patient sources; mConditionPickerView1 lists sales-lead states.
     */
    private ConditionPickerView mConditionPickerView;
    private ConditionPickerView mConditionPickerView1;

    /**
     * Created when the first search result arrives and reused for every later search, so later
     * pages and keywords only change its data.
     */
    private SearchPatientAdapter searchPatientAdapter;

    /**
     * One-based page of the name search; reset to 1 for a new keyword or refresh and incremented
     * by load-more. initData2View replaces the list on page 1 and appends on any other page.
     */
    private int PageIndex = 1;

    /**
     * Details of the existing patient chosen for this visit; null while registering a new patient.
     * setPatientInfoEmpty sets it back to null, and savePatient branches on it.
     */
    private PatientModel patientmodel;
    //性别
    private Integer Sex;
    /**
     * Region parts set by the address picker or copied from the loaded patient; sent as Province,
     * City and Area on save.
     */
    private String mProvince;
    private String mCity;
    private String mArea;

    /**
     * Chosen patient-source entry; its Code is sent as PatientsWith. Loading a patient overwrites
     * it with the patient's stored source.
     */
    private CancelLabelListBean.ItemsBean mItemsBean;
    /**
     * Chosen sales-lead state; its Code becomes Status in addSalelead, and an empty Status is sent
     * when none was picked.
     */
    private ScreenStateBean mScreenStateBean;
    /**
     * These three values come back from the follow-up plan screen (request 4) and are handed to it
     * again when it is reopened, so earlier choices stay filled in.
     */
    private String mPlanName;
    private String interviewType;
    private String interviewTypeName;


    /**
     * Follow-up plan content from the same screen; sent unchanged as ContentList by saveVisitPlan.
     */
    private ArrayList<ReturnVisitPlanModel> mPlanList;

    /**
     * Visit record set on the record screen (request 3) or built from the loaded patient's sales
     * person. It supplies the interview date, result, note, PatientType and the Sale used by
     * UpdateSale.
     */
    private RegisterVisitRecordBean mRegisterVisitRecordBean;
    /**
     * Patient-source dictionary loaded by getDictList; while it is null or empty the source picker
     * does not open.
     */
    private CancelLabelListBean cancelLabelListBean;
    /**
     * True when mRegisterVisitRecordBean was built from the loaded patient rather than set by the
     * user, so that it can be dropped when the patient changes.
     */
    private boolean isSaleFromPatient = false;

    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        // Also passed to each picker's showAtLocation, so the pickers are placed against this same
        // layout.
        return R.layout.activity_patient_preparation_new_visit;
    }

    @Override
    protected void initView() {
        // The left toolbar text is an icon-font glyph acting as the back button, and the right
        // text is the save action.
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setText(getResources().getText(R.string.qz_01));
        tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarTitle.setText("新增来访");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(getResources().getText(R.string.save));
        vToolbarLine.setVisibility(View.VISIBLE);

        // Each right-icon TextView draws its glyph with the app icon font, so the font must be set
        // before the glyphs display correctly.
        tvPatientPreparationNewVisitNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientPreparationNewVisitSexManRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientPreparationNewVisitSexWomenRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientPreparationNewVisitBirthdayRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientPreparationNewVisitPhoneRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientPreparationNewVisitSourceRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientPreparationNewVisitVisitRecordRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientPreparationNewVisitSalesCluesRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientPreparationNewVisitNextVisitPlanRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientPreparationNewVisitRegionRightIcon.setTypeface(QieZiApplication.ICON_FONT);

        // Lets onKey see the delete key on the name field, which clears a selected patient.
        etPatientPreparationNewVisitName.setOnKeyListener(this);

        // Pull-to-refresh is off; the listener is registered for load-more paging of the
        // suggestion list.
        yrcvTipPatientNameList.setReFreshEnabled(false);
        yrcvTipPatientNameList.setLayoutManager(new LinearLayoutManager(this));
        yrcvTipPatientNameList.setRefreshAndLoadMoreListener(this);

        tvShowTipPatientNameClose.setTypeface(QieZiApplication.ICON_FONT);

    }

    @Override
    protected void initData() {
        // Only the source dictionary is fetched at start; patient data arrives later through
        // getDetails.
        getDictList();
    }

    @Override
    protected void initFormDaraSetting() {
        super.initFormDaraSetting();
        // Hints and maximum lengths come from form settings keyed by table and field names; the
        // "CallIn" keys belong to the visit fields, the "Patient" keys to the patient fields.
        RegexUtils.instance().setHint("Patient", "PatientName", etPatientPreparationNewVisitName);
        RegexUtils.instance().setMaxLength("Patient", "PatientName", etPatientPreparationNewVisitName);
        RegexUtils.instance().setHint("CallIn", "PatientWiths", tvPatientPreparationNewVisitSource);
        RegexUtils.instance().setHint("Patient", "Age", etPatientPreparationNewVisitAge);
        RegexUtils.instance().setMaxLength("Patient", "Age", etPatientPreparationNewVisitAge);
        RegexUtils.instance().setHint("Patient", "Tel", etPatientPreparationNewVisitPhone);
        RegexUtils.instance().setMaxLength("Patient", "Tel", etPatientPreparationNewVisitPhone);
        RegexUtils.instance().setHint("Patient", "AreaCode", etPatientPreparationNewVisitTelLeft);
        RegexUtils.instance().setMaxLength("Patient", "AreaCode", etPatientPreparationNewVisitTelLeft);
        RegexUtils.instance().setHint("Patient", "Phone", etPatientPreparationNewVisitTelRight);
        RegexUtils.instance().setMaxLength("Patient", "Phone", etPatientPreparationNewVisitTelRight);
        RegexUtils.instance().setHint("Patient", "Address", etPatientPreparationNewVisitAddress);
        RegexUtils.instance().setMaxLength("Patient", "Address", etPatientPreparationNewVisitAddress);
        RegexUtils.instance().setHint("Patient", "QQ", etPatientPreparationNewVisitQq);
        RegexUtils.instance().setMaxLength("Patient", "QQ", etPatientPreparationNewVisitQq);
        RegexUtils.instance().setHint("Patient", "WeiXin", etPatientPreparationNewVisitWx);
        RegexUtils.instance().setMaxLength("Patient", "WeiXin", etPatientPreparationNewVisitWx);
    }

    /**
     * Loads the patient-source dictionary for the current hospital code. It adds to mObjectMap
     * without calling initPostParams, and failures are ignored, leaving cancelLabelListBean null.
     */
    private void getDictList() {
        String url = ConstantApiUrl.HOST_CLINIC + "/Dict/DictDetailList";
        mObjectMap.put("SheetCode", "PatientsWith");
        mObjectMap.put("HospitalCode", SPUtil.getString("HospitalCode", ""));
        HttpHelper.doPost(this, 56, url,
                mObjectMap,
                CancelLabelListBean.class,
                new HttpCallBack<CancelLabelListBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, CancelLabelListBean cancelLabelListBeans) {
                        cancelLabelListBean = cancelLabelListBeans;
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                    }
                });
    }

    @Override
    protected void initListener() {

    }


    /**
     * Runs on every change of the name field. An empty field hides the suggestion list. With focus
     * and a patient already shown in the name label, any typed text is cleared, which re-enters
     * this handler through the empty branch, so the selected patient's name cannot be edited.
     * Otherwise a fresh search starts at page 1.
     */
    @OnTextChanged(R.id.et_patient_preparation_new_visit_name)
    public void onTextChanged() {
        if (TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitName))) {
            llTipListPatient.setVisibility(View.GONE);
            llTipBotomContext.setVisibility(View.VISIBLE);
        } else if (etPatientPreparationNewVisitName.hasFocus() && !TextUtils.isEmpty(UIUtils.getText(tvPatientPreparationNewVisitName))) {
            etPatientPreparationNewVisitName.setText("");
        } else {
            PageIndex = 1;
            setKetWordsData(UIUtils.getText(etPatientPreparationNewVisitName));
        }
    }

    /**
     * Searches by name only with page size 20 and patient kind 1, using the current PageIndex. No
     * loading dialog is shown and errors are ignored, so the list keeps its last results.
     */
    public void setKetWordsData(String trim) {
        initPostParams();
        mObjectMap.put("isAll", true);
        mObjectMap.put("pageIndex", PageIndex + "");
        mObjectMap.put("keyword", trim);
        mObjectMap.put("isOnlyName", true);
        mObjectMap.put("pageSize", "20");
        mObjectMap.put("patientKind", 1);
        HttpHelper.doGetNoDialog(this, 2,
                ConstantApiUrl.HOST_CLINIC + "/Patient/PatientSearch",
                mObjectMap,
                ManagerPatient.class,
                new HttpCallBack<ManagerPatient>() {
                    @Override
                    public void onSuccess(int requestCode, String json, ManagerPatient managerPatient) {
                        initData2View(managerPatient);
                    }

                    @Override
                    public void onError(int requestCode, String errorMessage) {

                    }
                });
    }

    /**
     * The suggestion panel and the lower form content take turns being visible: showing one hides
     * the other.
     */
    private void initData2View(ManagerPatient managerPatient) {
        if (searchPatientAdapter == null) {
            yrcvTipPatientNameList.setLoadMoreEnabled(true);
            searchPatientAdapter = new SearchPatientAdapter(managerPatient.Items);
            yrcvTipPatientNameList.setAdapter(searchPatientAdapter);
            searchPatientAdapter.setOnItemClickListener(this);
        }
        llTipListPatient.setVisibility(View.VISIBLE);
        llTipBotomContext.setVisibility(View.GONE);
        // On page 1 an empty result hides the list again and brings back the form; the empty data
        // is still set so stale matches are not kept.
        if (PageIndex == 1) {
            if (ListUtils.isEmpty(managerPatient.Items)) {
                llTipListPatient.setVisibility(View.GONE);
                llTipBotomContext.setVisibility(View.VISIBLE);
            }
            searchPatientAdapter.setData(managerPatient.Items);
        } else {
            // Pages after the first are appended, for example page 2 adds up to 20 more matches
            // below the first 20.
            searchPatientAdapter.addData(managerPatient.Items);
        }
    }

    @Override
    public void onRefresh() {
        // Re-runs the current keyword from page 1, replacing the list.
        PageIndex = 1;
        setKetWordsData(UIUtils.getText(etPatientPreparationNewVisitName));
    }

    @Override
    public void onLoadMore() {
        // Increments before the request, so after page 1 the first load-more asks for page 2 with
        // the same keyword.
        PageIndex++;
        setKetWordsData(UIUtils.getText(etPatientPreparationNewVisitName));
    }


    /**
     * Runs on every change of the age field. A focused value above the configured maximum age is
     * cleared with the configured toast; for example, with a maximum of 150, typing 200 empties
     * the field. Any other change clears the birthday so it cannot disagree with the typed age.
     */
    @OnTextChanged(R.id.et_patient_preparation_new_visit_age)
    public void onTextChanged2() {
        if (etPatientPreparationNewVisitAge.hasFocus() && !TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitAge))
                && Integer.parseInt(UIUtils.getText(etPatientPreparationNewVisitAge)) > Integer.parseInt(RegexUtils.instance().getMaxValue("Patient", "Age"))) {
            etPatientPreparationNewVisitAge.setText("");
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Patient", "Age"));
        } else {
            tvPatientPreparationNewVisitBirthday.setText("");
        }
    }

    @OnClick({R.id.ll_patient_preparation_new_visit_sex_man,
            R.id.ll_patient_preparation_new_visit_sex_women,
            R.id.rl_patient_preparation_new_visit_birthday,
            R.id.rl_patient_preparation_new_visit_source,
            R.id.rl_patient_preparation_new_visit_visit_record,
            R.id.rl_patient_preparation_new_visit_sales_clues,
            R.id.rl_patient_preparation_new_visit_next_visit_plan,
            R.id.rl_patient_preparation_new_visit_region,
            R.id.tv_patient_preparation_new_visit_name_right_icon,
            R.id.rl_patient_preparation_new_visit_phone_right_icon,
            R.id.tv_toolbar_right,
            R.id.tv_toolbar_left,
            R.id.tv_show_tip_patient_name_close,
    })
    public void onClick(View view) {
        // Request codes 2, 3 and 4 used below are the ones onActivityResult dispatches on.
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_toolbar_right:
                // Runs validation first; nothing is sent unless every check passes.
                savePatient();
                break;
            case R.id.tv_patient_preparation_new_visit_name_right_icon:
                bundle = new Bundle();
                bundle.putString("hint", "姓名/病历号/手机号");
                // The search screen returns the chosen patient under "date", and onActivityResult
                // then loads its full details.
                toActivityForResult(SearchPatientActivity.class, bundle, 2);
                break;
            case R.id.ll_patient_preparation_new_visit_sex_man:
                checkSexMan();
                break;
            case R.id.ll_patient_preparation_new_visit_sex_women:
                checkSexWomen();
                break;
            case R.id.rl_patient_preparation_new_visit_birthday:
                // The keyboard is hidden before each popup picker opens.
                hidekeyboard();
                checkBirthDay();
                break;
            case R.id.rl_patient_preparation_new_visit_phone_right_icon:
                // Expands the extra contact section; see isShowMoreInfo for why it stays open.
                isShowMoreInfo();
                break;
            case R.id.rl_patient_preparation_new_visit_source:
                hidekeyboard();
                checkPatientSource();
                break;
            case R.id.rl_patient_preparation_new_visit_visit_record:
                bundle = new Bundle();
                // The current record, or null, is passed so the record screen can show it for
                // editing.
                bundle.putParcelable("RegisterVisitRecordBean", mRegisterVisitRecordBean);
                toActivityForResult(PatientPreparationRegisterVisitRecordActivity.class, bundle, 3);
                break;
            case R.id.rl_patient_preparation_new_visit_sales_clues:
                hidekeyboard();
                checkSalesClues();
                break;
            case R.id.rl_patient_preparation_new_visit_next_visit_plan:
                bundle = new Bundle();
                // fromPage tells the plan screen which caller it serves; the remaining extras
                // restore earlier selections.
                bundle.putString("fromPage", "PatientPreparationNewVisitActivity");
                bundle.putParcelableArrayList("planList", mPlanList);
                bundle.putString("planName", mPlanName);
                bundle.putString("InterviewTypeName", interviewTypeName);
                bundle.putString("InterviewType", interviewType);
                toActivityForResult(NewReturnVisitPlanActivity.class, bundle, 4);
                break;
            case R.id.rl_patient_preparation_new_visit_region:
                // Without the contact permission, an existing patient who has any stored region
                // part keeps the stored region and the picker does not open.
                if (!PermissionAcquire.checkPermission(new PermissionInfromation().SeePatientContactWay) && patientmodel != null && !TextUtils.isEmpty(StringUtils.formatEmptyString(patientmodel.Province) + StringUtils.formatEmptyString(patientmodel.City) + StringUtils.formatEmptyString(patientmodel.Area))) {
                    break;
                }
                // Reached for new patients, for users with the contact permission, and for
                // patients whose stored region is empty.
                hidekeyboard();
                checkAddress();
                break;

            case R.id.tv_show_tip_patient_name_close:
                // Closes the suggestion list by hand and shows the form content again.
                llTipListPatient.setVisibility(View.GONE);
                llTipBotomContext.setVisibility(View.VISIBLE);

                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                if (data != null) {
                    // This local shadows the field; the field is only replaced once getDetails
                    // succeeds.
                    PatientModel patientmodel = data.getParcelableExtra("date");
                    getDetails(patientmodel.Id);
                }
            } else if (requestCode == 3) {
                mRegisterVisitRecordBean = data.getParcelableExtra("RegisterVisitRecordBean");
                // A record set by the user is no longer treated as carried from the patient, so
                // clearing or switching the patient keeps it.
                isSaleFromPatient = false;
                // The label text is what savePatient checks for the required visit record, and it
                // is not cleared when the patient changes.
                tvPatientPreparationNewVisitVisitRecord.setText("已设置");
            } else if (requestCode == 4) {
                // The label is set for the same reason: savePatientVisitRecord decides whether to
                // save a plan by this label being non-empty.
                mPlanList = data.getParcelableArrayListExtra("planList");
                mPlanName = data.getStringExtra("planName");
                interviewTypeName = data.getStringExtra("InterviewTypeName");
                interviewType = data.getStringExtra("InterviewType");
                tvPatientPreparationNewVisitNextVisitPlan.setText("已设置");
            }
        }
    }

    /**
     * Fetches full patient details by id. On success the field is replaced and the form refilled;
     * on error only a toast is shown and the form stays as it was.
     */
    private void getDetails(String id) {
        initPostParams();
        mObjectMap.put("Id", id);
        HttpHelper.doPost(this, 1656,
                ConstantApiUrl.PATIETN_DETAILS,
                mObjectMap,
                PatientModel.class,
                new HttpCallBack<PatientModel>() {
                    @Override
                    public void onSuccess(int requestCode, String json, PatientModel patientInfo) {
                        patientmodel = patientInfo;
                        initPatientInfo2View();
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast(ErrorMessage);
                    }
                });
    }

    /**
     * Fills the form from patientmodel. The name is shown in the read-only label, and clearing the
     * name edit text makes onTextChanged hide the suggestion list.
     */
    private void initPatientInfo2View() {
        tvPatientPreparationNewVisitName.setVisibility(View.VISIBLE);
        tvPatientPreparationNewVisitName.setText(StringUtils.formatName(patientmodel.PatientName, 5));
        etPatientPreparationNewVisitName.setText("");
        etPatientPreparationNewVisitName.setHint("");
        // Sex 0 selects man and 1 selects woman; null clears both, and any other value leaves the
        // previous selection and Sex field in place.
        if (patientmodel.Sex == null) {
            clearSex();
        } else if (patientmodel.Sex == 0) {
            checkSexMan();
        } else if (patientmodel.Sex == 1) {
            checkSexWomen();
        }
        if (patientmodel.Age == null) {
            etPatientPreparationNewVisitAge.setText("");
        } else {
            etPatientPreparationNewVisitAge.setText(String.valueOf(patientmodel.Age));
        }
        tvPatientPreparationNewVisitBirthday.setText(DateUtils.instance().getYearMonthDay(StringUtils.formatEmptyString(patientmodel.BirthDate)));

        // Without the contact permission each contact field is editable only when its stored value
        // is empty; a stored value is shown in a read-only label. savePatient mirrors this by
        // sending null for fields shown as labels.
        if (!PermissionAcquire.checkPermission(new PermissionInfromation().SeePatientContactWay)) {
            if (TextUtils.isEmpty(patientmodel.Tel)) {
                etPatientPreparationNewVisitPhone.setText(StringUtils.formatEmptyString(patientmodel.Tel));
                tvPatientPreparationNewVisitPhone.setVisibility(View.GONE);
                etPatientPreparationNewVisitPhone.setVisibility(View.VISIBLE);
            } else {
                tvPatientPreparationNewVisitPhone.setVisibility(View.VISIBLE);
                etPatientPreparationNewVisitPhone.setVisibility(View.GONE);
                tvPatientPreparationNewVisitPhone.setText(StringUtils.formatEmptyString(patientmodel.Tel));
            }
            if (TextUtils.isEmpty(patientmodel.Phone)) {
                // The stored landline is split by StringUtils.setTel into the area-code and number
                // halves.
                StringUtils.setTel(etPatientPreparationNewVisitTelLeft, etPatientPreparationNewVisitTelRight, patientmodel.Phone);
                tvPatientPreparationNewVisitTelLeft.setVisibility(View.GONE);
                tvPatientPreparationNewVisitTelRight.setVisibility(View.GONE);
                etPatientPreparationNewVisitTelLeft.setVisibility(View.VISIBLE);
                etPatientPreparationNewVisitTelRight.setVisibility(View.VISIBLE);
            } else {
                StringUtils.setTel(tvPatientPreparationNewVisitTelLeft, tvPatientPreparationNewVisitTelRight, patientmodel.Phone);
                tvPatientPreparationNewVisitTelLine.setVisibility(View.VISIBLE);
                tvPatientPreparationNewVisitTelLeft.setVisibility(View.VISIBLE);
                tvPatientPreparationNewVisitTelRight.setVisibility(View.VISIBLE);
                // After setTel fills the labels, an empty half is hidden together with the
                // separator; for example a stored number with no area code shows only the right
                // label.
                if (TextUtils.isEmpty(UIUtils.getText(tvPatientPreparationNewVisitTelLeft))) {
                    tvPatientPreparationNewVisitTelLine.setVisibility(View.GONE);
                    tvPatientPreparationNewVisitTelLeft.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(UIUtils.getText(tvPatientPreparationNewVisitTelRight))) {
                    tvPatientPreparationNewVisitTelLine.setVisibility(View.GONE);
                    tvPatientPreparationNewVisitTelRight.setVisibility(View.GONE);
                }
                etPatientPreparationNewVisitTelLeft.setVisibility(View.GONE);
                etPatientPreparationNewVisitTelRight.setVisibility(View.GONE);
            }
            // An empty stored region keeps the picker icon and copies the (empty) parts into the
            // region fields; a stored region hides the icon, matching the click handler that
            // refuses to open the picker.
            if (TextUtils.isEmpty(StringUtils.formatEmptyString(patientmodel.Province) + StringUtils.formatEmptyString(patientmodel.City) + StringUtils.formatEmptyString(patientmodel.Area))) {
                tvPatientPreparationNewVisitRegion.setText(StringUtils.formatEmptyString(patientmodel.Province) + StringUtils.formatEmptyString(patientmodel.City) + StringUtils.formatEmptyString(patientmodel.Area));
                tvPatientPreparationNewVisitRegionRightIcon.setVisibility(View.VISIBLE);
                mProvince = patientmodel.Province;
                mCity = patientmodel.City;
                mArea = patientmodel.Area;
            } else {
                tvPatientPreparationNewVisitRegionRightIcon.setVisibility(View.GONE);
                tvPatientPreparationNewVisitRegion.setText(StringUtils.formatEmptyString(patientmodel.Province) + StringUtils.formatEmptyString(patientmodel.City) + StringUtils.formatEmptyString(patientmodel.Area));
            }
            if (TextUtils.isEmpty(patientmodel.Address)) {
                etPatientPreparationNewVisitAddress.setText(StringUtils.formatEmptyString(patientmodel.Address));
                tvPatientPreparationNewVisitAddress.setVisibility(View.GONE);
                etPatientPreparationNewVisitAddress.setVisibility(View.VISIBLE);
            } else {
                tvPatientPreparationNewVisitAddress.setText(StringUtils.formatEmptyString(patientmodel.Address));
                tvPatientPreparationNewVisitAddress.setVisibility(View.VISIBLE);
                etPatientPreparationNewVisitAddress.setVisibility(View.GONE);
            }
        } else {
            // With the permission every contact field is editable and prefilled, and the region
            // fields take the patient's stored parts.
            etPatientPreparationNewVisitPhone.setText(StringUtils.formatEmptyString(patientmodel.Tel));
            tvPatientPreparationNewVisitPhone.setVisibility(View.GONE);
            etPatientPreparationNewVisitPhone.setVisibility(View.VISIBLE);
            StringUtils.setTel(etPatientPreparationNewVisitTelLeft, etPatientPreparationNewVisitTelRight, patientmodel.Phone);
            tvPatientPreparationNewVisitTelLeft.setVisibility(View.GONE);
            tvPatientPreparationNewVisitTelRight.setVisibility(View.GONE);
            etPatientPreparationNewVisitTelLeft.setVisibility(View.VISIBLE);
            etPatientPreparationNewVisitTelRight.setVisibility(View.VISIBLE);
            tvPatientPreparationNewVisitRegion.setText(StringUtils.formatEmptyString(patientmodel.Province) + StringUtils.formatEmptyString(patientmodel.City) + StringUtils.formatEmptyString(patientmodel.Area));

            tvPatientPreparationNewVisitPhoneRightIcon.setVisibility(View.VISIBLE);
            mProvince = patientmodel.Province;
            mCity = patientmodel.City;
            mArea = patientmodel.Area;
            etPatientPreparationNewVisitAddress.setText(StringUtils.formatEmptyString(patientmodel.Address));
            tvPatientPreparationNewVisitAddress.setVisibility(View.GONE);
            etPatientPreparationNewVisitAddress.setVisibility(View.VISIBLE);
        }
        // QQ, WeChat and source are filled the same way regardless of permission.
        etPatientPreparationNewVisitQq.setText(StringUtils.formatEmptyString(patientmodel.QQ));
        etPatientPreparationNewVisitWx.setText(StringUtils.formatEmptyString(patientmodel.WeiXin));
        tvPatientPreparationNewVisitSource.setText(StringUtils.formatEmptyString(patientmodel.PatientsWithName));

        // The patient's stored source replaces any source picked earlier in this form.
        if (mItemsBean == null) {
            mItemsBean = new CancelLabelListBean.ItemsBean();
            mItemsBean.Name = patientmodel.PatientsWithName;
            mItemsBean.Code = patientmodel.PatientsWith;
        } else {
            mItemsBean.Name = patientmodel.PatientsWithName;
            mItemsBean.Code = patientmodel.PatientsWith;
        }
        // A sales person already on the patient is carried into the visit record only when no
        // record was set yet. A record carried from an earlier patient is dropped first. Saving
        // then sends that same person through UpdateSale.
        if (isSaleFromPatient) {
            mRegisterVisitRecordBean = null;
            isSaleFromPatient = false;
        }
        // Example: a patient with a sales person loaded while no record was set produces a record
        // holding only Sale, so the record label stays unset while saving still calls UpdateSale.
        if (mRegisterVisitRecordBean == null && !TextUtils.isEmpty(patientmodel.SalesPerson)) {
            isSaleFromPatient = true;
            mRegisterVisitRecordBean = new RegisterVisitRecordBean();
            mRegisterVisitRecordBean.Sale = new SaleBean();
            mRegisterVisitRecordBean.Sale.Id = patientmodel.SalesPersonID;
            mRegisterVisitRecordBean.Sale.WorkerName = patientmodel.SalesPersonName;
        }
    }

    /**
     * Validates, then saves. Each RegexUtils check that returns true stops the save; these checks
     * are used as the form-settings required, format and minimum-length rules.
     */
    private void savePatient() {
        // An existing patient's name lives in the label, a new patient's in the edit text, so the
        // required check looks at whichever holds it.
        if ((patientmodel != null ? RegexUtils.instance().isEmptyParmaeters("Patient", "PatientName", tvPatientPreparationNewVisitName) : RegexUtils.instance().isEmptyParmaeters("Patient", "PatientName", etPatientPreparationNewVisitName))) {
            return;
        }
        if (RegexUtils.instance().isEmptyParmaeters("Patient", "Age", etPatientPreparationNewVisitAge)) {
            return;
        }
        // The age format is checked only when an age was entered; an empty age passes here if it
        // is not required.
        if (!TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitAge)) && RegexUtils.instance().isMathches("Patient", "Age", etPatientPreparationNewVisitAge)) {
            return;
        }
        if (RegexUtils.instance().isEmptyParmaeters("Patient", "BirthDate", tvPatientPreparationNewVisitBirthday)) {
            return;
        }
        // Contact fields are fully validated when they are all editable: with the permission, or
        // for a new patient.
        if (PermissionAcquire.checkPermission(new PermissionInfromation().SeePatientContactWay) || patientmodel == null) {
            if (RegexUtils.instance().isEmptyParmaeters("Patient", "Tel", etPatientPreparationNewVisitPhone) ||
                    (!TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitPhone)) && (RegexUtils.instance().isMathches("Patient", "Tel", etPatientPreparationNewVisitPhone) ||
                            RegexUtils.instance().isMinLength("Patient", "Tel", etPatientPreparationNewVisitPhone)))) {
                return;
            }
            if (RegexUtils.instance().isEmptyParmaeters("Patient", "AreaCode", etPatientPreparationNewVisitTelLeft) ||
                    (!TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitTelLeft)) && (RegexUtils.instance().isMathches("Patient", "AreaCode", etPatientPreparationNewVisitTelLeft)
                            || RegexUtils.instance().isMinLength("Patient", "AreaCode", etPatientPreparationNewVisitTelLeft)))) {
                return;
            }
            if (RegexUtils.instance().isEmptyParmaeters("Patient", "Phone", etPatientPreparationNewVisitTelRight) ||
                    (!TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitTelRight)) && (RegexUtils.instance().isMathches("Patient", "Phone", etPatientPreparationNewVisitTelRight)
                            || RegexUtils.instance().isMinLength("Patient", "Phone", etPatientPreparationNewVisitTelRight)))) {
                return;
            }
            // An area code without a number is rejected; a number without an area code is allowed.
            if (!TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitTelLeft)) && TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitTelRight))) {
                showToast("座机号不能为空");
                return;
            }
        }

        // Without the permission, only the fields that were editable (empty stored Tel or Phone)
        // are validated, so read-only stored values never block saving.
        if (!PermissionAcquire.checkPermission(new PermissionInfromation().SeePatientContactWay) && patientmodel != null) {
            if (TextUtils.isEmpty(patientmodel.Tel) && (RegexUtils.instance().isEmptyParmaeters("Patient", "Tel", etPatientPreparationNewVisitPhone) ||
                    (!TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitPhone)) && (RegexUtils.instance().isMathches("Patient", "Tel", etPatientPreparationNewVisitPhone) ||
                            RegexUtils.instance().isMinLength("Patient", "Tel", etPatientPreparationNewVisitPhone))))) {
                return;
            }
            if (TextUtils.isEmpty(patientmodel.Phone)) {
                if (RegexUtils.instance().isEmptyParmaeters("Patient", "AreaCode", etPatientPreparationNewVisitTelLeft) ||
                        (!TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitTelLeft)) && (RegexUtils.instance().isMathches("Patient", "AreaCode", etPatientPreparationNewVisitTelLeft)
                                || RegexUtils.instance().isMinLength("Patient", "AreaCode", etPatientPreparationNewVisitTelLeft)))) {
                    return;
                }
                if (RegexUtils.instance().isEmptyParmaeters("Patient", "Phone", etPatientPreparationNewVisitTelRight) ||
                        (!TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitTelRight)) && (RegexUtils.instance().isMathches("Patient", "Phone", etPatientPreparationNewVisitTelRight)
                                || RegexUtils.instance().isMinLength("Patient", "Phone", etPatientPreparationNewVisitTelRight)))) {
                    return;
                }
                if (!TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitTelLeft)) && TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitTelRight))) {
                    showToast("座机号不能为空");
                    return;
                }
            }
        }
        // QQ gets a required check and, when filled, a format check; WeChat only a required check.
        if ((RegexUtils.instance().isEmptyParmaeters("Patient", "QQ", etPatientPreparationNewVisitQq) ||
                (!TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitQq)) && (RegexUtils.instance().isMathches("Patient", "QQ", etPatientPreparationNewVisitQq))))) {
            return;
        }
        if (RegexUtils.instance().isEmptyParmaeters("Patient", "WeiXin", etPatientPreparationNewVisitWx)) {
            return;
        }
        // These visit fields are checked through their display labels, which hold the picked name
        // or the set marker text.
        if (RegexUtils.instance().isEmptyParmaeters("CallIn", "PatientWiths", tvPatientPreparationNewVisitSource)) {
            return;
        }
        if (RegexUtils.instance().isEmptyParmaeters("CallIn", "CallInRecord", tvPatientPreparationNewVisitVisitRecord)) {
            return;
        }
        if (RegexUtils.instance().isEmptyParmaeters("CallIn", "SalesLead", tvPatientPreparationNewVisitSalesClues)) {
            return;
        }
        if (RegexUtils.instance().isEmptyParmaeters("CallIn", "InterviewPlan", tvPatientPreparationNewVisitNextVisitPlan)) {
            return;
        }

        initPostParams();
        // The loading dialog is made non-cancelable so the request chain cannot be interrupted;
        // the error handlers and the final sales-lead step hide it.
        showDialog();
        mLoadingDialog.setCancelable(false);
        if (patientmodel != null) {
            // Updating an existing patient resends its stored fields so the save does not blank
            // them.
            mObjectMap.put("Id", patientmodel.Id);
            mObjectMap.put("PatientKind", patientmodel.PatientKind);
            mObjectMap.put("PatientName", patientmodel.PatientName);
            mObjectMap.put("PhoneticCode", patientmodel.PhoneticCode);
            mObjectMap.put("PatientCode", patientmodel.PatientCode);
            mObjectMap.put("IsImportant", patientmodel.IsImportant);
            // Landline composition: area code "021" with number "1234" gives "021-1234", a number
            // alone gives "1234", and both empty give "". An area code alone never reaches here
            // because validation rejects it.
            if (PermissionAcquire.checkPermission(new PermissionInfromation().SeePatientContactWay)) {
                mObjectMap.put("Tel", UIUtils.getText(etPatientPreparationNewVisitPhone));
                if (TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitTelLeft)) && TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitTelRight))) {
                    mObjectMap.put("Phone", "");
                } else if (TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitTelLeft)) && !TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitTelRight))) {
                    mObjectMap.put("Phone", UIUtils.getText(etPatientPreparationNewVisitTelRight));
                } else {
                    mObjectMap.put("Phone", UIUtils.getText(etPatientPreparationNewVisitTelLeft) + "-" + UIUtils.getText(etPatientPreparationNewVisitTelRight));
                }
            } else {
                // A stored value the user could not see is sent as null instead of a value from
                // the form; only fields that were empty are taken from the editable inputs.
                if (!TextUtils.isEmpty(patientmodel.Tel)) {
                    mObjectMap.put("Tel", null);
                } else {
                    mObjectMap.put("Tel", UIUtils.getText(etPatientPreparationNewVisitPhone));
                }
                if (!TextUtils.isEmpty(patientmodel.Phone)) {
                    mObjectMap.put("Phone", null);
                } else {
                    if (TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitTelLeft)) && TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitTelRight))) {
                        mObjectMap.put("Phone", "");
                    } else if (TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitTelLeft)) && !TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitTelRight))) {
                        mObjectMap.put("Phone", UIUtils.getText(etPatientPreparationNewVisitTelRight));
                    } else {
                        mObjectMap.put("Phone", UIUtils.getText(etPatientPreparationNewVisitTelLeft) + "-" + UIUtils.getText(etPatientPreparationNewVisitTelRight));
                    }
                }
                // The region uses the form values only when nothing was stored, the same condition
                // that allowed the picker to open.
                if (TextUtils.isEmpty(StringUtils.formatEmptyString(patientmodel.Province) + StringUtils.formatEmptyString(patientmodel.City) + StringUtils.formatEmptyString(patientmodel.Area))) {
                    mObjectMap.put("Province", mProvince);
                    mObjectMap.put("City", mCity);
                    mObjectMap.put("Area", mArea);
                } else {
                    mObjectMap.put("Province", null);
                    mObjectMap.put("City", null);
                    mObjectMap.put("Area", null);
                }
                if (TextUtils.isEmpty(patientmodel.Address)) {
                    mObjectMap.put("Address", UIUtils.getText(etPatientPreparationNewVisitAddress));
                } else {
                    mObjectMap.put("Address", null);
                }
            }

            mObjectMap.put("Image", patientmodel.Image);
            mObjectMap.put("IntentionDoctorCode", patientmodel.IntentionDoctorCode);
            mObjectMap.put("IntentionDoctorName", patientmodel.IntentionDoctorName);
            //关系人
            List<String> stringlist = new ArrayList<>();
            // Only relation codes are sent, as a list; an empty or null relation list sends an
            // empty list.
            if (!ListUtils.isEmpty(patientmodel.Relation)) {
                for (PatientModel.RelationBean aim : patientmodel.Relation) {
                    stringlist.add(aim.Code);
                }
            }
            mObjectMap.put("RelationName", stringlist);
            mObjectMap.put("Note", patientmodel.Note);
            mObjectMap.put("FirstDate", patientmodel.FirstDate);
            mObjectMap.put("FirstDoctor", patientmodel.FirstDoctor);
            mObjectMap.put("MembershipCardNumber", patientmodel.MembershipCardNumber);
            mObjectMap.put("Introducer", patientmodel.Introducer);
            mObjectMap.put("OtherContacts", patientmodel.OtherContacts);
            mObjectMap.put("CulturalDegree", patientmodel.CulturalDegree);
            mObjectMap.put("Occupation", patientmodel.Occupation);
            mObjectMap.put("Nationality", patientmodel.Nationality);
            mObjectMap.put("Nation", patientmodel.Nation);
            mObjectMap.put("IDNumber", patientmodel.IDNumber);
            mObjectMap.put("SpendingHabits", patientmodel.SpendingHabits);
            mObjectMap.put("Hobbies", patientmodel.Hobbies);
            mObjectMap.put("Mail", patientmodel.Mail);
            mObjectMap.put("MembershipType", patientmodel.MembershipType);

        } else {
            // A new patient sends kind 1 and blank strings for every field the form does not
            // collect.
            mObjectMap.put("Id", "");
            mObjectMap.put("PatientKind", 1);
            mObjectMap.put("PatientName", UIUtils.getText(etPatientPreparationNewVisitName));
            mObjectMap.put("PhoneticCode", "");
            mObjectMap.put("PatientCode", "");
            mObjectMap.put("IsImportant", "");
            if (!PermissionAcquire.checkPermission(new PermissionInfromation().SeePatientContactWay) && patientmodel != null) {
                mObjectMap.put("Tel", null);
                mObjectMap.put("Phone", null);
            } else {
                mObjectMap.put("Tel", UIUtils.getText(etPatientPreparationNewVisitPhone));
                if (TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitTelLeft)) && TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitTelRight))) {
                    mObjectMap.put("Phone", "");
                } else if (TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitTelLeft)) && !TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitTelRight))) {
                    mObjectMap.put("Phone", UIUtils.getText(etPatientPreparationNewVisitTelRight));
                } else {
                    mObjectMap.put("Phone", UIUtils.getText(etPatientPreparationNewVisitTelLeft) + "-" + UIUtils.getText(etPatientPreparationNewVisitTelRight));
                }
            }
            mObjectMap.put("Province", mProvince);
            mObjectMap.put("City", mCity);
            mObjectMap.put("Area", mArea);
            mObjectMap.put("Address", UIUtils.getText(etPatientPreparationNewVisitAddress));
            mObjectMap.put("Image", "");
            mObjectMap.put("IntentionDoctorCode", "");
            mObjectMap.put("IntentionDoctorName", "");
            mObjectMap.put("RelationName", "");
            mObjectMap.put("Note", "");
            mObjectMap.put("FirstDate", "");
            mObjectMap.put("FirstDoctor", "");
            mObjectMap.put("MembershipCardNumber", "");
            mObjectMap.put("Introducer", "");
            mObjectMap.put("OtherContacts", "");
            mObjectMap.put("CulturalDegree", "");
            mObjectMap.put("Occupation", "");
            mObjectMap.put("Nationality", "");
            mObjectMap.put("Nation", "");
            mObjectMap.put("IDNumber", "");
            mObjectMap.put("SpendingHabits", "");
            mObjectMap.put("Hobbies", "");
            mObjectMap.put("Mail", "");
            mObjectMap.put("MembershipType", "");
        }

        // PatientType comes from the item chosen on the visit record screen, when one was chosen.
        if (mRegisterVisitRecordBean != null && mRegisterVisitRecordBean.mItemsBean != null) {
            mObjectMap.put("PatientType", mRegisterVisitRecordBean.mItemsBean.Code);
        } else {
            mObjectMap.put("PatientType", "");
        }
        // Sex may be null when no sex was chosen.
        mObjectMap.put("Sex", Sex);
        mObjectMap.put("Age", UIUtils.getText(etPatientPreparationNewVisitAge));
        mObjectMap.put("BirthDate", UIUtils.getText(tvPatientPreparationNewVisitBirthday));
        if (mItemsBean == null) {
            mObjectMap.put("PatientsWith", "");
        } else {
            mObjectMap.put("PatientsWith", mItemsBean.Code);
        }
        mObjectMap.put("HospitalCode", SPUtil.getString("HospitalCode"));
        mObjectMap.put("QQ", UIUtils.getText(etPatientPreparationNewVisitQq));
        mObjectMap.put("WeiXin", UIUtils.getText(etPatientPreparationNewVisitWx));

        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/SavePatient";
        // The loading dialog was shown above, so this call and the later chained calls use the
        // no-dialog variant.
        HttpHelper.doPostNoDialog(this, 166,
                url,
                mObjectMap,
                SavePatientBean.class,
                new HttpCallBack<SavePatientBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, SavePatientBean savePatientBean) {
                        // A sales person on the record, whether set by the user or carried from
                        // the patient, is assigned first; the visit record is saved after that
                        // succeeds.
                        if (mRegisterVisitRecordBean != null && mRegisterVisitRecordBean.Sale != null) {
                            UpdateSale(savePatientBean);

                        } else {
                            savePatientVisitRecord(savePatientBean);
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        // Any failure in the chain shows the message and still closes the screen
                        // with RESULT_OK; later steps are not attempted.
                        hideDialog();
                        showToast(ErrorMessage);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Assigns the sales person to a one-element list holding the saved patient's id, with the
     * sales person's id sent as DoctorID, then continues to the visit record.
     */
    private void UpdateSale(SavePatientBean savePatientBean) {
        initPostParams();
        List<String> idList = new ArrayList<>();
        idList.add(savePatientBean.PatientID);
        mObjectMap.put("PatientIDList", idList);
        mObjectMap.put("DoctorID", mRegisterVisitRecordBean.Sale.Id);
        String url = ConstantApiUrl.CHANGESALESPERSON;
        HttpHelper.doPostNoDialog(this, 128,
                url,
                mObjectMap,
                BaseBean.class,
                new HttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, BaseBean baseBean) {
                        savePatientVisitRecord(savePatientBean);

                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        hideDialog();
                        showToast(ErrorMessage);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Saves the visit record for the saved patient; without a record, blank date, result and note
     * are sent.
     */
    private void savePatientVisitRecord(SavePatientBean savePatientBean) {
        initPostParams();
        mObjectMap.put("PatientID", savePatientBean.PatientID);
        if(mRegisterVisitRecordBean != null){
            mObjectMap.put("InterviewDate", mRegisterVisitRecordBean.Date);
            mObjectMap.put("Result", mRegisterVisitRecordBean.Record);
            mObjectMap.put("Note", mRegisterVisitRecordBean.Note);
        }else {
            mObjectMap.put("InterviewDate", "");
            mObjectMap.put("Result", "");
            mObjectMap.put("Note", "");
        }

        String url = ConstantApiUrl.SAVE_PATIENT_VISIT_RECORD;
        HttpHelper.doPostNoDialog(this, 145,
                url,
                mObjectMap,
                BaseBean.class,
                new HttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, BaseBean baseBean) {
                        // The next step follows the labels: a set plan goes to saveVisitPlan
                        // (which may add the lead afterwards); otherwise a picked lead state goes
                        // to addSalelead; otherwise the screen closes. For example, no plan and a
                        // chosen lead state leads straight to addSalelead.
                        if(TextUtils.isEmpty(UIUtils.getText(tvPatientPreparationNewVisitNextVisitPlan))){
                            if(TextUtils.isEmpty(UIUtils.getText(tvPatientPreparationNewVisitSalesClues))){
                                setResult(RESULT_OK);
                                finish();
                            }else {
                                addSalelead(savePatientBean);
                            }
                        }else {
                            saveVisitPlan(savePatientBean);
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        hideDialog();
                        showToast(ErrorMessage);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Opens a year-month-day picker covering the last 200 years up to this year. It starts at the
     * birthday implied by the typed age, or by age 0 when the age is empty.
     */
    private void checkBirthDay() {
        if (mTimePickerView == null) {
            mTimePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY, DateUtil.getNowYear() - 200, DateUtil.getNowYear());
        }
        if (TextUtils.isEmpty(UIUtils.getText(etPatientPreparationNewVisitAge))) {
            mTimePickerView.setTime(DateUtil.getBirthdayByAge(0));
        } else {
            mTimePickerView.setTime(DateUtil.getBirthdayByAge(Integer.parseInt(UIUtils.getText(etPatientPreparationNewVisitAge))));
        }
        mTimePickerView.setOnTimeSelectListener(date -> {
            // Future dates are rejected with a toast and nothing is changed.
            if (date.getTime() > Calendar.getInstance().getTime().getTime()) {
                showToast("不能选择大于当前日期的生日");
            } else {
                // Age is set before the birthday because the age listener clears the birthday; the
                // reverse order would lose the picked date.
                etPatientPreparationNewVisitAge.setText(String.valueOf(DateUtil.getAge(date)));
                tvPatientPreparationNewVisitBirthday.setText(DateUtil.getDate(date));
            }
        });
        // The window is dimmed only when the picker actually opens, and the dismiss listener
        // restores it.
        if (!mTimePickerView.isShowing()) {
            mTimePickerView.showAtLocation(setContentView());
            lightof();
        }
        mTimePickerView.setOnDismissListener(() -> {
            lighton();
        });
    }

    /**
     * Opens the region picker; the chosen parts are stored for saving and shown joined as one
     * string.
     */
    private void checkAddress() {
        if (mAddressPickerView == null) {
            mAddressPickerView = new AddressPickerView(this);
        }
        if (!mAddressPickerView.isShowing()) {
            mAddressPickerView.showAtLocation(setContentView());
            lightof();
        }
        mAddressPickerView.setOnDismissListener(() -> {
            lighton();
        });
        mAddressPickerView.setOnAddressCheckedListener((province, city, area) -> {
            mProvince = province;
            mCity = city;
            mArea = area;
            tvPatientPreparationNewVisitRegion.setText(province + city + area);
        });
    }

    /**
     * Sales-lead states come from the first app setting named "SalesLeadState", whose value is a
     * JSON array parsed into ScreenStateBean items. A missing or empty setting means the picker
     * never opens.
     */
    private void checkSalesClues() {
        List<AppSettingModel> appSettingModels = AppSettingNewDataUtils.instance(this).getAppSettingModel("SalesLeadState");
        if (!ListUtils.isEmpty(appSettingModels)) {
            AppSettingModel appSettingModel = appSettingModels.get(0);
            ScreenStateBean[] screenStateBeens = new Gson().fromJson(appSettingModel.getSettingValue(), ScreenStateBean[].class);
            if (screenStateBeens != null) {
                List<ScreenStateBean> screenStateBeanList = Arrays.asList(screenStateBeens);
                if (!ListUtils.isEmpty(screenStateBeanList)) {
                    ArrayList<String> stringArrayList = new ArrayList<>();
                    for (ScreenStateBean screenStateBean : screenStateBeanList) {
                        stringArrayList.add(screenStateBean.Name);
                    }
                    if (mConditionPickerView1 == null) {
                        mConditionPickerView1 = new ConditionPickerView(this, "请选择跟进状态");
                    }
                    mConditionPickerView1.setData(stringArrayList);
                    if (!mConditionPickerView1.isShowing()) {
                        mConditionPickerView1.showAtLocation(setContentView());
                        lightof();
                    }
                    mConditionPickerView1.setOnDismissListener(() -> {
                        lighton();
                    });
                    // The picked position indexes the parsed list, so names and beans stay
                    // aligned.
                    mConditionPickerView1.setOnItemClickListener(position -> {
                        mScreenStateBean = screenStateBeanList.get(position);
                        tvPatientPreparationNewVisitSalesClues.setText(StringUtils.formatEmptyString(mScreenStateBean.Name));
                    });
                }
            }
        }
    }

    /**
     * Final step of the save chain: creates a sales lead for the saved patient and closes the
     * screen on success or failure.
     */
    private void addSalelead(SavePatientBean savePatientBean) {
        initPostParams();
        // Aim codes come only from an existing patient; a new patient sends an empty string.
        if (patientmodel != null) {
            List<String> stringlist = new ArrayList<>();
            if (!ListUtils.isEmpty(patientmodel.Aim)) {
                for (PatientModel.AimBean aim : patientmodel.Aim) {
                    stringlist.add(aim.Code);
                }
            }
            mObjectMap.put("Aim", stringlist);
        } else {
            mObjectMap.put("Aim", "");
        }
        if (mScreenStateBean != null) {
            mObjectMap.put("Status", mScreenStateBean.Code);
        } else {
            mObjectMap.put("Status", "");
        }
        // The mobile number is sent only when the user may see contact details; otherwise Tel is
        // null.
        if (PermissionAcquire.checkPermission(new PermissionInfromation().SeePatientContactWay)) {
            mObjectMap.put("Tel", UIUtils.getText(etPatientPreparationNewVisitPhone));
        } else {
            mObjectMap.put("Tel", null);
        }
        mObjectMap.put("PatientID", savePatientBean.PatientID);
        mObjectMap.put("Sex", Sex);
        mObjectMap.put("Age", UIUtils.getText(etPatientPreparationNewVisitAge));
        mObjectMap.put("BirthDate", UIUtils.getText(tvPatientPreparationNewVisitBirthday));

        String url = ConstantApiUrl.SALESLEAD_ADD;
        HttpHelper.doPostNoDialog(this, 199,
                url,
                mObjectMap,
                BaseBean.class,
                new HttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, BaseBean baseBean) {
                        hideDialog();
                        showToast("添加成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        hideDialog();
                        showToast(ErrorMessage);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Saves the follow-up plan from the plan screen for the saved patient, with blank doctor and
     * worker fields, then adds the sales lead when a state was picked or closes the screen.
     */
    private void saveVisitPlan(SavePatientBean savePatientBean) {
        initPostParams();
        mObjectMap.put("PatientID", savePatientBean.PatientID);
        mObjectMap.put("DoctorID", "");
        mObjectMap.put("InterviewWorkerIDList", "");
        mObjectMap.put("InterviewType", interviewType);
        mObjectMap.put("ContentList", mPlanList);
        String url = ConstantApiUrl.FOLLOWUP_ADDFOLLEWUP_PLAN;
        HttpHelper.doPostNoDialog(this, 124,
                url,
                mObjectMap,
                OnError.class,
                new HttpCallBack<OnError>() {
                    @Override
                    public void onSuccess(int requestCode, String json, OnError onError) {
                        if(TextUtils.isEmpty(UIUtils.getText(tvPatientPreparationNewVisitSalesClues))){
                            setResult(RESULT_OK);
                            finish();
                        }else {
                            addSalelead(savePatientBean);
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        hideDialog();
                        showToast(ErrorMessage);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }


    /**
     * Opens the source picker only after the dictionary has loaded with at least one item;
     * otherwise the click does nothing.
     */
    private void checkPatientSource() {
        if (cancelLabelListBean != null && !ListUtils.isEmpty(cancelLabelListBean.Items)) {
            ArrayList<String> stringArrayList = new ArrayList<>();
            for (CancelLabelListBean.ItemsBean itemsBean : cancelLabelListBean.Items) {
                stringArrayList.add(itemsBean.Name);
            }
            if (mConditionPickerView == null) {
                mConditionPickerView = new ConditionPickerView(this);
            }
            mConditionPickerView.setData(stringArrayList);
            if (!mConditionPickerView.isShowing()) {
                mConditionPickerView.showAtLocation(setContentView());
                lightof();
            }
            mConditionPickerView.setOnDismissListener(() -> {
                lighton();
            });
            mConditionPickerView.setOnItemClickListener(position -> {
                // The position maps straight into the dictionary items used to build the names.
                mItemsBean = cancelLabelListBean.Items.get(position);
                tvPatientPreparationNewVisitSource.setText(StringUtils.formatEmptyString(mItemsBean.Name));
            });
        }
    }

    /**
     * Toggles the extra contact section. Because the expanding icon is also the click target and
     * is hidden while expanded, the section stays open once shown.
     */
    private void isShowMoreInfo() {
        if (isShowMoreInfo) {
            isShowMoreInfo = false;
            llPatientPreparationNewVisitMoreInfo.setVisibility(View.GONE);
            rl_patient_preparation_new_visit_phone_right_icon.setVisibility(View.VISIBLE);
        } else {
            isShowMoreInfo = true;
            llPatientPreparationNewVisitMoreInfo.setVisibility(View.VISIBLE);
            rl_patient_preparation_new_visit_phone_right_icon.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the sex choice: both labels grey, both check icons hidden, and Sex null so the save
     * sends null.
     */
    public void clearSex() {
        Sex = null;
        tvPatientPreparationNewVisitSexWomen.setTextColor(getResources().getColor(R.color.c_999999));
        tvPatientPreparationNewVisitSexMan.setTextColor(getResources().getColor(R.color.c_999999));
        tvPatientPreparationNewVisitSexWomenRightIcon.setVisibility(View.INVISIBLE);
        tvPatientPreparationNewVisitSexManRightIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Sex 0 highlights the man option; checkSexWomen uses 1. These codes match the ones
     * initPatientInfo2View reads.
     */
    public void checkSexMan() {
        Sex = 0;
        tvPatientPreparationNewVisitSexMan.setTextColor(getResources().getColor(R.color.c_7a80fa));
        tvPatientPreparationNewVisitSexWomen.setTextColor(getResources().getColor(R.color.c_999999));
        tvPatientPreparationNewVisitSexManRightIcon.setVisibility(View.VISIBLE);
        tvPatientPreparationNewVisitSexWomenRightIcon.setVisibility(View.INVISIBLE);
    }

    public void checkSexWomen() {
        Sex = 1;
        tvPatientPreparationNewVisitSexMan.setTextColor(getResources().getColor(R.color.c_999999));
        tvPatientPreparationNewVisitSexWomen.setTextColor(getResources().getColor(R.color.c_7a80fa));
        tvPatientPreparationNewVisitSexManRightIcon.setVisibility(View.INVISIBLE);
        tvPatientPreparationNewVisitSexWomenRightIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Pressing delete in an empty name field resets the form to a new-patient state and consumes
     * the key. After a patient is picked the edit text is empty and the name sits in the label, so
     * one delete press clears the patient.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (TextUtils.isEmpty(etPatientPreparationNewVisitName.getText().toString().trim())) {
                    setPatientInfoEmpty();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the form to a new patient. Only a record carried from the patient is dropped; a
     * record, source, plan or lead state set by the user is kept.
     */
    private void setPatientInfoEmpty() {
        patientmodel = null;
        if (isSaleFromPatient) {
            mRegisterVisitRecordBean = null;
            isSaleFromPatient = false;
        }
        etPatientPreparationNewVisitName.setText("");
        RegexUtils.instance().setHint("Patient", "PatientName", etPatientPreparationNewVisitName);
        tvPatientPreparationNewVisitName.setVisibility(View.GONE);
        tvPatientPreparationNewVisitName.setText("");
        Sex = null;
        clearSex();
        etPatientPreparationNewVisitAge.setText("");
        tvPatientPreparationNewVisitBirthday.setText("");
        etPatientPreparationNewVisitPhone.setText("");
        tvPatientPreparationNewVisitPhone.setVisibility(View.GONE);
        etPatientPreparationNewVisitPhone.setVisibility(View.VISIBLE);
        etPatientPreparationNewVisitTelLeft.setText("");
        etPatientPreparationNewVisitTelRight.setText("");

        tvPatientPreparationNewVisitRegion.setText("");
        // The region fields become empty strings, so a new patient saved afterwards sends "" for
        // each part unless the picker is used.
        mProvince = "";
        mCity = "";
        mArea = "";
        etPatientPreparationNewVisitAddress.setText("");
        etPatientPreparationNewVisitQq.setText("");
        etPatientPreparationNewVisitWx.setText("");

    }

    @Override
    public void OnItemClick(String id, PatientModel patientModel) {
        // Only the id is taken from the suggestion item; the form is filled from the full details
        // fetched by getDetails.
        getDetails(patientModel.Id);
    }


}
