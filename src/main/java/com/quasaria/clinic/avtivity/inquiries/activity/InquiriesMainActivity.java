/*
 * Shows the patient inquiries entry screen and sends each tap either back or to one of three query
 * screens. The bound views are filled from the layout id returned by setContentView, and initView
 * relies on them already being bound. Only initView and the click handler do any work; the other
 * init hooks are left empty.
 */
package com.quasaria.clinic.avtivity.inquiries.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.base.BaseActivity;

//备患查询的首页
public class InquiriesMainActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_inquiries_main_registered_query_right_icon)
    TextView tvInquiriesMainRegisteredQueryRightIcon;
    @BindView(R.id.tv_inquiries_main_reservation_query_right_icon)
    TextView tvInquiriesMainReservationQueryRightIcon;
    @BindView(R.id.tv_inquiries_main_transaction_record_right_icon)
    TextView tvInquiriesMainTransactionRecordRightIcon;

    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_inquiries_main;
    }

    @Override
    protected void initView() {
        // The back button and the three row arrows share the application's ICON_FONT typeface, so
        // their text is drawn with that font instead of the default.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvInquiriesMainRegisteredQueryRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvInquiriesMainReservationQueryRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvInquiriesMainTransactionRecordRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        // The right toolbar button is removed from layout on this screen, and the title text is
        // set in code rather than read from the layout.
        rightBtn.setVisibility(View.GONE);
        txTitle.setText("备患查询");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    /**
     * One handler serves four view ids. The left button goes back with the normal back behaviour.
     * Each row opens its query screen through toActivity with no extras. Any other id falls to the
     * empty default.
     */
    @OnClick({R.id.left_btn, R.id.rl_inquiries_main_registered_query, R.id.rl_inquiries_main_reservation_query, R.id.rl_inquiries_main_transaction_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                this.onBackPressed();
                break;
            case R.id.rl_inquiries_main_registered_query://挂号查询
                toActivity(RegisteredQueryActivity.class);
                break;
            case R.id.rl_inquiries_main_reservation_query://预约查询
                toActivity(ReservationQueryActivity.class);
                break;
            case R.id.rl_inquiries_main_transaction_record://开单查询
                toActivity(TransactionRecordActivity.class);
                break;
            default:
                break;
        }
    }
}
