/*
 * Shows one income or expense record in two chained requests. initBefore reads the ID, SR and pay
 * extras. initData fetches the fund-list entry by that id, fills the header fields and a signed
 * amount chosen from SR and pay, and keeps the entry in foundsListInfor. On success it fetches the
 * linked record by the entry's OutID and fills the lower fields. Tapping the linked code opens
 * ExpensesDetailsActivity for that OutID, but only once the first response has been stored; the
 * left button closes the screen.
 */
package com.quasaria.clinic.avtivity.capitalflow.activity;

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
import com.quasaria.clinic.avtivity.income.activity.ExpensesDetailsActivity;
import com.quasaria.clinic.avtivity.income.bean.ComeExpensesItemDetail;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.StringUtils;

public class FoundOutInforincomeAcitivity extends BaseActivity {
    @BindView(R.id.tv_record_details_code)
    TextView tvRecordDetailsCode;
    @BindView(R.id.tv_record_details_recharge_code)
    TextView tvRecordDetailsRechargeCode;
    @BindView(R.id.tv_record_details_recharge_pay_mode)
    TextView tvRecordDetailsRechargePayMode;
    @BindView(R.id.tv_record_details_recharge_patient_name)
    TextView tvRecordDetailsRechargePatientName;
    @BindView(R.id.tv_record_details_recharge_recommend_name)
    TextView tvRecordDetailsRechargeRecommendName;
    @BindView(R.id.tv_record_details_recharge_operation_name)
    TextView tvRecordDetailsRechargeOperationName;
    @BindView(R.id.rl_not)
    RelativeLayout rlNot;
    @BindView(R.id.tv_record_details_pay_mode)
    TextView tvRecordDetailsPayMode;
    @BindView(R.id.tv_record_details_operation_name)
    TextView tvRecordDetailsOperationName;
    @BindView(R.id.tv_record_details_operation_time)
    TextView tvRecordDetailsOperationTime;
    @BindView(R.id.tv_record_details_type)
    TextView tvRecordDetailsType;
    @BindView(R.id.tv_record_details_money)
    TextView tvRecordDetailsMoney;
    @BindView(R.id.tv_record_details_note)
    TextView tvRecordDetailsNote;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    @BindView(R.id.titlelayout)
    LinearLayout titlelayout;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    /**
     * Holds the second response; it is set only when that request succeeds with a non-null body.
     */
    private ComeExpensesItemDetail mDetails;
    /**
     * Filled from the launch extras; sr and pay together decide whether the amount is shown with a
     * minus sign.
     */
    private String id, sr, pay;
    /**
     * Null until the first request succeeds; the click handler on the linked code depends on it.
     */
    FoundsListInforBean foundsListInfor;

    @Override
    protected void initListener() {
        // Opens the linked record's own detail screen, passing its OutID under "Id" together with
        // type "1".
        tvRecordDetailsRechargeCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before the first response has arrived are ignored.
                if (foundsListInfor == null) {
                    return;
                }
                Intent newIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("Id", foundsListInfor.getOutID());
                bundle.putString("type", "1");
                newIntent.putExtras(bundle);
                newIntent.setClass(FoundOutInforincomeAcitivity.this, ExpensesDetailsActivity.class);
                startActivity(newIntent);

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
        // With no extras, id, sr and pay all stay null.
        if (intent.getExtras() != null) {
            id = intent.getExtras().getString("ID");
            sr = intent.getExtras().getString("SR");
            pay = intent.getExtras().getString("pay");
        }

    }

    @Override
    public int setContentView() {
        return R.layout.activity_found_out_inforincome_acitivity;
    }

    @Override
    public void initView() {
        txTitle.setText("收支详情");
        // leftBtn and tv use the app's icon font, so their text draws as glyphs.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        // Blanks the right toolbar button's text on this screen.
        rightBtn.setText("");
        tv.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        getHeadData();
    }

