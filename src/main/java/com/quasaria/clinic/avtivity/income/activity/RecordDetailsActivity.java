/*
 * Shows a single account change record. initBefore takes the record id from the intent extras,
 * initView finds the views and sets the title, and initData either closes the screen when the id
 * is missing or requests the record. The request callback fills the views through setData, which
 * formats the signed amount, picks a pay mode label and joins date and time. The code relies on
 * initBefore running before initData, and on the views being found before a response arrives.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.income.bean.RecordDetailsBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.StringUtils;

/**
 * Details of one account change record (a payment, a refund, a recharge or a stored-value use),
 * read from /AccountChangeRecord/Get with the extra "id": type, serial number, signed amount, pay
 * channel, operator and time.
 */
public class RecordDetailsActivity extends BaseActivity {

    private TextView leftBtn;
    private TextView txTitle;
    private TextView rightBtn;
    private TextView tvRecordDetailsType;
    private TextView tvRecordDetailsCode;
    private TextView tvRecordDetailsMoney;
    private TextView tvRecordDetailsPayMode;
    private TextView tvRecordDetailsOperationName;
    private TextView tvRecordDetailsOperationTime;
    private String id;

    @Override
    protected void initBefore() {
        // Without extras, id stays null, which initData treats as bad input.
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_record_details;
    }

    @Override
    protected void initView() {
        leftBtn = (TextView) findViewById(R.id.left_btn);
        txTitle = (TextView) findViewById(R.id.tx_title);
        rightBtn = (TextView) findViewById(R.id.right_btn);
        tvRecordDetailsType = (TextView) findViewById(R.id.tv_record_details_type);
        tvRecordDetailsCode = (TextView) findViewById(R.id.tv_record_details_code);
        tvRecordDetailsMoney = (TextView) findViewById(R.id.tv_record_details_money);
        tvRecordDetailsPayMode = (TextView) findViewById(R.id.tv_record_details_pay_mode);
        tvRecordDetailsOperationName = (TextView) findViewById(R.id.tv_record_details_operation_name);
        tvRecordDetailsOperationTime = (TextView) findViewById(R.id.tv_record_details_operation_time);
        // The title reads "record details"; the left button uses the icon font and the right
        // button is left blank.
        txTitle.setText("记录详情");
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("");
    }

    @Override
    protected void initData() {
        // An empty or missing id shows a data error toast and closes the screen, so no request is
        // sent.
        if (TextUtils.isEmpty(id)) {
            showToast("数据不正确");
            finish();
            return;
        }
        getRecordDetails();
    }

    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getRecordDetails() {
        initPostParams();
        // The record id is the only parameter added, and 10 is the request code handed back to the
        // callback.
        mObjectMap.put("id", id);
        HttpHelper.doGet(this, 10, ConstantApiUrl.HOST_CLINIC + ConstantApiUrl.ACCOUNTCHANGERECORD, mObjectMap,
                RecordDetailsBean.class, new HttpCallBack<RecordDetailsBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, RecordDetailsBean bean) {
                        // A null bean leaves the views as laid out.
                        if (bean != null) {
                            setData(bean);
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        // An error only shows the server message, and the screen stays open.
                        showToast(ErrorMessage);
                    }
                });
    }

    private void setData(RecordDetailsBean bean) {
        tvRecordDetailsType.setText(StringUtils.formatEmptyString(bean.TypeDescription));
        tvRecordDetailsCode.setText(StringUtils.formatEmptyString("" + bean.SerialNumber));
        // A negative amount (money going out) is shown as "- ¥ 35.00".
        String money = StringUtils.formatString(Math.abs(bean.Money));
        // Math.abs strips the sign before formatting so it can be written once, in front of the
        // currency mark; zero and positive amounts get no sign.
        if (bean.Money < 0) {
            tvRecordDetailsMoney.setText("- ¥ " + money);
        } else {
            tvRecordDetailsMoney.setText("¥ " + money);
        }
        // The pay channel name is shown first. Without a channel, or with an empty channel name,
        // the account name is shown instead.
        if (bean.PayChannelSimple != null && !TextUtils.isEmpty(bean.PayChannelSimple.ChannelName)) {
            tvRecordDetailsPayMode.setText(bean.PayChannelSimple.ChannelName);
        } else {
            tvRecordDetailsPayMode.setText(StringUtils.formatEmptyString(bean.AccountName));
        }
        tvRecordDetailsOperationName.setText(StringUtils.formatEmptyString(bean.CreatorName));
        // A missing pay time shows "--"; otherwise the DateUtil date and hour-minute texts are
        // joined by a space.
        if (bean.PayTime != null) {
            tvRecordDetailsOperationTime.setText(DateUtil.getYearMonthDay(bean.PayTime) + " " + DateUtil.getHourMinutes(bean.PayTime));
        } else {
            tvRecordDetailsOperationTime.setText("--");
        }
    }
}
