/*
 * Shows one registration (a booked visit), loaded by the "Id" extra, and lets staff move it
 * through its states. Each request calls initPostParams, fills the inherited mObjectMap and sends
 * it through HttpHelper. getRegisterDetailsData stores the result in mBookDetails and Status, then
 * redraws the screen through setDetails and setButton; setStatus and Referral call it again on
 * success. Status 1 is waiting, 2 in treatment, 3 finished and -1 cancelled, and it decides the
 * flow-path highlights, the bottom buttons and the right-button menu. Most click handlers read
 * mBookDetails, so they rely on the first load having succeeded.
 */
package com.quasaria.clinic.avtivity.appointment.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.bean.DictDetailModel;
import com.quasaria.clinic.avtivity.appointment.bean.OnError;
import com.quasaria.clinic.avtivity.appointment.bean.VisitContents;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.EditAppointmentActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.CommonMorePopuBean;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.appointmentmanager.view.CommonMorePopuWindow;
import com.quasaria.clinic.avtivity.income.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.income.bean.ListBean;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.BookDetails;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.avtivity.patientmanage.bean.SuccessRequest;
import com.quasaria.clinic.avtivity.shortmessage.activity.send.SendMessageActivity;
import com.quasaria.clinic.avtivity.treatment.bean.TriageDoctorListBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 挂号详情
 */
public class RegistDetailsActivity extends BaseActivity implements CommonMorePopuWindow.OnItemClickListener {

    /**
     * Toolbar buttons; left_btn and right_btn show icon-font glyphs, set up in initView.
     */
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    /**
     * Cancel banner, shown only for status -1, with the canceller's name.
     */
    @BindView(R.id.rl_register_details_cancel_tip_icon)
    TextView rlRegisterDetailsCancelTipIcon;
    @BindView(R.id.tv_register_details_cancel_tip)
    TextView tvRegisterDetailsCancelTip;
    @BindView(R.id.rl_register_details_cancel_tip)
    LinearLayout rlRegisterDetailsCancelTip;
    /**
     * Three-step flow path (waiting, treatment, finished); setButton colors the steps cumulatively
     * through firstPath, SecondPath and ThirdPaht.
     */
    @BindView(R.id.rl_register_details_flow_path_icon)
    TextView rlRegisterDetailsFlowPathIcon;
    @BindView(R.id.rl_register_details_flow_path_waiting)
    TextView rlRegisterDetailsFlowPathWaiting;
    @BindView(R.id.rl_register_details_flow_path_first_icon)
    TextView rlRegisterDetailsFlowPathFirstIcon;
    @BindView(R.id.rl_register_details_flow_path_first_line)
    View rlRegisterDetailsFlowPathFirstLine;
    @BindView(R.id.rl_register_details_flow_path_treatment)
    TextView rlRegisterDetailsFlowPathTreatment;
    @BindView(R.id.rl_register_details_flow_path_second_icon)
    TextView rlRegisterDetailsFlowPathSecondIcon;
    @BindView(R.id.rl_register_details_flow_path_second_line)
    View rlRegisterDetailsFlowPathSecondLine;
    @BindView(R.id.rl_register_details_flow_path_finish)
    TextView rlRegisterDetailsFlowPathFinish;
    @BindView(R.id.rl_register_details_flow_path_third_icon)
    TextView rlRegisterDetailsFlowPathThirdIcon;
    /**
     * Action under the flow path; setButton sets its text to 接诊 or 完成, and a tap goes to gotoWhat.
     */
    @BindView(R.id.rl_register_details_flow_path_todo_what)
    TextView rlRegisterDetailsFlowPathTodoWhat;
    @BindView(R.id.rl_register_details_flow_path)
    LinearLayout rlRegisterDetailsFlowPath;

    /**
     * Patient row; the important and arrears icons become visible only when their flags equal 1.
     */
    @BindView(R.id.tv_register_details_patient_name)
    TextView tvRegisterDetailsPatientName;
    @BindView(R.id.tv_register_details_patient_is_important_icon)
    TextView tvRegisterDetailsPatientIsImportantIcon;
    @BindView(R.id.tv_register_details_patient_is_arrearage_icon)
    TextView tvRegisterDetailsPatientIsArrearageIcon;
    @BindView(R.id.tv_register_details_patient_sex)
    TextView tvRegisterDetailsPatientSex;
    @BindView(R.id.tv_register_details_patient_age)
    TextView tvRegisterDetailsPatientAge;
    @BindView(R.id.tv_register_details_patient_code)
    TextView tvRegisterDetailsPatientCode;
    @BindView(R.id.tv_register_details_patient_right_icon)
    TextView tvRegisterDetailsPatientRightIcon;

