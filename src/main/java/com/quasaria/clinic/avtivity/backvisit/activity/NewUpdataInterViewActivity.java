/*
 * Edits an existing follow-up visit record: the record's values arrive as intent extras, fill the
 * form, and are sent to the clinic server's /FollowUp/Update endpoint when the user saves. The
 * doctor and visit-type rows each fetch their options from the server on every click and show them
 * in a ConditionPickerView. The responsible-worker and content rows open other activities and read
 * the answer back in onActivityResult. The chosen values live in shared fields: doctorID,
 * mDefaultId, backTypeid and the form views. initSave reads them into the shared mObjectMap, along
 * with id. Field hints, length limits and required flags come from FormValidateNewDataUtils for
 * the "Interview" form.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.bean.OnError;
import com.quasaria.clinic.avtivity.backvisit.bean.InterviewDoctorBean;
import com.quasaria.clinic.avtivity.backvisit.bean.InterviewDrBean;
import com.quasaria.clinic.avtivity.backvisit.bean.InterviewTypeBean;
import com.quasaria.clinic.avtivity.backvisit.bean.PatientDetailBean;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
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

/**
 * Screen for changing one follow-up visit; the patient row is display-only, and every other row
 * can be changed before saving.
 */
public class NewUpdataInterViewActivity extends BaseActivity {

    /**
     * Possible values of type; BACK_MAIN is its initial value and selects the branch of initBefore
     * that reads the record from the intent extras.
     */
    public static final int BACK_MAIN = 0;
    /**
     * Also used as a request code in onActivityResult, where a result with this code puts the
     * returned patient name into the name row.
     */
    public static final int FROM_SEARCH = 3;
    public static final int PAITENT_DETIAL = 1;

    private TextView tvAddBack;
    private TextView tvAddTitle;
    private TextView tvAddSave;

    private RelativeLayout llBackVisitUser;
    private TextView tvBackVisitName;
    private TextView tvBackVisitNameShow;
    private TextView tvBackInto1;

    private RelativeLayout llBackVisitDocator;
    private TextView tvBackVisitDocator;
    private TextView tvBackInto2;

    private RelativeLayout llBackVisitPerson;
    private TextView tvBackVisitHolder;
    private TextView tvBackInto3;

    private RelativeLayout llBackVisitDate;
    private TextView tvBackVisitDate;
    private TextView tvBackInto4;

    private RelativeLayout llBackVisitMold;
    private TextView tvBackVisitMold;
    private TextView tvBackInto5;

    private TextView tvBackVisitContent;
    private EditText etContent;
    private EditText remarkContent;

    private LoadingDialog loadingDialog;
    private TimePickerView mTimePickerView1;
    private SimpleDateFormat sdf1;
    /**
     * Doctor list from the last WorkerList request; showAgent inserts a "--" placeholder at index
     * 0, so picker positions index straight into this list.
     */
    private List<InterviewDoctorBean.ItemsBean> mWorkerModels;
    private List<InterviewTypeBean> mTypeList;
    private ConditionPickerView conditionPickerView;
    private ConditionPickerView conditionPickerView2;
    private String mWorkerID;
    private String mWorkerName;
    /**
     * Names of the chosen responsible workers, kept in the same order as mDefaultId.
     */
    private List<String> mDefaultPerson;
    /**
     * Worker ids sent as InterviewWorkerIDList, and passed to the worker chooser as its
     * preselection; filled from the intent, then replaced by the chooser result.
     */
    private ArrayList<String> mDefaultId;
    /**
     * Workers already on the record, read from the "backId" extra; only their ids are kept, in
     * mDefaultId.
     */
    private ArrayList<PatientDetailBean.InterviewWorkerListBean> mWorkerListBeen;

    /**
     * Sent as DoctorID; the doctor picker sets it to the picked worker's id, or to the
     * placeholder's empty id when "--" is chosen.
     */
    private String doctorID = "";
    private String doctorName = "";
    /**
     * Sent as InterviewType; starts from the "backTypeid" extra and is replaced when a type is
     * picked.
     */
    private int backTypeid;
    private String backVisitContent;

    /**
     * type is not reassigned anywhere in this class, so initBefore always takes its BACK_MAIN
     * branch.
     */
    private int type = BACK_MAIN;
    private String patientID = "";
    private String patientName = "";
    private String interviewType = "0";

