/*
 * Shows one patient's summary screen: it loads the record for the id passed in the launching
 * Intent, fills the header, badges, money totals and per-section counters, and routes taps to
 * other screens with the patient's id, name and code in a Bundle. getData runs from initView, from
 * each onResume, and again after images are attached; each successful response is kept in
 * mCenterData, which most actions then read. The right button opens a popup whose item callbacks
 * are the on...Click methods below. Picked images are uploaded one at a time, and the collected
 * URLs are then posted in a single request before the screen reloads.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity;
import com.quasaria.clinic.avtivity.appointment.bean.HeadImage;
import com.quasaria.clinic.avtivity.appointment.bean.OnError;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.EditAppointmentActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.backvisit.activity.NewAddInterViewActivity;
import com.quasaria.clinic.avtivity.customermanagement.activity.GoldNotesActivity;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.income.activity.NewRechargeActivity;
import com.quasaria.clinic.avtivity.income.activity.PreDepositDetailsActivity;
import com.quasaria.clinic.avtivity.outwards.activity.NewAddWorkListActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientCenterData;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.avtivity.patientmanage.bean.SuccessRequest;
import com.quasaria.clinic.avtivity.patientmanage.views.PatientMorePopuwindow;
import com.quasaria.clinic.avtivity.paybalance.activity.AddChargingOrderActivity;
import com.quasaria.clinic.avtivity.shortmessage.activity.send.SendMessageActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.ImageUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.MoneyUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者中心
 */

public class PatientCenterActivity extends BaseActivity implements PatientMorePopuwindow.OnPoPuItemClicklistener {

