/*
 * Displays one money-flow record together with the recharge record linked to it. initBefore reads
 * the record id and a direction flag from the intent extras. initData sends a GET for the head
 * record; on success it fills the upper fields, keeps the bean in foundsListInfor and sends a
 * second GET keyed by the head's OutID, whose result initData2View writes into the lower fields.
 * Both requests reuse the inherited mObjectMap, so each one calls initPostParams before putting
 * its own id. Tapping the recharge code opens RechargeDetailsActivity only after the head record
 * has arrived.
 */
package com.quasaria.clinic.avtivity.capitalflow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundsListInforBean;
import com.quasaria.clinic.avtivity.income.activity.RechargeDetailsActivity;
import com.quasaria.clinic.avtivity.income.bean.ReChargeDetailsBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.StringUtils;

public class FoundsOutInfoActivity extends BaseActivity {


    /**
     * These fields are filled by FoundsOutInfoActivity_ViewBinding, which throws if any id is
     * missing from activity_founds_out_info.
     */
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
    @BindView(R.id.rl_not)
    RelativeLayout rlNot;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv)
    TextView tv;


    /**
     * Stays null until the head request succeeds; the recharge-code click handler checks it before
     * reading OutID.
     */
    FoundsListInforBean foundsListInfor;
    /**
     * Record id from the "ID" extra, sent as the id parameter of the head request.
     */
    private String id;
    /**
     * Direction flag from the "ZF" extra: "1" shows the amount as it is, and any other value shows
     * it with a minus sign.
     */
    private String zf;


    @Override
    protected void initListener() {
        // 充值单据详情界面
        tvRecordDetailsRechargeCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before the head response arrives, or after a head request that failed,
                // does nothing.
                if (foundsListInfor == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The detail screen receives the recharge id under the same "ID" key that
                // initBefore reads here.
                bundle.putString("ID", foundsListInfor.getOutID());
                toActivity(RechargeDetailsActivity.class, bundle);
            }
        });
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             finish();
            }
        });
    }

    @Override
    public void initBefore() {
        Intent intent = getIntent();
        // Without extras, id and zf keep their default null.
        if (intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            id = extras.getString("ID");
            zf = extras.getString("ZF");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_founds_out_info;
    }

    @Override
    public void initView() {
        txTitle.setText("收支详情");
        // The left button and tv use the application's icon font, so their text is drawn as
        // glyphs.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("");
        tv.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        getHeadData();
    }

    private void getHeadData() {
        // initPostParams prepares the shared mObjectMap before the id is added; getbodyData
        // repeats this for its own request.
        initPostParams();
        mObjectMap.put("id", id);
        // The request codes 10 here and 23 in getbodyData tell the two calls apart in the
        // callbacks' requestCode.
        HttpHelper.doGet(this, 10, ConstantApiUrl.FOUNDLISTINFOR, mObjectMap, FoundsListInforBean.class, new HttpCallBack<FoundsListInforBean>() {

            @Override
            public void onSuccess(int requestCode, String json, FoundsListInforBean foundsListInforBean) {
                // A null bean leaves every field at its layout default and sends no second
                // request.
                if (foundsListInforBean != null) {
                    foundsListInfor = foundsListInforBean;
                    tvRecordDetailsCode.setText(StringUtils.formatEmptyString(foundsListInforBean.getSerialNumber() + ""));
                    if (zf.equals("1")) {
                        tvRecordDetailsMoney.setText("¥ " + StringUtils.formatString(foundsListInforBean.getMoney()));
                    } else {
                        // The formatted amount loses its first character before "- ¥ " is
                        // prefixed. For example, a formatted value of "-12.50" is shown as "- ¥
                        // 12.50".
                        String money = StringUtils.formatString(foundsListInforBean.getMoney());
                        String substring = money.substring(1, money.length());
                        tvRecordDetailsMoney.setText("- ¥ " + substring);
                    }
                    tvRecordDetailsPayMode.setText(StringUtils.formatEmptyString(foundsListInforBean.getAccountName()));
                    tvRecordDetailsOperationName.setText(StringUtils.formatEmptyString(foundsListInforBean.getCreatorName()));
                    tvRecordDetailsType.setText(StringUtils.formatEmptyString(foundsListInforBean.getTypeDescription()));

                    // With no pay time, the operation-time field keeps its layout text.
                    if (foundsListInforBean.getPayTime() != null) {
                        tvRecordDetailsOperationTime.setText(DateUtil.getYearMonthDay(foundsListInforBean.getPayTime())
                                + " "
                                + DateUtil.getHourMinutes(foundsListInforBean.getPayTime()));
                    }
                    // Both values of zf request the same recharge record, keyed by the head
                    // record's OutID.
                    if (zf.equals("1")) {
                        //画面收
                        getbodyData(foundsListInforBean.getOutID());
                    } else {
                        //画面支
                        getbodyData(foundsListInforBean.getOutID());
                    }
                }
            }

            // A failed head request shows the error as a toast and leaves the screen open with its
            // layout defaults.
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    private void getbodyData(String mid) {
        initPostParams();
        // The recharge URL is built from HOST_CLINIC and does not come from a ConstantApiUrl entry
        // as the head URL does.
        String getRechargeURL = ConstantApiUrl.HOST_CLINIC + "/Recharge/Get";
        mObjectMap.put("id", mid);
        HttpHelper.doGet(this, 23, getRechargeURL, mObjectMap, ReChargeDetailsBean.class, new HttpCallBack<ReChargeDetailsBean>() {

            @Override
            public void onSuccess(int requestCode, String json, ReChargeDetailsBean reChargeDetailsBean) {
                // If initData2View throws, for example on a missing nested model, the exception is
                // only logged, and the fields set before the failure stay filled.
                try {
                    initData2View(reChargeDetailsBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                // Unlike a head failure, a failed recharge request also closes the screen.
                showToast(errorMessage);
                finish();
            }
        });
    }

    /**
     * 初始化为为控件赋值
     */
    private void initData2View(final ReChargeDetailsBean item) {
        // Reads PatientModel, OperatorModel and ReferrerModel without null checks. The calling
        // try/catch absorbs a null nested model.
        tvRecordDetailsRechargeCode.setText(item.RechargeCode);//充值单号
        // 患者姓名
        tvRecordDetailsRechargePatientName.setText(StringUtils.formatEmptyString(item.PatientModel.PatientName));
        // 操作人
        tvRecordDetailsRechargeOperationName.setText(StringUtils.formatEmptyString(item.OperatorModel.WorkerName));
        // 充值方式
        tvRecordDetailsRechargePayMode.setText(item.AccountName);
        // 充值时间
        tvRecordDetailsRechargeTime.setText(DateUtil.getYearMonthDay(item.RechargeTime) + " " + DateUtil.getHourMinutes(item.RechargeTime));
        // 推荐人
        tvRecordDetailsRechargeRecommendName.setText(StringUtils.formatEmptyString(item.ReferrerModel.WorkerName));
        // 注
        tvRecordDetailsRechargeNote.setText(item.Note);
    }

}
