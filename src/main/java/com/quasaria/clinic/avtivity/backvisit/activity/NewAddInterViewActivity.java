/*
 * Screen for recording a new patient follow-up visit: the user picks a patient, a supervising
 * doctor, one or more visit staff, a date and a visit type, and fills in content, result and a
 * note, then the form is posted to the clinic server. Hints, length limits, required flags and
 * toast texts for the text fields come from FormValidateNewDataUtils, keyed by the "Interview"
 * form and a field code. Choices come back through onActivityResult or picker callbacks and are
 * kept in fields such as patientID, doctorID, mDefaultId and interviewType. Each server call
 * refills the shared mObjectMap after initPostParams, and save() reads those fields only after
 * validation passes.
 */
package com.quasaria.clinic.avtivity.backvisit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.bean.OnError;
import com.quasaria.clinic.avtivity.backvisit.bean.DefaultPersonBean;
import com.quasaria.clinic.avtivity.backvisit.bean.InterviewDoctorBean;
import com.quasaria.clinic.avtivity.backvisit.bean.InterviewDrBean;
import com.quasaria.clinic.avtivity.backvisit.bean.InterviewTypeBean;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.patientmanage.activity.SearchPatientActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.LoadingDialog;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class NewAddInterViewActivity extends BaseActivity {

    public static final int BACK_MAIN = 0;
    public static final int PAITENT_DETIAL = 1;
    private TextView tvAddBack, tvAddTitle;
    /**
     * Doctor list from the last WorkerList response; showAgent puts a "--" placeholder at index 0,
     * so picker positions map straight onto this list.
     */
    private List<InterviewDoctorBean.ItemsBean> mWorkerModels;
    /**
     * Visit types from the last GetTypeList response. It is a fixed-size view of the response
     * array, read only by index in showAgent1.
     */
    private List<InterviewTypeBean> mTypeList;
    /**
     * Doctor picker, created lazily on the first showAgent call and then reused.
     */
    private ConditionPickerView conditionPickerView;
    /**
     * Visit type picker, created lazily on the first showAgent1 call and then reused.
     */
    private ConditionPickerView conditionPickerView2;
    private int type = 0;
    private RelativeLayout llBackVisitUser;
    private TextView tvBackVisitName;
    private TextView tvBackInto1;
    private RelativeLayout llBackVisitDocator;
    private TextView tvBackVisitDocator;
    private TextView tvBackInto2, tvBackInto3, tvBackInto4, tvBackInto5;
    private RelativeLayout llBackVisitPerson;
    private TextView tvBackVisitHolder;
    private RelativeLayout llBackVisitDate;
    private TextView tvBackVisitDate;
    private RelativeLayout llBackVisitMold;
    private TextView tvBackVisitMold;
    private TextView tvBackVisitContent;
    private TextView tvBackResultContent;
    private EditText remarkContent;
    private EditText etContent;
    private RelativeLayout llBackVisitContent;
    private String backVisitContent;
    private TextView tvAddSave;
    private LoadingDialog loadingDialog;
    /**
     * Patient ID sent as PatientID; it starts empty unless the launching intent or the patient
     * search result supplies one.
     */
    private String patientID = "";
    /**
     * Doctor ID sent as DoctorID. initData preloads it with the stored WorkerID, and the doctor
     * picker replaces it, with "" for the "--" entry.
     */
    private String doctorID = "";
    private String doctorName = "";
    private String workerID = "";
    private String workerName = "";
    /**
     * TypeID of the chosen visit type, kept as a string; it stays "0" until a type is picked in
     * showAgent1.
     */
    private String interviewType = "0";
    private TextView tvBackVisitNameShow;
    /**
     * Staff IDs sent as InterviewWorkerIDList. They are seeded by getDefaultPerson and replaced by
     * the staff selection result (request 999), and passed to that screen under the "doctor" key.
     */
    private ArrayList<String> mDefaultId;
    /**
     * Mirrors mDefaultId while a staff selection result is being applied.
     */
    private ArrayList<String> mDefaultPerson;
    /**
     * Date format for dates chosen in the picker; it matches the yyyy-MM-dd pattern used for the
     * initial date in initView.
     */
    private SimpleDateFormat sdf1 = null;
    private String patientName;
    /**
     * Form configuration lookup used for hints, max lengths, required flags and toast texts of the
     * "Interview" fields.
     */
    private FormValidateNewDataUtils mDataUtils;
    private String mWorkerType;
    private String mWorkerName;
    private TextView txIndex;
    /**
     * Max length of the Content field, read once in initSetting2View and used by the etContent
     * counter.
     */
    private int mMaxLength;//回访内容
    private EditText etReturnVisitContent;
    private TextView txReturnVisitIndex;
    private int mReturnVisitMaxLength;//回访结果
    /**
     * Date picker, built on the first selectCallBackday call and reused afterwards.
     */
    private TimePickerView mTimePickerView1;

    @Override
    public void initBefore() {
        // Extras are optional. Without them patientID keeps its "" default and patientName stays
        // null, so initView shows the empty patient row.
        if (getIntent().getExtras() != null) {
            patientID = getIntent().getExtras().getString("patientID");
            patientName = getIntent().getExtras().getString("patientName");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_patient;
    }

    @Override
    public void initView() {
        tvAddBack = (TextView) findViewById(R.id.tv_add_back);
        tvAddBack.setTypeface(QieZiApplication.ICON_FONT);
        tvAddTitle = (TextView) findViewById(R.id.tv_add_title);
        tvAddSave = (TextView) findViewById(R.id.tv_add_save);
        llBackVisitUser = (RelativeLayout) findViewById(R.id.ll_back_visit_user);
        tvBackVisitName = (TextView) findViewById(R.id.tv_back_visit_name);
        tvBackVisitNameShow = (TextView) findViewById(R.id.tv_back_visit_name_show);
        tvBackInto1 = (TextView) findViewById(R.id.tv_back_into1);
        llBackVisitDocator = (RelativeLayout) findViewById(R.id.ll_back_visit_docator);
        tvBackVisitDocator = (TextView) findViewById(R.id.tv_back_visit_docator);
        tvBackInto2 = (TextView) findViewById(R.id.tv_back_into2);
        llBackVisitPerson = (RelativeLayout) findViewById(R.id.ll_back_visit_person);
        tvBackVisitHolder = (TextView) findViewById(R.id.tv_back_visit_holder);
        tvBackInto3 = (TextView) findViewById(R.id.tv_back_into3);
        llBackVisitDate = (RelativeLayout) findViewById(R.id.ll_back_visit_date);
        tvBackVisitDate = (TextView) findViewById(R.id.tv_back_visit_date);
        tvBackInto4 = (TextView) findViewById(R.id.tv_back_into4);
        llBackVisitMold = (RelativeLayout) findViewById(R.id.ll_back_visit_mold);
        tvBackVisitMold = (TextView) findViewById(R.id.tv_back_visit_mold);
        tvBackInto5 = (TextView) findViewById(R.id.tv_back_into5);
        tvBackVisitContent = (TextView) findViewById(R.id.tv_back_visit_content);
        tvBackResultContent = (TextView) findViewById(R.id.tv_back_result_content);
        etContent = (EditText) findViewById(R.id.et_content);
        txIndex = (TextView) findViewById(R.id.tx_index);
        etReturnVisitContent = (EditText) findViewById(R.id.et_return_visit_content);
        txReturnVisitIndex = (TextView) findViewById(R.id.tx_return_visit_index);
        remarkContent = (EditText) findViewById(R.id.new_add_interview_remark_content);
        tvBackInto1.setTypeface(QieZiApplication.ICON_FONT);
        tvBackInto2.setTypeface(QieZiApplication.ICON_FONT);
        tvBackInto3.setTypeface(QieZiApplication.ICON_FONT);
        tvBackInto4.setTypeface(QieZiApplication.ICON_FONT);
        tvBackInto5.setTypeface(QieZiApplication.ICON_FONT);
        // Defaults the visit date to today in yyyy-MM-dd form, so the InterviewDate check passes
        // unless the user clears it.
        tvBackVisitDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        mDataUtils = FormValidateNewDataUtils.instance(this);
        // A preset patient name fills the row and hides the arrow icon; the row stays clickable,
        // so the patient can still be changed through the search screen.
        if (!TextUtils.isEmpty(patientName)) {
            tvBackVisitNameShow.setText(patientName);
            tvBackInto1.setVisibility(View.GONE);
        } else {
            tvBackInto1.setVisibility(View.VISIBLE);
        }
        initSetting2View();
    }

    /**
     * 设置备注和内容
     */
    private void initSetting2View() {
        // Each of the three text fields gets its hint and a LengthFilter from the form
        // configuration, and the two counted fields also start their counters at "0/max", e.g.
        // "0/200" when the configured limit is 200.
        remarkContent.setHint(mDataUtils.queryForHint("Interview", "Note"));
        remarkContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mDataUtils.queryForMaxLength("Interview", "Note"))});
        mMaxLength = mDataUtils.queryForMaxLength("Interview", "Content");
        etContent.setHint(mDataUtils.queryForHint("Interview", "Content"));
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mDataUtils.queryForMaxLength("Interview", "Content"))});
        txIndex.setText("0/" + mMaxLength);

        mReturnVisitMaxLength = mDataUtils.queryForMaxLength("Interview", "Result");
        etReturnVisitContent.setHint(mDataUtils.queryForHint("Interview", "Result"));
        etReturnVisitContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mDataUtils.queryForMaxLength("Interview", "Result"))});
        txReturnVisitIndex.setText("0/" + mReturnVisitMaxLength);
    }

    @Override
    public void initData() {
        // Both lists must exist before getDefaultPerson's callback adds to mDefaultId and before
        // the staff selection result is applied.
        mDefaultId = new ArrayList<>();
        mDefaultPerson = new ArrayList<>();
        sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        doctorID = SPUtil.getString("WorkerID");
        mWorkerName = SPUtil.getString("WorkerName");
        mWorkerType = SPUtil.getString("WorkerType");
        // Only when the stored WorkerType parses to 0 does the doctor label show the stored
        // WorkerName. doctorID is set from the stored WorkerID in every case.
        if (!TextUtils.isEmpty(mWorkerType) && Integer.valueOf(mWorkerType) == 0) {
            if (!TextUtils.isEmpty(mWorkerName))
                tvBackVisitDocator.setText(mWorkerName);
        }
        getDefaultPerson();
    }

    @Override
    protected void initListener() {
        tvAddBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvAddSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // Opens patient search with request code 3; onActivityResult then takes the patient's Id
        // and PatientName from the result.
        llBackVisitUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyBord();
                Bundle bundle = new Bundle();
                bundle.putString("fromType", "NewAddInterViewActivity");
                bundle.putString("hint", "姓名/病历号/手机号");

                toActivityForResult(SearchPatientActivity.class, bundle, 3);
            }
        });
        llBackVisitDocator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyBord();
                getDocotor();
            }
        });
        // Sends the current staff IDs to the selection screen under "doctor"; request code 999
        // brings the new selection back.
        llBackVisitPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyBord();
                Bundle bundle = new Bundle();
                bundle.putSerializable("doctor", mDefaultId);
                bundle.putString("fromType", "NewAddInterViewActivity");
                toActivityForResult(ChoseVisitPersionActivity.class, bundle, 999);
            }
        });
        llBackVisitDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyBord();
                selectCallBackday();
            }
        });
        llBackVisitMold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyBord();
                //选择回访类型
                getType();

            }
        });
        // 回访内容
        tvBackVisitContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("fromType", "NewAddInterViewActivity");
                toActivityForResult(NewGetAllInterviewMoldActivity.class, bundle, 335);
            }
        });
        tvBackResultContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("fromType", "NewInterViewDetailActivity");
                toActivityForResult(NewGetAllInterviewMoldActivity.class, bundle, 336);
            }
        });
        // Updates the counter after each edit, e.g. 15 characters with a limit of 200 shows
        // "15/200". Past the limit it shows "max/max" in red and shows the configured over-length
        // toast.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                txIndex.setTextColor(getResources().getColor(R.color.c_333333));
                txIndex.setText(s.length() + "/" + mMaxLength);
                if (s.length() > mMaxLength) {
                    txIndex.setText(mMaxLength + "/" + mMaxLength);
                    txIndex.setTextColor(getResources().getColor(R.color.red));
                    showToast(mDataUtils.queryForMsgMaxLenthToast("Interview", "Content", mMaxLength));
                }

            }
        });
        // Same counter logic as etContent, but for the visit result field and its own limit; the
        // toast text is looked up with the "Content" field code.
        etReturnVisitContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                txReturnVisitIndex.setTextColor(getResources().getColor(R.color.c_333333));
                txReturnVisitIndex.setText(s.length() + "/" + mReturnVisitMaxLength);
                if (s.length() > mReturnVisitMaxLength) {
                    txReturnVisitIndex.setText(mReturnVisitMaxLength + "/" + mReturnVisitMaxLength);
                    txReturnVisitIndex.setTextColor(getResources().getColor(R.color.red));
                    showToast(mDataUtils.queryForMsgMaxLenthToast("Interview", "Content", mReturnVisitMaxLength));
                }
            }
        });
        // The note field has no counter. It only shows the over-length toast when the text is
        // longer than the configured Note limit.
        remarkContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > mDataUtils.queryForMaxLength("Interview", "Note")) {
                    showToast(mDataUtils.queryForMsgMaxLenthToast("Interview", "Note", mDataUtils.queryForMaxLength("Interview", "Note")));
                }
            }
        });
    }

    private void closeKeyBord() {
        hidekeyboard();
    }


    /**
     * 验证参数
     */

    private void save() {
        if (isEmptyParmaeters("PatientID", tvBackVisitNameShow)) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        } else if (isEmptyParmaeters("DoctorID", tvBackVisitDocator)) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        } else if (isEmptyParmaeters("InterviewWorkerIDList", tvBackVisitHolder)) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        } else if (isEmptyParmaeters("InterviewDate", tvBackVisitDate)) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        } else if (TextUtils.isEmpty(UIUtils.getText(tvBackVisitMold))) {
            showToast("回访类型不能为空");
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();

        } else if (isEmptyParmaeters("Content", etContent)) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        } else if (isEmptyParmaeters("Result", etReturnVisitContent)) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        } else {
            String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/Add";
            initSave(url);
        }

    }

    /**
     * Returns true only when the field is configured as required and its trimmed text is empty; it
     * also shows the configured empty-field toast. An optional empty field returns false, so save
     * moves on to the next check.
     */
    private boolean isEmptyParmaeters(String filecode, TextView editText) {
        boolean isEmpty = false;
        if (mDataUtils.queryForIsRequired("Interview", filecode) && TextUtils.isEmpty(editText.getText().toString().trim())) {
            showToast(mDataUtils.queryForEmptyToast("Interview", filecode));
            isEmpty = true;
        }
        return isEmpty;
    }

    /**
     * EditText arguments resolve to this overload because it is more specific than the TextView
     * one. The logic is the same.
     */
    private boolean isEmptyParmaeters(String filecode, EditText editText) {
        boolean isEmpty = false;
        if (mDataUtils.queryForIsRequired("Interview", filecode) && TextUtils.isEmpty(editText.getText().toString().trim())) {
            showToast(mDataUtils.queryForEmptyToast("Interview", filecode));
            isEmpty = true;
        }
        return isEmpty;
    }

    /**
     * 保存数据
     */
    public void initSave(String url) {
        // Must run before the puts so the shared request map is prepared for this call. The values
        // come from fields set by pickers and results, and from the text views at save time.
        initPostParams();
        mObjectMap.put("Type", "0");//写死为0
        mObjectMap.put("PatientID", patientID);
        mObjectMap.put("DoctorID", doctorID);//主管医生
        mObjectMap.put("InterviewWorkerIDList", mDefaultId);//回访人
        mObjectMap.put("InterviewDate", UIUtils.getText(tvBackVisitDate));//回访日期
        mObjectMap.put("InterviewType", interviewType);//*回访类型Id InterviewType
        mObjectMap.put("Content", UIUtils.getText(etContent));//*回访内容
        mObjectMap.put("Result", UIUtils.getText(etReturnVisitContent));//结果
        mObjectMap.put("Note", UIUtils.getText(remarkContent));//备注
        // On success it shows a toast and closes the screen. On failure it shows the server
        // message and the screen stays open, so the user can retry.
        HttpHelper.doPost(this, 1314, url, mObjectMap, OnError.class, new HttpCallBack<OnError>() {
            @Override
            public void onSuccess(int requestCode, String json, OnError onError) {
                showToast("保存成功");
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });


    }

    /**
     * 获取医生列表
     */
    private void getDocotor() {
        // Asks for workers with WorkerType 0 in the stored hospital, with no keyword. The response
        // replaces mWorkerModels and then opens the picker.
        initPostParams();
        mObjectMap.put("WorkerType", 0);
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";
        mObjectMap.put("isPermission", false);
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode", ""));
        mObjectMap.put("keywords", "");
        HttpHelper.doGet(this, 70, url, mObjectMap, InterviewDoctorBean.class, new HttpCallBack<InterviewDoctorBean>() {
            @Override
            public void onSuccess(int requestCode, String json, InterviewDoctorBean visitDoctor) {
                mWorkerModels = visitDoctor.getItems();
                showAgent();
            }

            @Override
            public void onError(int requestCode, String errorMessage) {
                LogUtil.i("请求失败", errorMessage);
            }
        });

    }

    /**
     * 弹窗
     */
    private void showAgent() {
        hidekeyboard();
        // mWorkerModels is null until the first doctor list arrives, so a tap before then only
        // shows a "please wait" toast.
        if (mWorkerModels != null) {
            if (mWorkerModels.size() > 0) {
                ArrayList<String> strings = new ArrayList<>();
                // The placeholder entry has an empty ID and WorkerType -1. Choosing it blanks the
                // doctor label and sets doctorID to "".
                InterviewDoctorBean.ItemsBean itemsBean = new InterviewDoctorBean.ItemsBean();
                itemsBean.setHeadImageUrl("");
                itemsBean.setWorkerCode("");
                itemsBean.setWorkerId("");
                itemsBean.setWorkerName("--");
                itemsBean.setWorkerType(-1);
                mWorkerModels.add(0, itemsBean);
                for (InterviewDoctorBean.ItemsBean s : mWorkerModels) {
                    strings.add(s.getWorkerName());
                }
                if (conditionPickerView == null)
                    conditionPickerView = new ConditionPickerView(this, strings);
                conditionPickerView.showAtLocation(setContentView());
                conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The position indexes mWorkerModels, which includes the placeholder at 0;
                        // e.g. position 2 is the second real worker from the response.
                        if (mWorkerModels.get(position).getWorkerName().equals("--")) {
                            tvBackVisitDocator.setText("");
                        } else {
                            tvBackVisitDocator.setText(mWorkerModels.get(position).getWorkerName());
                        }
                        doctorID = mWorkerModels.get(position).getWorkerId();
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
     * 选择时间
     */
    private void selectCallBackday() {
        hidekeyboard();
        // The picker is built once. The select listener is set again on every call so the chosen
        // date goes to tvBackVisitDate in sdf1 format.
        if (mTimePickerView1 == null)
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvBackVisitDate.setText(sdf1.format(date));//设置回访日期
            }
        });
        // Showing only when the picker is not already visible keeps repeated taps from opening it
        // twice.
        if (!mTimePickerView1.isShowing())
            mTimePickerView1.showAtLocation(setContentView());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so the earlier selections stay
        // as they were.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 3://选择患者
                    patientID = data.getExtras().getString("Id");
                    String PatientName = data.getExtras().getString("PatientName");
                    data.getExtras().getString("PatientCode");
                    tvBackVisitNameShow.setText(PatientName);
                    break;
                case 999://选择回访人员
                    // A single pick shows just its name. Several picks are joined with a trailing
                    // slash, e.g. names A and B give "A/B/". A null or empty list leaves both ID
                    // lists as they were but clears the label.
                    List<InterviewDrBean> list = (List<InterviewDrBean>) data.getSerializableExtra("result");
                    StringBuilder builder = new StringBuilder("");
                    if (!ListUtils.isEmpty(list)) {
                        mDefaultPerson.clear();
                        mDefaultId.clear();
                        if (list.size() == 1) {
                            mDefaultId.add(list.get(0).getWorkerId());
                            mDefaultPerson.add(list.get(0).getWorkerId());
                            builder.append(list.get(0).getWorkerName());
                        } else {
                            for (InterviewDrBean s : list) {
                                mDefaultId.add(s.getWorkerId());
                                builder.append(s.getWorkerName() + "/");
                                mDefaultPerson.add(s.getWorkerId());
                            }
                        }
                    }
                    tvBackVisitHolder.setText(builder.toString());
                    break;
                case 335://选择回访内容页面
                    String content = data.getExtras().getString("Content");
                    // Replaces the content field with the chosen template text. The setText calls
                    // trigger the TextWatcher, so the counter updates too.
                    etContent.setText("");
                    etContent.setText(content);
                    break;
                case 336:// 回访结果
                    String resultContent = data.getExtras().getString("Content");
                    // Replaces the result field with the chosen template text, which also
                    // refreshes its counter through the TextWatcher.
                    etReturnVisitContent.setText("");
                    etReturnVisitContent.setText(resultContent);
                    break;
            }
        }
    }

    /**
     * 选择回访类型
     */
    public void getType() {
        // Fetches the visit types for the stored hospital. The picker opens only when the list is
        // not empty, and a failed request is silently ignored.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/GetTypeList";
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode", ""));
        HttpHelper.doGet(this, 452, url, mObjectMap, InterviewTypeBean[].class, new HttpCallBack<InterviewTypeBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, InterviewTypeBean[] interviewTypeBean) {
                mTypeList = Arrays.asList(interviewTypeBean);
                if (!ListUtils.isEmpty(mTypeList))
                    showAgent1();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * 弹窗
     */
    private void showAgent1() {
        hidekeyboard();
        if (mTypeList != null) {
            if (mTypeList.size() > 0) {
                ArrayList<String> strings = new ArrayList<>();
                // Picker labels are built in the same order as mTypeList, so the clicked position
                // picks the matching type.
                for (InterviewTypeBean s : mTypeList) {
                    strings.add(s.getTypeName());
                }
                if (conditionPickerView2 == null)
                    conditionPickerView2 = new ConditionPickerView(this, strings);
                conditionPickerView2.showAtLocation(setContentView());
                conditionPickerView2.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        tvBackVisitMold.setText(mTypeList.get(position).getTypeName());
                        // The numeric TypeID is stored as text, e.g. TypeID 3 becomes "3" and is
                        // later sent as InterviewType.
                        interviewType = mTypeList.get(position).getTypeID() + "";
                    }
                });
            } else {
                showToast("没有可选的类型");
            }
        } else {
            showToast("正在获取请稍后。。。");
        }
    }

    /**
     * Loads the hospital's default visit staff member when the screen opens. If the response is
     * non-null, its name fills the staff label and its ID is added to mDefaultId, so the form can
     * be saved without opening the staff selection screen.
     */
    private void getDefaultPerson() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/GetWorkerDefault";
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode", ""));
        HttpHelper.doGet(this, 4564, url, mObjectMap, DefaultPersonBean.class, new HttpCallBack<DefaultPersonBean>() {
            @Override
            public void onSuccess(int requestCode, String json, DefaultPersonBean defaultPersonBean) {
                if (defaultPersonBean != null) {
                    tvBackVisitHolder.setText(defaultPersonBean.getWorkerName());
                    mDefaultId.add(defaultPersonBean.getWorkerId());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
    }
}
