/*
 * Shows the details of one income or expense record and of the bill it points to. The ID and SF
 * extras read in initBefore feed the requests. initData fetches the record by ID, fills the upper
 * fields and, on success, fetches the bill by the record's OutID. The bill response is kept in a
 * field and rendered by initData2View. Tapping the bill code opens the full bill screen, but only
 * once both responses are held.
 */
package com.quasaria.clinic.avtivity.advancemoneys.activiy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundsListInforBean;
import com.quasaria.clinic.avtivity.paybalance.activity.ChargingOrderDetailsActivity;
import com.quasaria.clinic.avtivity.paybalance.bean.ChargingOrderDetailsBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.StringUtils;

/**
 * 缴费详情
 */
public class AdvanceMoenyxfActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    @BindView(R.id.tv_record_details_code)
    TextView tvRecordDetailsCode;
    @BindView(R.id.tv_record_details_type)
    TextView tvRecordDetailsType;
    @BindView(R.id.tv_record_details_money)
    TextView tvRecordDetailsMoney;
    @BindView(R.id.tv_record_details_pay_mode)
    TextView tvRecordDetailsPayMode;
    @BindView(R.id.tv_record_details_operation_name)
    TextView tvRecordDetailsOperationName;
    @BindView(R.id.tv_record_details_operation_time)
    TextView tvRecordDetailsOperationTime;
    @BindView(R.id.tv_record_details_note)
    TextView tvRecordDetailsNote;
    @BindView(R.id.rl_not)
    RelativeLayout rlNot;
    @BindView(R.id.tv_record_details_recharge_code)
    TextView tvRecordDetailsRechargeCode;
    @BindView(R.id.tv_record_details_recharge_patient_name)
    TextView tvRecordDetailsRechargePatientName;
    @BindView(R.id.tv_record_details_recharge_pay_mode)
    TextView tvRecordDetailsRechargePayMode;
    @BindView(R.id.tv_record_details_recharge_recommend_name)
    TextView tvRecordDetailsRechargeRecommendName;
    @BindView(R.id.tv_record_details_recharge_operation_name)
    TextView tvRecordDetailsRechargeOperationName;
    @BindView(R.id.tv_record_details_recharge_time)
    TextView tvRecordDetailsRechargeTime;
    @BindView(R.id.tv_record_details_recharge_note)
    TextView tvRecordDetailsRechargeNote;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.titlelayout)
    LinearLayout titlelayout;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Record returned by the first request; null until it succeeds, and the bill-code click
     * handler checks it before opening the bill screen.
     */
    FoundsListInforBean foundsListInfor;
    /**
     * Record ID taken from the "ID" extra and sent as the id parameter; stays null if the intent
     * carried no extras.
     */
    private String id;
    /**
     * Value of the "SF" extra, compared with "1" and "2" in the branches of getHeadData.
     */
    private String sf;

    @Override
    public int setContentView() {
        return R.layout.activity_advance_moenyxf;
    }

    @Override
    protected void initListener() {
        tvRecordDetailsRechargeCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bill details not loaded yet
                if (chargingOrderDetailsBean == null || foundsListInfor == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The bill screen receives the bill status, the record's OutID as its ID, and a
                // fixed permission value of 21.
                bundle.putInt("billStatus", chargingOrderDetailsBean.Bill.BillStatus);
                bundle.putString("ID", foundsListInfor.getOutID());
                bundle.putInt("outPayChargersPermission", 21);
                toActivity(ChargingOrderDetailsActivity.class, bundle);
            }
        });
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initBefore() {
        Intent intent = getIntent();
        // getExtras() is null when no extras were set, leaving both id and sf null.
        if (intent.getExtras() != null) {
            id = intent.getExtras().getString("ID");
            sf = intent.getExtras().getString("SF");
        }
    }

    @Override
    public void initView() {
        txTitle.setText("收支详情");
        // Uses the icon font that the application loads in its onCreate.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("");
        tv.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        getHeadData();
    }

    /**
     * 获取缴费详情数据
     */
    private void getHeadData() {
        // mObjectMap is shared with getDetailsData, which calls initPostParams again before
        // putting its own "ID" key.
        initPostParams();
        mObjectMap.put("id", id);
        // The callback receives the parsed bean; a null bean leaves every field unchanged and no
        // bill request is made.
        HttpHelper.doGet(this, 10, ConstantApiUrl.FOUNDLISTINFOR, mObjectMap, FoundsListInforBean.class, new HttpCallBack<FoundsListInforBean>() {
            @Override
            public void onSuccess(int requestCode, String json, FoundsListInforBean foundsListInforBean) {
                if (foundsListInforBean != null) {
                    foundsListInfor = foundsListInforBean;
                    tvRecordDetailsCode.setText(StringUtils.formatEmptyString(foundsListInforBean.getSerialNumber() + ""));
                    tvRecordDetailsPayMode.setText(StringUtils.formatEmptyString(foundsListInforBean.getAccountName()));
                    tvRecordDetailsOperationName.setText(StringUtils.formatEmptyString(foundsListInforBean.getCreatorName()));
                    tvRecordDetailsType.setText(StringUtils.formatEmptyString(foundsListInforBean.getTypeDescription()));
                    // Time is shown only when present, as the getYearMonthDay date and the
                    // getHourMinutes time joined by one space.
                    if (foundsListInforBean.getPayTime() != null) {
                        tvRecordDetailsOperationTime.setText(DateUtil.getYearMonthDay(foundsListInforBean.getPayTime()) + " " + DateUtil.getHourMinutes(foundsListInforBean.getPayTime()));
                    }
                    // Each of the three sf cases formats the amount with formatString4, so the
                    // money text is the same whatever sf holds.
                    if (sf.equals("1")) {
                        String s = StringUtils.formatString4(foundsListInforBean.getMoney());
                        tvRecordDetailsMoney.setText(s);
                    } else if (sf.equals("2")) {
                        String s = StringUtils.formatString4(foundsListInforBean.getMoney());
                        tvRecordDetailsMoney.setText(s);
                    } else {
                        String s = StringUtils.formatString4(foundsListInforBean.getMoney());
                        tvRecordDetailsMoney.setText(s);
                    }
                    //判断类型,在获取单据详情
                    if (sf.equals("1")) {
                        getDetailsData(foundsListInforBean.getOutID());
                    } else if (sf.equals("2")) {
                        getDetailsData(foundsListInforBean.getOutID());
                    } else {
                        getDetailsData(foundsListInforBean.getOutID());
                    }
                }
            }

            // A failed record request leaves the fields as laid out and starts no bill request.
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }

    /**
     * Bill response from getDetailsData, read by initData2View and by the bill-code click handler.
     */
    private ChargingOrderDetailsBean chargingOrderDetailsBean;

    //获取单据详情
    private void getDetailsData(String mid) {
        initPostParams();
        // This URL is built from HOST_CLINIC plus the /Bill/Details path, unlike the record
        // request, which uses a prepared constant.
        String url = ConstantApiUrl.HOST_CLINIC + "/Bill/Details";
        mObjectMap.put("ID", mid);
        HttpHelper.doGet(this, 18, url, mObjectMap, ChargingOrderDetailsBean.class, new HttpCallBack<ChargingOrderDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ChargingOrderDetailsBean successRequest) {
                // Exceptions while rendering, such as a null Bill or Patient section, are caught
                // and printed so the upper fields stay shown.
                try {
                    chargingOrderDetailsBean = successRequest;
                    initData2View();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                // Bill request failures are shown as a toast carrying the error message passed in.
                showToast(errorMessage);
            }
        });
    }

    /**
     * Fills the lower bill section from chargingOrderDetailsBean; the caller must assign it first,
     * and Bill and Patient are dereferenced directly.
     */
    private void initData2View() {
        tvRecordDetailsRechargeCode.setText(chargingOrderDetailsBean.Bill.BillCode);
        tvRecordDetailsRechargePatientName.setText(StringUtils.formatEmptyString(chargingOrderDetailsBean.Patient.PatientName));
        // If formatString returns "120.00", the text reads "¥ 120.00".
        tvRecordDetailsRechargePayMode.setText("¥ " + StringUtils.formatString(chargingOrderDetailsBean.Bill.ReducedPrice));

        tvRecordDetailsRechargeRecommendName.setText(chargingOrderDetailsBean.Bill.DoctorName);
        tvRecordDetailsRechargeOperationName.setText(chargingOrderDetailsBean.Bill.NurseName);
        tvRecordDetailsRechargeTime.setText(DateUtil.getYearMonthDay(chargingOrderDetailsBean.Bill.BillTime) + " " + DateUtil.getHourMinutes(chargingOrderDetailsBean.Bill.BillTime));
        // TextUtils.isEmpty treats null and "" alike, so either shows "- -" and the row is never
        // blank.
        if (!TextUtils.isEmpty(chargingOrderDetailsBean.Bill.Note)){
            tvRecordDetailsRechargeNote.setText(chargingOrderDetailsBean.Bill.Note);
        }else {
            tvRecordDetailsRechargeNote.setText("- -");
        }
    }


}