    @BindView(R.id.tv_register_details_phone_send_sms_icon)
    TextView tvRegisterDetailsPhoneSendSmsIcon;
    @BindView(R.id.tv_register_details_phone)
    TextView tvRegisterDetailsPhone;
    @BindView(R.id.tv_register_details_plane_number)
    TextView tvRegisterDetailsPlaneNumber;
    @BindView(R.id.tv_register_details_visit_type)
    TextView tvRegisterDetailsVisitType;
    @BindView(R.id.rl_register_details_plane_number)
    RelativeLayout rlRegisterDetailsPlaneNumber;
    @BindView(R.id.tv_register_details_visit_doctor)
    TextView tvRegisterDetailsVisitDoctor;
    @BindView(R.id.tv_register_details_visit_aims)
    TextView tvRegisterDetailsVisitAims;
    @BindView(R.id.tv_register_details_visit_date)
    TextView tvRegisterDetailsVisitDate;
    @BindView(R.id.tv_register_details_time)
    TextView tvRegisterDetailsTime;
    @BindView(R.id.tv_register_details_note)
    TextView tvRegisterDetailsNote;
    /**
     * Bottom bar with the accept and finish buttons, visible for statuses 1 and 2; the separate
     * continue button replaces it for 3 and -1.
     */
    @BindView(R.id.ll_appointment_details_bottom)
    LinearLayout llAppointmentDetailsBottom;
    @BindView(R.id.tv_appointment_details_jie_zhen)
    TextView tvAppointmentDetailsJieZhen;
    @BindView(R.id.tv_appointment_details_finish)
    TextView tvAppointmentDetailsFinish;
    @BindView(R.id.tv_appointment_details_continue)
    TextView tvAppointmentDetailsContinue;

    /**
     * Registration id from the launching intent. It is used by the details, triage-list and triage
     * requests, while status changes, delete and rebooking use mBookDetails.Id.
     */
    String Id;
    /**
     * Last loaded details, replaced on each reload; null until the first request succeeds.
     */
    private BookDetails mBookDetails;
    private String patientId;
    /**
     * Copy of mBookDetails.Status, stored before setDetails runs; it decides the right button's
     * visibility and the popup menu entries.
     */
    private int Status;
    /**
     * Doctor picker for accepting a waiting patient with no doctor; the choice goes to
     * setStatus(2).
     */
    private ConditionPickerView  conditionPickerView;
    /**
     * Cancel-reason picker, built once and reused.
     */
    private ConditionPickerView conditionPickerView2;
    /**
     * Doctor picker for the menu's triage or referral entry; the choice goes to Referral.
     */
    private ConditionPickerView conditionPickerView3;
    /**
     * Cancel reasons from the latest dictionary fetch, in the same order as the picker rows built
     * from them.
     */
    private ArrayList<DictDetailModel> mReson;

    /**
     * Right-button menu, created on first use and reused afterwards.
     */
    private CommonMorePopuWindow billDetailsMorePopuWindow;

    @Override
    public void initBefore() {
        // The launching intent must carry extras with an "Id" string; if getExtras() returns null,
        // this line throws.
        this.Id = getIntent().getExtras().getString("Id");
    }

    @Override
    public int setContentView() {
        return R.layout.activity_regist_details;
    }

    @Override
    public void initView() {
        // Every view that shows an icon glyph gets QieZiApplication.ICON_FONT here.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("挂号详情");

        rightBtn.setText(R.string.qz_41);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        rlRegisterDetailsCancelTipIcon.setTypeface(QieZiApplication.ICON_FONT);
        rlRegisterDetailsFlowPathIcon.setTypeface(QieZiApplication.ICON_FONT);
        rlRegisterDetailsFlowPathFirstIcon.setTypeface(QieZiApplication.ICON_FONT);
        rlRegisterDetailsFlowPathSecondIcon.setTypeface(QieZiApplication.ICON_FONT);
        rlRegisterDetailsFlowPathThirdIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvRegisterDetailsPatientIsImportantIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvRegisterDetailsPatientIsArrearageIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvRegisterDetailsPatientRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvRegisterDetailsPhoneSendSmsIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        // Only the details request runs at start; the fields are filled when it returns.
        getRegisterDetailsData();
    }



    //获取取消挂号原因
    private void getCancleReson() {

        String url = ConstantApiUrl.HOST_CLINIC + "/Dict/DictDetailList";
        // The cancel reasons are fetched each time cancel is chosen, and the picker opens only
        // after they arrive. On failure the error message is shown.
        initPostParams();
        mObjectMap.put("SheetCode", "PatlogCancelReason");

        HttpHelper.doPost(this, 56, url, mObjectMap, VisitContents.class, new HttpCallBack<VisitContents>() {
            @Override
            public void onSuccess(int requestCode, String json, VisitContents data) {

                // Items is cast to ArrayList; tocancel builds its rows from it in the same order,
                // so a row index is also an index into mReson.
                mReson = (ArrayList<DictDetailModel>) data.Items;
                tocancel();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

                showToast(ErrorMessage);
            }
        });
    }

