/*
 * Builds and submits a follow-up visit plan: a header form for patient, doctor, reminder staff,
 * visit type and plan template, above a list of dated content rows. Setup runs in the order
 * initBefore (read the Intent extras), initView (inflate and attach the header), initData (prefill
 * from SPUtil, load the default staff and seed the rows) and initListener. Tapping a header row
 * either opens another screen for a result, which onActivityResult then matches by request code,
 * or fetches a list over HTTP and shows it in a picker popup. Rows live in mList, which is shared
 * with the adapter and edited by the template, date and content callbacks. Saving checks the same
 * fields in both modes, then either returns the plan to the caller through setResult or posts it
 * to the server.
 */
package com.quasaria.clinic.avtivity.backvisit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.bean.OnError;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.backvisit.adapter.NewReturnVisitPlanAdapter;
import com.quasaria.clinic.avtivity.backvisit.bean.DefaultPersonBean;
import com.quasaria.clinic.avtivity.backvisit.bean.InterviewDoctorBean;
import com.quasaria.clinic.avtivity.backvisit.bean.InterviewDrBean;
import com.quasaria.clinic.avtivity.backvisit.bean.InterviewTypeBean;
import com.quasaria.clinic.avtivity.backvisit.bean.PageMoldBean;
import com.quasaria.clinic.avtivity.backvisit.bean.ReturnVisitPlanModel;
import com.quasaria.clinic.avtivity.patientmanage.activity.SearchPatientActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.RegexUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Also acts as the row adapter's click listener, so the adapter's row taps for content, date and
 * delete come back here.
 */
public class NewReturnVisitPlanActivity extends BaseActivity implements NewReturnVisitPlanAdapter.OnRecyclerViewItemClickListener {

    // 专家列表
    private List<InterviewDoctorBean.ItemsBean> mWorkerModels;
    // 回访类型列表
    private List<InterviewTypeBean> mTypeList;
    /**
     * Header views below are not bound by ButterKnife because they live in the header layout
     * inflated in initView; they are looked up there by hand.
     */
    TextView tvNewReturnVisitPlanName;//病历号/姓名/手机号
    TextView tvNewReturnVisitPlanNameRightIcon;
    RelativeLayout rlNewReturnVisitPlanName;
    TextView tvNewReturnVisitPlanDoctor;//回访医生
    TextView tvNewReturnVisitPlanRightIcon;
    RelativeLayout rlNewReturnVisitPlanDoctor;
    TextView tvNewReturnVisitPlanPerson;//复诊提醒人
    TextView tvNewReturnVisitPlanPersonRightIcon;
    RelativeLayout rlNewReturnVisitPlanPerson;
    TextView tvNewReturnVisitPlanType;//回访类型
    TextView tvNewReturnVisitPlanTypeRightIcon;
    RelativeLayout rlNewReturnVisitPlanType;
    TextView tvNewReturnVisitPlanTemplate;//选择计划模板
    TextView tvNewReturnVisitPlanTemplateRightIcon;
    RelativeLayout rlNewReturnVisitPlanTemplate;
    /**
     * Views bound by ButterKnife come from the activity's own content layout.
     */
    @BindView(R.id.rcv_new_return_visit_plan)
    YRecycleview rcvNewReturnVisitPlan;
    @BindView(R.id.sv_new_return_visit_plan)
    ScrollView svNewReturnVisitPlan;
    @BindView(R.id.tv_new_return_visit_plan_bottom_button)
    TextView tvNewReturnVisitPlanBottomButton;
    // 提交参数
    private String patientID;
    /**
     * Starts as the logged-in worker ID from SPUtil and is replaced when a doctor is picked;
     * picking "--" sets it to an empty string.
     */
    private String doctorID;
    /**
     * May arrive as an extra from the calling screen, or is set from the picked type's ID as a
     * string.
     */
    private String interviewType;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    /**
     * Header block that initView hides when the screen is opened from
     * PatientPreparationNewVisitActivity.
     */
    private LinearLayout llNewReturnVisitPlanTopAll;
    /**
     * Index of the last chosen plan template, sent to the template screen and read back from its
     * result so the previous choice can be passed in again.
     */
    private int position;
    /**
     * Gets mList through setDate; notifyDataSetChange must be called after each change to mList so
     * the rows redraw.
     */
    private NewReturnVisitPlanAdapter newReturnVisitPlanAdapter;
    /**
     * Rows passed in by the caller; they are only copied into mList in initData.
     */
    private List<ReturnVisitPlanModel> mPlanList;
    private String planName;
    /**
     * Working list of plan rows that is shown, validated, returned or posted; an empty row is
     * added when it starts empty.
     */
    private ArrayList<ReturnVisitPlanModel> mList;
    /**
     * Created on first use in checkReturnDay and then reused for every row.
     */
    private TimePickerView mTimePickerView;
    /**
     * Row index saved in onItemClick so the content chosen under request 888 is written back to
     * that row.
     */
    private int mPosition;
    private String mWorkerName;
    private String mWorkerType;
    /**
     * Worker IDs of the reminder staff; getDefaultPerson adds the default worker, and a result
     * from the staff chooser replaces the list when that result is not empty.
     */
    private ArrayList<String> mReturnPersonList;
    /**
     * Name of the calling screen; the value "PatientPreparationNewVisitActivity" switches the
     * screen into return-to-caller mode.
     */
    private String fromPage;
    private String InterviewTypeName;
    /**
     * Doctor picker, created once with the names from the first fetch and reused on later taps.
     */
    private ConditionPickerView conditionPickerView;
    /**
     * Visit type picker, also created once and reused.
     */
    private ConditionPickerView conditionPickerView2;

