/*
 * Shows one follow-up visit record fetched by its id, with the patient, the doctor, the assigned
 * workers, the visit type, content, note and a list of visit results, and offers actions that
 * depend on the record's state. The record id, an initial state and a list position come from the
 * launching intent. getDataDoing fetches the record, stores it in mDetail, switches the bottom
 * buttons by the server state and hands the bean to initData2View to fill the header views.
 * Complete, cancel, edit, re-book, register-result, call and SMS actions read mDetail or fields
 * copied from it, so they need a successful fetch first. Completing refetches in place, coming
 * back from another screen refetches on resume, and deletes or patient-screen results finish with
 * a result for the caller.
 */
package com.quasaria.clinic.avtivity.backvisit.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.EditAppointmentActivity;
import com.quasaria.clinic.avtivity.backvisit.adapter.BackVisitResultAdapter;
import com.quasaria.clinic.avtivity.backvisit.bean.PatientDetailBean;
import com.quasaria.clinic.avtivity.backvisit.view.PopupWindowInterviewDetail;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.avtivity.shortmessage.activity.send.SendMessageActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：回访详情
 */

public class NewInterViewDetailActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener {

    /**
     * Request code for the cancel screen. onActivityResult has no case for it, so the refreshed
     * state after a cancel comes from the refetch in onResume.
     */
    private static final int CANCEL_VISIT = 55;
    /**
     * Visit states, compared both with the state extra from the intent and with the state the
     * server returns in getDataDoing.
     */
    public static final int DOING = 0;
    public static final int CANCEL = 1;
    public static final int COMPLETE = 2;
    public static final int CANCEL_RESULT = 33;
    private int PageIndex = 1;
    private TextView txDetialRemark;
    private TextView txIncomeCategory;
    private TextView txIncomeDateTime;
    private TextView txIncomeDocument;
    private TextView tvIsImportant;
    private TextView tvInterviewContent;
    private TextView tvPatientId;
    private TextView tvPatientName;
    private TextView tvPatientFlag;
    private TextView tvPatientCenterIsPhone;
    private TextView tvPatientCenterIsSms;
    /**
     * Visit record id, sent as "id" to the Get call and as "ID" or "Id" to the two delete calls.
     * Bundle.getString returns null for a missing extra, which replaces this default.
     */
    private String ID = "";
    /**
     * state only sets the first visibility of the more icon; position is handed back to the caller
     * on delete or on a patient-screen result.
     */
    private int state, position = -1;
    /**
     * Stays true until the first onResume, so that resume skips a fetch and only later resumes
     * refetch.
     */
    public boolean firstRefush = true;
    private RelativeLayout rlPatientNameAndId;
    private LinearLayout llBottomComplete;
    private LinearLayout llInterviewDetail;
    private LinearLayout llCancelReasionLayout;
    private LinearLayout llAddInterviewResult;
    private LinearLayout llCancelReasion;
    private TextView mTvIsArrearage;

    private TextView tvCompleteOrCancel;
    private TextView tvCancelReasion;
    private TextView tvBackFlag;
    private ImageView ivShowMore;
    private View transparentBg;
    private TextView tvBackTitle;
    private TextView complete, cancle, againAppoint, delete;

    /**
     * Null until the first successful fetch. The cancel, complete, register-result, edit and call
     * handlers dereference it.
     */
    private PatientDetailBean mDetail;
    private BackVisitResultAdapter backVisitResultAdapter;
    private YRecycleview recycleVisitResult;
    private AlertDialog mDialog;
    private TextView tvRegistResult;
    private TextView tvRegistFlag;
    private TextView txTeamName;
    private TextView txTypeName;
    private TextView tv2, tv3, tv4, tv5, tv6;
    private TextView txLine;

    /**
     * Copied from the patient model in initData2View and used for the patient center, SMS, re-book
     * and edit screens; null if no patient model has arrived yet.
     */
    private String mPatientModelId;
    private String patientName;
    /**
     * Set only when the record has a non-empty type name, and then passed to the edit screen as
     * backTypeid.
     */
    private int interviewTypeId;
    private String interviewId = "";
    List doctorDoctors = new ArrayList<>();