    private TextView txIndex;
    private String backDate = "";
    private String backType = "";
    private String backContent = "";
    private String remark = "";
    private String backName = "";
    /**
     * Server id of the record being edited, sent as "Id" so the update targets it.
     */
    private String id = "";

    private FormValidateNewDataUtils mDataUtils;
    /**
     * Content length limit from the form config; the counter text, the watcher and the red warning
     * all compare against it.
     */
    private int mMaxLength;
    private LinearLayout llNewUpdateInterviewResultContent;

    @Override
    public void initBefore() {
        if (type == BACK_MAIN) {
            // Each value of the record comes from the launching intent; a missing string extra
            // gives null, and setText shows null as empty text.
            id = getIntent().getExtras().getString("id");
            patientID = getIntent().getExtras().getString("patientID");
            patientName = getIntent().getExtras().getString("patientName");
            doctorID = getIntent().getExtras().getString("doctorID");
            doctorName = getIntent().getExtras().getString("doctorName");
            backName = getIntent().getExtras().getString("backName");
            backDate = getIntent().getExtras().getString("backDate");
            backType = getIntent().getExtras().getString("backType");
            backContent = getIntent().getExtras().getString("backContent");
            remark = getIntent().getExtras().getString("remark");
            // getInt gives 0 when the extra is missing, and that 0 would then be sent as
            // InterviewType unless a type is picked.
            backTypeid = getIntent().getExtras().getInt("backTypeid");
            // Copying the worker ids here lets a save send the original workers unchanged when the
            // responsible row is never touched.
            mWorkerListBeen = (ArrayList<PatientDetailBean.InterviewWorkerListBean>) getIntent().getExtras().getSerializable("backId");
            if (!ListUtils.isEmpty(mWorkerListBeen)) {
                // The list is created when needed, then cleared, so it holds exactly the ids of
                // mWorkerListBeen in their order.
                if (ListUtils.isEmpty(mDefaultId)) {
                    mDefaultId = new ArrayList<String>();
                }
                mDefaultId.clear();
                for (PatientDetailBean.InterviewWorkerListBean mWorkerListBean : mWorkerListBeen) {
                    mDefaultId.add(mWorkerListBean.getWorkerId());
                }
            }

        } else if (type == PAITENT_DETIAL) {

        }
    }

    @Override
    public int setContentView() {
        // This layout id is also passed to showAtLocation by the pickers below.
        return R.layout.activity_add_patient;
    }

    @Override
    public void initView() {
        tvAddBack = (TextView) findViewById(R.id.tv_add_back);
        // The back button and the row arrows are glyphs of the application's icon font, so they
        // need this typeface to render as icons.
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
        tvBackVisitContent.setTypeface(QieZiApplication.ICON_FONT);
        etContent = (EditText) findViewById(R.id.et_content);
        txIndex = (TextView) findViewById(R.id.tx_index);
        remarkContent = (EditText) findViewById(R.id.new_add_interview_remark_content);


        tvBackInto1.setTypeface(QieZiApplication.ICON_FONT);
        tvBackInto2.setTypeface(QieZiApplication.ICON_FONT);
        tvBackInto3.setTypeface(QieZiApplication.ICON_FONT);
        tvBackInto4.setTypeface(QieZiApplication.ICON_FONT);
        tvBackInto5.setTypeface(QieZiApplication.ICON_FONT);

        // Source of every hint, max length, required flag and toast text on this form, looked up
        // by the form name "Interview" and a field code.
        mDataUtils = FormValidateNewDataUtils.instance(this);

        // The result section of this shared layout is hidden because this screen does not edit a
        // visit result.
        llNewUpdateInterviewResultContent = (LinearLayout) findViewById(R.id.ll_new_update_interview_result_content);
        //不显示回访结果
        llNewUpdateInterviewResultContent.setVisibility(View.GONE);
        // 根据配置文件表单验证 校验内容
        initDbToView();
    }