    private void getHeadData() {
        // mObjectMap is shared with getData; each request prepares it with initPostParams before
        // adding its own key.
        initPostParams();
        mObjectMap.put("id", id);
        // Request code 10. A failed load shows the error as a toast and leaves every field as laid out.
        HttpHelper.doGet(FoundOutInforincomeAcitivity.this, 10, ConstantApiUrl.FOUNDLISTINFOR, mObjectMap, FoundsListInforBean.class, new HttpCallBack<FoundsListInforBean>() {
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }

            @Override
            public void onSuccess(int requestCode, String json, FoundsListInforBean foundsListInforBean) {
                if (foundsListInforBean != null) {
                    foundsListInfor = foundsListInforBean;
                    // Appending "" turns the serial number into a String before it is passed to
                    // formatEmptyString.
                    tvRecordDetailsCode.setText(StringUtils.formatEmptyString(foundsListInforBean.getSerialNumber() + ""));
                    tvRecordDetailsPayMode.setText(StringUtils.formatEmptyString(foundsListInforBean.getAccountName()));
                    tvRecordDetailsOperationName.setText(StringUtils.formatEmptyString(foundsListInforBean.getCreatorName()));
                    tvRecordDetailsType.setText(StringUtils.formatEmptyString(foundsListInforBean.getTypeDescription()));
                    // With no pay time, the time field keeps the text from the layout.
                    if (foundsListInforBean.getPayTime() != null) {
                        tvRecordDetailsOperationTime.setText(DateUtil.getYearMonthDay(foundsListInforBean.getPayTime()) + " " + DateUtil.getHourMinutes(foundsListInforBean.getPayTime()));
                    }
                    // Sign table: pay "1" with sr "1" shows positive, and pay "1" with sr "2"
                    // shows negative. Any other pay shows negative for sr "1" and positive for
                    // every other sr. With pay "1" and an sr other than "1" or "2", the amount is
                    // left as laid out.
                    if (pay.equals("1")) {
                        if (sr.equals("1")) {
                            tvRecordDetailsMoney.setText("¥ " + StringUtils.formatString(foundsListInforBean.getMoney()));
                        } else if (sr.equals("2")) {
                            String text = StringUtils.formatString(foundsListInforBean.getMoney());
                            // Drops the first character of the formatted amount before adding the
                            // "- ¥ " prefix; for example, a formatted "-12.50" shows as "- ¥
                            // 12.50".
                            text = text.substring(1, text.length());
                            tvRecordDetailsMoney.setText("- ¥ " + text);

                        }
                    } else {
                        if (sr.equals("1")) {
                            String text = StringUtils.formatString(foundsListInforBean.getMoney());
                            text = text.substring(1, text.length());
                            tvRecordDetailsMoney.setText("- ¥ " + text);

                        } else {
                            tvRecordDetailsMoney.setText("¥ " + StringUtils.formatString(foundsListInforBean.getMoney()));
                        }
                    }

                    // The second request runs only after this one succeeds, and it is keyed by the
                    // entry's OutID, not by the id this screen was opened with.
                    getData(foundsListInforBean.getOutID());
                }
            }
        });
    }

    private void getData(String mId) {
        initPostParams();
        // This endpoint takes the key "Id" with a capital I, unlike "id" in the first request.
        mObjectMap.put("Id", mId);
        String Url = ConstantApiUrl.HOST_CLINIC + "/IncomeAndExpenses/Get";
        // Request code 621. As with the first request, errors here are shown as a toast.
        HttpHelper.doGet(this, 621, Url, mObjectMap, ComeExpensesItemDetail.class, new HttpCallBack<ComeExpensesItemDetail>() {
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }

            @Override
            public void onSuccess(int requestCode, String json, ComeExpensesItemDetail sComeExpensesItemDetail) {
                if (sComeExpensesItemDetail != null) {
                    mDetails = sComeExpensesItemDetail;
                    setData(sComeExpensesItemDetail);
                }

            }
        });

    }

    /**
     * Fills the lower section: the record code, type name, the handler's worker name, creation
     * time, and the note, or "- -" when the note is null or empty.
     */
    private void setData(ComeExpensesItemDetail sComeExpensesItemDetail) {
        tvRecordDetailsRechargeCode.setText(sComeExpensesItemDetail.getCode());
        tvRecordDetailsRechargePatientName.setText(sComeExpensesItemDetail.getTypeName());

        // The handler is optional; without it, the pay-mode field keeps whatever text it already
        // had.
        if (sComeExpensesItemDetail.getHandlerModel() != null) {
            tvRecordDetailsRechargePayMode.setText(sComeExpensesItemDetail.getHandlerModel().getWorkerName());
        }

        // The creation time is written into tvRecordDetailsRechargeRecommendName after passing
        // through timeFormat.
        tvRecordDetailsRechargeRecommendName.setText(timeFormat(sComeExpensesItemDetail.getCreateTime()));
        if (!TextUtils.isEmpty(sComeExpensesItemDetail.getNote())) {
            tvRecordDetailsRechargeOperationName.setText(sComeExpensesItemDetail.getNote());
        } else {
            tvRecordDetailsRechargeOperationName.setText("- -");
        }
    }

    private String timeFormat(String createTime) {
        // createTime must be at least 16 characters long: characters 0–9 are taken as the date and
        // characters 11–15 as the time. For example, a value shaped yyyy-MM-ddTHH:mm:ss becomes
        // "yyyy-MM-dd  HH:mm" with two spaces between. A shorter string throws
        // StringIndexOutOfBoundsException.
        String mTime = createTime.substring(0, 10);
        String hhmm = createTime.substring(11, 16);
        return mTime + "  " + hhmm;
    }
}
