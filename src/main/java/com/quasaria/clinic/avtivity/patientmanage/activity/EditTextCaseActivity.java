/*
 * Loads an existing case record by the Id passed in the intent, lets the user edit it, and posts
 * the edited record back to the server. getTextCaseDetails feeds initData2View, which turns the
 * reply into section beans (Code 1–9) in either selectedProjectFirst or selectedProjectSecond,
 * depending on CaseType, and then shows the matching tab. Tag, section-choice, section-editor and
 * template screens return through onActivityResult, which replaces or merges into the list of the
 * active tab; isFirrstVisit picks that list everywhere, including the save. Saving runs submitData
 * → isUpLoadImg → uploadImage → SaveCase. The upload step works through the X-ray images one at a
 * time and collects their URLs in teethBeanList before the final POST.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.bean.HeadImage;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.history.activity.MedicalTemplateNewActivity;
import com.quasaria.clinic.avtivity.history.bean.TemplateDetails;
import com.quasaria.clinic.avtivity.patientmanage.adapter.TextCaseProjectAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.CaseItemBean;
import com.quasaria.clinic.avtivity.patientmanage.bean.CaseTagListItemsBean;
import com.quasaria.clinic.avtivity.patientmanage.bean.SuccessRequest;
import com.quasaria.clinic.avtivity.patientmanage.bean.TeethBean;
import com.quasaria.clinic.avtivity.patientmanage.bean.TextCaseDetailsBean;
import com.quasaria.clinic.avtivity.patientmanage.bean.TextCaseProjectBean;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ImageUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the adapter's listener so that tapping a section row (OnItemClick) opens the section
 * editor for whichever tab is active. Both adapters register this activity.
 */
