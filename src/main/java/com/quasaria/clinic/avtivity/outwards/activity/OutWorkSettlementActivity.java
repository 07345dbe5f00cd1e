/*
 * Lets the user set whether an external-processing order is settled and on what date, then posts
 * that to the server. initBefore reads the order id, current status and saved date from the
 * intent, and initView shows them. The state row opens a two-choice picker and the date row a date
 * picker; both update the shared status field and the date text. Saving sends ID, Status and the
 * date text as FinishDate. The date text view is the only place the chosen date is kept, so
 * whatever it shows at save time is what gets submitted.
 */
package com.quasaria.clinic.avtivity.outwards.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.coupon.utils.DateUtils;
import com.quasaria.clinic.avtivity.outwards.bean.SettlementStateBean;
import com.quasaria.clinic.avtivity.outwards.bean.SettlementStatusBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;

/**
 * 外加工结算界面
 */
public class OutWorkSettlementActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.v_toolbar_line)
    View vToolbarLine;
    @BindView(R.id.tv_out_work_settlement_state)
    TextView tvOutWorkSettlementState;
    @BindView(R.id.rl_out_work_settlement_state)
    RelativeLayout rlOutWorkSettlementState;
    @BindView(R.id.tv_out_work_settlement_date)
    TextView tvOutWorkSettlementDate;
    @BindView(R.id.rl_out_work_settlement_date)
    RelativeLayout rlOutWorkSettlementDate;
    @BindView(R.id.tv_out_work_settlement_state_right_icon)
    TextView tvOutWorkSettlementStateRightIcon;
    @BindView(R.id.tv_out_work_settlement_date_right_icon)
    TextView tvOutWorkSettlementDateRightIcon;
    /**
     * 0 means unsettled and 1 settled; it starts from the caller's value, is overwritten by the
     * state picker and is posted as-is on save.
     */
    private int status;
    /**
     * Id of the record being settled, sent as the ID parameter; it stays null if the activity was
     * started without extras.
     */
    private String imId;
    /**
     * Settlement date passed in by the caller; it is only used to prefill the date when the
     * incoming status is 1.
     */
    private String date;
    /**
     * Created on first use and reused for later picks.
     */
    private ConditionPickerView conditionPickerView;
    private TimePickerView mTimePickerView;

    @Override
    protected void initBefore() {
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is read, so status stays 0 and the screen opens in the unsettled
        // state.
        if (bundle != null) {
            // getInt returns 0 when the Status key is missing, which also leads to the unsettled
            // state.
            status = bundle.getInt("Status");
            imId = bundle.getString("ID","");
            date=bundle.getString("date","");
        }

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_out_work_settlement;
    }

    @Override
    protected void initView() {
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setText(getResources().getText(R.string.qz_01));
        tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarTitle.setText("设置结算");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(getResources().getText(R.string.save));
        vToolbarLine.setVisibility(View.VISIBLE);
        tvOutWorkSettlementDateRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvOutWorkSettlementStateRightIcon.setTypeface(QieZiApplication.ICON_FONT);

        /**
         * 初始化结算的状态
         */
        if (status == 0) {
            // Unsettled: the date row is disabled and blanked, so saving sends an empty
            // FinishDate.
            tvOutWorkSettlementState.setText("未结算");
            rlOutWorkSettlementDate.setClickable(false);
            tvOutWorkSettlementDate.setText("");
            tvOutWorkSettlementDateRightIcon.setVisibility(View.GONE);
        }else if (status==1){
            // Settled: shows the passed date reformatted by DateUtils, or today when none was
            // passed, and enables the date row. A status other than 0 or 1 matches neither branch
            // and leaves both views as the layout defines them.
            tvOutWorkSettlementState.setText("已结算");
            if (TextUtils.isEmpty(date)){
                tvOutWorkSettlementDate.setText(DateUtil.getNowYearMonthDay());
            }else {
                tvOutWorkSettlementDate.setText(DateUtils.instance().getYearMonthDay(date));
            }
            rlOutWorkSettlementDate.setClickable(true);
            tvOutWorkSettlementDateRightIcon.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * 选择结算时间
     */
    private void checkReturnDay() {
        if (mTimePickerView == null) {
            // The picker spans from 200 years before the current year up to the current year; in
            // year Y the range is Y-200 to Y.
            mTimePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY, DateUtil.getNowYear() - 200, DateUtil.getNowYear());
        }
        // Set on every call, replacing the previous listener on the reused picker.
        mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
               // A date later than the current time is rejected with a toast and the shown date
               // stays as it was; otherwise the formatted date becomes the value settlement() will
               // post.
               if (date.getTime()>DateUtil.getNowDatesTime()){
                    showToast("结算日期不能大于今天");
                }else {
                    tvOutWorkSettlementDate.setText(DateUtil.getDate(date));
                }
            }
        });
        // Shows and dims the screen only when the picker is not already open, so a repeated tap
        // does not dim twice; the dismiss listener below undoes the dimming.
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
     * 选择结算状态
     */
    private void selectSettlementStatus() {
        // Both options go into mList and mListName in the same order, so the picker's position
        // indexes both lists: 0 is unsettled, 1 is settled.
        SettlementStatusBean bean0 = new SettlementStatusBean();
        bean0.status = 0;
        bean0.name = "未结算";
        SettlementStatusBean bean1 = new SettlementStatusBean();
        bean1.status = 1;
        bean1.name = "已结算";
        final ArrayList<SettlementStatusBean> mList = new ArrayList<>();
        mList.add(bean0);
        mList.add(bean1);
        final ArrayList<String> mListName = new ArrayList<>();
        mListName.add(bean0.name);
        mListName.add(bean1.name);
        if (!ListUtils.isEmpty(mList)) {
            // The picker keeps the names it was first built with; the item listener is attached
            // again on each call.
            if (conditionPickerView == null) {
                conditionPickerView = new ConditionPickerView(this, mListName);
            }
            conditionPickerView.showAtLocation(setContentView());
            conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    // Finds the entry whose index equals the clicked position; for example,
                    // position 1 gives status 1 and the settled label.
                    for (int i = 0; i < mList.size(); i++) {
                        if (position == i) {
                            status= mList.get(i).status;
                            LogUtil.i("-status-"+status);
                            tvOutWorkSettlementState.setText(mList.get(i).name);
                            if (status == 0) {
                                rlOutWorkSettlementDate.setClickable(false);
                                tvOutWorkSettlementDate.setText("");
                                tvOutWorkSettlementDateRightIcon.setVisibility(View.GONE);
                            } else if (status == 1) {
                                // Switching to settled always resets the date to today and drops
                                // any date chosen before; switching to unsettled blanks it.
                                rlOutWorkSettlementDate.setClickable(true);
                                tvOutWorkSettlementDate.setText(DateUtil.getNowYearMonthDay());
                                tvOutWorkSettlementDateRightIcon.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }
            });
        }
    }

    @OnClick({R.id.tv_toolbar_left, R.id.tv_toolbar_right, R.id.rl_out_work_settlement_state, R.id.rl_out_work_settlement_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_toolbar_right:
                settlement();
                break;
            case R.id.rl_out_work_settlement_state:
                /**
                 * 结算状态
                 */
                hidekeyboard();
                selectSettlementStatus();
                break;
            case R.id.rl_out_work_settlement_date:
                /**
                 * 结算日期
                 */
                hidekeyboard();
                checkReturnDay();
                break;
            default:

        }
    }

    /**
     * 提交结算状态和结算日期
     */
    private void settlement() {
        initPostParams();
        mObjectMap.put("ID", imId);
        mObjectMap.put("Status", status);
        // FinishDate is the trimmed text of the date view: empty when the status is unsettled,
        // otherwise in whatever format the view was last given.
        mObjectMap.put("FinishDate", tvOutWorkSettlementDate.getText().toString().trim());
        String url = ConstantApiUrl.OUTSIDE_PROCESS_FINISH;
        // 119 is the request code handed back to the callback; on success the screen closes, and
        // on error the server's message is shown and the screen stays open for another try.
        HttpHelper.doPost(this, 119, url, mObjectMap, SettlementStateBean.class,
                new HttpCallBack<SettlementStateBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, SettlementStateBean settlementStateBean) {
                        finish();
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast(ErrorMessage);
                    }
                });

    }
}