    @Override
    protected void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromPage = bundle.getString("fromPage");
            mPlanList = bundle.getParcelableArrayList("planList");
            planName = bundle.getString("planName");
            InterviewTypeName = bundle.getString("InterviewTypeName");
            interviewType = bundle.getString("InterviewType");
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_new_return_visit_plan;
    }

    @Override
    protected void initView() {
        // The header is inflated on its own and added to the recycler view as a head view, so it
        // scrolls along with the plan rows.
        View view = View.inflate(this, R.layout.head_new_return_visit_plan, null);
        llNewReturnVisitPlanTopAll = (LinearLayout) view.findViewById(R.id.ll_new_return_visit_plan_top_all);
        tvNewReturnVisitPlanName = (TextView) view.findViewById(R.id.tv_new_return_visit_plan_name);
        tvNewReturnVisitPlanNameRightIcon = (TextView) view.findViewById(R.id.tv_new_return_visit_plan_name_right_icon);
        rlNewReturnVisitPlanName = (RelativeLayout) view.findViewById(R.id.rl_new_return_visit_plan_name);
        tvNewReturnVisitPlanDoctor = (TextView) view.findViewById(R.id.tv_new_return_visit_plan_doctor);
        tvNewReturnVisitPlanRightIcon = (TextView) view.findViewById(R.id.tv_new_return_visit_plan_right_icon);
        rlNewReturnVisitPlanDoctor = (RelativeLayout) view.findViewById(R.id.rl_new_return_visit_plan_doctor);
        tvNewReturnVisitPlanPerson = (TextView) view.findViewById(R.id.tv_new_return_visit_plan_person);
        tvNewReturnVisitPlanPersonRightIcon = (TextView) view.findViewById(R.id.tv_new_return_visit_plan_person_right_icon);
        rlNewReturnVisitPlanPerson = (RelativeLayout) view.findViewById(R.id.rl_new_return_visit_plan_person);
        tvNewReturnVisitPlanType = (TextView) view.findViewById(R.id.tv_new_return_visit_plan_type);
        tvNewReturnVisitPlanTypeRightIcon = (TextView) view.findViewById(R.id.tv_new_return_visit_plan_type_right_icon);
        rlNewReturnVisitPlanType = (RelativeLayout) view.findViewById(R.id.rl_new_return_visit_plan_type);
        tvNewReturnVisitPlanTemplate = (TextView) view.findViewById(R.id.tv_new_return_visit_plan_template);
        tvNewReturnVisitPlanTemplateRightIcon = (TextView) view.findViewById(R.id.tv_new_return_visit_plan_template_right_icon);
        rlNewReturnVisitPlanTemplate = (RelativeLayout) view.findViewById(R.id.rl_new_return_visit_plan_template);

        // In return-to-caller mode the top block is hidden and the template and type chosen
        // earlier are shown again from the extras.
        if ("PatientPreparationNewVisitActivity".equals(fromPage)) {
            llNewReturnVisitPlanTopAll.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(planName)) {
                tvNewReturnVisitPlanTemplate.setText(planName);
            }

            if (!TextUtils.isEmpty(InterviewTypeName)) {
                tvNewReturnVisitPlanType.setText(InterviewTypeName);

            }
        }


        // Header, footer and refresh setup must come after the header views are found, because the
        // listeners and icon fonts set later use those fields.
        rcvNewReturnVisitPlan.addHeadView(view);
        rcvNewReturnVisitPlan.setFootViewIsVisible(false);
        rcvNewReturnVisitPlan.setReFreshEnabled(false);

        //加入所需的图标字体
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvNewReturnVisitPlanNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewReturnVisitPlanPersonRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewReturnVisitPlanRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewReturnVisitPlanTemplateRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewReturnVisitPlanTypeRightIcon.setTypeface(QieZiApplication.ICON_FONT);

        txTitle.setText("新增回访计划");
        rightBtn.setText("保存");
    }

    @Override
    protected void initData() {
        // Created before getDefaultPerson runs, because its callback adds into this list.
        mReturnPersonList = new ArrayList<>();

        //获取回访医生
        doctorID = SPUtil.getString("WorkerID");
        mWorkerName = SPUtil.getString("WorkerName");
        mWorkerType = SPUtil.getString("WorkerType");
        if (!TextUtils.isEmpty(mWorkerType) &&
                Integer.valueOf(mWorkerType) == 0 &&
                !TextUtils.isEmpty(mWorkerName)) {
            tvNewReturnVisitPlanDoctor.setText(mWorkerName);
        }

        //获取默认人员
        getDefaultPerson();

        rcvNewReturnVisitPlan.setLayoutManager(new LinearLayoutManager(this));
        newReturnVisitPlanAdapter = new NewReturnVisitPlanAdapter();
        mList = new ArrayList<>();
        // Rows from the caller are copied into a new list, so edits on this screen change mList
        // and not the list that was passed in.
        if (!ListUtils.isEmpty(mPlanList)) {
            mList.addAll(mPlanList);
        }
        newReturnVisitPlanAdapter.setDate(this, mList);
        rcvNewReturnVisitPlan.setAdapter(newReturnVisitPlanAdapter);
        newReturnVisitPlanAdapter.setOnItemClickListener(this);

        // Seeding one empty row means a new plan always opens with a row to fill in.
        if (ListUtils.isEmpty(mList)) {
            addItem();
        }
    }

    @Override
    protected void initListener() {
        // Each header row opens a chooser for a result; the request code given here picks the
        // matching branch in onActivityResult.
        rlNewReturnVisitPlanName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidekeyboard();
                Bundle bundle = new Bundle();
                bundle.putString("fromType", "NewAddInterViewActivity");
                bundle.putString("hint", "姓名/病历号/手机号");
                // Code 333 returns the chosen patient's Id and PatientName.
                toActivityForResult(SearchPatientActivity.class, bundle, 333);
            }
        });

        rlNewReturnVisitPlanDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap fetches the doctor list again before the picker is shown.
                getDoctor();
            }
        });

        rlNewReturnVisitPlanPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hidekeyboard();
                Bundle bundle = new Bundle();
                // The current reminder IDs are sent along, presumably so the chooser can mark who
                // is already selected.
                bundle.putSerializable("doctor", mReturnPersonList);
                bundle.putString("fromType", "NewAddInterViewActivity");
                // Code 999 returns the chosen staff as a serialized list under "result".
                toActivityForResult(ChoseVisitPersionActivity.class, bundle, 999);
            }
        });

        rlNewReturnVisitPlanType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap fetches the visit types again; the popup opens only if the fetch
                // succeeds with a non-empty list.
                getType();
            }
        });

        // 跳转选择计划模板
        rlNewReturnVisitPlanTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the last chosen template index; code 666 returns the template's rows, its
                // name and the index.
                bundle.putInt("position", position);
                toActivityForResult(SelectReturnVisitPlanTemplateActivity.class, bundle, 666);
            }
        });
    }

    /**
     * 获取回访医生
     */
    private void getDoctor() {
        // initPostParams prepares mObjectMap before the query parameters are put into it.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";
        // WorkerType 0 matches the type that initData treats as a doctor when it prefills the
        // doctor row.
        mObjectMap.put("WorkerType", 0);
        mObjectMap.put("isPermission", false);
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode", ""));
        mObjectMap.put("keywords", "");
        HttpHelper.doGet(NewReturnVisitPlanActivity.this, 70, url, mObjectMap, InterviewDoctorBean.class, new HttpCallBack<InterviewDoctorBean>() {
            @Override
            public void onSuccess(int requestCode, String json, InterviewDoctorBean visitDoctor) {
                // The fresh list replaces the old one, so each fetch gets exactly one "--" entry
                // from selectDoctor.
                mWorkerModels = visitDoctor.getItems();
                selectDoctor();
            }

            @Override
            public void onError(int requestCode, String errorMessage) {
                // On failure only a log line is written and no picker is shown.
                LogUtil.i("请求失败", errorMessage);
            }
        });
    }

    /**
     * 选择回访医生
     */
    private void selectDoctor() {
        hidekeyboard();
        // A null list means no fetch has finished yet; an empty list means the server returned no
        // doctors.
        if (mWorkerModels != null) {
            if (mWorkerModels.size() > 0) {
                ArrayList<String> strings = new ArrayList<>();
                // Placeholder entry with an empty ID, so choosing it clears both the shown name
                // and doctorID.
                InterviewDoctorBean.ItemsBean itemsBeanAll = new InterviewDoctorBean.ItemsBean();
                itemsBeanAll.setHeadImageUrl("");
                itemsBeanAll.setWorkerCode("");
                itemsBeanAll.setWorkerId("");
                itemsBeanAll.setWorkerName("--");
                itemsBeanAll.setWorkerType(-1);
                mWorkerModels.add(0, itemsBeanAll);
                for (InterviewDoctorBean.ItemsBean item : mWorkerModels) {
                    strings.add(item.getWorkerName());
                }
                // The picker keeps the names from its first build; later taps only re-register the
                // listeners below.
                if (conditionPickerView == null) {
                    conditionPickerView = new ConditionPickerView(this, strings);
                }
                // Shows the popup only when it is not already open, and pairs lightof with the
                // lighton in the dismiss listener.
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
                conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int option1) {
                        // Example: with ["--", "A", "B"], option 0 clears the text and sets
                        // doctorID to "", while option 2 shows "B" and stores B's worker ID.
                        if (mWorkerModels.get(option1).getWorkerName().equals("--") == true) {
                            tvNewReturnVisitPlanDoctor.setText("");
                        } else {
                            tvNewReturnVisitPlanDoctor.setText(mWorkerModels.get(option1).getWorkerName());
                        }
                        doctorID = mWorkerModels.get(option1).getWorkerId();
                    }
                });
            } else {
                showToast("没有可选的医生");
            }
        } else {
            showToast("正在获取请稍后。。。");
        }
    }

    /**
     * 获取回访类型
     */
    public void getType() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/GetTypeList";
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode", ""));
        HttpHelper.doGet(this, 452, url, mObjectMap, InterviewTypeBean[].class, new HttpCallBack<InterviewTypeBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, InterviewTypeBean[] interviewTypeBeenBean) {
                if (interviewTypeBeenBean != null) {
                    try {
                        // Arrays.asList wraps the array as a fixed-size list, and picker indexes
                        // refer to it directly.
                        mTypeList = Arrays.asList(interviewTypeBeenBean);
                        if (!ListUtils.isEmpty(mTypeList)) {
                            showTypePopup();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }


    private void showTypePopup() {
        hidekeyboard();
        // This check runs after getType has already ruled out an empty list, so the toast branch
        // is not reached from that caller.
        if (mTypeList.size() > 0) {
            ArrayList<String> typeName = new ArrayList<>();
            // 往typeName里面添加类型列表List<InterviewTypeBean>中的类型名
            for (InterviewTypeBean item : mTypeList) {
                typeName.add(item.getTypeName());
            }
            if (conditionPickerView2 == null) {
                conditionPickerView2 = new ConditionPickerView(this, typeName);
            }
            if (!conditionPickerView2.isShowing()) {
                conditionPickerView2.showAtLocation(setContentView());
                lightof();
            }
            conditionPickerView2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            conditionPickerView2.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(int option1) {
                    tvNewReturnVisitPlanType.setText(mTypeList.get(option1).getTypeName());
                    // The numeric type ID is stored as a string, which is how save() sends
                    // InterviewType.
                    interviewType = mTypeList.get(option1).getTypeID() + "";
                }
            });
        } else {
            showToast("没有可选的类型");
        }
    }

    @OnClick({R.id.left_btn, R.id.right_btn, R.id.tv_new_return_visit_plan_bottom_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                CheckParameters();
                break;
            case R.id.tv_new_return_visit_plan_bottom_button:
                //添加回访计划
                addItem();
                break;
            default:
                break;
        }
    }


    /**
     * Both modes run the same row checks in the same order: no empty date, then no empty content,
     * then no repeated date, then at least one row; the first check that fails shows its toast and
     * stops.
     */
    private void CheckParameters() {
        if ("PatientPreparationNewVisitActivity".equals(fromPage)) {

            // When this check returns true, saving stops; in return-to-caller mode only the visit
            // type is required, since the patient, doctor and staff rows sit in the hidden top
            // block.
            if (RegexUtils.instance().isEmptyParmaeters("InterviewPlan", "InterviewType", tvNewReturnVisitPlanType))
                return;
            // The empty-field loops run only when there are rows; an empty list falls through to
            // the "choose a template" check below.
            if (!ListUtils.isEmpty(mList)) {
                for (int i = 0; i < mList.size(); i++) {
                    if (TextUtils.isEmpty(mList.get(i).InterviewDate)) {
                        showToast("回访日期不能为空");
                        return;
                    }
                }

                for (int i = 0; i < mList.size(); i++) {
                    if (TextUtils.isEmpty(mList.get(i).Content)) {
                        showToast("回访内容不能为空");
                        return;
                    }
                }
            }

            // Each date is counted against every row, itself included, so reaching 2 means another
            // row has the same date. Example: dates [A, B, A] stop at i=0, because j=0 and j=2
            // both match.
            for (int i = 0; i < mList.size(); i++) {
                int a = 0;
                String dateStart = mList.get(i).InterviewDate;

                for (int j = 0; j < mList.size(); j++) {
                    if (mList.get(j).InterviewDate.equals(dateStart)) {
                        a++;
                        if (a == 2) {
                            showToast("回访日期不能重复");
                            return;
                        }
                    }
                }
            }

            //     计划模板不能为空
            if (ListUtils.isEmpty(mList)) {
                showToast("请选择计划模板");
                return;
            }

            // In return-to-caller mode nothing is sent to the server; the plan name, type and rows
            // go back to the caller, which can hand them in again as extras.
            Intent intent = new Intent();
            intent.putExtra("planName", planName);
            intent.putExtra("InterviewTypeName", tvNewReturnVisitPlanType.getText().toString().trim());
            intent.putExtra("InterviewType", interviewType);
            intent.putParcelableArrayListExtra("planList", mList);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Each required header field is checked by its field name on the InterviewPlan form;
            // the first one that fails stops the save.
            if (RegexUtils.instance().isEmptyParmaeters("InterviewPlan", "PatientID", tvNewReturnVisitPlanName)) {
                return;
            }
            if (RegexUtils.instance().isEmptyParmaeters("InterviewPlan", "DoctorID", tvNewReturnVisitPlanDoctor)) {
                return;
            }
            if (RegexUtils.instance().isEmptyParmaeters("InterviewPlan", "InterviewWorkerIDList", tvNewReturnVisitPlanPerson)) {
                return;
            }
            if (RegexUtils.instance().isEmptyParmaeters("InterviewPlan", "InterviewType", tvNewReturnVisitPlanType)) {
                return;
            }
            if (!ListUtils.isEmpty(mList)) {
                for (int i = 0; i < mList.size(); i++) {
                    if (TextUtils.isEmpty(mList.get(i).InterviewDate)) {
                        showToast("回访日期不能为空");
                        return;
                    }
                }

                for (int i = 0; i < mList.size(); i++) {
                    if (TextUtils.isEmpty(mList.get(i).Content)) {
                        showToast("回访内容不能为空");
                        return;
                    }
                }
            }

            for (int i = 0; i < mList.size(); i++) {
                int a = 0;
                String dateStart = mList.get(i).InterviewDate;

                for (int j = 0; j < mList.size(); j++) {
                    if (mList.get(j).InterviewDate.equals(dateStart)) {
                        a++;
                        if (a == 2) {
                            showToast("回访日期不能重复");
                            return;
                        }
                    }
                }
            }
            //     计划模板不能为空
            if (ListUtils.isEmpty(mList)) {
                showToast("请选择计划模板");
                return;
            }

            // Called only once every check has passed.
            save();
        }
    }

    private void save() {
        // Builds the request from the field values, not the shown text: patientID from the search,
        // doctorID, the staff ID list, the type ID and all rows.
        initPostParams();
        mObjectMap.put("PatientID", patientID);
        mObjectMap.put("DoctorID", doctorID);
        mObjectMap.put("InterviewWorkerIDList", mReturnPersonList);
        mObjectMap.put("InterviewType", interviewType);
        mObjectMap.put("ContentList", mList);
        String url = ConstantApiUrl.FOLLOWUP_ADDFOLLEWUP_PLAN;
        HttpHelper.doPost(this, 124, url, mObjectMap, OnError.class, new HttpCallBack<OnError>() {
            @Override
            public void onSuccess(int requestCode, String json, OnError OnError) {
                showToast("保存成功");
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, List<ReturnVisitPlanModel> reserveTel) {
        mPosition = position;
        Bundle bundle = new Bundle();
        bundle.putString("fromType", "NewReturnVisitPlanActivity");
        toActivityForResult(NewGetAllInterviewMoldActivity.class, bundle, 888);
    }


    @Override
    public void onDeleteItemClick(View view, int position) {
        // The adapter removes the row itself; no check stops the last row from being removed,
        // which then leaves the save blocked by the empty-list check.
        newReturnVisitPlanAdapter.removeItem(position);
    }

    @Override
    public void onSelectTime(View view, int position, List<ReturnVisitPlanModel> mList) {
        // Ignores the tap when the adapter passes an empty list.
        if (!ListUtils.isEmpty(mList)) {
            hidekeyboard();
            checkReturnDay(position, mList);
        }
    }

    @Override
    public void onItemContentCallBack(int position, List<ReturnVisitPlanModel> mList, String content) {
        if (!ListUtils.isEmpty(mList)) {
            // Typed content is written straight into the row model, so validation and save see it
            // without a redraw.
            mList.get(position).Content = content;
        }
    }


    /**
     * position and mList are final so the select listener, registered again on every call, writes
     * into the row that was tapped this time.
     */
    private void checkReturnDay(final int position, final List<ReturnVisitPlanModel> mList) {
        if (mTimePickerView == null) {
            // The picker offers years from 200 years back up to the current year and is built only
            // once.
            mTimePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY, DateUtil.getNowYear() - 200, DateUtil.getNowYear());
        }
        mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Dates earlier than the time from DateUtil.getNowDatesTime() are refused with a
                // toast and leave the row's date as it was.
                if (date.getTime() < DateUtil.getNowDatesTime()) {
                    showToast("回访日期不能小于今天");
                } else {
                    // The date is stored as text through DateUtil.getDate, and the duplicate check
                    // compares that text.
                    mList.get(position).InterviewDate = DateUtil.getDate(date);
                    newReturnVisitPlanAdapter.notifyDataSetChange();
                }
            }
        });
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

    /**
     * 添加回访计划
     */
    private void addItem() {
        // Adds an empty row; the date and content checks then require both to be filled before
        // saving.
        ReturnVisitPlanModel returnVisitPlanModel = new ReturnVisitPlanModel();
        mList.add(returnVisitPlanModel);
        newReturnVisitPlanAdapter.notifyDataSetChange();
        // Scrolls after the change so the new row at the bottom comes into view.
        scrollFocusDown();
    }

    private void scrollFocusDown() {
        // Posting defers the scroll until the current UI work is done, so the added row is laid
        // out before the scroll view jumps to the bottom.
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                svNewReturnVisitPlan.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or not OK are ignored, and the form keeps its current values.
        if (resultCode == RESULT_OK) {
            if (requestCode == 666) {
                // A template result replaces every row: mList is cleared and rebuilt from the
                // template's content list.
                List<PageMoldBean.ItemsBean.ContentListBean> contentListBeen = data.getParcelableArrayListExtra("contentListBeen");
                planName = data.getStringExtra("Name");
                position = data.getIntExtra("position", 0);
                mList.clear();
                if (!ListUtils.isEmpty(contentListBeen)) {
                    for (int i = 0; i < contentListBeen.size(); i++) {
                        ReturnVisitPlanModel returnVisitPlanModel = new ReturnVisitPlanModel();
                        Date date = null;
                        // TimeType selects the unit added to today: 0 days, 1 weeks, 2 months, 3
                        // years. Example: TimeType 1 with Time 2 gives the date two weeks from
                        // now.
                        if (contentListBeen.get(i).TimeType == 0) {
                            date = new DateTime().plusDays(contentListBeen.get(i).Time).toDate();
                        } else if (contentListBeen.get(i).TimeType == 1) {
                            date = new DateTime().plusWeeks(contentListBeen.get(i).Time).toDate();
                        } else if (contentListBeen.get(i).TimeType == 2) {
                            date = new DateTime().plusMonths(contentListBeen.get(i).Time).toDate();
                        } else if (contentListBeen.get(i).TimeType == 3) {
                            date = new DateTime().plusYears(contentListBeen.get(i).Time).toDate();
                        }
                        // Template dates are formatted with DateUtil.getYearMonthDay, while the
                        // date picker uses DateUtil.getDate.
                        String applayTime = DateUtil.getYearMonthDay(date);
                        returnVisitPlanModel.InterviewDate = applayTime;
                        returnVisitPlanModel.Content = contentListBeen.get(i).Content;
                        // TimeType is kept on the row along with the date and content it produced.
                        returnVisitPlanModel.TimeType = contentListBeen.get(i).TimeType;
                        mList.add(returnVisitPlanModel);
                    }
                }
                newReturnVisitPlanAdapter.notifyDataSetChange();

                // 当计划模板名 不为空时，添加新的计划模板名
                if (!TextUtils.isEmpty(planName)) {
                    tvNewReturnVisitPlanTemplate.setText(planName);

                }
            } else if (requestCode == 333) {
                // Only the patient ID is kept for saving; the name is just shown in the header.
                patientID = data.getExtras().getString("Id");
                String PatientName = data.getExtras().getString("PatientName");
                tvNewReturnVisitPlanName.setText(PatientName);
            } else if (requestCode == 999) {
                List<InterviewDrBean> list = (List<InterviewDrBean>) data.getSerializableExtra("result");
                // Example: one worker "A" shows "A", while two workers "A" and "B" show "A/B/",
                // with a slash after each name.
                StringBuilder personNames = new StringBuilder("");
                if (!ListUtils.isEmpty(list)) {
                    // The old IDs are replaced only when the result is not empty; an empty result
                    // clears the shown text but keeps the IDs.
                    mReturnPersonList.clear();
                    if (list.size() == 1) {
                        mReturnPersonList.add(list.get(0).getWorkerId());
                        personNames.append(list.get(0).getWorkerName());
                    } else {
                        for (InterviewDrBean worker : list) {
                            mReturnPersonList.add(worker.getWorkerId());
                            personNames.append((worker.getWorkerName()) + "/");
                        }
                    }
                }
                tvNewReturnVisitPlanPerson.setText((personNames.toString()));
            } else if (requestCode == 888) {
                String Content = data.getExtras().getString("Content");
                // Writes into the row saved by onItemClick; that row must still exist when the
                // result arrives.
                mList.get(mPosition).Content = Content;
                newReturnVisitPlanAdapter.notifyDataSetChange();
            }
        }
    }

    /**
     * 获取回访默认人员
     */
    private void getDefaultPerson() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/GetWorkerDefault";
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode", ""));
        HttpHelper.doGet(this, 4564, url, mObjectMap, DefaultPersonBean.class, new HttpCallBack<DefaultPersonBean>() {
            @Override
            public void onSuccess(int requestCode, String json, DefaultPersonBean defaultPersonBean) {
                if (defaultPersonBean != null) {
                    tvNewReturnVisitPlanPerson.setText(defaultPersonBean.getWorkerName());
                    // Adds rather than replaces, so the ID is sent to the staff chooser as already
                    // selected and is saved unless the user picks other staff.
                    mReturnPersonList.add(defaultPersonBean.getWorkerId());
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }
}