public class EditTextCaseActivity extends BaseActivity implements TextCaseProjectAdapter.OnItemClickListener {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_edit_text_case_first_visit)
    TextView tvEditTextCaseFirstVisit;
    @BindView(R.id.tv_edit_text_case_second_visit)
    TextView tvEditTextCaseSecondVisit;
    @BindView(R.id.tv_edit_text_case_patient_name)
    TextView tvEditTextCasePatientName;
    @BindView(R.id.tv_edit_text_case_doctor_name)
    TextView tvEditTextCaseDoctorName;
    @BindView(R.id.tv_edit_text_case_doctor_name_right_icon)
    TextView tvEditTextCaseDoctorNameRightIcon;
    @BindView(R.id.tv_edit_text_case_nurse_name)
    TextView tvEditTextCaseNurseName;
    @BindView(R.id.tv_edit_text_case_nurse_name_right_icon)
    TextView tvEditTextCaseNurseNameRightIcon;
    @BindView(R.id.tv_edit_text_case_visit_time)
    TextView tvEditTextCaseVisitTime;
    @BindView(R.id.tv_edit_text_case_visit_time_right_icon)
    TextView tvEditTextCaseVisitTimeRightIcon;
    @BindView(R.id.tv_edit_text_case_tags)
    TextView tvEditTextCaseTags;
    @BindView(R.id.tv_edit_text_case_tags_right_icon)
    TextView tvEditTextCaseTagsRightIcon;
    @BindView(R.id.tv_edit_text_case_edit_project_right_icon)
    TextView tvEditTextCaseEditProjectRightIcon;
    @BindView(R.id.rcv_edit_text_case_project_list_second)
    RecyclerView rcvEditTextCaseProjectListSecond;
    @BindView(R.id.rcv_edit_text_case_project_list)
    RecyclerView rcvEditTextCaseProjectList;
    /**
     * Record id read from the intent extras in initBefore. It is sent both in the details request
     * and as "Id" in SaveCase, so the save targets the record that was loaded. It stays null when
     * the intent has no extras.
     */
    private String Id;
    // true when the second-visit tab (CaseType 1) is active
    private boolean isFirrstVisit;
    /**
     * Doctor sent with the save. initData2View seeds it with only the name and code from the
     * details reply. submitData returns silently while it is null, so Save does nothing until the
     * details have loaded.
     */
    private AllDoctorBean.ListBean checkeddoctorbean;
    /**
     * Nurse sent with the save. It is seeded from the details reply and replaced by the nurse
     * picker, whose first "--" entry has an empty WorkerCode, so choosing it sends an empty
     * NurseCode.
     */
    private AllDoctorBean.ListBean checkedNureseans;
    private TimePickerView mTimePickerView1;
    /**
     * Tags currently attached to the case, each marked IsChecked. The tag screen receives this
     * list, and the save sends it as CaseRelationList. Result code 1 replaces it with the list the
     * tag screen returns.
     */
    private ArrayList<CaseTagListItemsBean> selecteditem = new ArrayList<>();
    /**
     * Sections for the second-visit tab, each a TextCaseProjectBean keyed by Code. Codes 1, 2, 3
     * and 9 keep their text in context; codes 4 to 8 keep entries in Teeths. SaveCase reads this
     * list only when isFirrstVisit is true.
     */
    private ArrayList<TextCaseProjectBean> selectedProjectSecond = new ArrayList<>();
    /**
     * Sections for the first-visit tab, with the same Code layout as selectedProjectSecond.
     * SaveCase reads this list only when isFirrstVisit is false, so edits made on the other tab
     * are not saved.
     */
    private ArrayList<TextCaseProjectBean> selectedProjectFirst = new ArrayList<>();
    /**
     * Adapters are created the first time their tab is shown and then reused; later refreshes only
     * call setData with the same list instance.
     */
    private TextCaseProjectAdapter textCaseProjectAdapterFirst;
    private TextCaseProjectAdapter textCaseProjectAdapterSecond;
    /**
     * Hospital code from the details reply. It is passed to the template screen and to the section
     * editor.
     */
    private String hospitalCode;
    /**
     * Visit date in the format DateUtil produces. It is set from the details reply or from the
     * date picker and sent as VisitingTime.
     */
    private String visitDate;
    private String CaseCode;
    private String patientCode;
    /**
     * Set by isUpLoadImg to a copy of the active tab's Code 6 bean. uploadImage removes entries
     * from the copy as it goes.
     */
    private TextCaseProjectBean xInspecttextCaseProjectBean;
    /**
     * Time key of the X-ray entry whose images are being uploaded. It is stored before the
     * asynchronous upload, so the callback can find the matching entry in teethBeanList.
     */
    private long time;
    /**
     * Per-save snapshot of the X-ray entries: description, tooth positions and time. Its imgs
     * lists are filled only by uploadImage, in upload order, and SaveCase builds the Type 1 items
     * from it.
     */
    List<TeethBean> teethBeanList=new ArrayList<>();

    /**
     * Runs before the layout is set, so Id is in place by the time initData requests the details.
     */
    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Id = bundle.getString("Id");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_edit_text_case;
    }

    /**
     * The left button and the arrow icons are glyphs drawn with the application's icon font, so
     * each needs that typeface before it renders. The doctor row's arrow is hidden.
     */
    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("保存");
        txTitle.setText("修改病历");
        tvEditTextCaseDoctorNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvEditTextCaseDoctorNameRightIcon.setVisibility(View.GONE);
        tvEditTextCaseNurseNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvEditTextCaseVisitTimeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvEditTextCaseTagsRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvEditTextCaseEditProjectRightIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    /**
     * Layout managers are set here, before any adapter is attached, because initData2ProjectList
     * and initData2ProjectListSecond attach adapters only after the details reply arrives.
     */
    @Override
    public void initData() {
        rcvEditTextCaseProjectListSecond.setLayoutManager(new LinearLayoutManager(EditTextCaseActivity.this));
        rcvEditTextCaseProjectList.setLayoutManager(new LinearLayoutManager(EditTextCaseActivity.this));
        getTextCaseDetails();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Request codes used here (1, 2, 3, 6) and those from OnItemClick (4, 5) each select a
     * separate branch in onActivityResult.
     */
    @OnClick({R.id.left_btn, R.id.right_btn, R.id.tv_edit_text_case_first_visit, R.id.tv_edit_text_case_second_visit, R.id.rl_edit_text_case_doctor_name, R.id.rl_edit_text_case_tags, R.id.rl_edit_text_case_edit_project, R.id.rl_edit_text_case_nurse_name, R.id.rl_edit_text_case_visit_time, R.id.tv_edit_text_case_from_model})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                submitData();
                break;
            case R.id.tv_edit_text_case_first_visit:
                initFirstVisit();
                break;
            case R.id.tv_edit_text_case_second_visit:
                initSecondVisit();
                break;
            case R.id.rl_edit_text_case_tags:
                // The current tag selection goes to the tag screen so it can show those tags
                // ticked. The reply comes back as request code 1.
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("Selecteditem", selecteditem);
                toActivityForResult(CasetagListActivity.class, bundle, 1);
                break;
            case R.id.rl_edit_text_case_edit_project:
                Bundle bundle02 = new Bundle();
                // Passes the active tab's sections to the section-choice screen. Code 2 for the
                // second-visit tab and code 3 for the first-visit tab tell onActivityResult which
                // list to merge the reply into.
                if (isFirrstVisit) {
                    bundle02.putParcelableArrayList("SelectedProject", selectedProjectSecond);
                    toActivityForResult(EditTextCaseProjectActivity.class, bundle02, 2);
                } else {
                    bundle02.putParcelableArrayList("SelectedProject", selectedProjectFirst);
                    toActivityForResult(EditTextCaseProjectActivity.class, bundle02, 3);
                }
                break;
            case R.id.rl_edit_text_case_nurse_name:
                // Opens the staff picker for WorkerType 1; initPickerData writes the choice to the
                // nurse because type is 1.
                initPicker(1);
                break;
            case R.id.rl_edit_text_case_visit_time:
                initdatpicker();
                break;
            case R.id.tv_edit_text_case_from_model:
                // The template screen receives hospitalCode; the chosen template returns as
                // request code 6 and replaces the active tab's sections.
                Bundle bundle1 = new Bundle();
                bundle1.putString("hospitalCode", hospitalCode);
                toActivityForResult(MedicalTemplateNewActivity.class, bundle1, 6);
                break;
            default:
                break;
        }
    }

    /**
     * Without a doctor the save is dropped without a message. The doctor is null only before the
     * details request has succeeded.
     */
    private void submitData() {
        if (checkeddoctorbean == null) {
            return;
        }
        isUpLoadImg();
    }

    /**
     * POST of the record Id with request code 1. On success the reply fills the screen; on error
     * only a toast is shown, which leaves checkeddoctorbean null, so Save stays inert.
     */
    private void getTextCaseDetails() {
        initPostParams();
        mObjectMap.put("Id", Id);
        String url = ConstantApiUrl.DETAILS;
        HttpHelper.doPost(this, 1, url, mObjectMap, TextCaseDetailsBean.class, new HttpCallBack<TextCaseDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, TextCaseDetailsBean textCaseDetailsBean) {
                initData2View(textCaseDetailsBean);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Copies the details reply into the fields and screen. Each non-empty section becomes a bean
     * in the list chosen by CaseType: 1 means the second-visit list, any other value the
     * first-visit list. Finally it selects the matching tab.
     */
    private void initData2View(TextCaseDetailsBean textCaseDetailsBean) {
        CaseCode = textCaseDetailsBean.CaseCode;
        hospitalCode = textCaseDetailsBean.HospitalCode;
        tvEditTextCasePatientName.setText(StringUtils.formatEmptyString(textCaseDetailsBean.PatientName));
        patientCode = textCaseDetailsBean.PatientCode;
        // The doctor and nurse are rebuilt as picker beans holding only name and code, which is
        // all SaveCase reads from them.
        AllDoctorBean.ListBean doctorlistBean = new AllDoctorBean.ListBean();
        doctorlistBean.WorkerName = textCaseDetailsBean.DoctorName;
        doctorlistBean.WorkerCode = textCaseDetailsBean.DoctorCode;
        checkeddoctorbean = doctorlistBean;
        tvEditTextCaseDoctorName.setText(StringUtils.formatEmptyString(textCaseDetailsBean.DoctorName));
        AllDoctorBean.ListBean nurselistBean = new AllDoctorBean.ListBean();
        nurselistBean.WorkerName = textCaseDetailsBean.NurseName;
        nurselistBean.WorkerCode = textCaseDetailsBean.NurseCode;
        checkedNureseans = nurselistBean;
        tvEditTextCaseNurseName.setText(StringUtils.formatEmptyString(textCaseDetailsBean.NurseName));
        // VisitingTime goes through formatEmptyString before DateUtil, so a missing time reaches
        // getYearMonthDay as whatever formatEmptyString returns instead of null.
        visitDate = DateUtil.getYearMonthDay(StringUtils.formatEmptyString(textCaseDetailsBean.VisitingTime));
        tvEditTextCaseVisitTime.setText(DateUtil.getYearMonthDay(StringUtils.formatEmptyString(textCaseDetailsBean.VisitingTime)));
        ArrayList<String> stringArrayList = new ArrayList<>();
        // Related tags are rebuilt as checked CaseTagListItemsBean objects, so the tag screen
        // shows them ticked; their names are joined for the label.
        if (!ListUtils.isEmpty(textCaseDetailsBean.RelationNameList)) {
            for (TextCaseDetailsBean.RelationNameListBean relationNameListBean : textCaseDetailsBean.RelationNameList) {
                stringArrayList.add(relationNameListBean.Name);
                CaseTagListItemsBean caseTagListItemsBean = new CaseTagListItemsBean();
                caseTagListItemsBean.Code = relationNameListBean.Code;
                caseTagListItemsBean.Name = relationNameListBean.Name;
                caseTagListItemsBean.IsChecked = true;
                selecteditem.add(caseTagListItemsBean);
            }
        }
        tvEditTextCaseTags.setText(ListUtils.List2String(stringArrayList));

        // Text sections are added only when the reply has text for them. For example, a reply with
        // MainSuit set and CaseType 0 adds one Code 1 bean to selectedProjectFirst and leaves
        // selectedProjectSecond untouched.
        if (!TextUtils.isEmpty(textCaseDetailsBean.MainSuit)) {
            TextCaseProjectBean textCaseProjectBean01 = new TextCaseProjectBean();
            textCaseProjectBean01.Name = "主诉";
            textCaseProjectBean01.Code = 1;
            textCaseProjectBean01.IsChecked = false;
            textCaseProjectBean01.context = textCaseDetailsBean.MainSuit;
            if (textCaseDetailsBean.CaseType == 1) {
                selectedProjectSecond.add(textCaseProjectBean01);
            } else {
                selectedProjectFirst.add(textCaseProjectBean01);
            }
        }
        if (!TextUtils.isEmpty(textCaseDetailsBean.MedicalHistory)) {
            TextCaseProjectBean textCaseProjectBean02 = new TextCaseProjectBean();
            textCaseProjectBean02.Name = "现病史";
            textCaseProjectBean02.Code = 2;
            textCaseProjectBean02.IsChecked = false;
            textCaseProjectBean02.context = textCaseDetailsBean.MedicalHistory;
            if (textCaseDetailsBean.CaseType == 1) {
                selectedProjectSecond.add(textCaseProjectBean02);
            } else {
                selectedProjectFirst.add(textCaseProjectBean02);
            }
        }
        if (!TextUtils.isEmpty(textCaseDetailsBean.PastHistory)) {
            TextCaseProjectBean textCaseProjectBean03 = new TextCaseProjectBean();
            textCaseProjectBean03.Name = "既往史";
            textCaseProjectBean03.Code = 3;
            textCaseProjectBean03.IsChecked = false;
            textCaseProjectBean03.context = textCaseDetailsBean.PastHistory;
            if (textCaseDetailsBean.CaseType == 1) {
                selectedProjectSecond.add(textCaseProjectBean03);
            } else {
                selectedProjectFirst.add(textCaseProjectBean03);
            }
        }
        //不需要显示为空的数据
        TextCaseProjectBean textCaseProjectBean04 = new TextCaseProjectBean();
        // Beans for the structured sections, Codes 4 to 8, are built up front with IsChanged set.
        // Each is added to a list later only if the item loop below gave it at least one entry.
        textCaseProjectBean04.Name = "检查";
        textCaseProjectBean04.IsChanged = true;
        textCaseProjectBean04.Code = 4;
        textCaseProjectBean04.IsChecked = false;
        TextCaseProjectBean textCaseProjectBean05 = new TextCaseProjectBean();
        textCaseProjectBean05.Name = "诊断";
        textCaseProjectBean05.Code = 5;
        textCaseProjectBean05.IsChanged = true;
        textCaseProjectBean05.IsChecked = false;
        TextCaseProjectBean textCaseProjectBean06 = new TextCaseProjectBean();
        textCaseProjectBean06.Name = "X光检查";
        textCaseProjectBean06.Code = 6;
        textCaseProjectBean06.IsChanged = true;
        textCaseProjectBean06.IsChecked = false;
        TextCaseProjectBean textCaseProjectBean07 = new TextCaseProjectBean();
        textCaseProjectBean07.Name = "治疗计划";
        textCaseProjectBean07.Code = 7;
        textCaseProjectBean07.IsChanged = true;
        textCaseProjectBean07.IsChecked = false;
        TextCaseProjectBean textCaseProjectBean08 = new TextCaseProjectBean();
        textCaseProjectBean08.Name = "治疗";
        textCaseProjectBean08.Code = 8;
        textCaseProjectBean08.IsChanged = true;
        textCaseProjectBean08.IsChecked = false;
        // Maps each case item to its section by Type: "0" to Code 4, "1" to Code 6, "2" to Code 5,
        // "3" to Code 7 and "4" to Code 8. For example, an item of Type "2" becomes a diagnosis
        // entry under Code 5. Items with any other Type are skipped.
        if (!ListUtils.isEmpty(textCaseDetailsBean.CaseItemList)) {
            for (TextCaseDetailsBean.CaseItemListBean caseItemListBean : textCaseDetailsBean.CaseItemList) {
                if (caseItemListBean.Type.equals("0")) {///检查0，2诊断，1X光图像3治疗计划4治疗
                    if (ListUtils.isEmpty(textCaseProjectBean04.Teeths)) {
                        textCaseProjectBean04.Teeths = new ArrayList<>();
                    }
                    TeethBean teethBean = new TeethBean();
                    teethBean.tooths = StringUtils.text2List(caseItemListBean.ToothPlace);
                    teethBean.Description = caseItemListBean.Content;
                    textCaseProjectBean04.Teeths.add(teethBean);
                } else if (caseItemListBean.Type.equals("1")) {
                    if (ListUtils.isEmpty(textCaseProjectBean06.Teeths)) {
                        textCaseProjectBean06.Teeths = new ArrayList<>();
                    }
                    TeethBean teethBean = new TeethBean();
                    // Gives each X-ray entry a distinct time key even when all are built within
                    // the same millisecond. Three entries at millis T get T, T+1 and T+2, because
                    // the list grows by one each time. uploadImage later matches entries by this
                    // key.
                    teethBean.time = System.currentTimeMillis() + textCaseProjectBean06.Teeths.size();
                    // Only X-ray entries carry images; the Images string is split into a list, and
                    // each local or remote path is handled by uploadImage at save time.
                    teethBean.imgs = StringUtils.text2List(caseItemListBean.Images);
                    teethBean.tooths = StringUtils.text2List(caseItemListBean.ToothPlace);
                    teethBean.Description = caseItemListBean.Content;
                    textCaseProjectBean06.Teeths.add(teethBean);
                } else if (caseItemListBean.Type.equals("2")) {
                    if (ListUtils.isEmpty(textCaseProjectBean05.Teeths)) {
                        textCaseProjectBean05.Teeths = new ArrayList<>();
                    }
                    TeethBean teethBean = new TeethBean();
                    teethBean.tooths = StringUtils.text2List(caseItemListBean.ToothPlace);
                    teethBean.Description = caseItemListBean.Content;
                    textCaseProjectBean05.Teeths.add(teethBean);
                } else if (caseItemListBean.Type.equals("3")) {
                    if (ListUtils.isEmpty(textCaseProjectBean07.Teeths)) {
                        textCaseProjectBean07.Teeths = new ArrayList<>();
                    }
                    TeethBean teethBean = new TeethBean();
                    teethBean.tooths = StringUtils.text2List(caseItemListBean.ToothPlace);
                    teethBean.Description = caseItemListBean.Content;
                    textCaseProjectBean07.Teeths.add(teethBean);
                } else if (caseItemListBean.Type.equals("4")) {
                    if (ListUtils.isEmpty(textCaseProjectBean08.Teeths)) {
                        textCaseProjectBean08.Teeths = new ArrayList<>();
                    }
                    TeethBean teethBean = new TeethBean();
                    teethBean.tooths = StringUtils.text2List(caseItemListBean.ToothPlace);
                    teethBean.Description = caseItemListBean.Content;
                    textCaseProjectBean08.Teeths.add(teethBean);
                }
            }
        }
        // Structured sections are appended in Code order 4, 5, 6, 7, 8, after the text sections 1
        // to 3, whatever order the items arrived in, so the on-screen order is fixed.
        if (!ListUtils.isEmpty(textCaseProjectBean04.Teeths)) {
            if (textCaseDetailsBean.CaseType == 1) {
                selectedProjectSecond.add(textCaseProjectBean04);
            } else {
                selectedProjectFirst.add(textCaseProjectBean04);
            }
        }
        if (!ListUtils.isEmpty(textCaseProjectBean05.Teeths)) {
            if (textCaseDetailsBean.CaseType == 1) {
                selectedProjectSecond.add(textCaseProjectBean05);
            } else {
                selectedProjectFirst.add(textCaseProjectBean05);
            }
        }
        if (!ListUtils.isEmpty(textCaseProjectBean06.Teeths)) {
            if (textCaseDetailsBean.CaseType == 1) {
                selectedProjectSecond.add(textCaseProjectBean06);
            } else {
                selectedProjectFirst.add(textCaseProjectBean06);
            }
        }
        if (!ListUtils.isEmpty(textCaseProjectBean07.Teeths)) {
            if (textCaseDetailsBean.CaseType == 1) {
                selectedProjectSecond.add(textCaseProjectBean07);
            } else {
                selectedProjectFirst.add(textCaseProjectBean07);
            }
        }
        if (!ListUtils.isEmpty(textCaseProjectBean08.Teeths)) {
            if (textCaseDetailsBean.CaseType == 1) {
                selectedProjectSecond.add(textCaseProjectBean08);
            } else {
                selectedProjectFirst.add(textCaseProjectBean08);
            }
        }
        // Doctor advice, Code 9, is added last when present, so it always follows the structured
        // sections.
        TextCaseProjectBean textCaseProjectBean09 = new TextCaseProjectBean();
        textCaseProjectBean09.Name = "医嘱";
        textCaseProjectBean09.Code = 9;
        textCaseProjectBean09.IsChecked = false;
        if (!TextUtils.isEmpty(textCaseDetailsBean.DoctorAdvice)) {
            textCaseProjectBean09.context = textCaseDetailsBean.DoctorAdvice;
            if (textCaseDetailsBean.CaseType == 1) {
                selectedProjectSecond.add(textCaseProjectBean09);
            } else {
                selectedProjectFirst.add(textCaseProjectBean09);
            }
        }
        // Selecting the tab also sets isFirrstVisit and binds that tab's adapter, so this must run
        // after both lists are filled.
        if (textCaseDetailsBean.CaseType == 1) {
            initSecondVisit();
        } else {
            initFirstVisit();
        }
    }

    /**
     * Makes the second-visit tab active: isFirrstVisit becomes true, the tab colours swap and only
     * the second list is visible. The lists are not merged or moved; each tab keeps its own
     * sections.
     */
    private void initSecondVisit() {
        isFirrstVisit = true;
        tvEditTextCaseFirstVisit.setTextColor(getResources().getColor(R.color.c_7a80fa));
        tvEditTextCaseSecondVisit.setTextColor(getResources().getColor(R.color.white));
        tvEditTextCaseSecondVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_press);
        tvEditTextCaseFirstVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_gray);
        rcvEditTextCaseProjectListSecond.setVisibility(View.VISIBLE);
        rcvEditTextCaseProjectList.setVisibility(View.GONE);
        initData2ProjectListSecond();
    }

    /**
     * Makes the first-visit tab active with isFirrstVisit false. It is called both from the tab
     * tap and from initData2View when CaseType is not 1.
     */
    private void initFirstVisit() {
        isFirrstVisit = false;
        tvEditTextCaseSecondVisit.setTextColor(getResources().getColor(R.color.c_7a80fa));
        tvEditTextCaseFirstVisit.setTextColor(getResources().getColor(R.color.white));
        tvEditTextCaseFirstVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_press);
        tvEditTextCaseSecondVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_gray);
        rcvEditTextCaseProjectListSecond.setVisibility(View.GONE);
        rcvEditTextCaseProjectList.setVisibility(View.VISIBLE);
        initData2ProjectList();
    }

    /**
     * The second adapter is created and attached once, with this activity as its row listener.
     * Each later call only passes the same selectedProjectSecond instance again to refresh the
     * rows.
     */
    private void initData2ProjectListSecond() {
        if (textCaseProjectAdapterSecond == null) {
            textCaseProjectAdapterSecond = new TextCaseProjectAdapter(this,false);
            rcvEditTextCaseProjectListSecond.setAdapter(textCaseProjectAdapterSecond);
            textCaseProjectAdapterSecond.setOnItemClickListener(this);
        }
        textCaseProjectAdapterSecond.setData(selectedProjectSecond);
    }

    /**
     * Counterpart of initData2ProjectListSecond for the first-visit list and adapter.
     */
    private void initData2ProjectList() {
        if (textCaseProjectAdapterFirst == null) {
            textCaseProjectAdapterFirst = new TextCaseProjectAdapter(this,false);
            rcvEditTextCaseProjectList.setAdapter(textCaseProjectAdapterFirst);
            textCaseProjectAdapterFirst.setOnItemClickListener(this);
        }
        textCaseProjectAdapterFirst.setData(selectedProjectFirst);
    }

    /**
     * The date picker is created once and reused. The listener is set again on each call, and
     * showAtLocation runs only when the picker is not already showing, so repeated taps do not
     * stack pickers.
     */
    private void initdatpicker() {
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date dates) {
                // When DateUtil.isbefoNowDate returns true for the chosen date, the choice is
                // rejected with a toast and visitDate keeps its previous value.
                if (DateUtil.isbefoNowDate(dates)) {
                    showToast("就诊日期不能大于今天");
                } else {
                    visitDate = DateUtil.getDate(dates);
                    tvEditTextCaseVisitTime.setText(visitDate);
                }
            }
        });
        if (!mTimePickerView1.isShowing()) {
            mTimePickerView1.showAtLocation(setContentView());
        }
    }

    /**
     * GET of the staff list filtered by WorkerType, with isPermission false and empty hospitalCode
     * and keywords, using request code 4. The type parameter is read again inside the callback to
     * decide where the choice goes.
     */
    private void initPicker(int type) {
        initPostParams();
        mObjectMap.put("WorkerType", type);
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";
        mObjectMap.put("isPermission", false);
        mObjectMap.put("hospitalCode", "");
        mObjectMap.put("keywords", "");
        HttpHelper.doGet(this, 4, url, mObjectMap, AllDoctorBean.class, new HttpCallBack<AllDoctorBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllDoctorBean allDoctorBean) {
                try {
                    // For nurses a "--" entry with an empty code is put at index 0 of Items.
                    // Because the picker labels are built from Items, picker position 0 maps back
                    // to this entry.
                    if (type == 1) {
                        AllDoctorBean.ListBean listBean = new AllDoctorBean.ListBean();
                        listBean.WorkerName = "--";
                        listBean.WorkerCode = "";
                        allDoctorBean.Items.add(0, listBean);
                    }
                    initPickerData(allDoctorBean, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Builds the picker labels in the same order as Items, so onItemClick's position indexes Items
     * directly. An empty or null Items shows no picker, and each call creates a new picker.
     */
    private void initPickerData(AllDoctorBean allDoctorBean, int type) {
        if (!ListUtils.isEmpty(allDoctorBean.Items)) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (AllDoctorBean.ListBean listBean : allDoctorBean.Items) {
                arrayList.add(listBean.WorkerName);
            }
            ConditionPickerView conditionPickerView = new ConditionPickerView(this, arrayList);
            conditionPickerView.showAtLocation(setContentView());
            conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Type 1 writes the nurse and any other type writes the doctor; the label is
                    // updated so the screen matches what SaveCase will send.
                    if (type == 1) {
                        checkedNureseans = allDoctorBean.Items.get(position);
                        tvEditTextCaseNurseName.setText(checkedNureseans.WorkerName);
                    } else {
                        checkeddoctorbean = allDoctorBean.Items.get(position);
                        tvEditTextCaseDoctorName.setText(checkeddoctorbean.WorkerName);
                    }
                }
            });
        }
    }

    /**
     * Results other than RESULT_OK are ignored. Each branch reads its list straight from data,
     * which is assumed to be present when the result is OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The tag list is replaced as a whole, and the label is rebuilt from the new names.
            if (requestCode == 1) {
                selecteditem = data.getParcelableArrayListExtra("Selecteditem");
                ArrayList<String> stringArrayList = new ArrayList<>();
                for (CaseTagListItemsBean caseTagListItemsBean : selecteditem) {
                    stringArrayList.add(caseTagListItemsBean.Name);
                }
                tvEditTextCaseTags.setText(ListUtils.List2String(stringArrayList));
            } else if (requestCode == 2) {
                ArrayList<TextCaseProjectBean> checkedprojectBeanList = data.getParcelableArrayListExtra("CheckedprojectBeanList");
                for (TextCaseProjectBean textCaseProjectBean : checkedprojectBeanList) {
                    for (TextCaseProjectBean textCaseProjectBean1 : selectedProjectSecond) {
                        if (textCaseProjectBean.Code == textCaseProjectBean1.Code) {
                            textCaseProjectBean.Teeths = textCaseProjectBean1.Teeths;
                            textCaseProjectBean.context = textCaseProjectBean1.context;
                            textCaseProjectBean.Name = textCaseProjectBean1.Name;
                            textCaseProjectBean.HasFocus = textCaseProjectBean1.HasFocus;
                            textCaseProjectBean.IsChecked = textCaseProjectBean1.IsChecked;
                            textCaseProjectBean.SelectedPosition = textCaseProjectBean1.SelectedPosition;
                        }
                    }
                }
                // clear followed by addAll keeps the same list instance that the adapter and the
                // later save hold, instead of swapping in a new one.
                selectedProjectSecond.clear();
                selectedProjectSecond.addAll(checkedprojectBeanList);
                initData2ProjectListSecond();
            } else if (requestCode == 3) {
                ArrayList<TextCaseProjectBean> checkedprojectBeanList = data.getParcelableArrayListExtra("CheckedprojectBeanList");
                for (TextCaseProjectBean textCaseProjectBean : checkedprojectBeanList) {
                    for (TextCaseProjectBean textCaseProjectBean1 : selectedProjectFirst) {
                        if (textCaseProjectBean.Code == textCaseProjectBean1.Code) {
                            textCaseProjectBean.Teeths = textCaseProjectBean1.Teeths;
                            textCaseProjectBean.context = textCaseProjectBean1.context;
                            textCaseProjectBean.Name = textCaseProjectBean1.Name;
                            textCaseProjectBean.HasFocus = textCaseProjectBean1.HasFocus;
                            textCaseProjectBean.IsChecked = textCaseProjectBean1.IsChecked;
                            textCaseProjectBean.SelectedPosition = textCaseProjectBean1.SelectedPosition;
                        }
                    }
                }
                selectedProjectFirst.clear();
                selectedProjectFirst.addAll(checkedprojectBeanList);
                initData2ProjectList();
            } else if (requestCode == 4) {
                ArrayList<TextCaseProjectBean> CheckedProject = data.getParcelableArrayListExtra("CheckedProject");
                selectedProjectSecond.clear();
                selectedProjectSecond.addAll(CheckedProject);
                initData2ProjectListSecond();
            } else if (requestCode == 5) {
                ArrayList<TextCaseProjectBean> CheckedProject = data.getParcelableArrayListExtra("CheckedProject");
                selectedProjectFirst.clear();
                selectedProjectFirst.addAll(CheckedProject);
                initData2ProjectList();
            } else if (requestCode == 6) {
                TemplateDetails templateDetails = (TemplateDetails) data.getSerializableExtra("SystemTemplate");
                if (isFirrstVisit) {
                    // The list is emptied first, so afterwards it holds only the sections the
                    // template supplies, in the order 1, 2, 3, 4, 6, 5, 7, 8. No Code 9 section is
                    // produced, so doctor advice and earlier tooth entries do not survive a
                    // template.
                    selectedProjectSecond.clear();
                    if (templateDetails.ZS != null) {
                        TextCaseProjectBean textCaseProjectBean01 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean : selectedProjectSecond) {
                            if (textCaseProjectBean.Code == 1) {
                                textCaseProjectBean01 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean01.Name = "主诉";
                        textCaseProjectBean01.Code = 1;
                        textCaseProjectBean01.IsChecked = false;
                        textCaseProjectBean01.context = templateDetails.ZS.Content;
                        selectedProjectSecond.add(textCaseProjectBean01);
                    }
                    if (templateDetails.XBS != null) {
                        TextCaseProjectBean textCaseProjectBean02 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean : selectedProjectSecond) {
                            if (textCaseProjectBean.Code == 2) {
                                textCaseProjectBean02 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean02.Name = "现病史";
                        textCaseProjectBean02.Code = 2;
                        textCaseProjectBean02.IsChecked = false;
                        textCaseProjectBean02.context = templateDetails.XBS.Content;
                        selectedProjectSecond.add(textCaseProjectBean02);
                    }
                    if (templateDetails.JWS != null) {
                        TextCaseProjectBean textCaseProjectBean03 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean : selectedProjectSecond) {
                            if (textCaseProjectBean.Code == 3) {
                                textCaseProjectBean03 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean03.Name = "既往史";
                        textCaseProjectBean03.Code = 3;
                        textCaseProjectBean03.IsChecked = false;
                        textCaseProjectBean03.context = templateDetails.JWS.Content;
                        selectedProjectSecond.add(textCaseProjectBean03);
                    }
                    if (templateDetails.JC != null) {
                        TextCaseProjectBean textCaseProjectBean04 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean : selectedProjectSecond) {
                            if (textCaseProjectBean.Code == 4) {
                                textCaseProjectBean04 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean04.Name = "检查";
                        textCaseProjectBean04.Code = 4;
                        textCaseProjectBean04.IsChecked = false;
                        // Structured sections get a single entry whose description is the template
                        // text, whose time key is the current millis, and which has no tooth
                        // positions or images.
                        TeethBean teethBean=new TeethBean();
                        teethBean.time=System.currentTimeMillis();
                        teethBean.Description=templateDetails.JC.Content;
                        textCaseProjectBean04.Teeths=new ArrayList<>();
                        textCaseProjectBean04.Teeths.add(teethBean);
                        selectedProjectSecond.add(textCaseProjectBean04);
                    }
                    if (templateDetails.XGJC != null) {
                        TextCaseProjectBean textCaseProjectBean06 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean : selectedProjectSecond) {
                            if (textCaseProjectBean.Code == 6) {
                                textCaseProjectBean06 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean06.Name = "X光检查";
                        textCaseProjectBean06.Code = 6;
                        textCaseProjectBean06.IsChecked = false;
                        TeethBean teethBean=new TeethBean();
                        teethBean.time=System.currentTimeMillis();
                        teethBean.Description=templateDetails.XGJC.Content;
                        textCaseProjectBean06.Teeths=new ArrayList<>();
                        textCaseProjectBean06.Teeths.add(teethBean);
                        selectedProjectSecond.add(textCaseProjectBean06);
                    }
                    if (templateDetails.ZD != null) {
                        TextCaseProjectBean textCaseProjectBean05 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean : selectedProjectSecond) {
                            if (textCaseProjectBean.Code == 5) {
                                textCaseProjectBean05 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean05.Name = "诊断";
                        textCaseProjectBean05.Code = 5;
                        textCaseProjectBean05.IsChecked = false;
                        TeethBean teethBean=new TeethBean();
                        teethBean.time=System.currentTimeMillis();
                        teethBean.Description=templateDetails.ZD.Content;
                        textCaseProjectBean05.Teeths=new ArrayList<>();
                        textCaseProjectBean05.Teeths.add(teethBean);
                        selectedProjectSecond.add(textCaseProjectBean05);
                    }
                    if (templateDetails.ZLJH != null) {
                        TextCaseProjectBean textCaseProjectBean07 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean : selectedProjectSecond) {
                            if (textCaseProjectBean.Code == 7) {
                                textCaseProjectBean07 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean07.Name = "治疗计划";
                        textCaseProjectBean07.Code = 7;
                        textCaseProjectBean07.IsChecked = false;
                        TeethBean teethBean=new TeethBean();
                        teethBean.time=System.currentTimeMillis();
                        teethBean.Description=templateDetails.ZLJH.Content;
                        textCaseProjectBean07.Teeths=new ArrayList<>();
                        textCaseProjectBean07.Teeths.add(teethBean);
                        selectedProjectSecond.add(textCaseProjectBean07);
                    }
                    if (templateDetails.ZL != null) {
                        TextCaseProjectBean textCaseProjectBean08 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean : selectedProjectSecond) {
                            if (textCaseProjectBean.Code == 8) {
                                textCaseProjectBean08 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean08.Name = "治疗";
                        textCaseProjectBean08.Code = 8;
                        textCaseProjectBean08.IsChecked = false;
                        TeethBean teethBean=new TeethBean();
                        teethBean.time=System.currentTimeMillis();
                        teethBean.Description=templateDetails.ZL.Content;
                        textCaseProjectBean08.Teeths=new ArrayList<>();
                        textCaseProjectBean08.Teeths.add(teethBean);
                        selectedProjectSecond.add(textCaseProjectBean08);
                    }
                    initData2ProjectListSecond();
                } else {
                    // Same rebuild for the first-visit list, in the same section order.
                    selectedProjectFirst.clear();
                    if (templateDetails.ZS != null) {
                        TextCaseProjectBean textCaseProjectBean01 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean : selectedProjectFirst) {
                            if (textCaseProjectBean.Code == 1) {
                                textCaseProjectBean01 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean01.Name = "主诉";
                        textCaseProjectBean01.Code = 1;
                        textCaseProjectBean01.IsChecked = false;
                        textCaseProjectBean01.context = templateDetails.ZS.Content;
                        selectedProjectFirst.add(textCaseProjectBean01);
                    }
                    if (templateDetails.XBS != null) {
                        TextCaseProjectBean textCaseProjectBean02 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean : selectedProjectFirst) {
                            if (textCaseProjectBean.Code == 2) {
                                textCaseProjectBean02 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean02.Name = "现病史";
                        textCaseProjectBean02.Code = 2;
                        textCaseProjectBean02.IsChecked = false;
                        textCaseProjectBean02.context = templateDetails.XBS.Content;
                        selectedProjectFirst.add(textCaseProjectBean02);
                    }
                    if (templateDetails.JWS != null) {
                        TextCaseProjectBean textCaseProjectBean03 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean : selectedProjectFirst) {
                            if (textCaseProjectBean.Code == 3) {
                                textCaseProjectBean03 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean03.Name = "既往史";
                        textCaseProjectBean03.Code = 3;
                        textCaseProjectBean03.IsChecked = false;
                        textCaseProjectBean03.context = templateDetails.JWS.Content;
                        selectedProjectFirst.add(textCaseProjectBean03);
                    }
                    if (templateDetails.JC != null) {
                        TextCaseProjectBean textCaseProjectBean04 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean : selectedProjectFirst) {
                            if (textCaseProjectBean.Code == 4) {
                                textCaseProjectBean04 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean04.Name = "检查";
                        textCaseProjectBean04.Code = 4;
                        textCaseProjectBean04.IsChecked = false;
                        TeethBean teethBean=new TeethBean();
                        teethBean.time=System.currentTimeMillis();
                        teethBean.Description=templateDetails.JC.Content;
                        textCaseProjectBean04.Teeths=new ArrayList<>();
                        textCaseProjectBean04.Teeths.add(teethBean);
                        selectedProjectFirst.add(textCaseProjectBean04);
                    }
                    if (templateDetails.XGJC != null) {
                        TextCaseProjectBean textCaseProjectBean06 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean : selectedProjectFirst) {
                            if (textCaseProjectBean.Code == 6) {
                                textCaseProjectBean06 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean06.Name = "X光检查";
                        textCaseProjectBean06.Code = 6;
                        textCaseProjectBean06.IsChecked = false;
                        TeethBean teethBean=new TeethBean();
                        teethBean.time=System.currentTimeMillis();
                        teethBean.Description=templateDetails.XGJC.Content;
                        textCaseProjectBean06.Teeths=new ArrayList<>();
                        textCaseProjectBean06.Teeths.add(teethBean);
                        selectedProjectFirst.add(textCaseProjectBean06);
                    }
                    if (templateDetails.ZD != null) {
                        TextCaseProjectBean textCaseProjectBean05 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean : selectedProjectFirst) {
                            if (textCaseProjectBean.Code == 5) {
                                textCaseProjectBean05 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean05.Name = "诊断";
                        textCaseProjectBean05.Code = 5;
                        textCaseProjectBean05.IsChecked = false;
                        TeethBean teethBean=new TeethBean();
                        teethBean.time=System.currentTimeMillis();
                        teethBean.Description=templateDetails.ZD.Content;
                        textCaseProjectBean05.Teeths=new ArrayList<>();
                        textCaseProjectBean05.Teeths.add(teethBean);
                        selectedProjectFirst.add(textCaseProjectBean05);
                    }
                    if (templateDetails.ZLJH != null) {
                        TextCaseProjectBean textCaseProjectBean07 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean : selectedProjectFirst) {
                            if (textCaseProjectBean.Code == 7) {
                                textCaseProjectBean07 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean07.Name = "治疗计划";
                        textCaseProjectBean07.Code = 7;
                        textCaseProjectBean07.IsChecked = false;
                        TeethBean teethBean=new TeethBean();
                        teethBean.time=System.currentTimeMillis();
                        teethBean.Description=templateDetails.ZLJH.Content;
                        textCaseProjectBean07.Teeths=new ArrayList<>();
                        textCaseProjectBean07.Teeths.add(teethBean);
                        selectedProjectFirst.add(textCaseProjectBean07);
                    }
                    if (templateDetails.ZL != null) {
                        TextCaseProjectBean textCaseProjectBean08 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean : selectedProjectFirst) {
                            if (textCaseProjectBean.Code == 8) {
                                textCaseProjectBean08 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean08.Name = "治疗";
                        textCaseProjectBean08.Code = 8;
                        textCaseProjectBean08.IsChecked = false;
                        TeethBean teethBean=new TeethBean();
                        teethBean.time=System.currentTimeMillis();
                        teethBean.Description=templateDetails.ZL.Content;
                        textCaseProjectBean08.Teeths=new ArrayList<>();
                        textCaseProjectBean08.Teeths.add(teethBean);
                        selectedProjectFirst.add(textCaseProjectBean08);
                    }
                }
                // Runs after either branch, so the first-visit adapter is refreshed, and created
                // if needed, even when the template went to the second-visit list.
                initData2ProjectList();
            }
        }
    }

    /**
     * The code argument is the Code of the tapped section. The editor gets that code, the hospital
     * code and the whole active list; its reply (request code 4 or 5) replaces that list.
     */
    @Override
    public void OnItemClick(int code) {
        Bundle bundle1 = new Bundle();
        bundle1.putInt("Code", code);
        if (isFirrstVisit) {
            bundle1.putString("HospitalCode", hospitalCode);
            bundle1.putParcelableArrayList("SelectedProject", selectedProjectSecond);
            toActivityForResult(EditCaseActivity.class, bundle1, 4);
        } else {
            bundle1.putString("HospitalCode", hospitalCode);
            bundle1.putParcelableArrayList("SelectedProject", selectedProjectFirst);
            toActivityForResult(EditCaseActivity.class, bundle1, 5);
        }
    }

    @Override
    public void OnImgClick(ArrayList<String> imgs, int positions) {

    }

    /**
     * Runs before every save. It snapshots the active tab's X-ray section (Code 6) into
     * teethBeanList, and gives uploadImage a separate copy to drain. The snapshot must be complete
     * before uploadImage starts, since the upload matches each image to its copy by time.
     */
    private void isUpLoadImg() {
        // Both pieces of upload state are reset on every save, so a save repeated after a failed
        // upload starts from the current sections and not from a half-drained copy.
        teethBeanList.clear();
        xInspecttextCaseProjectBean = null;
        if (isFirrstVisit) {
            for (TextCaseProjectBean textCaseProjectBean : selectedProjectSecond) {
                if (textCaseProjectBean.Code == 6) {
                    // The upload copy carries only time keys and image lists, so draining it in
                    // uploadImage leaves the bean shown in the adapter untouched.
                    xInspecttextCaseProjectBean = copyForUpload(textCaseProjectBean);
                    if (!ListUtils.isEmpty(textCaseProjectBean.Teeths)) {
                        // Snapshot entries copy the description, tooth positions and time but no
                        // images; uploadImage adds the image URLs in the order it processes them.
                        for (TeethBean teethBean : textCaseProjectBean.Teeths) {
                            TeethBean teethBean1 = new TeethBean();
                            teethBean1.Description = teethBean.Description;
                            teethBean1.tooths=new ArrayList<>();
                            teethBean1.time=teethBean.time;
                            if (!ListUtils.isEmpty(teethBean.tooths)){
                                teethBean1.tooths.addAll(teethBean.tooths);
                            }else {
                                teethBean1.tooths.addAll(new ArrayList<>());
                            }
                            teethBeanList.add(teethBean1);
                        }

                    }
                }
            }

        } else {
            for (TextCaseProjectBean textCaseProjectBean : selectedProjectFirst) {
                if (textCaseProjectBean.Code == 6) {
                    xInspecttextCaseProjectBean = copyForUpload(textCaseProjectBean);
                    if (!ListUtils.isEmpty(xInspecttextCaseProjectBean.Teeths)) {
                        for (TeethBean teethBean : textCaseProjectBean.Teeths) {
                            TeethBean teethBean1 = new TeethBean();
                            teethBean1.Description = teethBean.Description;
                            teethBean1.time=teethBean.time;
                            teethBean1.tooths=new ArrayList<>();
                            if (!ListUtils.isEmpty(teethBean.tooths)){
                                teethBean1.tooths.addAll(teethBean.tooths);
                            }else {
                                teethBean1.tooths.addAll(new ArrayList<>());
                            }
                            teethBeanList.add(teethBean1);
                        }
                    }
                }
            }

        }
        // With no X-ray section, or one with no entries, there is nothing to upload and the record
        // is saved at once.
        if (xInspecttextCaseProjectBean == null) {
            SaveCase();
        } else {
            if (ListUtils.isEmpty(xInspecttextCaseProjectBean.Teeths)){
                SaveCase();
            }else {
                uploadImage();
            }
        }
    }

    /**
     * Builds the list that uploadImage drains: one entry per source entry, holding its time key
     * and a separate copy of its image list. For example, a source with entries {T, [a, b]} and
     * {T+1, none} gives a copy with {T, [a, b]} and {T+1, null}.
     */
    private TextCaseProjectBean copyForUpload(TextCaseProjectBean source) {
        TextCaseProjectBean copy = new TextCaseProjectBean();
        copy.Teeths = new ArrayList<>();
        if (!ListUtils.isEmpty(source.Teeths)) {
            for (TeethBean teethBean : source.Teeths) {
                TeethBean teethBean1 = new TeethBean();
                teethBean1.time = teethBean.time;
                if (!ListUtils.isEmpty(teethBean.imgs)) {
                    teethBean1.imgs = new ArrayList<>(teethBean.imgs);
                }
                copy.Teeths.add(teethBean1);
            }
        }
        return copy;
    }

    /**
     * mObjectMap is cleared first, so fields left from earlier requests, such as WorkerType from
     * the staff list, are not posted with the record.
     */
    private void SaveCase() {
        mObjectMap.clear();
        mObjectMap.put("Id", Id);
        mObjectMap.put("CaseCode", CaseCode);
        mObjectMap.put("PatientCode", patientCode);
        mObjectMap.put("VisitingTime", visitDate);
        // CaseType follows the active tab: 1 when the second-visit tab is active, 0 otherwise.
        if (isFirrstVisit)
            mObjectMap.put("CaseType", 1);
        else
            mObjectMap.put("CaseType", 0);
        mObjectMap.put("DoctorCode", checkeddoctorbean.WorkerCode);
        // A null nurse is sent as an empty NurseCode, the same value the "--" picker entry
        // produces.
        if (checkedNureseans != null) {
            mObjectMap.put("NurseCode", checkedNureseans.WorkerCode);
        } else {
            mObjectMap.put("NurseCode", "");
        }
        mObjectMap.put("Aim", "");
        List<CaseItemBean> caseItemBeens = new ArrayList<>();
        // Text sections go into their own keys: Code 1 MainSuit, 2 MedicalHistory, 3 PastHistory,
        // 9 DoctorAdvice. Structured sections become CaseItemBean entries using the reverse of the
        // load mapping: Code 4 to Type 0, 5 to 2, 6 to 1, 7 to 3, 8 to 4. A section missing from
        // the list sends no key and no items.
        if (isFirrstVisit) {
            for (TextCaseProjectBean textCaseProjectBean : selectedProjectSecond) {
                if (textCaseProjectBean.Code == 1) {
                    mObjectMap.put("MainSuit", textCaseProjectBean.context);
                } else if (textCaseProjectBean.Code == 2) {
                    mObjectMap.put("MedicalHistory", textCaseProjectBean.context);
                } else if (textCaseProjectBean.Code == 3) {
                    mObjectMap.put("PastHistory", textCaseProjectBean.context);
                } else if (textCaseProjectBean.Code == 9) {
                    mObjectMap.put("DoctorAdvice", textCaseProjectBean.context);
                } else if (textCaseProjectBean.Code == 4) {///检查0，2诊断，1X光图像
                    if (!ListUtils.isEmpty(textCaseProjectBean.Teeths)) {
                        for (TeethBean teethBean : textCaseProjectBean.Teeths) {
                            CaseItemBean caseItemBean = new CaseItemBean();
                            caseItemBean.Content = teethBean.Description;
                            // Tooth positions are joined back into the single string form that the
                            // load side split with text2List.
                            caseItemBean.ToothPlace = ListUtils.List2String2(teethBean.tooths);
                            caseItemBean.Type = 0;
                            caseItemBeens.add(caseItemBean);
                        }
                    }
                } else if (textCaseProjectBean.Code == 5) {
                    if (!ListUtils.isEmpty(textCaseProjectBean.Teeths)) {
                        for (TeethBean teethBean : textCaseProjectBean.Teeths) {
                            CaseItemBean caseItemBean = new CaseItemBean();
                            caseItemBean.Content = teethBean.Description;
                            caseItemBean.ToothPlace = ListUtils.List2String2(teethBean.tooths);
                            caseItemBean.Type = 2;
                            caseItemBeens.add(caseItemBean);
                        }
                    }
                } else if (textCaseProjectBean.Code == 6) {
                    // The X-ray items come from teethBeanList, not from the bean's Teeths, because
                    // its imgs holds the URLs gathered during the upload.
                    for (TeethBean teethBean : teethBeanList) {
                        CaseItemBean caseItemBean = new CaseItemBean();
                        caseItemBean.Content = teethBean.Description;
                        caseItemBean.ToothPlace = ListUtils.List2String2(teethBean.tooths);
                        caseItemBean.Type = 1;
                        caseItemBean.Images = ListUtils.List2String2(teethBean.imgs);
                        caseItemBeens.add(caseItemBean);
                    }
                } else if (textCaseProjectBean.Code == 7) {
                    if (!ListUtils.isEmpty(textCaseProjectBean.Teeths)) {
                        for (TeethBean teethBean : textCaseProjectBean.Teeths) {
                            CaseItemBean caseItemBean = new CaseItemBean();
                            caseItemBean.Content = teethBean.Description;
                            caseItemBean.ToothPlace = ListUtils.List2String2(teethBean.tooths);
                            caseItemBean.Type = 3;
                            caseItemBeens.add(caseItemBean);
                        }
                    }
                } else if (textCaseProjectBean.Code == 8) {
                    if (!ListUtils.isEmpty(textCaseProjectBean.Teeths)) {
                        for (TeethBean teethBean : textCaseProjectBean.Teeths) {
                            CaseItemBean caseItemBean = new CaseItemBean();
                            caseItemBean.Content = teethBean.Description;
                            caseItemBean.ToothPlace = ListUtils.List2String2(teethBean.tooths);
                            caseItemBean.Type = 4;
                            caseItemBeens.add(caseItemBean);
                        }
                    }
                }
            }
        } else {
            for (TextCaseProjectBean textCaseProjectBean : selectedProjectFirst) {
                if (textCaseProjectBean.Code == 1) {
                    mObjectMap.put("MainSuit", textCaseProjectBean.context);
                } else if (textCaseProjectBean.Code == 2) {
                    mObjectMap.put("MedicalHistory", textCaseProjectBean.context);
                } else if (textCaseProjectBean.Code == 3) {
                    mObjectMap.put("PastHistory", textCaseProjectBean.context);
                } else if (textCaseProjectBean.Code == 9) {
                    mObjectMap.put("DoctorAdvice", textCaseProjectBean.context);
                } else if (textCaseProjectBean.Code == 4) {///检查0，2诊断，1X光图像
                    if (!ListUtils.isEmpty(textCaseProjectBean.Teeths)) {
                        for (TeethBean teethBean : textCaseProjectBean.Teeths) {
                            CaseItemBean caseItemBean = new CaseItemBean();
                            caseItemBean.Content = teethBean.Description;
                            caseItemBean.ToothPlace = ListUtils.List2String2(teethBean.tooths);
                            caseItemBean.Type = 0;
                            caseItemBeens.add(caseItemBean);
                        }
                    }
                } else if (textCaseProjectBean.Code == 5) {
                    if (!ListUtils.isEmpty(textCaseProjectBean.Teeths)) {
                        for (TeethBean teethBean : textCaseProjectBean.Teeths) {
                            CaseItemBean caseItemBean = new CaseItemBean();
                            caseItemBean.Content = teethBean.Description;
                            caseItemBean.ToothPlace = ListUtils.List2String2(teethBean.tooths);
                            caseItemBean.Type = 2;
                            caseItemBeens.add(caseItemBean);
                        }
                    }
                } else if (textCaseProjectBean.Code == 6) {
                    // As in the second-visit branch, X-ray items come from teethBeanList so that
                    // they carry the uploaded image URLs.
                    for (TeethBean teethBean : teethBeanList) {
                        CaseItemBean caseItemBean = new CaseItemBean();
                        caseItemBean.Content = teethBean.Description;
                        caseItemBean.ToothPlace = ListUtils.List2String2(teethBean.tooths);
                        caseItemBean.Type = 1;
                        caseItemBean.Images = ListUtils.List2String2(teethBean.imgs);
                        caseItemBeens.add(caseItemBean);
                    }
                } else if (textCaseProjectBean.Code == 7) {
                    if (!ListUtils.isEmpty(textCaseProjectBean.Teeths)) {
                        for (TeethBean teethBean : textCaseProjectBean.Teeths) {
                            CaseItemBean caseItemBean = new CaseItemBean();
                            caseItemBean.Content = teethBean.Description;
                            caseItemBean.ToothPlace = ListUtils.List2String2(teethBean.tooths);
                            caseItemBean.Type = 3;
                            caseItemBeens.add(caseItemBean);
                        }
                    }
                } else if (textCaseProjectBean.Code == 8) {
                    if (!ListUtils.isEmpty(textCaseProjectBean.Teeths)) {
                        for (TeethBean teethBean : textCaseProjectBean.Teeths) {
                            CaseItemBean caseItemBean = new CaseItemBean();
                            caseItemBean.Content = teethBean.Description;
                            caseItemBean.ToothPlace = ListUtils.List2String2(teethBean.tooths);
                            caseItemBean.Type = 4;
                            caseItemBeens.add(caseItemBean);
                        }
                    }
                }
            }
        }
        // Fixed values mark this as a text case with no case image; the tag selection goes along
        // as CaseRelationList.
        mObjectMap.put("CaseItemList", caseItemBeens);
        mObjectMap.put("IsImageCase", false);
        mObjectMap.put("CaseImage", "");
        mObjectMap.put("CaseRelationList", selecteditem);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/SaveCase";
        // On success the screen closes with RESULT_OK for the caller; on error a toast is shown
        // and the edits stay on screen for another try.
        HttpHelper.doPost(this, 4, url, mObjectMap, SuccessRequest.class, new HttpCallBack<SuccessRequest>() {
            @Override
            public void onSuccess(int requestCode, String json, SuccessRequest successRequest) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Recursively handles the first image of the first entry in the upload copy, removing entries
     * and images as it goes, and calls SaveCase once the copy is empty. For example, with entries
     * {T, [remote r, local p]} and {T+1, none}: r is recorded at once, p is uploaded and its
     * returned URL recorded, entry T is removed, entry T+1 is removed because it has no images,
     * and then SaveCase runs.
     */
    private void uploadImage() {
        if (ListUtils.isEmpty(xInspecttextCaseProjectBean.Teeths)) {
            SaveCase();
        } else {
            // An entry without images has nothing to upload, so it is dropped and the next entry
            // is tried.
            if (ListUtils.isEmpty(xInspecttextCaseProjectBean.Teeths.get(0).imgs)){
                xInspecttextCaseProjectBean.Teeths.remove(0);
                uploadImage();
            }else {
                // Stored in a field because the upload callback runs later and must know which
                // snapshot entry to append to.
                time=xInspecttextCaseProjectBean.Teeths.get(0).time;
                // A path containing "http" is already on the server, so its URL is recorded
                // directly without an upload and the chain goes on synchronously.
                if (xInspecttextCaseProjectBean.Teeths.get(0).imgs.get(0).contains("http")) {
                    for (TeethBean teethBean: teethBeanList){
                        if (time==teethBean.time){
                            if (ListUtils.isEmpty(teethBean.imgs)){
                                teethBean.imgs=new ArrayList<>();
                            }
                            teethBean.imgs.add(xInspecttextCaseProjectBean.Teeths.get(0).imgs.get(0));
                        }
                    }
                    LogUtil.d("图片的路径",xInspecttextCaseProjectBean.Teeths.get(0).imgs.get(0));
                    // The handled image is removed from the copy so the next call moves on to the
                    // following image or entry.
                    xInspecttextCaseProjectBean.Teeths.get(0).imgs.remove(0);
                    if (ListUtils.isEmpty(xInspecttextCaseProjectBean.Teeths.get(0).imgs)) {
                        if (ListUtils.isEmpty(xInspecttextCaseProjectBean.Teeths)) {
                            SaveCase();
                        } else {
                            xInspecttextCaseProjectBean.Teeths.remove(0);
                            uploadImage();
                        }
                    } else {
                        uploadImage();
                    }
                } else {
                    // A local path is compressed through ImageUtils and then uploaded with type 2.
                    // The chain continues only inside the callback, so images are sent one at a
                    // time and in order.
                    HttpHelper.upLoadImage(this, ImageUtils.Compress(xInspecttextCaseProjectBean.Teeths.get(0).imgs.get(0)), 2, new HttpCallBack<HeadImage>() {
                        @Override
                        public void onSuccess(int requestCode, String json, HeadImage headImage) {
                            // The returned URL is appended to the snapshot entry with the same
                            // time key, which keeps each entry's URLs in the same order as its
                            // images.
                            for (TeethBean teethBean: teethBeanList){
                                if (time==teethBean.time){
                                    if (ListUtils.isEmpty(teethBean.imgs)){
                                        teethBean.imgs=new ArrayList<>();
                                    }
                                    teethBean.imgs.add(headImage.getUrl());
                                }
                            }
                            xInspecttextCaseProjectBean.Teeths.get(0).imgs.remove(0);
                            LogUtil.d("图片的路径",headImage.getUrl());
                            if (ListUtils.isEmpty(xInspecttextCaseProjectBean.Teeths.get(0).imgs)) {
                                if (ListUtils.isEmpty(xInspecttextCaseProjectBean.Teeths)) {
                                    SaveCase();
                                } else {
                                    xInspecttextCaseProjectBean.Teeths.remove(0);
                                    uploadImage();
                                }
                            } else {
                                uploadImage();
                            }
                        }

                        @Override
                        public void onError(int ErrorCode, String ErrorMessage) {
                            // On failure the chain stops here. SaveCase is not called, and the
                            // next save starts again from a fresh copy of the X-ray section.
                            showToast("图片上传失败");
                        }
                    });
                }
            }
        }
    }

}