    /**
     * Bundle.getInt returns 0 for a missing key, so a missing state reads as DOING and a missing
     * position as 0, not -1. The state must be read here before initView checks it.
     */
    @Override
    public void initBefore() {
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                ID = bundle.getString("id");
                state = bundle.getInt("state");
                position = bundle.getInt("position");
            }
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_interview_detail_all;
    }

    /**
     * Views outside the list header are bound here. The header views are bound in initRefresh,
     * which this method calls.
     */
    @Override
    public void initView() {
        tvBackFlag = (TextView) findViewById(R.id.tv_back_flag);
        tvBackFlag.setTypeface(QieZiApplication.ICON_FONT);
        tvBackTitle = (TextView) findViewById(R.id.tv_back_title);
        ivShowMore = (ImageView) findViewById(R.id.iv_show_more);
        llBottomComplete = (LinearLayout) findViewById(R.id.ll_bottom_complete);
        complete = (TextView) findViewById(R.id.tv_bottom_complete);
        cancle = (TextView) findViewById(R.id.tv_bottom_cancel);
        againAppoint = (TextView) findViewById(R.id.tv_bottom_order);
        delete = (TextView) findViewById(R.id.tv_bottom_delete);
        recycleVisitResult = (YRecycleview) findViewById(R.id.recycle_visit_result);
        transparentBg = findViewById(R.id.transparent_bg);
        // Sets the overlay background alpha to 50 on a 0 to 255 scale.
        transparentBg.getBackground().setAlpha(50);
        // First guess from the intent state. Each fetch sets this icon again from the server
        // state.
        if (state == DOING) {
            ivShowMore.setVisibility(View.VISIBLE);
        } else {
            ivShowMore.setVisibility(View.GONE);
        }
        initRefresh();
        isPhoneVisible = PermissionAcquire.checkPermission(new PermissionInfromation().SeePatientContactWay);
    }

    /**
     * Every detail view lives in an inflated header layout, so it is looked up on that header, not
     * on the activity. The header is added before the adapter is set, and the visit results render
     * below it. Load-more is turned off because the screen shows a single record.
     */
    private void initRefresh() {
        recycleVisitResult.setLayoutManager(new LinearLayoutManager(this));
        backVisitResultAdapter = new BackVisitResultAdapter();
        recycleVisitResult.setRefreshAndLoadMoreListener(this);
        recycleVisitResult.setLoadMoreEnabled(false);
        View view = getLayoutInflater().inflate(R.layout.activity_recyclerview_add_header_interview, null);
        llCancelReasionLayout = (LinearLayout) view.findViewById(R.id.ll_cancel_reasion_layout);
        tvCompleteOrCancel = (TextView) view.findViewById(R.id.tv_complete_or_cancel);
        llCancelReasion = (LinearLayout) view.findViewById(R.id.ll_cancel_reasion);
        tvCancelReasion = (TextView) view.findViewById(R.id.tv_cancel_reasion);
        llInterviewDetail = (LinearLayout) view.findViewById(R.id.ll_interview_detail);
        rlPatientNameAndId = (RelativeLayout) view.findViewById(R.id.rl_patient_name_and_id);
        tvPatientName = (TextView) view.findViewById(R.id.tv_patient_name);
        tvPatientFlag = (TextView) view.findViewById(R.id.tv_patient_flag);
        mTvIsArrearage = (TextView) view.findViewById(R.id.tv_IsArrearage);
        mTvIsArrearage.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientId = (TextView) view.findViewById(R.id.tv_patient_id);
        txTeamName = (TextView) view.findViewById(R.id.txTeamName);
        txIncomeCategory = (TextView) view.findViewById(R.id.tx_income_category);
        txTypeName = (TextView) view.findViewById(R.id.txTypeName);
        tv2 = (TextView) view.findViewById(R.id.tv2);
        txIncomeDateTime = (TextView) view.findViewById(R.id.tx_income_dateTime);
        tv3 = (TextView) view.findViewById(R.id.tv3);
        txIncomeDocument = (TextView) view.findViewById(R.id.tx_income_document);
        tv4 = (TextView) view.findViewById(R.id.tv4);
        tv5 = (TextView) view.findViewById(R.id.tv5);
        tvInterviewContent = (TextView) view.findViewById(R.id.tv_interview_content);
        txLine = (TextView) view.findViewById(R.id.tx_line);
        tv6 = (TextView) view.findViewById(R.id.tv6);
        txDetialRemark = (TextView) view.findViewById(R.id.tx_detial_remark);
        llAddInterviewResult = (LinearLayout) view.findViewById(R.id.ll_add_interview_result);
        tvRegistFlag = (TextView) view.findViewById(R.id.tv_regist_flag);
        tvPatientFlag.setTypeface(QieZiApplication.ICON_FONT);
        tvRegistFlag.setTypeface(QieZiApplication.ICON_FONT);
        tvRegistResult = (TextView) view.findViewById(R.id.tv_regist_result);
        tvIsImportant = (TextView) view.findViewById(R.id.tv_IsImportant);
        tvPatientCenterIsSms = (TextView) view.findViewById(R.id.tv_patient_center_is_sms);
        tvPatientCenterIsPhone = (TextView) view.findViewById(R.id.tv_patient_center_is_phone);
        tvPatientCenterIsSms.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientCenterIsPhone.setTypeface(QieZiApplication.ICON_FONT);
        tvIsImportant.setTypeface(QieZiApplication.ICON_FONT);
        recycleVisitResult.addHeadView(view);
        recycleVisitResult.setAdapter(backVisitResultAdapter);
    }

    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Handles only the CALL_PHONE request sent by checkPhone. The call is placed only if the first
     * result is a grant; a denial does nothing, and other request codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallPhone();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * Before API 23, permissions are granted at install, so the call is placed at once. Otherwise
     * a granted permission calls directly, and a missing one is requested first. CallPhone then
     * runs from onRequestPermissionsResult.
     */
    private void checkPhone() {
        // 6.0才用动态权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            CallPhone();
            return;
        }
        // 检查该权限是否已经获取
        int i = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        // 权限是否已经 授权 GRANTED---授权 DINIED---拒绝
        if (i != PackageManager.PERMISSION_GRANTED) {
            // 如果没有授予该权限，就去提示用户请求
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CALL_PHONE)) {
                // When the system reports the user has already declined, the app does not ask
                // again. It shows a toast and opens this app's system settings page, and no call
                // is placed.
                showToast("请授权");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                // Request code 1 is the value onRequestPermissionsResult matches on.
                ActivityCompat.requestPermissions(
                        this,
                        new String[] { Manifest.permission.CALL_PHONE },
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else {
            CallPhone();
        }
    }
    /**
     * 直接打电话
     */
    private void CallPhone() {
        Intent intent = new Intent();
        // ACTION_CALL dials at once without a confirmation screen, which is why CALL_PHONE is
        // required. It uses getTel(), or getPhone() when no tel is set.
        // mDetail must already be loaded.
        intent.setAction(Intent.ACTION_CALL);
        String tel = mDetail.getPatientModel().getTel();
        intent.setData(Uri.parse("tel:" + (TextUtils.isEmpty(tel) ? mDetail.getPatientModel().getPhone() : tel)));
        startActivity(intent);
    }

    /**
     * The first load is done by initData, so the first resume skips fetching. Later resumes, such
     * as returning from the cancel, edit, register-result or re-book screens, refetch the record.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (firstRefush) {
        } else {
            getDataDoing(true);
        }
        firstRefush = false;
    }

    /**
     * Confirmation for completing the visit. The negative button only closes the dialog; the
     * positive one posts the completion.
     */
    private void showAlertDialog() {
        mDialog = new AlertDialog(this)
                .builder()
                .setTitle("提示")
                .setMsg("确认完成回访？")
                .setCancelable(true)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        completeInterView();
                    }
                });

        mDialog.show();

    }

    /**
     * Loads the record by ID. The isrefresh argument is not read. initPostParams runs before the
     * id goes into the shared mObjectMap that the other requests also fill.
     */
    private void getDataDoing(boolean isrefresh) {
        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/Get";
        initPostParams();
        mObjectMap.put("id", ID);
        HttpHelper.doGet(this, 5131, url, mObjectMap, PatientDetailBean.class, new HttpCallBack<PatientDetailBean>() {
            @Override
            public void onSuccess(int requestCode, String json, PatientDetailBean patient) {
                // Ends the list's refresh indicator on both success and error, so a
                // pull-to-refresh never stays spinning.
                recycleVisitResult.reSetStatus();
                if (patient != null) {
                    mDetail = patient;
                    backVisitResultAdapter.setData(patient.getInterviewResultList());
                    // Any state value other than 0, 1 or 2 leaves every button and label as it was
                    // before.
                    switch (patient.getState()) {
                        case DOING:
                            complete.setVisibility(View.VISIBLE);
                            cancle.setVisibility(View.VISIBLE);
                            againAppoint.setVisibility(View.VISIBLE);
                            delete.setVisibility(View.GONE);
                            ivShowMore.setVisibility(View.VISIBLE);
                            llAddInterviewResult.setVisibility(View.VISIBLE);
                            break;
                        // Cancelled: only re-book and delete remain. The reason text is set only
                        // when non-empty; otherwise the view keeps its earlier text.
                        case CANCEL:
                            complete.setVisibility(View.GONE);
                            cancle.setVisibility(View.GONE);
                            againAppoint.setVisibility(View.VISIBLE);
                            delete.setVisibility(View.VISIBLE);
                            ivShowMore.setVisibility(View.GONE);
                            tvCancelReasion.setVisibility(View.VISIBLE);
                            tvCompleteOrCancel.setVisibility(View.VISIBLE);
                            llCancelReasion.setVisibility(View.VISIBLE);
                            tvCompleteOrCancel.setText("已取消");
                            if (!TextUtils.isEmpty(patient.getReason())) {
                                tvCancelReasion.setText("原因：" + patient.getReason());
                            }
                            llAddInterviewResult.setVisibility(View.GONE);
                            break;
                        // Completed: only re-book remains. The reason row container is left
                        // untouched here, while its text view is hidden.
                        case COMPLETE:
                            complete.setVisibility(View.GONE);
                            cancle.setVisibility(View.GONE);
                            againAppoint.setVisibility(View.VISIBLE);
                            delete.setVisibility(View.GONE);
                            ivShowMore.setVisibility(View.GONE);
                            tvCancelReasion.setVisibility(View.GONE);
                            tvCompleteOrCancel.setVisibility(View.VISIBLE);
                            tvCompleteOrCancel.setText("已完成");
                            llAddInterviewResult.setVisibility(View.GONE);
                            break;
                    }
                    // Header fields are filled only after the buttons are switched, and only for a
                    // non-null bean.
                    initData2View(patient);
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                recycleVisitResult.reSetStatus();
                showToast(ErrorMessage);
            }
        });
    }
    private boolean isPhoneVisible = false;
    private boolean isSmsVisible = false;
    /**
     * Fills the header from the bean; on every refresh each field is overwritten or set to "--".
     * The patient block is skipped when the patient model is null, which leaves the earlier
     * patient values and mPatientModelId in place.
     */
    private void initData2View(PatientDetailBean detailBean) {
        PatientDetailBean.PatientModelBean patientModel = detailBean.getPatientModel();
        if(patientModel != null){
            // Both contact icons are hidden first and shown again below only if their conditions
            // hold.
            tvPatientCenterIsPhone.setVisibility(View.GONE);
            tvPatientCenterIsSms.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(patientModel.getPatientCode())) {
                // A patient code such as 123 shows as "No.123"; an empty code clears the view.
                tvPatientId.setText("No." + patientModel.getPatientCode());
            } else {
                tvPatientId.setText("");
            }

            if (!TextUtils.isEmpty(detailBean.getPatientName())) {
                // The strike-through is cleared first because the same view is reused on every refresh. A
                // patient whose Enabled is set and not 1 gets struck through; null counts as
                // enabled.
                tvPatientName.getPaint().setFlags(tvPatientName.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                if (detailBean.getPatientModel().Enabled != null && detailBean.getPatientModel().Enabled != 1) {
                    tvPatientName.getPaint().setFlags(tvPatientName.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                tvPatientName.setText("" + detailBean.getPatientName());
                // Kept only for a non-empty name, so an empty name leaves the earlier value for
                // the SMS screen.
                patientName = detailBean.getPatientName();
            } else {
                tvPatientName.setText("--");
            }

            if (patientModel.isIsImportant()) {
                tvIsImportant.setVisibility(View.VISIBLE);
            } else {
                tvIsImportant.setVisibility(View.GONE);
            }
            if (patientModel.isIsArrearage()) {
                mTvIsArrearage.setVisibility(View.VISIBLE);
            } else {
                mTvIsArrearage.setVisibility(View.GONE);
            }

            mPatientModelId = patientModel.getId();
            // The call icon needs the contact-viewing permission and at least one of tel or phone.
            // CallPhone prefers tel and falls back to phone.
            if (PermissionAcquire.checkPermission(new PermissionInfromation().SeePatientContactWay) && (!TextUtils.isEmpty(patientModel.getTel()) || !TextUtils.isEmpty(patientModel.getPhone()))) {
                tvPatientCenterIsPhone.setVisibility(View.VISIBLE);
            } else {
                tvPatientCenterIsPhone.setVisibility(View.GONE);
            }

            // SMS needs the send permission and a non-empty tel. A patient with only phone set
            // gets no SMS icon.
            if (PermissionAcquire.checkPermission(new PermissionInfromation().SendSMS) && !TextUtils.isEmpty(patientModel.getTel())) {
                tvPatientCenterIsSms.setVisibility(View.VISIBLE);
            } else {
                tvPatientCenterIsSms.setVisibility(View.GONE);
            }
        }

        // The doctor line shows "--" when the doctor model or its worker name is missing.
        if (detailBean.getDoctorModel() != null) {
            if (!TextUtils.isEmpty(detailBean.getDoctorModel().getWorkerName())) {
                txIncomeCategory.setText(detailBean.getDoctorModel().getWorkerName());
            } else {
                txIncomeCategory.setText("--");
            }
        } else {
            txIncomeCategory.setText("--");
        }
        if (!TextUtils.isEmpty(detailBean.getInterviewDate())) {
            // Keeps the first ten characters of the date and assumes a non-empty date has at least
            // that many.
            txIncomeDateTime.setText(detailBean.getInterviewDate().substring(0, 10));
        } else {
            txIncomeDateTime.setText("--");
        }
        // One worker is shown by name alone. Several are joined with a trailing "/" after each
        // name, and empty names are skipped.
        StringBuilder builder = new StringBuilder();
        if(!ListUtils.isEmpty(detailBean.getInterviewWorkerList())){
            if(detailBean.getInterviewWorkerList().size() == 1){
                txTypeName.setText(detailBean.getInterviewWorkerList().get(0).getWorkerName());
                mWorkListID.clear();
                mWorkListID.add(detailBean.getInterviewWorkerList().get(0).getWorkerId());
            }else{
                String name = "";
                for(PatientDetailBean.InterviewWorkerListBean bean: detailBean.getInterviewWorkerList()){
                    if(!TextUtils.isEmpty(bean.getWorkerName())) {
                        builder.append(bean.getWorkerName() + "/");
                    }
                    mWorkListID.clear();
                    mWorkListID.add(bean.getWorkerId());
                    name = builder.toString();
                }
                // The joined text is cut to ten characters plus "...". For example, workers Alpha
                // and Bravo1 give "Alpha/Bravo1/", 13 characters, shown as "Alpha/Brav...". Ann
                // and Bo give "Ann/Bo/", 7 characters, shown whole.
                if (name.length() >= 10) {
                    txTypeName.setText(name.substring(0, 10) + "...");
                } else {
                    txTypeName.setText(builder);
                }
            }
        }else{
            txTypeName.setText("--");
        }
        // The type id is stored only alongside a non-empty type name.
        if (!TextUtils.isEmpty(detailBean.getInterviewTypeName())) {
            interviewTypeId = detailBean.getInterviewType();
            txIncomeDocument.setText("" + detailBean.getInterviewTypeName());
        } else {
            txIncomeDocument.setText("--");
        }
        if (!TextUtils.isEmpty(detailBean.getContent())) {
            tvInterviewContent.setText(detailBean.getContent().trim());
        } else {
            tvInterviewContent.setText("--");
        }
        if (!TextUtils.isEmpty(detailBean.getNote())) {
            String detailBeanNote = detailBean.getNote();
            txDetialRemark.setText(detailBeanNote);
        } else {
            txDetialRemark.setText("--");
        }
        // Click listeners are set again on each refresh. Each new listener replaces the old one,
        // so handlers don't stack.
        rlPatientNameAndId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toPatientCenterActivity();
            }
        });

        tvPatientCenterIsPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPhone();

            }
        });
        tvPatientCenterIsSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendmsg();
            }
        });

        // The adapter gets the list again here only when it is non-empty.
        if (detailBean.getInterviewResultList() != null && detailBean.getInterviewResultList().size() > 0) {
            backVisitResultAdapter.setData(detailBean.getInterviewResultList());
        }
    }
    /**
     * Opens the patient center with request code 555. A RESULT_OK answer carrying data is passed
     * up by onActivityResult, which then closes this screen.
     */
    private void toPatientCenterActivity() {
        Bundle b = new Bundle();
        b.putString("Id", mPatientModelId);
        b.putString("delete","delete");
        b.putInt("position",position);
        toActivityForResult(PatientCenterActivity.class, b,555);
    }

    /**
     * The SMS screen receives a one-element contact list built from the stored id and name only.
     */
    private void sendmsg() {
        ArrayList<PatientModel> pms = new ArrayList<>();
        PatientModel p1 = new PatientModel();
        p1.Id = mPatientModelId;
        p1.PatientName = patientName;
        pms.add(p1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("contact_list", pms);
        toActivity(SendMessageActivity.class, bundle);
    }

    /**
     * Reached from the bottom delete button, which getDataDoing shows only for cancelled records.
     */
    private void showDeleteDialog() {
        mDialog = new AlertDialog(this)
                .builder()
                .setTitle("提示")
                .setMsg("确认删除回访？")
                .setCancelable(true)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        postDataToService();
                    }
                });

        mDialog.show();

    }

    /**
     * Deletes with the key "ID" and, on success, finishes with result code 503 carrying the list
     * position. The popup path in delete() sends "Id" and RESULT_OK, so the caller can tell the
     * two apart by result code.
     */
    private void postDataToService() {
        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/Delete";
        initPostParams();
        mObjectMap.put("ID", ID);
        HttpHelper.doPost(this, 333, url, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean baseBean) {
                LogUtil.d("回访删除了", "删除成功了");
                showToast("删除成功");
                Intent intent = new Intent();
                intent.putExtra("position", position);
                setResult(503, intent);
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }


    /**
     * mWorkListID is filled in initData2View from the interview worker list.
     */
    private List<String> mWorkListID, mWorkListPerson;

    /**
     * The worker lists are created before the first fetch, since initData2View writes to
     * mWorkListID.
     */
    @Override
    public void initData() {
        mWorkListID = new ArrayList<>();
        mWorkListPerson = new ArrayList<>();
        getIntent().getExtras();
        getDataDoing(true);
    }

    /**
     * The cancel, complete, register-result and more-menu handlers read mDetail, so tapping them
     * before the first successful fetch reaches a null record.
     */
    @Override
    protected void initListener() {
        tvBackFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Backing out gives the caller RESULT_CANCELED, with no position or delete
                // information.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // Opens the appointment editor for this patient with TYPE 1. No result is awaited.
        againAppoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putString("PatientId", mPatientModelId);
                b.putInt("TYPE", 1);
                toActivity(EditAppointmentActivity.class, b);
            }
        });
        // Opens the cancel screen with request code 55 and the fetched record's id.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mDetail.getId());
                toActivityForResult(NewCancelInterViewActivity.class, bundle, CANCEL_VISIT);
            }
        });
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlertDialog();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog();
            }
        });
        ivShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPopuWindow();
            }
        });
        // Opens the register-result screen with request code 520. Its result is not handled here,
        // and the refetch comes from onResume.
        tvRegistResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("fromType", "NewInterViewDetailActivity");
                bundle.putString("InterviewId", mDetail.getId());
                toActivityForResult(AddRegistResultActivity.class, bundle, 520);

            }
        });
    }

    /**
     * Posts the completion under the key "Id" using the fetched record's id. On success it
     * refetches, so the buttons switch to the completed layout.
     */
    private void completeInterView() {
        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/Complete";
        initPostParams();
        mObjectMap.put("Id", mDetail.getId());
        HttpHelper.doPost(this, 52, url, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean baseBean) {
                showToast("完成回访");
                getDataDoing(true);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * A new popup is built on each tap, so its isShowing check is false and it is always shown
     * below the more icon. lightof runs on show and lighton on dismiss.
     */
    public void getPopuWindow() {
        PopupWindowInterviewDetail popupwindows = new PopupWindowInterviewDetail(NewInterViewDetailActivity.this);
        if (!popupwindows.isShowing()) {
            popupwindows.showAsDropDown(ivShowMore);
            lightof();
        }
        popupwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        popupwindows.setOnPopupWindowItemClickLisner(new PopupWindowInterviewDetail.OnPopupWindowItemClickLisner() {
            @Override
            public void onModifyItemClick() {
                Bundle bundle = new Bundle();
                bundle.putString("typeFrom", "NewInterViewDetailActivity");
                bundle.putInt("type", 0);
                bundle.putString("patientID", mPatientModelId);
                bundle.putString("id", mDetail.getId());
                bundle.putString("patientName", UIUtils.getText(tvPatientName));
                if (mDetail.getDoctorModel() != null && !TextUtils.isEmpty(mDetail.getDoctorModel().getWorkerId())) {
                    bundle.putString("doctorID", mDetail.getDoctorModel().getWorkerId());
                } else {
                    bundle.putString("doctorID", "");
                }
                bundle.putString("doctorName", UIUtils.getText(txIncomeCategory));
                bundle.putString("backName", UIUtils.getText(txTypeName));
                // The cast needs the list the bean returns to be Serializable at runtime.
                bundle.putSerializable("backId", (Serializable) mDetail.getInterviewWorkerList());
                bundle.putString("backDate", UIUtils.getText(txIncomeDateTime));
                bundle.putInt("backTypeid",interviewTypeId);
                bundle.putString("backType", UIUtils.getText(txIncomeDocument));
                bundle.putString("backContent", UIUtils.getText(tvInterviewContent));
                bundle.putString("remark", UIUtils.getText(txDetialRemark));
                toActivity(NewUpdataInterViewActivity.class, bundle);
            }

            @Override
            public void onDeleteItemClick() {
                new AlertDialog(NewInterViewDetailActivity.this)
                        .builder().setCancelable(true)
                        .setMsg("确定删除？")
                        .setTitle("提示")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delete();
                    }
                }).show();
            }
        });
    }

    /**
     * Popup delete: posts the key "Id" with the intent's ID and finishes with RESULT_OK and no
     * extras. Request code 52 is shared with completeInterView.
     */
    public void delete() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/Delete";
        mObjectMap.put("Id", ID);
        HttpHelper.doPost(this, 52, url, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean baseBean) {
                showToast("删除成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are acted on. Code 503 or 555 passes the child's patientId, delete flag
        // and position up to this screen's caller, then closes; any other request code does
        // nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 503:
                case 555:
                    // With no data the result is ignored and this screen stays open.
                    if(data != null){
                        Intent intent = new Intent();
                        intent.putExtra("patientId",data.getStringExtra("patientId"));
                        intent.putExtra("delete",data.getStringExtra("delete"));
                        intent.putExtra("position",data.getIntExtra("position",-1));
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                    break;
            }
        }
    }

    /**
     * A pull-to-refresh reloads the whole record the same way the first load does.
     */
    @Override
    public void onRefresh() {
        getDataDoing(true);
    }

    /**
     * Left empty because load-more is disabled in initRefresh.
     */
    @Override
    public void onLoadMore() {
    }
}
