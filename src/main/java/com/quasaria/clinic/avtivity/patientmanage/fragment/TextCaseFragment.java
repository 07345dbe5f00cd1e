/*
 * Builds and submits a text dental case record for one patient, using either a nine-section form
 * or a three-section form depending on isFirrstVisit. Patient, doctor, nurse, visit date, tags and
 * section contents come from pickers and sub-activities, and their results return through
 * onActivityResult by request code. Submitting checks the header fields, uploads any X-ray images
 * one at a time while collecting their URLs in teethBeanList, and only then posts the case in
 * SaveCase. If the server reports an unlinked booking, a dialog leads to RelationCase before the
 * host activity closes with the new case Id and CaseCode.
 */
package com.quasaria.clinic.avtivity.patientmanage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.bean.HeadImage;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.PatientPatlogTypeBean;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.golden.bean.AddCaseSuccessBean;
import com.quasaria.clinic.avtivity.history.activity.MedicalTemplateNewActivity;
import com.quasaria.clinic.avtivity.history.bean.TemplateDetails;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.patientmanage.activity.CasetagListActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.EditCaseActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.EditTextCaseProjectActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.SearchPatientActivity;
import com.quasaria.clinic.avtivity.patientmanage.adapter.TextCaseProjectAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.CaseItemBean;
import com.quasaria.clinic.avtivity.patientmanage.bean.CaseTagListItemsBean;
import com.quasaria.clinic.avtivity.patientmanage.bean.TeethBean;
import com.quasaria.clinic.avtivity.patientmanage.bean.TextCaseProjectBean;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ImageUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registers itself as the item listener of both project adapters, so a tap on a section in either
 * list reaches OnItemClick. That method then uses isFirrstVisit to choose which list to send and
 * which request code to use.
 */
public class TextCaseFragment extends BaseFragment implements TextCaseProjectAdapter.OnItemClickListener {
    @BindView(R.id.tv_add_text_case_patient_name)
    TextView tvAddTextCasePatientName;
    @BindView(R.id.tv_add_text_case_doctor_name)
    TextView tvAddTextCaseDoctorName;
    @BindView(R.id.tv_add_text_case_doctor_name_right_icon)
    TextView tvAddTextCaseDoctorNameRightIcon;
    @BindView(R.id.tv_add_text_case_nurse_name)
    TextView tvAddTextCaseNurseName;
    @BindView(R.id.tv_add_text_case_nurse_name_right_icon)
    TextView tvAddTextCaseNurseNameRightIcon;
    @BindView(R.id.rl_add_text_case_nurse_name)
    RelativeLayout rlAddTextCaseNurseName;
    @BindView(R.id.tv_add_text_case_visit_time)
    TextView tvAddTextCaseVisitTime;
    @BindView(R.id.tv_add_text_case_visit_time_right_icon)
    TextView tvAddTextCaseVisitTimeRightIcon;
    @BindView(R.id.tv_add_text_case_tags)
    TextView tvAddTextCaseTags;
    @BindView(R.id.tv_add_text_case_tags_right_icon)
    TextView tvAddTextCaseTagsRightIcon;
    /**
     * Address-book icon. initData shows it only in selectable-patient mode, where tapping the
     * patient row opens the patient search.
     */
    @BindView(R.id.tv_add_text_case_address_book)
    TextView tvAddTextCaseAddressBook;
    @BindView(R.id.tv_add_text_case_edit_project_right_icon)
    TextView tvAddTextCaseEditProjectRightIcon;
    /**
     * Row that opens the section chooser. initData2ProjectListSecond makes it visible and
     * initData2ProjectList hides it, so it shows only while the three-section form is active.
     */
    @BindView(R.id.rl_add_text_case_edit_project)
    RelativeLayout rlAddTextCaseEditProject;
    /**
     * Shows selectedProjectFirst through textCaseProjectAdapterFirst; rcvProjectListSecond below
     * shows selectedProjectSecond. Only one of the two is visible at a time.
     */
    @BindView(R.id.rcv_project_list)
    RecyclerView rcvProjectList;
    @BindView(R.id.rcv_project_list_second)
    RecyclerView rcvProjectListSecond;
    @BindView(R.id.tv_add_text_case_first_visit)
    TextView tvAddTextCaseFirstVisit;
    @BindView(R.id.tv_add_text_case_second_visit)
    TextView tvAddTextCaseSecondVisit;

    /**
     * Date text that is shown in the field and sent as VisitingTime. It starts as
     * DateUtil.getNowDates() and changes only when the date picker accepts a date.
     */
    private String visitDate;
    /**
     * Null until the tag screen returns. It is handed to that screen as the current selection and
     * sent as CaseRelationList, so a case saved without picking tags sends null there.
     */
    private ArrayList<CaseTagListItemsBean> selecteditem;
    /**
     * Doctor whose WorkerCode goes into SaveCase and RelationCase. It is preset from login data
     * when WorkerType is "0", otherwise taken from the CasePatientDetails response, and the picker
     * can replace it either way.
     */
    private AllDoctorBean.ListBean checkeddoctorbean;
    /**
     * Null until a nurse is picked, and SaveCase then sends an empty NurseCode. Picking the "--"
     * placeholder also ends up sending an empty code.
     */
    private AllDoctorBean.ListBean checkedNureseans;
    /**
     * patientId drives the visit-type lookup and RelationCase, while patientCode is sent in
     * SaveCase. An empty patientCode at creation turns on selectable-patient mode.
     */
    private String patientId;
    private String patientCode;
    /**
     * Both lists are the same instances the adapters receive through setData. Edits therefore
     * mutate them in place with clear and addAll, then push them to the adapter again.
     */
    private ArrayList<TextCaseProjectBean> selectedProjectSecond = new ArrayList<>();
    private ArrayList<TextCaseProjectBean> selectedProjectFirst = new ArrayList<>();
    private TextCaseProjectAdapter textCaseProjectAdapterSecond;
    private TextCaseProjectAdapter textCaseProjectAdapterFirst;
    /**
     * Set to true by initSecondVisit and to false by initFirstVisit. True selects
     * selectedProjectSecond, request codes 2 and 4, and CaseType 1. False selects
     * selectedProjectFirst, request codes 3 and 5, and CaseType 0.
     */
    private boolean isFirrstVisit;//用于标识是初诊还是复诊
    /**
     * Both pickers are created lazily on first use and reused afterwards. Their listeners are
     * replaced on every open.
     */
    private ConditionPickerView conditionPickerView;
    private TimePickerView mTimePickerView1;
    /**
     * Working copies of the X-ray entries, rebuilt at each submit by isUpLoadImg. Upload callbacks
     * add URLs to them, and SaveCase builds its Code 6 rows only from this list.
     */
    List<TeethBean> teethBeanList = new ArrayList<>();
    /**
     * During a submit this first points at the X-ray section. isUpLoadImg then replaces it with a
     * queue bean holding only entry times and image paths, which uploadImage consumes from the
     * front.
     */
    private TextCaseProjectBean xInspecttextCaseProjectBean;
    /**
     * Time of the entry whose image is being uploaded. Only one upload runs at a time, so the
     * callback uses this value to find the matching teethBeanList entry.
     */
    private long time;
    /**
     * True when the fragment is created with an empty PatientCode. It enables the patient search
     * and skips the initial visit-type lookup.
     */
    private boolean isEditPatient = false;