    @Override
    public void initData() {
        mDefaultPerson = new ArrayList<>();
        sdf1 = new SimpleDateFormat("yyyy-MM-dd");


        // The same layout also serves for adding a visit, so the title is set here to mark it as
        // the edit screen.
        tvAddTitle.setText("修改回访");
        // The patient arrow is hidden because the patient row's click handler does nothing.
        tvBackInto1.setVisibility(View.INVISIBLE);
        tvBackVisitNameShow.setText(patientName);
        tvBackVisitDocator.setText(doctorName);
        tvBackVisitHolder.setText(backName);
        tvBackVisitDate.setText(backDate);
        tvBackVisitMold.setText(backType);
        etContent.setText(backContent);
        remarkContent.setText(remark);
        // Counter shows the prefilled length against the limit, e.g. 12 characters of content with
        // mMaxLength 500 gives "12/500"; mMaxLength is set in initDbToView, which runs from
        // initView.
        txIndex.setText(UIUtils.getText(etContent).length() + "/" + mMaxLength);

    }

    private void initDbToView() {

        // 备注
        remarkContent.setHint(mDataUtils.queryForHint("Interview", "Note"));
        // The note gets its own limit from the config entry "Note"; input beyond it is cut off by
        // the filter.
        remarkContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mDataUtils.queryForMaxLength("Interview", "Note"))});

        // 回访内容
        mMaxLength = mDataUtils.queryForMaxLength("Interview", "Content");
        etContent.setHint(mDataUtils.queryForHint("Interview", "Content"));
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mDataUtils.queryForMaxLength("Interview", "Content"))});

        // Placeholder counter before any content is shown; initData replaces it with the prefilled
        // length.
        txIndex.setText("0" + "/" + mDataUtils.queryForMaxLength("Interview", "Content"));

    }


    @Override
    protected void initListener() {
        tvAddBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Leaves the screen without saving; edits are dropped.
                finish();
            }
        });

        tvAddSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // 客户信息不可以修改
        llBackVisitUser.setOnClickListener(new View.OnClickListener() {
            // Empty handler: tapping the patient row does nothing, so the patient of the visit
            // cannot be changed here.
            @Override
            public void onClick(View v) {
            }

        });
        //医生
        llBackVisitDocator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyBord();
                getDocotor();
            }
        });

        llBackVisitPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyBord();
                // The chooser gets the current worker ids as its preselection; its result comes
                // back under request code 999.
                Bundle bundle = new Bundle();
                bundle.putString("fromType", "NewAddInterViewActivity");
                bundle.putSerializable("doctor", mDefaultId);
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
                getType();
            }
        });

        tvBackVisitContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyBord();
                Bundle bundle = new Bundle();
                bundle.putString("fromType", "NewAddInterViewActivity");
                // Request code 0x14f returns a content template chosen in that screen;
                // onActivityResult puts it into etContent.
                toActivityForResult(NewGetAllInterviewMoldActivity.class, bundle, 0x14f);
            }
        });


        // Keeps the counter under the content box in step with every edit.
        etContent.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
                // Because the LengthFilter stops the text at mMaxLength, only these two cases
                // arise: at the limit the counter turns red and a toast warns, below it the
                // counter shows the length in normal colour.
                if (s.length() == mMaxLength) {
                    txIndex.setText(mMaxLength + "/" + mMaxLength);
                    txIndex.setTextColor(getResources().getColor(R.color.red));
                    showToast(mDataUtils.queryForMsgMaxLenthToast("Interview", "Content", mMaxLength));
                }
                if (s.length() < mMaxLength) {
                    txIndex.setTextColor(getResources().getColor(R.color.c_333333));
                    txIndex.setText(s.length() + "/" + mMaxLength);
                }
            }
        });

    }

    /**
     * 关闭键盘
     */
    private void closeKeyBord() {
        hidekeyboard();
    }


    /**
     * The loading dialog opens first; each failed check below shows a toast, hides the dialog and
     * returns. The first empty required field in row order is the only one reported.
     */
    private void save() {
        showDialog();
        // A check blocks saving only when the config marks that field required and the view's text
        // is empty after trimming.
        if (isEmptyParmaeters("PatientID", tvBackVisitNameShow)) return;
        if (isEmptyParmaeters("DoctorID", tvBackVisitDocator)) return;
        if (isEmptyParmaeters("InterviewWorkerIDList", tvBackVisitHolder)) return;
        if (isEmptyParmaeters("InterviewDate", tvBackVisitDate)) return;
        // The visit type is checked whatever the config says, with a fixed message.
        if (TextUtils.isEmpty(UIUtils.getText(tvBackVisitMold))) {
            showToast("回访类型不能为空");
            hideDialog();
            return;
        }
        // The EditText overload is chosen here because etContent is declared as EditText.
        if (isEmptyParmaeters("Content", etContent)) return;

        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/Update";
        initSave(url);
    }

    /**
     * Returns true after showing the configured empty-field toast and hiding the dialog; the
     * caller must then stop the save.
     */
    private boolean isEmptyParmaeters(String filecode, TextView editText) {
        if (mDataUtils.queryForIsRequired("Interview", filecode) && TextUtils.isEmpty(editText.getText().toString().trim())) {
            showToast(mDataUtils.queryForEmptyToast("Interview", filecode));
            hideDialog();
            return true;
        }
        return false;
    }

    private boolean isEmptyParmaeters(String filecode, EditText editText) {
        if (mDataUtils.queryForIsRequired("Interview", filecode) && TextUtils.isEmpty(editText.getText().toString().trim())) {
            showToast(mDataUtils.queryForEmptyToast("Interview", filecode));
            hideDialog();
            return true;
        }
        return false;
    }

    // 提交修改
    public void initSave(String url) {

        // Called before the fields are put into mObjectMap, which the request below sends.
        initPostParams();

        // Type is always 0 for this update request.
        mObjectMap.put("Type", 0);
        //id
        mObjectMap.put("Id", id);
        //DoctorID(医生ID)
        mObjectMap.put("DoctorID", doctorID);
        //InterviewWorkerIDList(负责人)
        mObjectMap.put("InterviewWorkerIDList", mDefaultId);
        //InterviewDate(回访时间)
        mObjectMap.put("InterviewDate", UIUtils.getText(tvBackVisitDate));
        //InterviewType(回访类型)
        mObjectMap.put("InterviewType", backTypeid);
        //Content(回访内容)
        mObjectMap.put("Content", UIUtils.getText(etContent));
        //Note(备注)
        mObjectMap.put("Note", UIUtils.getText(remarkContent));

        // On success the screen closes; on failure it stays open with the server message, so the
        // user can retry.
        HttpHelper.doPost(this, 1314, url, mObjectMap, OnError.class, new HttpCallBack<OnError>() {

            @Override
            public void onSuccess(int ActionId, String Message, OnError onError) {
                hideDialog();
                showToast("修改成功");
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                showToast(ErrorMessage);
            }

        });
    }

    /**
     * 获取负责人 医生
     */
    private void getDocotor() {
        // Requests workers of type 0 with no permission filter, no hospital code and no keyword.
        initPostParams();
        mObjectMap.put("WorkerType", 0);
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";
        mObjectMap.put("isPermission", false);
        mObjectMap.put("hospitalCode", "");
        mObjectMap.put("keywords", "");
        // Action id 70; each click refetches the list, and success replaces mWorkerModels and
        // opens the picker. A failure is only logged.
        HttpHelper.doGet(this, 70, url, mObjectMap, InterviewDoctorBean.class, new HttpCallBack<InterviewDoctorBean>() {

            @Override
            public void onSuccess(int ActionId, String Message, InterviewDoctorBean visitDoctor) {
                hideDialog();
                mWorkerModels = visitDoctor.getItems();
                showAgent();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                LogUtil.i("请求失败", ErrorMessage);
                hideDialog();
            }

        });
    }

    private void showAgent() {
        hidekeyboard();
        // A null list shows a please-wait toast; an empty list shows a no-doctors toast and opens
        // no picker.
        if (mWorkerModels != null) {
            if (mWorkerModels.size() > 0) {
                ArrayList<String> strings = new ArrayList<>();
                // Placeholder "--" with an empty id goes first; e.g. with doctors A and B the
                // picker shows "--", A, B, and position 2 picks B.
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
                // The picker is rebuilt from the current names whenever it is not showing, and the
                // listeners are rebound against the current mWorkerModels.
                if (conditionPickerView == null || !conditionPickerView.isShowing()) {
                    conditionPickerView = new ConditionPickerView(this, strings);
                }

                if (!conditionPickerView.isShowing()) {
                    // The picker is shown only when not already on screen; lightof dims the screen
                    // and the dismiss listener restores it with lighton.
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
                    public void onItemClick(int position) {
                        // Picking "--" empties the doctor label; doctorID still takes the entry's
                        // id, which is empty for the placeholder.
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


    // 回访日期选择
    private void selectCallBackday() {

        // The date picker is created once and reused on later clicks.
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        if (!mTimePickerView1.isShowing()) {
            mTimePickerView1.showAtLocation(setContentView());
        }

        // The listener is set again on each open and writes the date zero-padded as
        // year-month-day, the format that is sent as InterviewDate.
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                tvBackVisitDate.setText(sdf1.format(date));
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and results without data leave the form unchanged.
        if (resultCode != RESULT_OK || data == null) return;

        switch (requestCode) {
            // Only the returned patient name is shown; the name row is what the PatientID check in
            // save reads.
            case FROM_SEARCH:
                String Id = data.getExtras().getString("Id");
                final String PatientName = data.getExtras().getString("PatientName");
                final String PatientCode = data.getExtras().getString("PatientCode");
                tvBackVisitNameShow.setText(PatientName);
                break;
            case 0x14f:
                String content = data.getExtras().getString("Content");

                // The template replaces any typed content; the length filter and the watcher apply
                // to it as to typed text.
                etContent.setText("");
                etContent.setText(content);
                break;

            case 999:
                // The chooser returns its selection as a serializable list under "result".
                List<InterviewDrBean> list = (List<InterviewDrBean>) data.getSerializableExtra("result");
                StringBuilder builder = new StringBuilder("");
                if (!ListUtils.isEmpty(list)) {
                    mDefaultPerson.clear();
                    if (mDefaultId == null) {
                        mDefaultId = new ArrayList<String>();
                    }
                    mDefaultId.clear();
                    // A single worker gets no separator; several each get a trailing "/", so
                    // workers A and B show as "A/B/". A null or empty result empties mDefaultId and
                    // mDefaultPerson and clears the label.
                    if (list.size() == 1) {
                        mDefaultId.add(list.get(0).getWorkerId());
                        mDefaultPerson.add(list.get(0).getWorkerName());
                        builder.append(list.get(0).getWorkerName());
                    } else {
                        for (InterviewDrBean s : list) {
                            mDefaultId.add(s.getWorkerId());
                            builder.append(s.getWorkerName() + "/");
                            mDefaultPerson.add(s.getWorkerName());
                        }
                    }

                } else if (mDefaultId != null) {
                    mDefaultId.clear();
                    mDefaultPerson.clear();
                }
                // The label is always rewritten, so an empty selection clears it.
                tvBackVisitHolder.setText(builder.toString());
                break;
        }
    }

    /**
     * 类型
     */
    public void getType() {
        // Types are fetched for the hospital code in SPUtil under action id 452, and on every
        // click, so changes on the server show up.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/GetTypeList";
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        HttpHelper.doGet(this, 452, url, mObjectMap, InterviewTypeBean[].class, new HttpCallBack<InterviewTypeBean[]>() {

            @Override
            public void onSuccess(int ActionId, String Message, InterviewTypeBean[] newHttpResponseList) {
                // An empty array opens no picker, and onError does nothing, so a failed request
                // leaves the form as it was without a message.
                mTypeList = Arrays.asList(newHttpResponseList);
                if (!ListUtils.isEmpty(mTypeList))
                    showAgent1();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
            }

        });
    }

    private void showAgent1() {
        // A null list shows a please-wait toast; an empty list shows a no-types toast.
        if (mTypeList != null) {
            if (mTypeList.size() > 0) {
                ArrayList<String> strings = new ArrayList<>();
                for (InterviewTypeBean s : mTypeList) {
                    strings.add(s.getTypeName());
                }
                // Rebuilt from the current type names whenever it is not showing. Positions index
                // into the current mTypeList.
                if (conditionPickerView2 == null || !conditionPickerView2.isShowing()) {
                    // A picker already on screen is kept; otherwise a new one is built from the
                    // current names, so its positions match mTypeList.
                    conditionPickerView2 = new ConditionPickerView(this, strings);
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
                    public void onItemClick(int position) {
                        // Both the shown name and the id that initSave sends come from the same
                        // list entry.
                        tvBackVisitMold.setText(mTypeList.get(position).getTypeName());
                        backTypeid = mTypeList.get(position).getTypeID();
                    }
                });
            } else {
                showToast("没有可选的类型");
            }


        } else {
            showToast("正在获取请稍后。。。");
        }
    }
}