    @Override
    protected void initListener() {

    }


    /**
     * Loads the registration by Id and redraws the whole screen. On success the details and Status
     * are stored before setDetails runs, because setDetails, setButton and the menu read them. On
     * failure the screen keeps its old content and only the message is shown.
     */
    private void getRegisterDetailsData() {

        initPostParams();
        mObjectMap.put("Id", Id);
        HttpHelper.doPost(this, 126, ConstantApiUrl.HOST_CLINIC + "/Booking/BookingDetails", mObjectMap, BookDetails.class, new HttpCallBack<BookDetails>() {
            @Override
            public void onSuccess(int requestCode, String json, BookDetails bookDetails) {

                mBookDetails = bookDetails;
                Status = mBookDetails.Status;
                setDetails(bookDetails);
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {

                showToast(errorMessage);
            }


        });
    }


    /**
     * Posts a new status for the loaded registration. Code 5 means accepting a waiting patient and
     * is sent as 2, the same server status a doctor pick sends; only the toast differs. For -1 the
     * chosen reason code is sent as CancelLabel. DoctorCode is read from mBookDetails, so a doctor
     * chosen in a picker must be stored there first. Example: accepting with a doctor set calls
     * setStatus(5, ""), posts Status "2", shows 接诊成功 and reloads, after which setButton(2) shows
     * 完成.
     */
    public void setStatus(int status,String CancelReason) {
        initPostParams();
        mObjectMap.put("Id", mBookDetails.Id);

        if (status==5){
            mObjectMap.put("Status", "" + 2);

        }else {

            mObjectMap.put("Status", "" + status);
        }


        if (status==-1){
            mObjectMap.put("CancelLabel", CancelReason);

        }

        mObjectMap.put("DoctorCode",mBookDetails.DoctorCode);


        HttpHelper.doPost(this, 105, ConstantApiUrl.HOST_CLINIC + "/Booking/SetStatus", mObjectMap, SuccessRequest.class, new HttpCallBack<SuccessRequest>() {
            @Override
            public void onSuccess(int requestCode, String json, SuccessRequest e) {

                // The toast uses the caller's code, not the posted one, which is how a pick (2)
                // and an accept (5) are told apart.
                if (status == 2) {
                    showToast("转诊成功");
                } else if (status == 3) {
                    showToast("完成治疗");
                }else if(status == -1){

                    showToast("取消成功");
                }else if (status==5){
                    showToast("接诊成功");

                }
                // The reload redraws the buttons and flow path for the new server status.
                getRegisterDetailsData();

            }

            @Override
            public void onError(int requestCode, String errorMessage) {

                showToast(errorMessage);
            }


        });
    }

    /**
     * Fills every field from the details. Each branch sets visibility both ways, because a reload
     * after a status change reuses the same views.
     */
    private void setDetails(BookDetails bookDetails) {
        patientId = bookDetails.PatientId;
        // The more button shows for statuses 0, 1 and -1; for 0 the menu list it opens comes out
        // empty.
        if (Status == 0 || Status == 1||Status==-1) {
            rightBtn.setVisibility(View.VISIBLE);
        }else {

            rightBtn.setVisibility(View.GONE);


        }

        tvRegisterDetailsPatientName.setText(StringUtils.formatEmptyString(bookDetails.PatientName));
        // The strike-through flag is cleared first so that a reload for an enabled patient does
        // not keep a strike from an earlier draw. It is set again only when Enabled is non-null
        // and not 1.
        tvRegisterDetailsPatientName.getPaint().setFlags(tvRegisterDetailsPatientName.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        if (bookDetails.Enabled != null && bookDetails.Enabled != 1) {
            tvRegisterDetailsPatientName.getPaint().setFlags(tvRegisterDetailsPatientName.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        


        if (bookDetails.IsImportant == 1) {

            tvRegisterDetailsPatientIsImportantIcon.setVisibility(View.VISIBLE);
        } else {
            tvRegisterDetailsPatientIsImportantIcon.setVisibility(View.GONE);

        }


        if (bookDetails.IsNotPay == 1) {

            tvRegisterDetailsPatientIsArrearageIcon.setVisibility(View.VISIBLE);
        } else {
            tvRegisterDetailsPatientIsArrearageIcon.setVisibility(View.GONE);

        }

        // Sex 1 shows 女 and 0 shows 男; any other non-null value leaves the text unchanged but
        // still shows the view.
        if (bookDetails.Sex!=null) {
            if (bookDetails.Sex == 1) {

                tvRegisterDetailsPatientSex.setText("女");
            } else if (bookDetails.Sex == 0) {
                tvRegisterDetailsPatientSex.setText("男");
            }
            tvRegisterDetailsPatientSex.setVisibility(View.VISIBLE);
        } else {

            tvRegisterDetailsPatientSex.setVisibility(View.GONE);

        }

        // A null or zero age hides the field; for example, Age 34 shows 34岁.
        if (bookDetails.Age!=null) {

            if (bookDetails.Age != 0) {

                tvRegisterDetailsPatientAge.setVisibility(View.VISIBLE);

                tvRegisterDetailsPatientAge.setText(StringUtils.formatEmptyString("" + bookDetails.Age) + "岁");
            } else {
                tvRegisterDetailsPatientAge.setVisibility(View.GONE);

            }
        } else {
            tvRegisterDetailsPatientAge.setVisibility(View.GONE);
        }

            tvRegisterDetailsPatientCode.setText("No." + bookDetails.PatientCode);

        // The SMS icon is hidden when Tel is empty, which matches sendmsg: it does nothing without
        // Tel.
        if (TextUtils.isEmpty(bookDetails.Tel)){
            tvRegisterDetailsPhoneSendSmsIcon.setVisibility(View.GONE);
        }else {

            tvRegisterDetailsPhoneSendSmsIcon.setVisibility(View.VISIBLE);
        }
        tvRegisterDetailsPhone.setText(StringUtils.formatEmptyString2(bookDetails.Tel));
            tvRegisterDetailsPlaneNumber.setText(StringUtils.formatEmptyString2(bookDetails.Phone));
            // PatlogType 1 shows a return visit (复诊); any other value shows a first visit (初诊).
            if (bookDetails.PatlogType==1){

                tvRegisterDetailsVisitType.setText("复诊");
            }else {
                tvRegisterDetailsVisitType.setText("初诊");

            }
            tvRegisterDetailsVisitDoctor.setText(StringUtils.formatEmptyString2(bookDetails.DoctorName));
            // getAimString collects the aim names and ListUtils.List2String joins them; a null Aim
            // gives an empty list.
            tvRegisterDetailsVisitAims.setText(StringUtils.formatEmptyString2(ListUtils.List2String(getAimString(bookDetails.Aim))));
            tvRegisterDetailsVisitDate.setText(DateUtil.getYearMonthDay(bookDetails.AddDateTime));
            // The time shows "- -" when all four parts are empty. It shows one time when the start
            // and end hours and minutes match, and a range otherwise. Example: Time 9, Minute 30,
            // Time2 10, Minute2 00 gives start, dash and end, each part passed through
            // StringUtils.formartTime.
            if (TextUtils.isEmpty(bookDetails.Time)&&TextUtils.isEmpty(bookDetails.Minute)&&TextUtils.isEmpty(bookDetails.Time2)&&TextUtils.isEmpty(bookDetails.Minute2)){
                tvRegisterDetailsTime.setText("- -");

            }else {
                if (TextUtils.equals(bookDetails.Time, bookDetails.Time2)&&TextUtils.equals(bookDetails.Minute, bookDetails.Minute2)){
                    tvRegisterDetailsTime.setText(StringUtils.formartTime(bookDetails.Time)+":"+StringUtils.formartTime(bookDetails.Minute));

                }else {

                    tvRegisterDetailsTime.setText(StringUtils.formartTime(bookDetails.Time)+":"+StringUtils.formartTime(bookDetails.Minute)+"-"+StringUtils.formartTime(bookDetails.Time2)+":"+StringUtils.formartTime(bookDetails.Minute2));


                }
            }

        // This runs after the branch above and overrides it: when both minutes are empty the time
        // shows "- -" even if hours are set.
        if (TextUtils.isEmpty(bookDetails.Minute)&&TextUtils.isEmpty(bookDetails.Minute2)){
            tvRegisterDetailsTime.setText("- -");

        }



            tvRegisterDetailsNote.setText(StringUtils.formatEmptyString2(bookDetails.Note));

        // setButton takes the status from the details object, which equals the Status field just
        // stored.
        setButton(bookDetails.Status);
    }


    /**
     * Maps each aim to its Name, in order. Null input returns a new empty list rather than null,
     * so List2String always receives a list.
     */
    public List<String> getAimString(List<BookDetails.AimBean> Aim) {

        List<String> strings = new ArrayList<String>();
        if (Aim == null)
            return strings;
        for (BookDetails.AimBean aimBean : Aim) {
            strings.add(aimBean.Name);
        }
        return strings;

    }


    /**
     * Deletes the registration after the confirm dialog. On success RESULT_OK is set before finish
     * so the calling screen receives it. On failure a fixed message is shown instead of the server
     * text.
     */
    public void delete(){

        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/DelBooking";
        initPostParams();
        mObjectMap.put("Id", mBookDetails.Id);



        HttpHelper.doPost(this, 8686, url, mObjectMap, OnError.class, new HttpCallBack<OnError>() {
            @Override
            public void onSuccess(int RequestCode, String json, OnError data) {

                showToast("删除成功");

                setResult(RESULT_OK);



                finish();


            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

                showToast("删除失败");
            }


        });

    }

    /**
     * Sets the flow path, banner and buttons for a status. Status 1 colors the first step and
     * shows the bottom bar. Status 2 adds the second step and greys out and disables accept.
     * Status 3 colors all three steps, hides the action and bottom bar, and offers a follow-up
     * booking. Status -1 shows the cancel banner, hides the path and offers rebooking. Other
     * values, such as 0, leave the views as the layout or an earlier draw left them.
     */
    private void setButton(int status) {
        switch (status) {
            case 1://候诊中
                rlRegisterDetailsFlowPathTodoWhat.setText("接诊");
                firstPath();
                rlRegisterDetailsCancelTip.setVisibility(View.GONE);
                SelectedDoctorPicker(true);
                llAppointmentDetailsBottom.setVisibility(View.VISIBLE);
                tvAppointmentDetailsContinue.setVisibility(View.GONE);

                break;
            case 2://就诊中
                rlRegisterDetailsFlowPathTodoWhat.setText("完成");
                rlRegisterDetailsCancelTip.setVisibility(View.GONE);
                rlRegisterDetailsFlowPath.setVisibility(View.VISIBLE);
                firstPath();
                SecondPath();
                llAppointmentDetailsBottom.setVisibility(View.VISIBLE);
                tvAppointmentDetailsContinue.setVisibility(View.GONE);
                // Once the visit is in treatment, the accept button is greyed out and its
                // clickable flag is cleared.
                tvAppointmentDetailsJieZhen.setBackgroundColor(getResources().getColor(R.color.c_d9d9d9));
                tvAppointmentDetailsJieZhen.setClickable(false);

                break;
            case 3://完成
                rlRegisterDetailsFlowPathTodoWhat.setVisibility(View.GONE);
                rlRegisterDetailsCancelTip.setVisibility(View.GONE);
                rlRegisterDetailsFlowPath.setVisibility(View.VISIBLE);
                firstPath();
                SecondPath();
                ThirdPaht();
                llAppointmentDetailsBottom.setVisibility(View.GONE);
                // In both 3 and -1 the continue button opens EditAppointmentActivity with TYPE 1;
                // only its label differs.
                tvAppointmentDetailsContinue.setText("预约复诊");
                tvAppointmentDetailsContinue.setVisibility(View.VISIBLE);
                break;
            case -1://已取消
                // CancelName comes from the loaded details and is shown in parentheses.
                tvRegisterDetailsCancelTip.setText("当前患者已取消挂号(" + mBookDetails.CancelName + ")");
                rlRegisterDetailsCancelTip.setVisibility(View.VISIBLE);
                rlRegisterDetailsFlowPath.setVisibility(View.GONE);
                llAppointmentDetailsBottom.setVisibility(View.GONE);
                tvAppointmentDetailsContinue.setText("再次预约");
                tvAppointmentDetailsContinue.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Third step: the label becomes 已完成 and its icon takes the highlight color; this step has no
     * connecting line.
     */
    private void ThirdPaht() {

        rlRegisterDetailsFlowPathFinish.setText("已完成");
        setSelectColor(rlRegisterDetailsFlowPathThirdIcon);
        setSelectColor(rlRegisterDetailsFlowPathFinish);
    }

    /**
     * Second step: colors its icon, the line leading to it and its label.
     */
    private void SecondPath() {
        rlRegisterDetailsFlowPathTreatment.setText("治疗中");
        setSelectColor(rlRegisterDetailsFlowPathSecondIcon);
        setSelectColor( rlRegisterDetailsFlowPathSecondLine);
        setSelectColor(rlRegisterDetailsFlowPathTreatment);
    }

    /**
     * First step. It also makes the whole path visible, which status 1 relies on because its case
     * does not show the path itself.
     */
    private void firstPath() {
        rlRegisterDetailsFlowPathWaiting.setText("候诊中");
        rlRegisterDetailsFlowPath.setVisibility(View.VISIBLE);
        setSelectColor(rlRegisterDetailsFlowPathFirstIcon);
        setSelectColor( rlRegisterDetailsFlowPathFirstLine);
        setSelectColor(rlRegisterDetailsFlowPathWaiting);
    }

    /**
     * A TextView gets the highlight as its text color; a plain View, such as a connector line,
     * gets it as its background.
     */
    public  void setSelectColor(View view) {
        if (view instanceof TextView){
            ((TextView)view).setTextColor(getResources().getColor(R.color.c_605bf5));
            
        }else {
            view.setBackgroundColor(getResources().getColor(R.color.c_605bf5));
        }
    }

    /**
     * One handler for all bound clicks, dispatched on view id.
     */
    @OnClick({R.id.tv_appointment_details_finish,R.id.right_btn, R.id.tv_appointment_details_jie_zhen,R.id.tv_appointment_details_continue,R.id.rl_register_details_patient, R.id.left_btn,R.id.rl_register_details_flow_path_todo_what,R.id.tv_register_details_phone_send_sms_icon,R.id.tv_register_details_phone,R.id.tv_register_details_plane_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_appointment_details_finish:
                // Finish sends status 3 directly.
                setStatus(3,"");

                break;
            case R.id.right_btn:

                // The menu content depends on Status at the moment the menu opens.
                initPeimisonPopuwindow();

                break;
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.tv_appointment_details_continue:
                // Passes the registration Id with TYPE 1 to EditAppointmentActivity, for both the
                // follow-up and the rebooking label.
                Bundle bundle = new Bundle();
                bundle.putString("Id", mBookDetails.Id);
                bundle.putInt("TYPE",1);
                toActivity(EditAppointmentActivity.class, bundle);
                break;

            case R.id.tv_register_details_phone:
                // 0 dials Tel and 1 dials Phone; callPhone returns without acting when that number
                // is empty.
                callPhone(0);
                break;
            case R.id.tv_register_details_plane_number:
                callPhone(1);

                break;
            case R.id.tv_appointment_details_jie_zhen:
                // Accepting needs a doctor. Without DoctorCode a doctor picker opens and its
                // choice sends status 2; otherwise status 5 is sent, which setStatus also posts as
                // 2.
                if (TextUtils.isEmpty(mBookDetails.DoctorCode)){

                    initPicker(mBookDetails.PatientId);
                }else {

                    setStatus(5,"");
                }
                break;
            case R.id.tv_register_details_phone_send_sms_icon:

                sendmsg();
                break;

            case R.id.rl_register_details_flow_path_todo_what:

                gotoWhat();


                break;

            case R.id.rl_register_details_patient:

                // A disabled patient (Enabled non-null and not 1) cannot be opened; the same
                // condition strikes through the name.
                if(mBookDetails.Enabled != null && mBookDetails.Enabled != 1){
                    break;
                }

                Bundle bundle3 = new Bundle();
                bundle3.putString("Id", mBookDetails.PatientId);
                toActivity(PatientCenterActivity.class, bundle3);

                break;
            default:
                break;
        }
    }


    /**
     * Opens the right-button menu. lightof is called on every open and lighton from the dismiss
     * listener. The list data and listeners are set after showAsDropDown on each call, so the
     * entries follow the current Status.
     */
    private void initPeimisonPopuwindow() {
        lightof();

        if (billDetailsMorePopuWindow == null) {

            billDetailsMorePopuWindow = new CommonMorePopuWindow(this);
        }
        if (!billDetailsMorePopuWindow.isShowing()) {

            billDetailsMorePopuWindow.showAsDropDown(rightBtn);
        }
        billDetailsMorePopuWindow.setListData(getbillDetailsMorePopuListData());
        billDetailsMorePopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();

            }
        });
        billDetailsMorePopuWindow.setOnItemClickListener(this);
    }

    /**
     * Builds the menu entries from Status. For 1: a type 3 entry, named 分诊 when no doctor is set
     * and 转诊 otherwise, then cancel (type 1) and delete (type 2). For -1: delete only. Any other
     * status gives an empty list. onItemClick switches on these types, so the types here and that
     * handler must stay in step.
     */
    private List<CommonMorePopuBean> getbillDetailsMorePopuListData() {
        List<CommonMorePopuBean> commonMorePopuBeanList = new ArrayList<>();
        if (Status == 1) {
                        if (TextUtils.isEmpty(mBookDetails.DoctorCode)){
                CommonMorePopuBean commonMorePopuBean4 = new CommonMorePopuBean();

                commonMorePopuBean4.buttonIcon = R.string.qz_246;
                commonMorePopuBean4.buttonName = "分诊";
                commonMorePopuBean4.buttonType = 3;
                commonMorePopuBeanList.add(commonMorePopuBean4);
            } else{

                CommonMorePopuBean commonMorePopuBean4 = new CommonMorePopuBean();
                commonMorePopuBean4.buttonIcon = R.string.qz_245;
                commonMorePopuBean4.buttonName = "转诊";
                commonMorePopuBean4.buttonType = 3;
                commonMorePopuBeanList.add(commonMorePopuBean4);
            }
            CommonMorePopuBean commonMorePopuBean2 = new CommonMorePopuBean();

            commonMorePopuBean2.buttonIcon = R.string.qz_52f;
            commonMorePopuBean2.buttonName = "取消";
            commonMorePopuBean2.buttonType = 1;


            commonMorePopuBeanList.add(commonMorePopuBean2);

            CommonMorePopuBean commonMorePopuBean3 = new CommonMorePopuBean();

            commonMorePopuBean3.buttonIcon = R.string.qz_112;
            commonMorePopuBean3.buttonName = "删除";
            commonMorePopuBean3.buttonType = 2;


            commonMorePopuBeanList.add(commonMorePopuBean3);

        } else if (Status == -1) {
            CommonMorePopuBean commonMorePopuBean3 = new CommonMorePopuBean();
            commonMorePopuBean3.buttonIcon = R.string.qz_112;
            commonMorePopuBean3.buttonName = "删除";
            commonMorePopuBean3.buttonType = 2;
            commonMorePopuBeanList.add(commonMorePopuBean3);

        }


        return commonMorePopuBeanList;
    }

    /**
     * Handles a tap on the flow-path action. Status 1 accepts, first picking a doctor when none is
     * set. Status 2 completes the visit by sending status 3.
     */
    private void gotoWhat() {

        if (mBookDetails.Status==1){

            if (TextUtils.isEmpty(mBookDetails.DoctorCode)){

                initPicker(mBookDetails.PatientId);
            }else {

                setStatus(5,"");
            }



        }

        if(mBookDetails.Status==2){
            setStatus(3,"");
        }
    }




    /**
     * Fetches the doctors available for this booking by Id and shows them in the accept picker. A
     * null array makes Arrays.asList throw; the catch logs it and nothing is shown.
     */
    private void initPicker(String PatientId) {




        initPostParams();

        mObjectMap.put("bookingID", Id);
        String urlt = ConstantApiUrl.HOST_CLINIC + "/Worker/TriageDoctorList";
        HttpHelper.doGet(this, 4, urlt, mObjectMap, TriageDoctorListBean[].class, new HttpCallBack<TriageDoctorListBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, TriageDoctorListBean[] triageDoctorListBeen) {

                try {
                    List<TriageDoctorListBean> allDoctorBean = Arrays.asList(triageDoctorListBeen);
                    initPickerData(allDoctorBean);
                }catch (Exception e){
                    ThrowableExtension.printStackTrace(e);
                }

            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {

                showToast(errorMessage);
            }


        });


    }

    /**
     * An empty or null list shows 当前无可接诊医生. The picker is rebuilt unless it is showing, so new
     * names replace the old ones. lightof is called only when the picker is shown, and lighton on
     * dismiss. Names and beans share one order, so a tapped row indexes allDoctorBean.
     */
    private void initPickerData(final List<TriageDoctorListBean> allDoctorBean) {


        if (ListUtils.isEmpty(allDoctorBean)) {
            showToast("当前无可接诊医生");
        } else {
            ArrayList<String> strings = new ArrayList<>();


            for (TriageDoctorListBean s : allDoctorBean) {

                strings.add(s.WorkerName);
            }

            if (conditionPickerView == null || !conditionPickerView.isShowing()) {

                conditionPickerView = new ConditionPickerView(this, strings);
            }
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
                public void onItemClick(int position) {

                    // DoctorCode must be set before setStatus, which reads it into the request.
                    mBookDetails.DoctorCode = allDoctorBean.get(position).WorkerCode;

                    setStatus(2,"");
                }
            });

        }
    }