    /**
     * initData reads these three argument keys back. A null or empty patientCode makes the
     * fragment let the user choose the patient instead of using a fixed one.
     */
    public static TextCaseFragment newInstance(String patientName, String patientCode, String PatientId) {
        Bundle args = new Bundle();
        TextCaseFragment fragment = new TextCaseFragment();
        args.putString("PatientName", patientName);
        args.putString("PatientCode", patientCode);
        args.putString("PatientId", PatientId);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No presenter is attached; every network call in this fragment goes directly through
     * HttpHelper.
     */
    @Override
    protected void bindPresenter() {

    }

    @Override
    public int setContentView() {
        // Besides naming the layout, this id is passed as the anchor argument to the pickers'
        // showAtLocation.
        return R.layout.fragement_text_case;
    }

    @Override
    public void initView() {
        // These text views show glyphs from the application's icon font rather than ordinary
        // characters, so their text only renders correctly with this typeface.
        tvAddTextCaseDoctorNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAddTextCaseNurseNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAddTextCaseVisitTimeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAddTextCaseTagsRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAddTextCaseEditProjectRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAddTextCaseAddressBook.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    protected void initData(Bundle data) {
        // Layout status starts at 0. It moves to 1 when the patient lookup succeeds, or straight
        // away when there is no patient to look up, and to 2 when the lookup fails.
        showLayoutStatus(0);
        if (data != null) {
            tvAddTextCasePatientName.setText(data.getString("PatientName"));
            patientCode = data.getString("PatientCode");
            patientId = data.getString("PatientId");
            // TextUtils.isEmpty treats null and "" alike, so a missing PatientCode argument also
            // switches to selectable-patient mode.
            if(TextUtils.isEmpty(patientCode)){
                isEditPatient = true;
            }
        }
        // Each RecyclerView gets its own LayoutManager, because one manager instance cannot be
        // attached to two views.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvProjectListSecond.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManagesfirstr = new LinearLayoutManager(getActivity());
        linearLayoutManagesfirstr.setOrientation(LinearLayoutManager.VERTICAL);
        rcvProjectList.setLayoutManager(linearLayoutManagesfirstr);
        // The second list is built first and the first list last. Since initData2ProjectList hides
        // the edit-project row, the row stays hidden until the three-section form is selected.
        initSecondProjectData();
        initProjectData();
        if(isEditPatient){
            tvAddTextCaseAddressBook.setVisibility(View.VISIBLE);
        }else{
            tvAddTextCaseAddressBook.setVisibility(View.GONE);
        }
        // When the logged-in worker has WorkerType "0" they become the default doctor.
        // getPatientPatlogType then leaves the doctor alone, so this choice is not overwritten.
        if (SPUtil.getString("WorkerType", "").equals("0")) {
            checkeddoctorbean = new AllDoctorBean.ListBean();
            checkeddoctorbean.WorkerCode = SPUtil.getString("WorkerCode", "");
            checkeddoctorbean.WorkerName = SPUtil.getString("WorkerName", "");
            tvAddTextCaseDoctorName.setText(checkeddoctorbean.WorkerName);
        }
        // The visit date defaults to today and is shown in the field right away.
        visitDate = DateUtil.getNowDates();
        tvAddTextCaseVisitTime.setText(visitDate);
        initSetting2View();
        // For a known patient, the form mode is chosen in the lookup callback. Otherwise neither
        // initFirstVisit nor initSecondVisit runs here, so isFirrstVisit keeps its default false
        // until a tab is tapped or a patient is picked.
        if (!isEditPatient) {
            getPatientPatlogType(patientId);
        } else {
            showLayoutStatus(1);
        }
    }

    @Override
    protected void refreshData() {
    }

    /**
     * Appends nine unchecked sections with codes 1 to 9, placing X-ray (code 6) before diagnosis
     * (code 5); the template import rebuilds sections in the same order. It adds without clearing
     * and ends by attaching the list to its adapter. initData calls it once.
     */
    private void initProjectData() {//初始化项目列表
        TextCaseProjectBean textCaseProjectBean01 = new TextCaseProjectBean();
        textCaseProjectBean01.Name = "主诉";
        textCaseProjectBean01.Code = 1;
        textCaseProjectBean01.IsChecked = false;
        selectedProjectFirst.add(textCaseProjectBean01);

        TextCaseProjectBean textCaseProjectBean02 = new TextCaseProjectBean();
        textCaseProjectBean02.Name = "现病史";
        textCaseProjectBean02.Code = 2;
        textCaseProjectBean02.IsChecked = false;
        selectedProjectFirst.add(textCaseProjectBean02);

        TextCaseProjectBean textCaseProjectBean03 = new TextCaseProjectBean();
        textCaseProjectBean03.Name = "既往史";
        textCaseProjectBean03.Code = 3;
        textCaseProjectBean03.IsChecked = false;
        selectedProjectFirst.add(textCaseProjectBean03);

        TextCaseProjectBean textCaseProjectBean04 = new TextCaseProjectBean();
        textCaseProjectBean04.Name = "检查";
        textCaseProjectBean04.Code = 4;
        textCaseProjectBean04.IsChecked = false;
        selectedProjectFirst.add(textCaseProjectBean04);

        TextCaseProjectBean textCaseProjectBean06 = new TextCaseProjectBean();
        textCaseProjectBean06.Name = "X光检查";
        textCaseProjectBean06.Code = 6;
        textCaseProjectBean06.IsChecked = false;
        selectedProjectFirst.add(textCaseProjectBean06);

        TextCaseProjectBean textCaseProjectBean05 = new TextCaseProjectBean();
        textCaseProjectBean05.Name = "诊断";
        textCaseProjectBean05.Code = 5;
        textCaseProjectBean05.IsChecked = false;
        selectedProjectFirst.add(textCaseProjectBean05);

        TextCaseProjectBean textCaseProjectBean07 = new TextCaseProjectBean();
        textCaseProjectBean07.Name = "治疗计划";
        textCaseProjectBean07.Code = 7;
        textCaseProjectBean07.IsChecked = false;
        selectedProjectFirst.add(textCaseProjectBean07);

        TextCaseProjectBean textCaseProjectBean08 = new TextCaseProjectBean();
        textCaseProjectBean08.Name = "治疗";
        textCaseProjectBean08.Code = 8;
        textCaseProjectBean08.IsChecked = false;
        selectedProjectFirst.add(textCaseProjectBean08);

        TextCaseProjectBean textCaseProjectBean09 = new TextCaseProjectBean();
        textCaseProjectBean09.Name = "医嘱";
        textCaseProjectBean09.Code = 9;
        textCaseProjectBean09.IsChecked = false;
        selectedProjectFirst.add(textCaseProjectBean09);
        initData2ProjectList();
    }

    /**
     * Appends the three sections of the short form, codes 1, 4 and 8, to selectedProjectSecond and
     * attaches that list. The codes match the nine-section list, so SaveCase maps both lists the
     * same way.
     */
    private void initSecondProjectData() {
        TextCaseProjectBean textCaseProjectBean01 = new TextCaseProjectBean();
        textCaseProjectBean01.Name = "主诉";
        textCaseProjectBean01.Code = 1;
        textCaseProjectBean01.IsChecked = false;
        selectedProjectSecond.add(textCaseProjectBean01);

        TextCaseProjectBean textCaseProjectBean04 = new TextCaseProjectBean();
        textCaseProjectBean04.Name = "检查";
        textCaseProjectBean04.Code = 4;
        textCaseProjectBean04.IsChecked = false;
        selectedProjectSecond.add(textCaseProjectBean04);

        TextCaseProjectBean textCaseProjectBean08 = new TextCaseProjectBean();
        textCaseProjectBean08.Name = "治疗";
        textCaseProjectBean08.Code = 8;
        textCaseProjectBean08.IsChecked = false;
        selectedProjectSecond.add(textCaseProjectBean08);
        initData2ProjectListSecond();
    }


    @Override
    protected void initListener() {
    }

    private void initSetting2View() {

    }

    /*判空过程*/
    private boolean isEmptyParmaeters(String filecode, TextView textView) {
        if (textView != null) {
            if (FormValidateNewDataUtils.instance(getActivity()).queryForIsRequired("Case", filecode) && TextUtils.isEmpty(textView.getText().toString().trim())) {
                String toast = FormValidateNewDataUtils.instance(getActivity()).queryForEmptyToast("Case", filecode);
                showToast(toast);
                return true;
            }
            return false;
        }
        return true;
    }

    @OnClick({R.id.rl_add_text_case_patient_name, R.id.rl_add_text_case_doctor_name, R.id.rl_add_text_case_nurse_name,
            R.id.rl_add_text_case_visit_time, R.id.rl_add_text_case_tags, R.id.rl_add_text_case_edit_project,
            R.id.tv_add_text_case_first_visit, R.id.tv_add_text_case_second_visit,R.id.tv_add_from_model})
    public void onViewClicked(View view) {
        // Request codes used: 1 for tags, 2 and 3 for section choice, 6 for a template and 7 for
        // patient search. OnItemClick uses 4 and 5. onActivityResult branches on these same
        // numbers.
        switch (view.getId()) {
            case R.id.rl_add_text_case_patient_name:
                // With a fixed patient, tapping the name row does nothing.
                if(isEditPatient){
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("Type", 1);
                    bundle3.putString("hint", "姓名/病历号/手机号");
                    toActivityForResult(SearchPatientActivity.class, bundle3, 7);
                }
                break;
            case R.id.rl_add_text_case_nurse_name:
                // Type 1 asks for nurses and puts a "--" entry first; type 0 asks for doctors.
                initPicker(1, true);
                break;
            case R.id.rl_add_text_case_visit_time://就诊时间
                initdatpicker();
                break;
            case R.id.rl_add_text_case_edit_project:
                Bundle bundle02 = new Bundle();
                // The chooser receives the active list so it can show the current selection. Its
                // result returns under code 2 for the three-section list or code 3 for the
                // nine-section list.
                if (isFirrstVisit) {
                    bundle02.putParcelableArrayList("SelectedProject", selectedProjectSecond);
                    toActivityForResult(EditTextCaseProjectActivity.class, bundle02, 2);
                } else {
                    bundle02.putParcelableArrayList("SelectedProject", selectedProjectFirst);
                    toActivityForResult(EditTextCaseProjectActivity.class, bundle02, 3);
                }
                break;
            case R.id.rl_add_text_case_doctor_name://选择医生
                initPicker(0, true);
                break;
            case R.id.rl_add_text_case_tags:
                Bundle bundle = new Bundle();
                // selecteditem is still null on the first visit to the tag screen.
                bundle.putParcelableArrayList("Selecteditem", selecteditem);
                toActivityForResult(CasetagListActivity.class, bundle, 1);
                break;
            case R.id.tv_add_text_case_first_visit:
                initFirstVisit();
                break;
            case R.id.tv_add_text_case_second_visit:
                initSecondVisit();
                break;
            case R.id.tv_add_from_model:
                // The template result, request code 6, is applied to whichever form is active when
                // it returns.
                toActivityForResult(MedicalTemplateNewActivity.class,6);
                break;
        }
    }

    /**
     * Switches to the three-section form. It sets the flag to true, swaps the tab colours and
     * backgrounds, and shows the second RecyclerView. Calling initData2ProjectListSecond again
     * makes the edit-project row visible, and the lists keep their content.
     */
    private void initSecondVisit() {
        isFirrstVisit = true;
        tvAddTextCaseFirstVisit.setTextColor(getResources().getColor(R.color.c_7a80fa));
        tvAddTextCaseSecondVisit.setTextColor(getResources().getColor(R.color.white));
        tvAddTextCaseSecondVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_press);
        tvAddTextCaseFirstVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_gray);
        rcvProjectListSecond.setVisibility(View.VISIBLE);
        rcvProjectList.setVisibility(View.GONE);
        initData2ProjectListSecond();
    }

