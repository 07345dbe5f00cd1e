/*
 * Hosts three pages in a pager that changes only when a tab row is tapped, plus a fourth row that
 * opens a filter popup. A tab click sets pageindex, turns every label grey, jumps the pager to
 * that page without animation and colours the chosen label. The popup's OK callback stores the
 * order state, image state and time range in fields, then forwards the range to the current page's
 * fragment when pageindex is 0 or 1. The casts in that callback depend on the fragment order set
 * in initData.
 */
package com.quasaria.clinic.avtivity.medicare.main;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.adapter.BookingManagermentPagerAdapter;
import com.quasaria.clinic.avtivity.income.views.NoScrollViewPager;
import com.quasaria.clinic.avtivity.medicare.view.MedicalInsuranceReservationScreenPopuwindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MainHomeActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_gold_main_eggplant_name)
    TextView tvGoldMainEggplantName;
    @BindView(R.id.ll_gold_main_eggplant)
    LinearLayout llGoldMainEggplant;
    @BindView(R.id.tv_gold_main_apply_name)
    TextView tvGoldMainApplyName;
    @BindView(R.id.ll_gold_main_apply)
    LinearLayout llGoldMainApply;
    @BindView(R.id.tv_gold_main_account_name)
    TextView tvGoldMainAccountName;
    @BindView(R.id.ll_gold_main_account)
    LinearLayout llGoldMainAccount;
    @BindView(R.id.tv_gold_main_account_tan)
    TextView tvGoldMainAccountTan;
    @BindView(R.id.ll_gold_main_tan)
    LinearLayout llGoldMainTan;
    @BindView(R.id.nsv_gold_main)
    NoScrollViewPager nsvGoldMain;

    /**
     * Positions are fixed by initData: 0 is GoldMainEggplantFragments, 1 is GoldMainApplyFragments
     * and 2 is GoldMainAccountFragments. The casts in initScreenPopuwindow rely on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    //当前页卡 0、1、2
    private int pageindex;
    //时间
    private String startTimes;
    /**
     * Null until the popup's OK callback first runs. On page 0 these values are passed back to the
     * popup as its preset range.
     */
    private String endTimes;
    /**
     * The last order and image states chosen in the popup, stored together with the time range.
     */
    private int mOrderState;
    private int mImgState;
    //筛选弹窗
    private MedicalInsuranceReservationScreenPopuwindow medicalInsuranceReservationScreenPopuwindow;

    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_main_home;
    }

    @Override
    protected void initView() {
        // Renders the left button's text as an icon glyph using the application-wide icon font.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    protected void initData() {
        // Pages are changed only by the tab rows through setCurrentItem in onViewClicked; swiping
        // is turned off here.
        nsvGoldMain.setNoScroll(true);
        // All three pages get channel id 0, and the order in which they are added sets their pager
        // positions.
        fragments.add(GoldMainEggplantFragments.newInstance(0));
        fragments.add(GoldMainApplyFragments.newInstance(0));
        fragments.add(GoldMainAccountFragments.newInstance(0));
        BookingManagermentPagerAdapter bookingManagermentPagerAdapter = new BookingManagermentPagerAdapter(getSupportFragmentManager(), fragments);
        nsvGoldMain.setAdapter(bookingManagermentPagerAdapter);
        // With three pages, any page has at most two neighbours, so a limit of 4 keeps every
        // fragment alive while the user switches tabs.
        nsvGoldMain.setOffscreenPageLimit(4);
    }

    @Override
    protected void initListener() {

    }


    /**
     * Handles clicks from the back button and the four rows. Each tab case clears all label
     * colours first, so only the newly chosen label stays highlighted.
     */
    @OnClick({R.id.left_btn, R.id.ll_gold_main_eggplant, R.id.ll_gold_main_apply, R.id.ll_gold_main_account, R.id.ll_gold_main_tan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.ll_gold_main_eggplant:
                // pageindex is read later in initScreenPopuwindow to decide whether the popup gets
                // a preset and which fragment receives the range.
                pageindex = 0;
                ClearAllStatus();
                // Passing false jumps straight to the page without the slide animation.
                nsvGoldMain.setCurrentItem(0,false);
                tvGoldMainEggplantName.setTextColor(getResources().getColor(R.color.c_7a80fa));

                break;
            case R.id.ll_gold_main_apply:
                pageindex = 1;
                ClearAllStatus();
                nsvGoldMain.setCurrentItem(1,false);
                tvGoldMainApplyName.setTextColor(getResources().getColor(R.color.c_7a80fa));
                break;
            case R.id.ll_gold_main_account:
                pageindex = 2;
                ClearAllStatus();
                nsvGoldMain.setCurrentItem(2,false);
                tvGoldMainAccountName.setTextColor(getResources().getColor(R.color.c_7a80fa));
                break;
            case R.id.ll_gold_main_tan:
                // The filter row does not change pageindex or the pager, so the popup acts on the
                // page that was last chosen, and only the filter label ends up highlighted.
                ClearAllStatus();
                showToast("弹窗");
                initScreenPopuwindow();
                tvGoldMainAccountTan.setTextColor(getResources().getColor(R.color.c_7a80fa));
                break;
            default:
                break;
        }
    }

    /**
     * Creates the popup on first use and reuses the same instance afterwards; each call sets a new
     * OK listener on it.
     */
    private void initScreenPopuwindow() {
        if (medicalInsuranceReservationScreenPopuwindow == null) {
            medicalInsuranceReservationScreenPopuwindow = new MedicalInsuranceReservationScreenPopuwindow(this, null);
        }
        // Only page 0 gives the popup its index and the last chosen range, with the flag true;
        // before the first OK both times are null. On pages 1 and 2 the popup keeps whatever it
        // already holds.
        if (pageindex == 0) {
            medicalInsuranceReservationScreenPopuwindow.setTodayDate(pageindex, startTimes, endTimes, true);
        }
        medicalInsuranceReservationScreenPopuwindow.setOnOkClickListener(new MedicalInsuranceReservationScreenPopuwindow.OnOkClickListener() {
            @Override
            public void onOkClick(int orderState, int imgState, String startTime, String endTime) {
                // Stores the chosen values before routing them, so the next page 0 preset reuses
                // this range.
                startTimes = startTime;
                endTimes = endTime;
                mOrderState = orderState;
                mImgState = imgState;
                LogUtil.i("--result info--" + startTimes + "--" + endTimes + "--" + mOrderState + "--" + mImgState);
                // Routes the range by the page selected when OK is pressed. For example, tap the
                // second tab and then confirm a range: GoldMainApplyFragments.setDate receives it.
                // On page 2 nothing is forwarded.
                if (pageindex == 0){
                    ((GoldMainEggplantFragments) fragments.get(0)).setDate(startTimes, endTimes);
                }else if (pageindex == 1){
                    ((GoldMainApplyFragments) fragments.get(1)).setDate(startTimes, endTimes);
                }
            }
        });
    }

    /**
     * Sets the three tab labels and the filter label to c_999999. Every row click calls this
     * before colouring its own label c_7a80fa.
     */
    public void ClearAllStatus() {
        tvGoldMainEggplantName.setTextColor(getResources().getColor(R.color.c_999999));
        tvGoldMainApplyName.setTextColor(getResources().getColor(R.color.c_999999));
        tvGoldMainAccountName.setTextColor(getResources().getColor(R.color.c_999999));
        tvGoldMainAccountTan.setTextColor(getResources().getColor(R.color.c_999999));
    }
}