    @BindView(R.id.tv_patient_center_record_list_right_icon)
    TextView tvPatientCenterRecordListRightIcon;
    @BindView(R.id.tv_patient_center_history_list_right_icon)
    TextView tvPatientCenterHistoryListRightIcon;
    @BindView(R.id.tv_patient_center_images_list_right_icon)
    TextView tvPatientCenterImagesListRightIcon;
    @BindView(R.id.tv_patient_center_outword_list_right_icon)
    TextView tvPatientCenterOutwordListRightIcon;
    @BindView(R.id.tv_patient_center_appointment_list_right_icon)
    TextView tvPatientCenterAppointmentListRightIcon;
    @BindView(R.id.tv_patient_center_back_visit_list_right_icon)
    TextView tvPatientCenterBackVisitListRightIcon;
    @BindView(R.id.iv_patient_center_img)
    ImageView ivPatientCenterImg;
    @BindView(R.id.tv_patient_center_is_important)
    TextView tvPatientCenterIsImportant;
    @BindView(R.id.tv_patient_center_is_arrearage)
    TextView tvPatientCenterIsArrearage;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_patient_center_name)
    TextView tvPatientCenterName;
    @BindView(R.id.tv_patient_center_code)
    TextView tvPatientCenterCode;
    @BindView(R.id.tv_patient_center_new_history)
    TextView tvPatientCenterNewHistory;
    @BindView(R.id.tv_patient_center_gold_coin)
    TextView tvPatientCenterGoldCoin;
    @BindView(R.id.tv_patient_center_vip_card)
    TextView tvPatientCenterVipCard;
    @BindView(R.id.tv_patient_center_customer_level)
    TextView tvPatientCenterCustomerLevel;
    @BindView(R.id.tv_patient_center_is_phone)
    TextView tvPatientCenterIsPhone;
    @BindView(R.id.tv_patient_center_is_sms)
    TextView tvPatientCenterIsSms;
    @BindView(R.id.tv_patient_center_pay_total_money)
    TextView tvPatientCenterPayTotalMoney;
    @BindView(R.id.tv_patient_center_total_deposit)
    TextView tvPatientCenterTotalDeposit;
    @BindView(R.id.tv_patient_center_record_list)
    TextView tvPatientCenterRecordList;
    @BindView(R.id.tv_patient_center_history_list)
    TextView tvPatientCenterHistoryList;
    @BindView(R.id.tv_patient_center_images_list)
    TextView tvPatientCenterImagesList;
    @BindView(R.id.tv_patient_center_outword_list)
    TextView tvPatientCenterOutwordList;
    @BindView(R.id.tv_patient_center_appointment_list)
    TextView tvPatientCenterAppointmentList;
    @BindView(R.id.tv_patient_center_back_visit_list)
    TextView tvPatientCenterBackVisitList;
    @BindView(R.id.ll_patient_center_patient_more_info)
    LinearLayout llPatientCenterPatientMoreInfo;
    @BindView(R.id.ll_patient_center_customer_bottom)
    LinearLayout llPatientCenterCustomerBottom;
    @BindView(R.id.ll_patient_center_patient_bottom)
    LinearLayout llPatientCenterPatientBottom;
    @BindView(R.id.tv_patient_center_vip_card_edit)
    TextView tvPatientCenterVipCardEdit;
    @BindView(R.id.tv_patient_center_vip_card_delete)
    TextView tvPatientCenterVipCardDelete;
    @BindView(R.id.sl_patient_center_vip_card)
    SwipeLayout slPatientCenterVipCard;
    @BindView(R.id.rl_patient_center_history_list)
    RelativeLayout mRlPatientCenterHistoryList;
    @BindView(R.id.rl_patient_center_appointment_list)
    RelativeLayout rl_patient_center_appointment_list;

    /**
     * Patient id read from the "Id" extra and sent as the key of each load. It is also returned as
     * "patientId" after a delete and passed on to the details screen.
     */
    private String Id = "";
    /**
     * Read from the "delete" extra and only handed back in the delete result, unchanged.
     */
    private String delete = "";
    /**
     * Stays -1 only when the Intent has no extras at all; if extras exist but lack "position",
     * Bundle.getInt gives 0.
     */
    private int position = -1;
    /**
     * Set from the contact-way permission in initView; setDetails needs it true before it can show
     * the phone icon.
     */
    private boolean isPhoneVisible = false;
    /**
     * Set from the send-SMS permission in initView; setDetails needs it true before it can show
     * the SMS icon.
     */
    private boolean isSmsVisible = false;
    /**
     * Null until the first successful load and replaced by each later one. The branches below that
     * test it do nothing before then.
     */
    private PatientCenterData mCenterData;
    /**
     * Built lazily on first use with the patient code of the data held at that moment, then reused
     * while the activity lives.
     */
    private PatientMorePopuwindow patientMorePopuwindow;
    private PermissionInfromation mPermissionInfromation;
    /**
     * Set in initView and read by initData, so initData only reflects the permission if initView
     * has already run.
     */
    private boolean isCaseOperation = false;


    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void initBefore() {
        // With no extras the fields keep their defaults: an empty id, an empty delete flag and
        // position -1.
        if (getIntent().getExtras() != null) {
            Id = getIntent().getExtras().getString("Id");
            position = getIntent().getExtras().getInt("position");
            delete = getIntent().getExtras().getString("delete");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_patient_center;
    }

    @Override
    public void initView() {
        // Starts closed; the listener below tracks whether the user has begun opening the card
        // row.
        slPatientCenterVipCard.close();
        slPatientCenterVipCard.setShowMode(SwipeLayout.ShowMode.LayDown);
        slPatientCenterVipCard.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                isOpenSwipeLayout = true;
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
                isOpenSwipeLayout = false;
            }
        });
        // After any relayout while the flag says open, the card row is reopened without animation.
        // This keeps an opened card open when a refresh rewrites text or visibility on the screen.
        ViewTreeObserver.OnGlobalLayoutListener swipeGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isOpenSwipeLayout) {
                    slPatientCenterVipCard.open(false);
                }
            }
        };
        slPatientCenterVipCard.getViewTreeObserver().addOnGlobalLayoutListener(swipeGlobalLayoutListener);
        // These views show glyphs from the application icon font, so their text is character codes
        // rather than words.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientCenterIsImportant.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientCenterIsArrearage.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientCenterIsSms.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientCenterIsPhone.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientCenterRecordListRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientCenterHistoryListRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientCenterImagesListRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientCenterOutwordListRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientCenterAppointmentListRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientCenterBackVisitListRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientCenterDetailsRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("客户详情");
        rightBtn.setText(R.string.qz_41);
        getData();
        // The permission flags are read from fresh PermissionInfromation instances; the field set
        // here is not used by them.
        mPermissionInfromation = new PermissionInfromation();
        isPhoneVisible = PermissionAcquire.checkPermission(new PermissionInfromation().SeePatientContactWay);
        isSmsVisible = PermissionAcquire.checkPermission(new PermissionInfromation().SendSMS);
        isCaseOperation = PermissionAcquire.checkPermission(new PermissionInfromation().CaseOperation);
    }

    @Override
    public void initData() {
        // Case features need the case-operation permission: both the case list row and the
        // new-case button are hidden without it.
        if (isCaseOperation) {
            mRlPatientCenterHistoryList.setVisibility(View.VISIBLE);
            tvPatientCenterNewHistory.setVisibility(View.VISIBLE);
        } else {
            mRlPatientCenterHistoryList.setVisibility(View.GONE);
            tvPatientCenterNewHistory.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {

    }

    private void getData() {
        // initPostParams prepares mObjectMap before each request, and the call then adds its own
        // keys; getData sends only the patient id.
        initPostParams();
        mObjectMap.put("Id", Id);
        HttpHelper.doPost(PatientCenterActivity.this, 1251, ConstantApiUrl.PATIENT_CENTER, mObjectMap, PatientCenterData.class, new HttpCallBack<PatientCenterData>() {
            @Override
            public void onSuccess(int requestCode, String json, PatientCenterData patientCenterData) {
                // Stored before setDetails runs, so navigation still has the data even if filling
                // the views throws part way.
                mCenterData = patientCenterData;
                try {
                    setDetails(patientCenterData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // Any load error, including a refresh from onResume, shows the message and closes
                // the screen.
                showToast(ErrorMessage);
                finish();
            }
        });
    }

    private void setDetails(PatientCenterData details) {
        // A response without a Patient leaves every view as it was.
        if (details == null || details.Patient == null) return;
        tvPatientCenterName.setText(StringUtils.formatEmptyString(details.Patient.PatientName));
        // Loads the photo as a circle; a failed load shows the built-in patient drawable instead.
        Glide.with(this).load(details.Patient.Image).error(getResources().getDrawable(R.drawable.pateint_middle)).transform(new GlideCircleTransform(this)).into(ivPatientCenterImg);
        // These badges follow the flags on every refresh, so a cleared flag hides them again.
        tvPatientCenterIsImportant.setVisibility(details.Patient.IsImportant ? View.VISIBLE : View.GONE);
        tvPatientCenterIsArrearage.setVisibility(details.Patient.IsArrearage ? View.VISIBLE : View.GONE);
        // A patient code marks a registered patient: the extra info, patient bottom bar and
        // appointment row show. Without a code the customer bottom bar replaces them.
        if (!TextUtils.isEmpty(details.Patient.PatientCode)) {
            tvPatientCenterCode.setText("No." + details.Patient.PatientCode);
            llPatientCenterPatientMoreInfo.setVisibility(View.VISIBLE);
            llPatientCenterCustomerBottom.setVisibility(View.GONE);
            llPatientCenterPatientBottom.setVisibility(View.VISIBLE);
            rl_patient_center_appointment_list.setVisibility(View.VISIBLE);
        } else {
            llPatientCenterCustomerBottom.setVisibility(View.VISIBLE);
            llPatientCenterPatientBottom.setVisibility(View.GONE);
            llPatientCenterPatientMoreInfo.setVisibility(View.GONE);
            rl_patient_center_appointment_list.setVisibility(View.GONE);
        }
        // The coin count is shown as String.valueOf gives it, with no money formatting.
        tvPatientCenterGoldCoin.setText(String.valueOf(details.GoldCoin));
        // Hidden first and shown only when a card number is present, so a card gone from the
        // server disappears on the next load.
        slPatientCenterVipCard.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(details.MembershipCardNumber)) {
            slPatientCenterVipCard.setVisibility(View.VISIBLE);
            tvPatientCenterVipCard.setText("卡号 " + details.MembershipCardNumber);
        }
        // Rebate is a percentage: 100 means no discount. Otherwise it is divided by ten for
        // display, so 85 gives 8.5 formatted by MoneyUtils before the discount suffix.
        if (details.Rebate == 100) {
            tvPatientCenterCustomerLevel.setText(details.MemberLevelName + "无折扣");
        } else {
            tvPatientCenterCustomerLevel.setText(details.MemberLevelName + MoneyUtils.instance().format(details.Rebate / 10d, false) + "折");
        }
        // Both totals go through StringUtils.formatString and are shown after a currency sign.
        tvPatientCenterPayTotalMoney.setText("￥" + StringUtils.formatString(details.TotalPay));
        tvPatientCenterTotalDeposit.setText("￥" + StringUtils.formatString(details.AdvanceMoney));
        // With no recent date the row is blank. Otherwise the aim names, if any, come before the
        // date.
        tvPatientCenterRecordList.setText(details.RecentlyDate == null ? "" :
                ListUtils.List2String(getAimsStinr(details.RecentlyAim)) + " " +
                        DateUtil.returnDateTime(DateUtil.getYearMonthDay(details.RecentlyDate)));
        // Each counter row hides its number when the count is zero and otherwise shows it. The
        // same pattern follows for images and outward work.
        if (details.CaseCount == 0) {
            tvPatientCenterHistoryList.setVisibility(View.GONE);
        } else {
            tvPatientCenterHistoryList.setVisibility(View.VISIBLE);
            tvPatientCenterHistoryList.setText(StringUtils.formatEmptyString(details.CaseCount + ""));
        }
        if (details.ImageCount == 0) {
            tvPatientCenterImagesList.setVisibility(View.GONE);
        } else {
            tvPatientCenterImagesList.setVisibility(View.VISIBLE);
            tvPatientCenterImagesList.setText(StringUtils.formatEmptyString(details.ImageCount + ""));
        }
        if (details.ProcessCount == 0) {
            tvPatientCenterOutwordList.setVisibility(View.GONE);
        } else {
            tvPatientCenterOutwordList.setVisibility(View.VISIBLE);
            tvPatientCenterOutwordList.setText(StringUtils.formatEmptyString(details.ProcessCount + ""));
        }
        // A next booking date takes precedence over the count. With no date the row stays visible
        // and shows the count, or formatEmptyString of "" when the count is zero.
        if (TextUtils.isEmpty(details.NextBooking)) {
            if (details.BookingCount == 0) {
                tvPatientCenterAppointmentList.setVisibility(View.VISIBLE);
                tvPatientCenterAppointmentList.setText(StringUtils.formatEmptyString(""));
            } else {
                tvPatientCenterAppointmentList.setVisibility(View.VISIBLE);
                tvPatientCenterAppointmentList.setText(StringUtils.formatEmptyString(details.BookingCount + ""));
            }
        } else {
            tvPatientCenterAppointmentList.setVisibility(View.VISIBLE);
            tvPatientCenterAppointmentList.setText("下次预约  " + DateUtil.returnDateTime(DateUtil.getYearMonthDay(details.NextBooking)));
        }
        // Same choice as appointments: a next follow-up date wins; otherwise the count is shown,
        // or the empty-string format when it is zero.
        if (TextUtils.isEmpty(details.NextInterview)) {
            tvPatientCenterBackVisitList.setVisibility(View.VISIBLE);
            if (details.InterviewCount == 0) {
                tvPatientCenterBackVisitList.setText(StringUtils.formatEmptyString(""));
            } else {
                tvPatientCenterBackVisitList.setText(StringUtils.formatEmptyString(details.InterviewCount + ""));
            }
        } else {
            tvPatientCenterBackVisitList.setVisibility(View.VISIBLE);
            tvPatientCenterBackVisitList.setText("下次回访  " + DateUtil.returnDateTime(DateUtil.getYearMonthDay(details.NextInterview)));
        }
        // Calling needs the permission plus either number; callPhone tries Tel first and falls
        // back to Phone.
        if (isPhoneVisible && (!TextUtils.isEmpty(details.Patient.Tel) || !TextUtils.isEmpty(details.Patient.Phone))) {
            tvPatientCenterIsPhone.setVisibility(View.VISIBLE);
        } else {
            tvPatientCenterIsPhone.setVisibility(View.GONE);
        }
        // SMS needs Tel specifically; a patient with only Phone gets the phone icon but not the
        // SMS icon.
        if (isSmsVisible && !TextUtils.isEmpty(details.Patient.Tel)) {
            tvPatientCenterIsSms.setVisibility(View.VISIBLE);
        } else {
            tvPatientCenterIsSms.setVisibility(View.GONE);
        }
    }

    /**
     * Collects the aim names in list order. A null list gives an empty list.
     */
    private List<String> getAimsStinr(List<PatientCenterData.RecentlyAimBean> recentlyAim) {
        // Names are copied one per entry, so a null Name is added as null.
        ArrayList<String> stringArrayList = new ArrayList<>();
        if (recentlyAim == null) return stringArrayList;
        for (PatientCenterData.RecentlyAimBean recentlyAimBean : recentlyAim) {
            stringArrayList.add(recentlyAimBean.Name);

        }
        return stringArrayList;
    }

    public void initPopu() {
        // Before the first load completes, the right button does nothing.
        if (mCenterData != null) {
            if (patientMorePopuwindow == null) {
                patientMorePopuwindow = new PatientMorePopuwindow(this, mCenterData.Patient.PatientCode);
            }
            // Shown under the right button only if not already open, with lightof called on show.
            // The dismiss listener calls lighton so the two stay paired.
            if (!patientMorePopuwindow.isShowing()) {
                patientMorePopuwindow.showAsDropDown(rightBtn);
                lightof();
            }
            patientMorePopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            // The activity itself receives the item taps, so each on...Click callback runs only
            // after mCenterData was non-null here.
            patientMorePopuwindow.setOnPoPuItemClicklistener(this);
        }
    }

    private void deletePatient() {
        initPostParams();
        // The server delete uses the loaded patient's id, while the result sent back uses the id
        // from the Intent.
        mObjectMap.put("Id", mCenterData.Patient.Id);
        HttpHelper.doPost(PatientCenterActivity.this, 899, ConstantApiUrl.DELETE_PATIENT, mObjectMap, OnError.class, new HttpCallBack<OnError>() {
            @Override
            public void onSuccess(int requestCode, String json, OnError onError) {
                showToast("已删除该患者！");
                // The launching screen gets the id, delete flag and position it passed in, with
                // RESULT_OK, and this screen closes. An error keeps the screen open.
                Intent intent = new Intent();
                intent.putExtra("patientId", Id);
                intent.putExtra("delete", delete);
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    @OnClick({R.id.left_btn, R.id.right_btn, R.id.tv_patient_center_appointment_edit,
            R.id.tv_patient_center_customer_bottom_new_visit, R.id.tv_patient_center_new_charge,
            R.id.tv_patient_center_new_history, R.id.tv_patient_center_customer_bottom_new_appointment,
            R.id.tv_patient_center_is_phone, R.id.tv_patient_center_is_sms, R.id.rl_patient_center_consumption_list,
            R.id.rl_patient_center_deposit_details, R.id.rl_patient_center_record_list, R.id.rl_patient_center_history_list,
            R.id.rl_patient_center_images_list, R.id.rl_patient_center_outword_list, R.id.rl_patient_center_back_visit_list,
            R.id.rl_patient_center_details, R.id.tv_patient_center_vip_card_edit, R.id.tv_patient_center_vip_card_delete,
            R.id.rl_patient_center_gold_coin, R.id.rl_patient_center_appointment_list})
    public void onViewClicked(View view) {
        // A fresh Bundle per tap. Target screens read different key spellings ("PatientId",
        // "patientID", "patientId", "id", "Id"), so each key must match its target exactly.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                initPopu();
                break;
            case R.id.tv_patient_center_appointment_edit:
                // Started with request code 1, which onActivityResult ignores; the refresh on
                // return comes from onResume.
                bundle.putString("PatientId", mCenterData.Patient.Id);
                bundle.putInt("TYPE", 1);
                toActivityForResult(EditAppointmentActivity.class, bundle, 1);
                break;
            case R.id.tv_patient_center_customer_bottom_new_visit:
                bundle.putString("patientID", mCenterData.Patient.Id);
                bundle.putString("patientName", mCenterData.Patient.PatientName);
                toActivity(NewAddInterViewActivity.class, bundle);
                break;
            case R.id.tv_patient_center_new_charge:
                bundle.putString("PatientName", mCenterData.Patient.PatientName);
                bundle.putString("PatientCode", mCenterData.Patient.PatientCode);
                bundle.putString("patientId", mCenterData.Patient.Id);
                // Rebate is passed as a double, so 85 arrives as 85.0.
                bundle.putDouble("Rebate", mCenterData.Rebate);
                bundle.putInt("Type", 1);
                toActivity(AddChargingOrderActivity.class, bundle);
                break;
            case R.id.tv_patient_center_customer_bottom_new_appointment:
                bundle.putInt("TYPE", 1);
                bundle.putString("PatientId", mCenterData.Patient.Id);
                toActivity(EditAppointmentActivity.class, bundle);
                break;
            case R.id.rl_patient_center_history_list:
                // This and the other guarded rows do nothing until data has loaded; the unguarded
                // cases read mCenterData directly.
                if (mCenterData != null) {
                    bundle.putString("Id", mCenterData.Patient.Id);
                    bundle.putString("PatientName", mCenterData.Patient.PatientName);
                    bundle.putString("PatientCode", mCenterData.Patient.PatientCode);
                    toActivity(PatientCaseListActivity.class, bundle);
                }
                break;
            case R.id.rl_patient_center_consumption_list:
                bundle.putString("PatientName", mCenterData.Patient.PatientName);
                bundle.putString("PatientCode", mCenterData.Patient.PatientCode);
                bundle.putString("id", mCenterData.Patient.Id);
                bundle.putDouble("Rebate", mCenterData.Rebate);
                toActivity(ConsumptionListActivity.class, bundle);
                break;
            case R.id.rl_patient_center_deposit_details:
                bundle.putString("id", mCenterData.Patient.Id);
                toActivity(PreDepositDetailsActivity.class, bundle);
                break;
            case R.id.rl_patient_center_gold_coin:
                bundle.putString("id", mCenterData.Patient.Id);
                bundle.putDouble("GoldCoin", mCenterData.GoldCoin);
                toActivity(GoldNotesActivity.class, bundle);
                break;
            case R.id.rl_patient_center_record_list:
                if (mCenterData != null) {
                    bundle.putString("Id", mCenterData.Patient.Id);
                    toActivity(RecordActivity.class, bundle);
                }
                break;
            case R.id.rl_patient_center_images_list:
                if (mCenterData != null) {
                    bundle.putString("Id", mCenterData.Patient.Id);
                    toActivity(ImageCollectionActivity.class, bundle);
                }
                break;
            case R.id.rl_patient_center_outword_list:
                if (mCenterData != null) {
                    bundle.putString("PatientName", mCenterData.Patient.PatientName);
                    bundle.putString("PatientCode", mCenterData.Patient.PatientCode);
                    bundle.putString("PatientId", mCenterData.Patient.Id);
                    toActivity(PatientOutListActivity.class, bundle);
                }
                break;
            case R.id.rl_patient_center_appointment_list:
                if (mCenterData != null) {
                    bundle.putString("PatientCode", mCenterData.Patient.PatientCode);
                    bundle.putString("PatientName", mCenterData.Patient.PatientName);
                    bundle.putString("PatientId", mCenterData.Patient.Id);
                    toActivity(AppointListActivity.class, bundle);
                }
                break;
            case R.id.rl_patient_center_back_visit_list:
                if (mCenterData != null) {
                    bundle.putString("PatientCode", mCenterData.Patient.PatientCode);
                    bundle.putString("PatientName", mCenterData.Patient.PatientName);
                    bundle.putString("PatientId", mCenterData.Patient.Id);
                    toActivity(VisitListActivity.class, bundle);
                }
                break;
            case R.id.rl_patient_center_details:
                if (mCenterData != null) {
                    // Passes the id from the Intent, not the one in the loaded record.
                    bundle.putString("Id", Id);
                    toActivity(PatientDetailsActivity.class, bundle);
                }
                break;
            case R.id.tv_patient_center_is_phone:
                callPhone();
                break;
            case R.id.tv_patient_center_is_sms:
                sendmsg();
                break;
            case R.id.tv_patient_center_vip_card_edit:
                bundle.putString("id", mCenterData.Patient.Id);
                // The current card number is passed on for editing; the row is only visible when a
                // number exists.
                bundle.putString("MembershipCardNumber", mCenterData.MembershipCardNumber);
                toActivity(EditPatientVipCardActivity.class, bundle);
                break;
            case R.id.tv_patient_center_vip_card_delete:
                UnbundlingVipCard();
                break;
            case R.id.tv_patient_center_new_history:
                if (mCenterData != null) {
                    bundle.putString("Id", mCenterData.Patient.Id);
                    bundle.putString("PatientCode", mCenterData.Patient.PatientCode);
                    bundle.putString("PatientName", mCenterData.Patient.PatientName);
                    toActivity(NewCaseActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    private void UnbundlingVipCard() {
        // The dialog cannot be cancelled by back or outside taps, so a button must be chosen. The
        // negative handler is empty, and only the positive one unbinds.
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder().
                setCancelable(false).
                setTitle("提示").
                setMsg("确定解绑会员卡?").
                setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbindvipCard();
            }
        });
        alertDialog.show();
    }

    private void unbindvipCard() {
        initPostParams();
        String url = ConstantApiUrl.UNBUNDMEMBERSHIPCARD;
        // This endpoint takes the id under the key "ID", in upper case, unlike the other requests
        // here.
        mObjectMap.put("ID", mCenterData.Patient.Id);
        HttpHelper.doPost(PatientCenterActivity.this, 20, url, mObjectMap, SuccessRequest.class, new HttpCallBack<SuccessRequest>() {
            @Override
            public void onSuccess(int requestCode, String json, SuccessRequest successRequest) {
                showToast("解绑成功");
                // Hides the card row at once without reloading; the next getData sets its
                // visibility from the new data.
                slPatientCenterVipCard.setVisibility(View.GONE);
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Written by the swipe listener when opening or closing starts, and read by the global layout
     * listener to reopen the row.
     */
    private boolean isOpenSwipeLayout;
    @BindView(R.id.tv_patient_center_details_right_icon)
    TextView tvPatientCenterDetailsRightIcon;

    @Override
    public void onUpdateSaleClick() {
        // Runs from the popup, which is only shown once mCenterData is set.
        Bundle bundle = new Bundle();
        bundle.putString("Id", mCenterData.Patient.Id);
        toActivity(UpdateSaleActivity.class, bundle);
    }

    @Override
    public void onNewRechargeClick() {
        Bundle bundle = new Bundle();
        bundle.putString("PatientName", mCenterData.Patient.PatientName);
        bundle.putString("Id", mCenterData.Patient.Id);
        // Type 1 is passed unchanged; its meaning belongs to the recharge screen.
        bundle.putInt("Type", 1);
        toActivity(NewRechargeActivity.class, bundle);
    }

    @Override
    public void onNewOutWordsClick() {
        Bundle bundle = new Bundle();
        bundle.putString("PatientName", mCenterData.Patient.PatientName);
        bundle.putString("PatientCode", mCenterData.Patient.PatientCode);
        bundle.putString("PatientId", mCenterData.Patient.Id);
        // Started for result with code 1, which onActivityResult ignores; onResume reloads the
        // counts on return.
        toActivityForResult(NewAddWorkListActivity.class, bundle, 1);
    }

    /**
     * Queue of local image paths from the picker. uploadImage takes and removes the head entry
     * after each successful upload.
     */
    private ArrayList<String> selectedPicture;
    /**
     * Uploaded image URLs in upload order, kept until postImageData succeeds and clears them.
     */
    private List<String> imglist = new ArrayList<>();


    @Override
    public void onNewImageClick() {
        Intent intent = new Intent(this, SelectPictureActivity.class);
        // The picker may return up to 9 paths, and request code 2 routes its result to the upload
        // path in onActivityResult.
        intent.putExtra("intent_max_num", 9);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onNewBackVisitClick() {
        Bundle bundle = new Bundle();
        bundle.putString("patientID", mCenterData.Patient.Id);
        bundle.putString("patientName", mCenterData.Patient.PatientName);
        toActivity(NewAddInterViewActivity.class, bundle);
    }

    @Override
    public void onDeleteClick() {
        AlertDialog aDialog = new AlertDialog(this);
        // deletePatient runs from the handler given to setNegativeButton; the handler given to
        // setPositiveButton is empty.
        aDialog.builder().
                setTitle("提示").
                setMsg("确定删除？\n(患者删除后相关单据能正常操作)").
                setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setNegativeButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePatient();
            }
        }).
                show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped. Only request code 2, the image picker, is acted
        // on.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 2) {
            // The picker returns its paths as a serializable ArrayList under
            // "intent_selected_picture", and the cast relies on that type.
            selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
            uploadImage();
        }
    }

    private void uploadImage() {
        // Uploads run in sequence: each compresses and sends the head path, and its success starts
        // the next. With three paths there are three uploads, then one postImageData carrying
        // three URLs.
        HttpHelper.upLoadImage(PatientCenterActivity.this, ImageUtils.Compress(selectedPicture.get(0)), 2, new HttpCallBack<HeadImage>() {
            @Override
            public void onSuccess(int requestCode, String json, HeadImage headImage) {
                imglist.add(headImage.getUrl());
                // Removing the head only after success means that on an error the failed path and
                // later paths stay in the queue, and the chain stops.
                selectedPicture.remove(0);
                LogUtil.d("图片的路径", headImage.getUrl());
                if (!ListUtils.isEmpty(selectedPicture)) {
                    uploadImage();
                } else {
                    // Runs once per batch, after the last upload. The success toast shows when the
                    // post is sent, before its reply arrives.
                    postImageData();
                    showToast("图片上传成功");
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast("图片上传失败");
            }
        });
    }

    private void postImageData() {
        initPostParams();
        // The path is joined to the clinic host here rather than taken from a ConstantApiUrl
        // constant.
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/SetPatientImage";
        mObjectMap.put("Id", mCenterData.Patient.Id);
        mObjectMap.put("ImgName", "Attach");
        // The whole URL list goes in one request under "ImgPath", with the fixed name "Attach".
        mObjectMap.put("ImgPath", imglist);
        HttpHelper.doPost(this, 20, url, mObjectMap, SuccessRequest.class, new HttpCallBack<SuccessRequest>() {
            @Override
            public void onSuccess(int requestCode, String json, SuccessRequest successRequest) {
                // Cleared only on success, then the screen reloads so the image count includes the
                // new images.
                imglist.clear();
                getData();
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    private void sendmsg() {
        // Without loaded data the tap is only logged.
        if (mCenterData == null) {
            LogUtil.d("患者中心模块", "患者中心模块:mCenterData is null");
            return;
        }

        // The message screen takes a list of recipients; here it holds just this patient's id and
        // name under "contact_list".
        ArrayList<PatientModel> pms = new ArrayList<>();
        PatientModel p1 = new PatientModel();
        p1.Id = mCenterData.Patient.Id;
        p1.PatientName = mCenterData.Patient.PatientName;
        pms.add(p1);

        Bundle bundle = new Bundle();
        bundle.putSerializable("contact_list", pms);
        toActivity(SendMessageActivity.class, bundle);
    }

    private void callPhone() {
        // Tel is preferred when present. Phone is dialled only when Tel is empty, with every dash
        // removed, so "12-34-56" becomes "123456". If both are empty nothing happens.
        if (!TextUtils.isEmpty(mCenterData.Patient.Tel) || !TextUtils.isEmpty(mCenterData.Patient.Phone)) {
            if (!TextUtils.isEmpty(mCenterData.Patient.Tel)) {
                callToPhone(mCenterData.Patient.Tel);
            } else if (!TextUtils.isEmpty(mCenterData.Patient.Phone)) {
                if (mCenterData.Patient.Phone.contains("-")) {
                    callToPhone(mCenterData.Patient.Phone.replace("-", ""));
                } else {
                    callToPhone(mCenterData.Patient.Phone);
                }
            }
        }
    }

    /**
     * ACTION_CALL starts the call without the dialer's confirmation. It needs the CALL_PHONE
     * permission; without it the dialer is opened instead.
     */
    private void callToPhone(String phone) {
        // The number is joined to "tel:" without encoding, so the same Uri serves both the call
        // and the dial fallback.
        Uri uri = Uri.parse("tel:" + phone);
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        try {
            startActivity(intent);
        } catch (SecurityException e) {
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
        }
    }
}
