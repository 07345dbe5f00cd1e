/*
 * Shows reservations in one frame that switches between a today list and an all list, with a
 * filter popup and a search screen. Tab, filter, back and search clicks all go through
 * onViewClicked. Tab clicks and the popup's OK callback build a fresh fragment from the shared
 * filter fields: date range, order state, image state and pageindex. A filter chosen in the popup
 * therefore carries into later tab switches. When the popup closes, its dismiss listener recolors
 * the filter label and the tabs from those same fields.
 */
package com.quasaria.clinic.avtivity.medicare.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.medicare.fragment.AllReservationFragment;
import com.quasaria.clinic.avtivity.medicare.fragment.TodayReservationFragment;
import com.quasaria.clinic.avtivity.medicare.view.MedicalInsuranceReservationScreenPopuwindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.SPUtil;

/**
 * 微保预约
 */
public class MedicalInsuranceReservationActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_medical_insurance_reservation_screen)
    TextView tvMedicalInsuranceReservationScreen;
    @BindView(R.id.tv_medical_insurance_reservation_screen_icon)
    TextView tvMedicalInsuranceReservationScreenIcon;
    @BindView(R.id.v_medical_insurance_reservation_tag)
    View vMedicalInsuranceReservationTag;
    @BindView(R.id.tv_medical_insurance_reservation_all)
    TextView tvMedicalInsuranceReservationAll;
    @BindView(R.id.tv_medical_insurance_reservation_today)
    TextView tvMedicalInsuranceReservationToday;
    @BindView(R.id.fl_medical_insurance_reservation_fragment_content)
    FrameLayout flMedicalInsuranceReservationFragmentContent;
    @BindView(R.id.ll_medical_insurance_reservation)
    LinearLayout llMedicalInsuranceReservation;
    /**
     * Created on the first filter tap and then reused, so its selections persist between openings.
     */
    private MedicalInsuranceReservationScreenPopuwindow medicalInsuranceReservationScreenPopuwindow;
    /**
     * A fresh transaction is begun before each fragment swap, because a FragmentTransaction can be
     * committed only once.
     */
    private FragmentManager fm;
    private FragmentTransaction ft;
    /**
     * 0 means the today list and 1 means the all list. It starts at 0 to match the today fragment
     * that initView puts in the frame.
     */
    private int pageindex;
    /**
     * Empty means no date bound. The today tab fills both with the same day.
     */
    private String startTimes = "", endTimes = "";
    /**
     * -1 means no order-state filter. The dismiss listener treats the filter as cleared only when
     * this, mImgState and both dates are at their no-filter values.
     */
    private int mOrderState = -1;
    private int mImgState = -1;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_medical_insurance_reservation;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("微保预约");
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText(R.string.qz_11);
        tvMedicalInsuranceReservationScreenIcon.setTypeface(QieZiApplication.ICON_FONT);
        // 605bf5 marks the selected tab and 666666 the unselected one. Today starts selected
        // because the today fragment is shown first.
        tvMedicalInsuranceReservationToday.setTextColor(getResources().getColor(R.color.c_605bf5));
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        // This first fragment gets no arguments, unlike the ones built on later clicks.
        ft.replace(R.id.fl_medical_insurance_reservation_fragment_content, new TodayReservationFragment());
        ft.commit();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.left_btn, R.id.rl_medical_insurance_reservation_all, R.id.rl_medical_insurance_reservation_today, R.id.rl_medical_insurance_reservation_screen, R.id.right_btn})
    public void onViewClicked(View view) {
        // Begun for every click. In the back, search and filter branches it is never committed.
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                toActivity(SearchMedicalInsuranceReservationActivity.class);
                break;
            case R.id.rl_medical_insurance_reservation_all:
                //全部
                pageindex = 1;
                if (medicalInsuranceReservationScreenPopuwindow != null) {
                    // Keeps the popup's page and dates in line with the all tab. The last argument
                    // is false here and true on the filter path.
                    medicalInsuranceReservationScreenPopuwindow.setTodayDate(pageindex, startTimes, endTimes, false);
                }
                tvMedicalInsuranceReservationAll.setTextColor(getResources().getColor(R.color.c_605bf5));
                tvMedicalInsuranceReservationToday.setTextColor(getResources().getColor(R.color.c_666666));
                AllReservationFragment allReservationFragment = new AllReservationFragment();
                Bundle allBundle = new Bundle();
                allBundle.putInt("orderState", mOrderState);
                allBundle.putInt("imgState", mImgState);
                allBundle.putString("startTime", startTimes);
                allBundle.putString("endTime", endTimes);
                // False for a tab click. The same key is true when the all list comes from the
                // filter's OK button.
                allBundle.putBoolean("isShowTime", false);
                allReservationFragment.setArguments(allBundle);
                ft.replace(R.id.fl_medical_insurance_reservation_fragment_content, allReservationFragment);
                ft.commit();
                break;
            case R.id.rl_medical_insurance_reservation_today:
                //今天
                startTimes = DateUtils.formatDate(SPUtil.getLong(Constant.SYSTEM_TIME, 0));
                endTimes = DateUtils.formatDate(SPUtil.getLong(Constant.SYSTEM_TIME, 0));
                pageindex = 0;
                tvMedicalInsuranceReservationToday.setTextColor(getResources().getColor(R.color.c_605bf5));
                tvMedicalInsuranceReservationAll.setTextColor(getResources().getColor(R.color.c_666666));
                TodayReservationFragment todayReservationFragment = new TodayReservationFragment();
                Bundle todayBundle = new Bundle();
                todayBundle.putInt("orderState", mOrderState);
                todayBundle.putInt("imgState", mImgState);
                todayBundle.putString("startTime", startTimes);
                todayBundle.putString("endTime", endTimes);
                todayReservationFragment.setArguments(todayBundle);
                ft.replace(R.id.fl_medical_insurance_reservation_fragment_content, todayReservationFragment);
                ft.commit();
                break;
            case R.id.rl_medical_insurance_reservation_screen:
                //筛选
                initScreenPopuwindow();
                // Neither tab is highlighted while the popup is open. The dismiss listener
                // restores the highlight from pageindex.
                tvMedicalInsuranceReservationAll.setTextColor(getResources().getColor(R.color.c_666666));
                tvMedicalInsuranceReservationToday.setTextColor(getResources().getColor(R.color.c_666666));
                break;
        }
    }

    private void initScreenPopuwindow() {
        if (medicalInsuranceReservationScreenPopuwindow == null) {
            medicalInsuranceReservationScreenPopuwindow = new MedicalInsuranceReservationScreenPopuwindow(MedicalInsuranceReservationActivity.this, null);
        }
        // Only the today page pushes its one-day range into the popup before it opens.
        if (pageindex == 0) {
            medicalInsuranceReservationScreenPopuwindow.setTodayDate(pageindex, startTimes, endTimes, true);
        }
        // Set again on every opening, replacing the previous listener. Both listeners write the
        // shared fields that later tab clicks read.
        medicalInsuranceReservationScreenPopuwindow.setOnOkClickListener(new MedicalInsuranceReservationScreenPopuwindow.OnOkClickListener() {
            @Override
            public void onOkClick(int orderState, int imgState, String startTime, String endTime) {
                startTimes = startTime;
                endTimes = endTime;
                mOrderState = orderState;
                mImgState = imgState;
                LogUtil.i("--result info--" + startTimes + "--" + endTimes + "--" + mOrderState + "--" + mImgState);
                // Picks the page from the chosen dates. If both are empty, the result is 1. If
                // both equal DateUtil.getNowDates(), the result is 0. If the start is today and
                // the end is a later day, the result is 1.
                if (TextUtils.isEmpty(startTimes) && TextUtils.isEmpty(endTimes)) {
                    pageindex = 1;
                } else {
                    pageindex = 1;
                    if (startTime.equals(DateUtil.getNowDates()) && endTime.equals(DateUtil.getNowDates())) {
                        pageindex = 0;
                    }
                }

                // Runs later than the click that opened the popup, so it begins its own
                // transaction.
                fm = getSupportFragmentManager();
                ft = fm.beginTransaction();
                if (pageindex == 0) {
                    medicalInsuranceReservationScreenPopuwindow.setTodayDate(pageindex, startTimes, endTimes, true);
                    tvMedicalInsuranceReservationToday.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvMedicalInsuranceReservationAll.setTextColor(getResources().getColor(R.color.c_666666));
                    TodayReservationFragment todayReservationFragment = new TodayReservationFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderState", mOrderState);
                    bundle.putInt("imgState", mImgState);
                    bundle.putString("startTime", startTimes);
                    bundle.putString("endTime", endTimes);
                    todayReservationFragment.setArguments(bundle);
                    ft.replace(R.id.fl_medical_insurance_reservation_fragment_content, todayReservationFragment);
                } else if (pageindex == 1) {
                    medicalInsuranceReservationScreenPopuwindow.setTodayDate(pageindex, startTimes, endTimes, true);
                    tvMedicalInsuranceReservationAll.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvMedicalInsuranceReservationToday.setTextColor(getResources().getColor(R.color.c_666666));
                    AllReservationFragment allReservationFragment = new AllReservationFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderState", mOrderState);
                    bundle.putInt("imgState", mImgState);
                    bundle.putString("startTime", startTimes);
                    bundle.putString("endTime", endTimes);
                    // True here, unlike the false sent when the all tab is clicked.
                    bundle.putBoolean("isShowTime", true);
                    allReservationFragment.setArguments(bundle);
                    ft.replace(R.id.fl_medical_insurance_reservation_fragment_content, allReservationFragment);
                }
                // pageindex is always 0 or 1 at this point, so exactly one replace is committed.
                ft.commit();
            }
        });

        medicalInsuranceReservationScreenPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtil.i("--sex--" + startTimes + "--" + endTimes + "--" + mOrderState + "--" + mImgState);
                // Grey only when both dates are empty and both states are -1. Any date or state
                // turns the label purple. The icon returns to qz_65f either way, after showing
                // qz_85 while the popup was open.
                if (TextUtils.isEmpty(startTimes) && TextUtils.isEmpty(endTimes) && mImgState == -1 && mOrderState == -1) {
                    tvMedicalInsuranceReservationScreen.setTextColor(getResources().getColor(R.color.c_666666));
                    tvMedicalInsuranceReservationScreenIcon.setTextColor(getResources().getColor(R.color.c_666666));
                    tvMedicalInsuranceReservationScreenIcon.setText(R.string.qz_65f);
                } else {
                    tvMedicalInsuranceReservationScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvMedicalInsuranceReservationScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvMedicalInsuranceReservationScreenIcon.setText(R.string.qz_65f);
                }
                // Restores the tab highlight that was cleared when the popup opened. After an OK,
                // pageindex already names the new page.
                if (pageindex == 0) {
                    tvMedicalInsuranceReservationToday.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvMedicalInsuranceReservationAll.setTextColor(getResources().getColor(R.color.c_666666));
                } else if (pageindex == 1) {
                    tvMedicalInsuranceReservationAll.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvMedicalInsuranceReservationToday.setTextColor(getResources().getColor(R.color.c_666666));
                }
            }
        });

        // A tap while the popup is showing does not open it again. Opening turns the label purple
        // and swaps the icon, and the dismiss listener reverts both.
        if (!medicalInsuranceReservationScreenPopuwindow.isShowing()) {
            medicalInsuranceReservationScreenPopuwindow.showAsDropDown(vMedicalInsuranceReservationTag);
            tvMedicalInsuranceReservationScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvMedicalInsuranceReservationScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvMedicalInsuranceReservationScreenIcon.setText(R.string.qz_85);
        }
    }
}