    /**
     * Opens the SMS screen with a one-item contact list holding only the patient's Id and name;
     * with no Tel nothing happens.
     */
    private void sendmsg() {

        if (!TextUtils.isEmpty(mBookDetails.Tel)) {
            ArrayList<PatientModel> pms = new ArrayList<>();
            PatientModel p1 = new PatientModel();
            p1.Id = mBookDetails.PatientId;
            p1.PatientName = mBookDetails.PatientName;
            pms.add(p1);
            Bundle bundle = new Bundle();
            bundle.putSerializable("contact_list", pms);
            toActivity(SendMessageActivity.class, bundle);


        }

    }

    /**
     * Type 0 dials Tel and type 1 dials Phone; an empty number returns early.
     */
    private void callPhone(int type) {


        Uri uri = null;
        if (type == 0) {
            if (TextUtils.isEmpty(mBookDetails.Tel)) {
                return;
            }
            uri = Uri.parse("tel:" + mBookDetails.Tel);
        } else if (type == 1) {

            if (TextUtils.isEmpty(mBookDetails.Phone)) {
                return;
            }
            uri = Uri.parse("tel:" + mBookDetails.Phone);
        }
        // ACTION_CALL dials at once rather than opening the dialer, and needs the CALL_PHONE
        // permission at runtime; without it the dialer is opened instead.
        Intent it = new Intent(Intent.ACTION_CALL, uri);

        try {
            startActivity(it);
        } catch (SecurityException e) {
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
        }

    }