    /**
     * Mirror of initSecondVisit for the nine-section form. Here initData2ProjectList hides the
     * edit-project row.
     */
    private void initFirstVisit() {
        isFirrstVisit = false;
        tvAddTextCaseSecondVisit.setTextColor(getResources().getColor(R.color.c_7a80fa));
        tvAddTextCaseFirstVisit.setTextColor(getResources().getColor(R.color.white));
        tvAddTextCaseFirstVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_press);
        tvAddTextCaseSecondVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_gray);
        rcvProjectListSecond.setVisibility(View.GONE);
        rcvProjectList.setVisibility(View.VISIBLE);
        initData2ProjectList();
    }


    /**
     * The picker is created once and not reopened while already showing. The select listener is
     * reassigned on each call, replacing the earlier one.
     */
    private void initdatpicker() {
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        }
        if (!mTimePickerView1.isShowing()) {
            mTimePickerView1.showAtLocation(setContentView());
        }
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // When DateUtil.isbefoNowDate reports true, the date is rejected with a toast and
                // visitDate keeps its previous value.
                if (DateUtil.isbefoNowDate(date)) {
                    showToast("就诊日期不能大于今天");
                } else {
                    // DateUtil.getDate formats the chosen Date into the same text that is
                    // displayed and later sent as VisitingTime.
                    visitDate = DateUtil.getDate(date);
                    tvAddTextCaseVisitTime.setText(visitDate);
                }
            }
        });
    }

    /**
     * Fetches the worker list for the given type on every tap, with no caching, through the shared
     * mObjectHashMap. The request carries the stored HospitalCode, isPermission false and empty
     * keywords. The result goes to initPickerData.
     */
    private void initPicker(final int type, boolean isopen) {
        initPostParams();
        mObjectHashMap.put("WorkerType", type);
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";
        mObjectHashMap.put("isPermission", false);
        mObjectHashMap.put("hospitalCode", SPUtil.getString("HospitalCode", ""));
        mObjectHashMap.put("keywords", "");
        HttpHelper.doGetNoDialog(getActivity(), 4, url, mObjectHashMap, AllDoctorBean.class, new HttpCallBack<AllDoctorBean>() {
            @Override
            public void onSuccess(int requestCode, String json, final AllDoctorBean allDoctorBean) {
                try {
                    // For nurses, a "--" entry with an empty code is inserted at index 0 so a
                    // nurse can be cleared. For example, a server list [A, B] shows as [--, A, B],
                    // and choosing position 0 makes SaveCase send NurseCode "".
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

    /*显示picker*/
    private void initPickerData(final AllDoctorBean allDoctorBean, final int type) {
        // An empty or null worker list opens no picker at all.
        if (!ListUtils.isEmpty(allDoctorBean.Items)) {
            // Names are collected in Items order, so a picker position can index Items directly in
            // the click listener.
            ArrayList<String> arrayList = new ArrayList<>();
            for (AllDoctorBean.ListBean listBean : allDoctorBean.Items) {
                arrayList.add(listBean.WorkerName);
            }
            if (conditionPickerView == null) {
                conditionPickerView = new ConditionPickerView(getActivity());
            }
            // The background is dimmed with lightof when the picker opens and restored by lighton
            // when it is dismissed.
            if (!conditionPickerView.isShowing()) {
                conditionPickerView.showAtLocation(setContentView());
                lightof();
            }
            conditionPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            conditionPickerView.setData(arrayList);
            // The click listener is replaced on every call, so it always holds this response's
            // list and this call's type.
            conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (type == 1) {
                        checkedNureseans = allDoctorBean.Items.get(position);
                        tvAddTextCaseNurseName.setText(checkedNureseans.WorkerName);
                    } else {
                        checkeddoctorbean = allDoctorBean.Items.get(position);
                        tvAddTextCaseDoctorName.setText(checkeddoctorbean.WorkerName);
                    }
                }
            });
        }
    }


    /*获取患者病人类型*/
    private void getPatientPatlogType(String id) {
        // Posts the patient Id with empty DoctorCode and Date. On success, PatlogType 1 switches
        // to the three-section form and any other value to the nine-section form. The switch only
        // re-attaches the lists, so their content is kept.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/CasePatientDetails";
        mObjectHashMap.put("Id", id);
        mObjectHashMap.put("DoctorCode", "");
        mObjectHashMap.put("Date", "");
        HttpHelper.doPostNoDialog(getActivity(), 167, url, mObjectHashMap, PatientPatlogTypeBean.class, new HttpCallBack<PatientPatlogTypeBean>() {
            @Override
            public void onSuccess(int requestCode, String json, final PatientPatlogTypeBean patientPatlogTypeBean) {
                showLayoutStatus(1);
                if (patientPatlogTypeBean.PatlogType == 1) {
                    initSecondVisit();
                } else {
                    initFirstVisit();
                }
                // The doctor from the record is applied only when the logged-in worker is not
                // WorkerType "0", so a logged-in doctor stays selected.
                if (!SPUtil.getString("WorkerType", "").equals("0")) {
                    checkeddoctorbean = new AllDoctorBean.ListBean();
                    checkeddoctorbean.WorkerCode = patientPatlogTypeBean.DoctorCode;
                    checkeddoctorbean.WorkerName = patientPatlogTypeBean.DoctorName;
                    tvAddTextCaseDoctorName.setText(checkeddoctorbean.WorkerName);
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // On failure the layout status becomes 2 and the form mode stays as it was.
                showLayoutStatus(2);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so cancelling any sub-screen leaves the form
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {//获取选中的标签
                // The result replaces the whole selection. The chosen names are joined by
                // ListUtils.List2String for display.
                selecteditem = data.getParcelableArrayListExtra("Selecteditem");
                // An empty tag result clears the shown tag text.
                if (!ListUtils.isEmpty(selecteditem)) {
                    ArrayList<String> stringArrayList = new ArrayList<>();
                    for (CaseTagListItemsBean itemsBean : selecteditem) {
                        stringArrayList.add(itemsBean.Name);
                    }
                    tvAddTextCaseTags.setText(ListUtils.List2String(stringArrayList));
                } else {
                    tvAddTextCaseTags.setText("");
                }
            } else if (requestCode == 2) {//复诊时编辑项目后返回的参数
                // Merges the chosen sections with the current ones by Code, so content already
                // typed survives reselection. For example, current [1, 4, 8] with teeth on 4,
                // returned [1, 4, 2]: 4 keeps its teeth, 2 arrives fresh, 8 is dropped, and the
                // result follows the returned order.
                ArrayList<TextCaseProjectBean> CheckedprojectBeanList = data.getParcelableArrayListExtra("CheckedprojectBeanList");
                for (TextCaseProjectBean textCaseProjectBean : CheckedprojectBeanList) {
                    for (TextCaseProjectBean caseProjectBean : selectedProjectSecond) {
                        if (textCaseProjectBean.Code == caseProjectBean.Code) {
                            textCaseProjectBean.Teeths = caseProjectBean.Teeths;
                            textCaseProjectBean.context = caseProjectBean.context;
                            textCaseProjectBean.Name = caseProjectBean.Name;
                            textCaseProjectBean.HasFocus = caseProjectBean.HasFocus;
                            textCaseProjectBean.IsChecked = caseProjectBean.IsChecked;
                            textCaseProjectBean.SelectedPosition = caseProjectBean.SelectedPosition;
                        }
                    }
                }
                // The list is cleared and refilled rather than reassigned, so the adapter keeps
                // pointing at the same instance.
                selectedProjectSecond.clear();
                selectedProjectSecond.addAll(CheckedprojectBeanList);
                initData2ProjectListSecond();
            } else if (requestCode == 3) {//初诊时编辑项目后返回的参数
                // Same merge as request code 2, applied to the nine-section list.
                ArrayList<TextCaseProjectBean> CheckedprojectBeanList = data.getParcelableArrayListExtra("CheckedprojectBeanList");
                for (TextCaseProjectBean textCaseProjectBean : CheckedprojectBeanList) {
                    for (TextCaseProjectBean caseProjectBean : selectedProjectFirst) {
                        if (textCaseProjectBean.Code == caseProjectBean.Code) {
                            textCaseProjectBean.Teeths = caseProjectBean.Teeths;
                            textCaseProjectBean.context = caseProjectBean.context;
                            textCaseProjectBean.Name = caseProjectBean.Name;
                            textCaseProjectBean.HasFocus = caseProjectBean.HasFocus;
                            textCaseProjectBean.IsChecked = caseProjectBean.IsChecked;
                            textCaseProjectBean.SelectedPosition = caseProjectBean.SelectedPosition;
                        }
                    }
                }
                selectedProjectFirst.clear();
                selectedProjectFirst.addAll(CheckedprojectBeanList);
                initData2ProjectList();
            } else if (requestCode == 4) {//复诊时编辑病历项后返回
                // EditCaseActivity returns the full edited list, which replaces the three-section
                // list as a whole.
                ArrayList<TextCaseProjectBean> CheckedProject = data.getParcelableArrayListExtra("CheckedProject");
                selectedProjectSecond.clear();
                selectedProjectSecond.addAll(CheckedProject);
                initData2ProjectListSecond();
            } else if (requestCode == 5) {
                // Same wholesale replacement for the nine-section list.
                ArrayList<TextCaseProjectBean> CheckedProject = data.getParcelableArrayListExtra("CheckedProject");
                selectedProjectFirst.clear();
                selectedProjectFirst.addAll(CheckedProject);
                initData2ProjectList();
            }else if(requestCode == 6){//当从病历模板点击引用的时候进行
                // The template arrives as a serializable TemplateDetails. The active list is
                // cleared first, so earlier content is lost and sections the template lacks
                // disappear. Each non-null section then adds one item with a fixed code and name.
                TemplateDetails templateDetails = (TemplateDetails) data.getSerializableExtra("SystemTemplate");
                // When the flag is true the template fills the three-section list, which can
                // therefore grow to any of codes 1 to 8.
                if(isFirrstVisit){
                    selectedProjectSecond.clear();
                    if(templateDetails.ZS!=null){
                        //选择主诉
                        TextCaseProjectBean textCaseProjectBean01 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean:selectedProjectSecond){
                            if (textCaseProjectBean.Code==1){
                                textCaseProjectBean01 = textCaseProjectBean;
                            }
                        }
                        // Text sections, codes 1 to 3, keep the template content in context, which
                        // SaveCase sends as a plain field.
                        textCaseProjectBean01.Name = "主诉";
                        textCaseProjectBean01.Code = 1;
                        textCaseProjectBean01.IsChecked = false;
                        textCaseProjectBean01.context = templateDetails.ZS.Content;
                        selectedProjectSecond.add(textCaseProjectBean01);
                    }if(templateDetails.XBS!=null){
                     TextCaseProjectBean textCaseProjectBean02 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean:selectedProjectSecond){
                            if (textCaseProjectBean.Code==2){
                                textCaseProjectBean02 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean02.Name = "现病史";
                        textCaseProjectBean02.Code = 2;
                        textCaseProjectBean02.IsChecked = false;
                        textCaseProjectBean02.context = templateDetails.XBS.Content;
                        selectedProjectSecond.add(textCaseProjectBean02);
                    }if(templateDetails.JWS!=null){
                     TextCaseProjectBean textCaseProjectBean03 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean:selectedProjectSecond){
                            if (textCaseProjectBean.Code==3){
                                textCaseProjectBean03 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean03.Name = "既往史";
                        textCaseProjectBean03.Code = 3;
                        textCaseProjectBean03.IsChecked = false;
                        textCaseProjectBean03.context = templateDetails.JWS.Content;
                        selectedProjectSecond.add(textCaseProjectBean03);
                    }if(templateDetails.JC!=null){
                     TextCaseProjectBean textCaseProjectBean04 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean:selectedProjectSecond){
                            if (textCaseProjectBean.Code==4){
                                textCaseProjectBean04 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean04.Name = "检查";
                        textCaseProjectBean04.Code = 4;
                        textCaseProjectBean04.IsChecked = false;
                        // Table sections put the template content into a single TeethBean as its
                        // Description, stamped with the current time. For X-ray entries,
                        // uploadImage later uses that time to match upload results.
                        TeethBean teethBean = new TeethBean();
                        teethBean.time = System.currentTimeMillis();
                        teethBean.Description = templateDetails.JC.Content;
                        textCaseProjectBean04.Teeths = new ArrayList<>();
                        textCaseProjectBean04.Teeths.add(teethBean);
                     selectedProjectSecond.add(textCaseProjectBean04);
                    }if(templateDetails.XGJC!=null){
                     TextCaseProjectBean textCaseProjectBean06 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean:selectedProjectSecond){
                            if (textCaseProjectBean.Code==6){
                                textCaseProjectBean06 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean06.Name = "X光检查";
                        textCaseProjectBean06.Code = 6;
                        textCaseProjectBean06.IsChecked = false;
                        TeethBean teethBean = new TeethBean();
                        teethBean.time = System.currentTimeMillis();
                        teethBean.Description = templateDetails.XGJC.Content;
                        textCaseProjectBean06.Teeths = new ArrayList<>();
                        textCaseProjectBean06.Teeths.add(teethBean);
                     selectedProjectSecond.add(textCaseProjectBean06);
                    }if(templateDetails.ZD!=null){
                     TextCaseProjectBean textCaseProjectBean05 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean:selectedProjectSecond){
                            if (textCaseProjectBean.Code==5){
                                textCaseProjectBean05 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean05.Name = "诊断";
                        textCaseProjectBean05.Code = 5;
                        textCaseProjectBean05.IsChecked = false;
                        TeethBean teethBean = new TeethBean();
                        teethBean.time = System.currentTimeMillis();
                        teethBean.Description = templateDetails.ZD.Content;
                        textCaseProjectBean05.Teeths = new ArrayList<>();
                        textCaseProjectBean05.Teeths.add(teethBean);
                     selectedProjectSecond.add(textCaseProjectBean05);
                    }if(templateDetails.ZLJH!=null){
                     TextCaseProjectBean textCaseProjectBean07 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean:selectedProjectSecond){
                            if (textCaseProjectBean.Code==7){
                                textCaseProjectBean07 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean07.Name = "治疗计划";
                        textCaseProjectBean07.Code = 7;
                        textCaseProjectBean07.IsChecked = false;
                        TeethBean teethBean = new TeethBean();
                        teethBean.time = System.currentTimeMillis();
                        teethBean.Description = templateDetails.ZLJH.Content;
                        textCaseProjectBean07.Teeths = new ArrayList<>();
                        textCaseProjectBean07.Teeths.add(teethBean);
                     selectedProjectSecond.add(textCaseProjectBean07);
                    }if(templateDetails.ZL!=null){
                     TextCaseProjectBean textCaseProjectBean08 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean:selectedProjectSecond){
                            if (textCaseProjectBean.Code==8){
                                textCaseProjectBean08 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean08.Name = "治疗";
                        textCaseProjectBean08.Code = 8;
                        textCaseProjectBean08.IsChecked = false;
                        TeethBean teethBean = new TeethBean();
                        teethBean.time = System.currentTimeMillis();
                        teethBean.Description = templateDetails.ZL.Content;
                        textCaseProjectBean08.Teeths = new ArrayList<>();
                        textCaseProjectBean08.Teeths.add(teethBean);
                     selectedProjectSecond.add(textCaseProjectBean08);
                    }
                    initData2ProjectListSecond();
                }else{
                    selectedProjectFirst.clear();
                    // Same rebuild for the nine-section list, in the order 1, 2, 3, 4, 6, 5, 7, 8.
                    if(templateDetails.ZS!=null){
                        //选择主诉
                        TextCaseProjectBean textCaseProjectBean01 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean:selectedProjectFirst){
                            if (textCaseProjectBean.Code==1){
                                textCaseProjectBean01 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean01.Name = "主诉";
                        textCaseProjectBean01.Code = 1;
                        textCaseProjectBean01.IsChecked = false;
                        textCaseProjectBean01.context = templateDetails.ZS.Content;
                        selectedProjectFirst.add(textCaseProjectBean01);
                    }if(templateDetails.XBS!=null){
                     TextCaseProjectBean textCaseProjectBean02 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean:selectedProjectFirst){
                            if (textCaseProjectBean.Code==2){
                                textCaseProjectBean02 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean02.Name = "现病史";
                        textCaseProjectBean02.Code = 2;
                        textCaseProjectBean02.IsChecked = false;
                        textCaseProjectBean02.context = templateDetails.XBS.Content;
                        selectedProjectFirst.add(textCaseProjectBean02);
                    }if(templateDetails.JWS!=null){
                     TextCaseProjectBean textCaseProjectBean03 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean:selectedProjectFirst){
                            if (textCaseProjectBean.Code==3){
                                textCaseProjectBean03 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean03.Name = "既往史";
                        textCaseProjectBean03.Code = 3;
                        textCaseProjectBean03.IsChecked = false;
                        textCaseProjectBean03.context = templateDetails.JWS.Content;
                        selectedProjectFirst.add(textCaseProjectBean03);
                    }if(templateDetails.JC!=null){
                     TextCaseProjectBean textCaseProjectBean04 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean:selectedProjectFirst){
                            if (textCaseProjectBean.Code==4){
                                textCaseProjectBean04 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean04.Name = "检查";
                        textCaseProjectBean04.Code = 4;
                        textCaseProjectBean04.IsChecked = false;
                        TeethBean teethBean = new TeethBean();
                        teethBean.time = System.currentTimeMillis();
                        teethBean.Description = templateDetails.JC.Content;
                        textCaseProjectBean04.Teeths = new ArrayList<>();
                        textCaseProjectBean04.Teeths.add(teethBean);
                        selectedProjectFirst.add(textCaseProjectBean04);
                    }if(templateDetails.XGJC!=null){
                     TextCaseProjectBean textCaseProjectBean06 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean:selectedProjectFirst){
                            if (textCaseProjectBean.Code==6){
                                textCaseProjectBean06 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean06.Name = "X光检查";
                        textCaseProjectBean06.Code = 6;
                        textCaseProjectBean06.IsChecked = false;
                        TeethBean teethBean = new TeethBean();
                        teethBean.time = System.currentTimeMillis();
                        teethBean.Description = templateDetails.XGJC.Content;
                        textCaseProjectBean06.Teeths = new ArrayList<>();
                        textCaseProjectBean06.Teeths.add(teethBean);
                        selectedProjectFirst.add(textCaseProjectBean06);
                    }if(templateDetails.ZD!=null){
                     TextCaseProjectBean textCaseProjectBean05 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean:selectedProjectFirst){
                            if (textCaseProjectBean.Code==5){
                                textCaseProjectBean05 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean05.Name = "诊断";
                        textCaseProjectBean05.Code = 5;
                        textCaseProjectBean05.IsChecked = false;
                        TeethBean teethBean = new TeethBean();
                        teethBean.time = System.currentTimeMillis();
                        teethBean.Description = templateDetails.ZD.Content;
                        textCaseProjectBean05.Teeths = new ArrayList<>();
                        textCaseProjectBean05.Teeths.add(teethBean);
                        selectedProjectFirst.add(textCaseProjectBean05);
                    }if(templateDetails.ZLJH!=null){
                     TextCaseProjectBean textCaseProjectBean07 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean:selectedProjectFirst){
                            if (textCaseProjectBean.Code==7){
                                textCaseProjectBean07 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean07.Name = "治疗计划";
                        textCaseProjectBean07.Code = 7;
                        textCaseProjectBean07.IsChecked = false;
                        TeethBean teethBean = new TeethBean();
                        teethBean.time = System.currentTimeMillis();
                        teethBean.Description = templateDetails.ZLJH.Content;
                        textCaseProjectBean07.Teeths = new ArrayList<>();
                        textCaseProjectBean07.Teeths.add(teethBean);
                        selectedProjectFirst.add(textCaseProjectBean07);
                    }if(templateDetails.ZL!=null){
                     TextCaseProjectBean textCaseProjectBean08 = new TextCaseProjectBean();
                        for (TextCaseProjectBean textCaseProjectBean:selectedProjectFirst){
                            if (textCaseProjectBean.Code==8){
                                textCaseProjectBean08 = textCaseProjectBean;
                            }
                        }
                        textCaseProjectBean08.Name = "治疗";
                        textCaseProjectBean08.Code = 8;
                        textCaseProjectBean08.IsChecked = false;
                        TeethBean teethBean = new TeethBean();
                        teethBean.time = System.currentTimeMillis();
                        teethBean.Description = templateDetails.ZL.Content;
                        textCaseProjectBean08.Teeths = new ArrayList<>();
                        textCaseProjectBean08.Teeths.add(teethBean);
                        selectedProjectFirst.add(textCaseProjectBean08);
                    }
                    // Only the nine-section list always ends with an empty advice section (code
                    // 9), whatever the template contains.
                    TextCaseProjectBean textCaseProjectBean09 = new TextCaseProjectBean();
                    textCaseProjectBean09.Name = "医嘱";
                    textCaseProjectBean09.Code = 9;
                    textCaseProjectBean09.IsChecked = false;
                    selectedProjectFirst.add(textCaseProjectBean09);
                    initData2ProjectList();
                }
            }else if(requestCode == 7){
                // A null intent is skipped here, so a RESULT_OK with no data leaves the patient
                // unchanged.
                if(data != null){
                    String patientName = data.getStringExtra("PatientName");
                    patientId = data.getStringExtra("Id");
                    patientCode = data.getStringExtra("PatientCode");
                    tvAddTextCasePatientName.setText(StringUtils.formatEmptyString(patientName));
                    // Loads the visit type, and possibly the doctor, for the newly chosen patient,
                    // using the same flow as setPatientData.
                    getPatientPatlogType(patientId);
                }
            }
        }
    }


    /**
     * The adapter is created and wired to this listener only once. Later calls just hand it the
     * same list again. The edit-project row is shown while this list is active.
     */
    private void initData2ProjectListSecond() {
        if (textCaseProjectAdapterSecond == null) {
            textCaseProjectAdapterSecond = new TextCaseProjectAdapter(getActivity(), false);
            rcvProjectListSecond.setAdapter(textCaseProjectAdapterSecond);
            textCaseProjectAdapterSecond.setOnItemClickListener(this);
        }
        textCaseProjectAdapterSecond.setData(selectedProjectSecond);
        rlAddTextCaseEditProject.setVisibility(View.VISIBLE);
    }

    /**
     * Same lazy setup for the nine-section list, except that it hides the edit-project row.
     */
    private void initData2ProjectList() {
        if (textCaseProjectAdapterFirst == null) {
            textCaseProjectAdapterFirst = new TextCaseProjectAdapter(getActivity(), false);
            rcvProjectList.setAdapter(textCaseProjectAdapterFirst);
            textCaseProjectAdapterFirst.setOnItemClickListener(this);
        }
        textCaseProjectAdapterFirst.setData(selectedProjectFirst);
        rlAddTextCaseEditProject.setVisibility(View.GONE);
    }

    /**
     * Entry point for saving. It checks patient, doctor and nurse in that order, and the first
     * failure stops with its toast. The checks look at the shown text, not at patientCode or the
     * worker beans. The progress dialog stays up until SaveCase finishes or an upload fails.
     */
    public void submitData() {
        if (isEmptyParmaeters("PatientCode", tvAddTextCasePatientName)) {
            return;
        }
        if (isEmptyParmaeters("DoctorCode", tvAddTextCaseDoctorName)) {
            return;
        }
        if (isEmptyParmaeters("NurseCode", tvAddTextCaseNurseName)) {
            return;
        }
        showDialog();
        // Always passes false; linking is decided later by the dialog in initIsRealationDialog.
        isUpLoadImg(false);
    }

    /**
     * Cannot be cancelled, so the user must pick a button. "关联" calls RelationCase with true and
     * "保存" with false, and on success both close the activity with the saved case's ids.
     */
    private void initIsRealationDialog(final AddCaseSuccessBean successRequest) {
        AlertDialog alertDialog = new AlertDialog(getActivity());
        alertDialog.builder().setCancelable(false).setTitle("提示")
                .setMsg("患者有未处理的预约/挂号单,是否关联")
                .setNegativeButton("关联", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RelationCase(successRequest, true);
                    }
                }).setPositiveButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelationCase(successRequest, false);
            }
        });
        alertDialog.show();
    }

    /**
     * Copies the X-ray entries (Code 6) into teethBeanList before uploading, and uploads from a
     * separate working copy so the originals stay intact. The copies keep Description, tooths and time, but start without image
     * URLs and gain them as each upload finishes.
     */
    private void isUpLoadImg(boolean IsRealation) {
        // Clears state left by an earlier submit, so a retry after a failed upload starts again
        // from the form's current content.
        teethBeanList.clear();
        xInspecttextCaseProjectBean = null;
        // Takes the X-ray section from whichever list is active. With no Code 6 item,
        // xInspecttextCaseProjectBean stays null.
        if (isFirrstVisit) {
            for (TextCaseProjectBean textCaseProjectBean : selectedProjectSecond) {
                if (textCaseProjectBean.Code == 6) {
                    xInspecttextCaseProjectBean = textCaseProjectBean;
                    if (!ListUtils.isEmpty(textCaseProjectBean.Teeths)) {
                        for (TeethBean teethBean : textCaseProjectBean.Teeths) {//将需要保存图片的相关内容剔除处理
                            TeethBean teethBean1 = new TeethBean();
                            teethBean1.Description = teethBean.Description;
                            teethBean1.tooths = new ArrayList<>();
                            teethBean1.time = teethBean.time;
                            if (!ListUtils.isEmpty(teethBean.tooths)) {
                                teethBean1.tooths.addAll(teethBean.tooths);
                            }
                            teethBeanList.add(teethBean1);
                        }
                    }
                }
            }
        } else {
            for (TextCaseProjectBean textCaseProjectBean : selectedProjectFirst) {
                if (textCaseProjectBean.Code == 6) {
                    xInspecttextCaseProjectBean = textCaseProjectBean;
                    if (!ListUtils.isEmpty(xInspecttextCaseProjectBean.Teeths)) {
                        for (TeethBean teethBean : textCaseProjectBean.Teeths) {//将需要保存图片的相关内容剔除处理
                            TeethBean teethBean1 = new TeethBean();
                            teethBean1.Description = teethBean.Description;
                            teethBean1.time = teethBean.time;
                            teethBean1.tooths = new ArrayList<>();
                            if (!ListUtils.isEmpty(teethBean.tooths)) {
                                teethBean1.tooths.addAll(teethBean.tooths);
                            }
                            teethBeanList.add(teethBean1);
                        }
                    }
                }
            }
        }

        // Builds the upload queue: one TeethBean per X-ray entry holding only its time and a
        // copied list of image paths. uploadImage then removes items from this queue without
        // touching the section the user edited.
        if (xInspecttextCaseProjectBean != null && !ListUtils.isEmpty(xInspecttextCaseProjectBean.Teeths)) {
            TextCaseProjectBean uploadBean = new TextCaseProjectBean();
            uploadBean.Teeths = new ArrayList<>();
            for (TeethBean teethBean : xInspecttextCaseProjectBean.Teeths) {
                TeethBean uploadTeeth = new TeethBean();
                uploadTeeth.time = teethBean.time;
                if (!ListUtils.isEmpty(teethBean.imgs)) {
                    uploadTeeth.imgs = new ArrayList<>(teethBean.imgs);
                }
                uploadBean.Teeths.add(uploadTeeth);
            }
            xInspecttextCaseProjectBean = uploadBean;
        }

        // With no X-ray section or no entries, the case is saved straight away. Otherwise saving
        // waits until uploadImage has worked through the queue; for example, one entry with two
        // paths means two uploads, then SaveCase.
        if (xInspecttextCaseProjectBean == null) {
            SaveCase(IsRealation);
        } else {
            if (ListUtils.isEmpty(xInspecttextCaseProjectBean.Teeths)) {
                SaveCase(IsRealation);
            } else {
                uploadImage(IsRealation);
            }
        }

    }

    /*保存病历*/
    private void SaveCase(final boolean isRealation) {
        // Clears the shared map so keys from earlier requests, such as WorkerType or IsRelate, are
        // not sent with the case.
        mObjectHashMap.clear();
        mObjectHashMap.put("Id", "");
        mObjectHashMap.put("CaseCode", "");
        mObjectHashMap.put("PatientCode", patientCode);
        mObjectHashMap.put("VisitingTime", visitDate);
        // CaseType is 1 while the three-section form is active and 0 for the nine-section form.
        if(isFirrstVisit){
            mObjectHashMap.put("CaseType",1);

        }else{
            mObjectHashMap.put("CaseType",0);
        }
        // The doctor's code comes from checkeddoctorbean, whether it was preset in initData, taken
        // from the patient lookup or chosen in the picker.
        mObjectHashMap.put("DoctorCode", checkeddoctorbean.WorkerCode);
        if (checkedNureseans != null) {
            mObjectHashMap.put("NurseCode", checkedNureseans.WorkerCode);
        } else {
            mObjectHashMap.put("NurseCode", "");
        }
        mObjectHashMap.put("Aim", "");
        // Table sections become one CaseItemBean per TeethBean with Type 4→0, 6→1, 5→2, 7→3 and
        // 8→4. Codes 1, 2, 3 and 9 fill MainSuit, MedicalHistory, PastHistory and DoctorAdvice
        // instead; for example, a diagnosis with two entries yields two Type 2 rows.
        List<CaseItemBean> caseItemBeens = new ArrayList<>();
        if (isFirrstVisit) {
            for (TextCaseProjectBean textCaseProjectBean : selectedProjectSecond) {
                if (textCaseProjectBean.Code == 1) {//主诉
                    mObjectHashMap.put("MainSuit", textCaseProjectBean.context);
                } else if (textCaseProjectBean.Code == 2) {//现病史
                    mObjectHashMap.put("MedicalHistory", textCaseProjectBean.context);
                } else if (textCaseProjectBean.Code == 3) {//既往史
                    mObjectHashMap.put("PastHistory", textCaseProjectBean.context);
                } else if (textCaseProjectBean.Code == 9) {//医嘱
                    mObjectHashMap.put("DoctorAdvice", textCaseProjectBean.context);
                } else if (textCaseProjectBean.Code == 4) {//检查
                    if (!ListUtils.isEmpty(textCaseProjectBean.Teeths)) {
                        for (TeethBean teethBean : textCaseProjectBean.Teeths) {
                            CaseItemBean caseItemBean = new CaseItemBean();
                            caseItemBean.Content = teethBean.Description;
                            // ToothPlace is the entry's tooths list joined into one string by
                            // ListUtils.List2String2.
                            caseItemBean.ToothPlace = ListUtils.List2String2(teethBean.tooths);
                            caseItemBean.Type = 0;
                            caseItemBeens.add(caseItemBean);
                        }
                    }
                } else if (textCaseProjectBean.Code == 5) {//诊断
                    if (!ListUtils.isEmpty(textCaseProjectBean.Teeths)) {
                        for (TeethBean teethBean : textCaseProjectBean.Teeths) {
                            CaseItemBean caseItemBean = new CaseItemBean();
                            caseItemBean.Content = teethBean.Description;
                            caseItemBean.ToothPlace = ListUtils.List2String2(teethBean.tooths);
                            caseItemBean.Type = 2;
                            caseItemBeens.add(caseItemBean);
                        }
                    }
                } else if (textCaseProjectBean.Code == 6) {//X光检查
                    // X-ray rows are built from teethBeanList, which holds the uploaded URLs.
                    // Each row carries that entry's uploaded URLs joined by
                    // List2String2.
                    for (TeethBean teethBean : teethBeanList) {
                        CaseItemBean caseItemBean = new CaseItemBean();
                        caseItemBean.Content = teethBean.Description;
                        caseItemBean.ToothPlace = ListUtils.List2String2(teethBean.tooths);
                        caseItemBean.Type = 1;
                        caseItemBean.Images = ListUtils.List2String2(teethBean.imgs);
                        caseItemBeens.add(caseItemBean);
                    }
                } else if (textCaseProjectBean.Code == 7) {//治疗计划

                    if (!ListUtils.isEmpty(textCaseProjectBean.Teeths)) {
                        for (TeethBean teethBean : textCaseProjectBean.Teeths) {
                            CaseItemBean caseItemBean = new CaseItemBean();
                            caseItemBean.Content = teethBean.Description;
                            caseItemBean.ToothPlace = ListUtils.List2String2(teethBean.tooths);
                            caseItemBean.Type = 3;
                            caseItemBeens.add(caseItemBean);
                        }
                    }
                } else if (textCaseProjectBean.Code == 8) {//治疗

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
            // Same mapping for the nine-section list. X-ray rows again come from teethBeanList, so
            // they carry the uploaded URLs rather than local paths.
            for (TextCaseProjectBean textCaseProjectBean : selectedProjectFirst) {
                if (textCaseProjectBean.Code == 1) {//主诉
                    mObjectHashMap.put("MainSuit", textCaseProjectBean.context);
                } else if (textCaseProjectBean.Code == 2) {//现病史
                    mObjectHashMap.put("MedicalHistory", textCaseProjectBean.context);
                } else if (textCaseProjectBean.Code == 3) {//既往史
                    mObjectHashMap.put("PastHistory", textCaseProjectBean.context);
                } else if (textCaseProjectBean.Code == 9) {//医嘱
                    mObjectHashMap.put("DoctorAdvice", textCaseProjectBean.context);
                } else if (textCaseProjectBean.Code == 4) {//检查
                    if (!ListUtils.isEmpty(textCaseProjectBean.Teeths)) {
                        for (TeethBean teethBean : textCaseProjectBean.Teeths) {
                            CaseItemBean caseItemBean = new CaseItemBean();
                            caseItemBean.Content = teethBean.Description;
                            caseItemBean.ToothPlace = ListUtils.List2String2(teethBean.tooths);
                            caseItemBean.Type = 0;
                            caseItemBeens.add(caseItemBean);
                        }
                    }
                } else if (textCaseProjectBean.Code == 5) {//诊断
                    if (!ListUtils.isEmpty(textCaseProjectBean.Teeths)) {
                        for (TeethBean teethBean : textCaseProjectBean.Teeths) {
                            CaseItemBean caseItemBean = new CaseItemBean();
                            caseItemBean.Content = teethBean.Description;
                            caseItemBean.ToothPlace = ListUtils.List2String2(teethBean.tooths);
                            caseItemBean.Type = 2;
                            caseItemBeens.add(caseItemBean);
                        }
                    }
                } else if (textCaseProjectBean.Code == 6) {//X光检查
                    for (TeethBean teethBean : teethBeanList) {
                        CaseItemBean caseItemBean = new CaseItemBean();
                        caseItemBean.Content = teethBean.Description;
                        caseItemBean.ToothPlace = ListUtils.List2String2(teethBean.tooths);
                        caseItemBean.Type = 1;
                        caseItemBean.Images = ListUtils.List2String2(teethBean.imgs);
                        caseItemBeens.add(caseItemBean);
                    }
                } else if (textCaseProjectBean.Code == 7) {//治疗计划

                    if (!ListUtils.isEmpty(textCaseProjectBean.Teeths)) {
                        for (TeethBean teethBean : textCaseProjectBean.Teeths) {
                            CaseItemBean caseItemBean = new CaseItemBean();
                            caseItemBean.Content = teethBean.Description;
                            caseItemBean.ToothPlace = ListUtils.List2String2(teethBean.tooths);
                            caseItemBean.Type = 3;
                            caseItemBeens.add(caseItemBean);
                        }
                    }
                } else if (textCaseProjectBean.Code == 8) {//治疗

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
        mObjectHashMap.put("CaseItemList", caseItemBeens);
        mObjectHashMap.put("IsImageCase", false);
        mObjectHashMap.put("CaseImage", "");
        // Sends the tag list exactly as the tag screen returned it, which is null if no tags were
        // ever chosen.
        mObjectHashMap.put("CaseRelationList", selecteditem);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/SaveCase";
        HttpHelper.doPostNoDialog(getActivity(), 4, url, mObjectHashMap, AddCaseSuccessBean.class, new HttpCallBack<AddCaseSuccessBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AddCaseSuccessBean successRequest) {
                hideDialog();
                // Flag 1 keeps the activity open and asks about linking a booking. Any other flag
                // returns Id and CaseCode as RESULT_OK and finishes the host activity.
                if (successRequest.Flag == 1) {
                    initIsRealationDialog(successRequest);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("Id", successRequest.Id);
                    intent.putExtra("CaseCode", successRequest.CaseCode);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                // On failure the dialog is hidden and the form stays intact, so the user can
                // submit again.
                hideDialog();
                showToast(errorMessage);
            }
        });
    }

    /*病历预约关联操作*/
    private void RelationCase(final AddCaseSuccessBean successRequest, final boolean isRealation) {
        // Sends IsRelate, the patient, the doctor and today's date from DateUtil.getNowDate1,
        // which does not depend on visitDate. Success shows a toast matching the choice and closes
        // with the saved case ids. Failure only shows a toast, and the case is already saved.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/RelateBooking";
        mObjectHashMap.put("IsRelate", isRealation);
        mObjectHashMap.put("PatientID", patientId);
        mObjectHashMap.put("DoctorCode", checkeddoctorbean.WorkerCode);
        mObjectHashMap.put("VisitingTime", DateUtil.getNowDate1());
        showDialog();
        HttpHelper.doPostNoDialog(getActivity(), 129, url, mObjectHashMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean o) {
                hideDialog();
                if (isRealation) {
                    showToast("关联成功");
                } else {
                    showToast("保存成功");
                }
                Intent intent = new Intent();
                intent.putExtra("Id", successRequest.Id);
                intent.putExtra("CaseCode", successRequest.CaseCode);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                showToast(ErrorMessage);
            }
        });

    }


    /**
     * Opens the detail editor for the tapped section's code along with the whole active list.
     * HospitalCode is sent empty. The result returns under code 4 or 5 and replaces the list.
     */
    @Override
    public void OnItemClick(int code) {
        Bundle data01 = new Bundle();
        data01.putInt("Code", code);
        if (isFirrstVisit) {
            data01.putString("HospitalCode", "");
            data01.putParcelableArrayList("SelectedProject", selectedProjectSecond);
            toActivityForResult(EditCaseActivity.class, data01, 4);
        } else {
            data01.putString("HospitalCode", "");
            data01.putParcelableArrayList("SelectedProject", selectedProjectFirst);
            toActivityForResult(EditCaseActivity.class, data01, 5);
        }
    }

    @Override
    public void OnImgClick(ArrayList<String> imgs, int position) {

    }

    /**
     * Uploads one image per call and moves on only from the success callback, so uploads run
     * strictly in order. Entries without images are dropped from the queue head. When the queue is
     * empty, SaveCase runs; for example, entries A with 2 paths and B with none give two uploads
     * and then the save.
     */
    private void uploadImage(final boolean isRealation) {
        if (ListUtils.isEmpty(xInspecttextCaseProjectBean.Teeths)) {
            SaveCase(isRealation);
        } else {
            if (ListUtils.isEmpty(xInspecttextCaseProjectBean.Teeths.get(0).imgs)) {
                xInspecttextCaseProjectBean.Teeths.remove(0);
                uploadImage(isRealation);
            } else {
                // Records the entry's time before the async call so the callback can find the
                // matching teethBeanList entry.
                time = xInspecttextCaseProjectBean.Teeths.get(0).time;
                // Only the first path of the first entry is compressed by ImageUtils.Compress and
                // uploaded.
                HttpHelper.upLoadImageNoDialog(getActivity(), ImageUtils.Compress(xInspecttextCaseProjectBean.Teeths.get(0).imgs.get(0)), new HttpCallBack<HeadImage>() {
                    @Override
                    public void onSuccess(int requestCode, String json, HeadImage headImage) {
                        // The URL is appended to every teethBeanList entry whose time equals the
                        // recorded one. Entries with distinct times each receive only their own
                        // URLs, in upload order.
                        for (TeethBean teethBean : teethBeanList) {
                            if (time == teethBean.time) {
                                if (ListUtils.isEmpty(teethBean.imgs)) {
                                    teethBean.imgs = new ArrayList<>();
                                }
                                teethBean.imgs.add(headImage.getUrl());
                            }
                        }
                        // Removes the uploaded path from the queue's copy of the list. The section
                        // the user edited keeps its paths.
                        xInspecttextCaseProjectBean.Teeths.get(0).imgs.remove(0);
                        LogUtil.d("图片的路径", headImage.getUrl());
                        // When the current entry has no paths left it is removed and the method
                        // recurses; the empty-queue check at the top then triggers SaveCase.
                        // Otherwise the next path of the same entry is uploaded.
                        if (ListUtils.isEmpty(xInspecttextCaseProjectBean.Teeths.get(0).imgs)) {//已经上传完成
                            if (ListUtils.isEmpty(xInspecttextCaseProjectBean.Teeths)) {//X光片上传完成
                                SaveCase(isRealation);
                                showToast("图片上传成功");
                            } else {
                                xInspecttextCaseProjectBean.Teeths.remove(0);
                                uploadImage(isRealation);
                            }
                        } else {
                            uploadImage(isRealation);
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        // An upload failure stops the chain: nothing is saved and the progress
                        // dialog is hidden. URLs already gathered stay in teethBeanList until the
                        // next submit clears it.
                        hideDialog();
                        showToast(ErrorMessage);
                    }
                });
            }
        }
    }

    /**
     * Sets the patient from outside in the same way as a search result (request code 7). It writes
     * to a bound view, so it must be called after the layout is bound.
     */
    public void setPatientData(String patientName,String patientId,String patientCode) {
        this.patientId = patientId;
        this.patientCode = patientCode;
        tvAddTextCasePatientName.setText(StringUtils.formatEmptyString(patientName));
        getPatientPatlogType(patientId);
    }
}