    /**
     * Builds the cancel-reason picker from the names in mReson. The picker is created only once,
     * while its listeners are set again on each call. A pick sends status -1 with that reason's
     * Code.
     */
    private void tocancel(){


        ArrayList<String> strings = new ArrayList<>();

        for (DictDetailModel s : mReson ) {

            strings.add(s.getName());
        }

        if (conditionPickerView2 == null ){

            conditionPickerView2 = new ConditionPickerView(this,strings);
        }
        if (!conditionPickerView2.isShowing()){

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
            public void onItemClick(int options1) {

                setStatus(-1,mReson.get(options1).Code);

            }
        });


    }



    /**
     * Requests the worker list for worker type "0", with permission filtering off and empty
     * hospital and keyword filters; a failure shows the server message.
     */
    private void SelectedDoctorPicker(boolean isVisibleTurn) {

        initPostParams();
        mObjectMap.put("WorkerType", "0");
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";
        mObjectMap.put("isPermission", false);
        mObjectMap.put("hospitalCode", "");
        mObjectMap.put("keywords", "");


        HttpHelper.doGet(this, 4, url, mObjectMap, AllDoctorBean.class, new HttpCallBack<AllDoctorBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllDoctorBean data) {

                try {
                    if (isVisibleTurn) {
                        data.Items.size();
                    }
                }catch (Exception e){
                    ThrowableExtension.printStackTrace(e);
                }

            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {

                showToast(errorMessage);
            }


        });


    }

    /**
     * Menu version without arguments. It fetches the same triage doctor list by booking Id as
     * initPicker, but feeds a picker whose choice goes to Referral instead of setStatus.
     */
    private void SelectedDoctorPicker() {

        initPostParams();

        mObjectMap.put("bookingID", Id);
        String urlt = ConstantApiUrl.HOST_CLINIC + "/Worker/TriageDoctorList";
        HttpHelper.doGet(this, 4, urlt, mObjectMap, TriageDoctorListBean[].class, new HttpCallBack<TriageDoctorListBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, TriageDoctorListBean[] triageDoctorListBeen) {

                try {
                    List<TriageDoctorListBean> allDoctorBean = Arrays.asList(triageDoctorListBeen);
                    initWorkerPickerData(allDoctorBean);
                }catch (Exception e){
                    ThrowableExtension.printStackTrace(e);
                }

            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {

                showToast(errorMessage);
            }


        });


    }


    /**
     * Same shape as initPickerData, using its own picker field; a tapped row passes the matching
     * bean to Referral.
     */
    private void initWorkerPickerData(final List<TriageDoctorListBean> allDoctorBean) {

        if (ListUtils.isEmpty(allDoctorBean)) {
            showToast("当前无可接诊医生");
        } else {
            ArrayList<String> strings = new ArrayList<>();

            for (TriageDoctorListBean s : allDoctorBean) {
                strings.add(s.WorkerName);
            }

            if (conditionPickerView3 == null || !conditionPickerView3.isShowing()) {
                conditionPickerView3 = new ConditionPickerView(this, strings);
            }
            if (!conditionPickerView3.isShowing()) {


                conditionPickerView3.showAtLocation(setContentView());
                lightof();
            }

            conditionPickerView3.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    lighton();

                }
            });
            conditionPickerView3.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(int options1) {
                    Referral(allDoctorBean.get(options1));
                }
            });
        }

    }

    /**
     * Assigns the booking to the chosen doctor through /Booking/Triage. It sends Ids as a
     * one-element list holding this Id, plus the doctor's WorkerCode. mBookDetails is not changed
     * here; the reload on success refreshes the screen.
     */
    private void Referral(final TriageDoctorListBean doctorBean){



        initPostParams();

        List<String> idslist = new ArrayList<>();
        idslist.add(Id);

        mObjectMap.put("Ids", idslist);
        mObjectMap.put("DoctorCode", doctorBean.WorkerCode);
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/Triage";

        HttpHelper.doPost(this,16, url, mObjectMap, ListBean.class, new HttpCallBack<ListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ListBean o) {

                showToast("转诊成功");
                getRegisterDetailsData();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }


        });




    }

    /**
     * Dispatches menu clicks by buttonType. Type 1 fetches cancel reasons and then opens their
     * picker, type 2 asks for confirmation before delete, and type 3 opens the triage or referral
     * doctor picker.
     */
    @Override
    public void onItemClick(CommonMorePopuBean commonMorePopuBean) {
        if (commonMorePopuBean.buttonType==1){
            getCancleReson();
        }else if (commonMorePopuBean.buttonType==2){


            AlertDialog alertDialog = new AlertDialog(this);

            // setCancelable(false) keeps the dialog up until a button is chosen. The negative
            // handler is empty; only the positive one calls delete.
            alertDialog.builder().setCancelable(false)
                    .setTitle("提示")
                    .setMsg("确定删除?")
                    .setNegativeButton("取消",new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setPositiveButton("确定",new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            delete();
                        }
                    });
            alertDialog.show();




        }else if (commonMorePopuBean.buttonType==3){
                SelectedDoctorPicker();

        }
    }
}
