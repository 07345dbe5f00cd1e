/*
 * Runs the customer-management screen: three pages (all customers, bound cards, medical treatment)
 * in a pager, a tab row that switches them, a filter popup, and buttons that open search,
 * bind-card, new-customer and recharge screens. initView fills the fragments list, and the tab and
 * filter code then indexes into it by position. The tab clicks in onViewClicked set pageindex. The
 * popup's OK callback reads pageindex to decide which single page receives the chosen filter. The
 * fields for the filter selection and the start and end times are shared between the click handler
 * and the popup's OK and dismiss callbacks.
 */
package com.quasaria.clinic.avtivity.customermanagement.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.adapter.BookingManagermentPagerAdapter;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.CancelLabelListBean;
import com.quasaria.clinic.avtivity.customermanagement.fragment.AllCustomersFragment;
import com.quasaria.clinic.avtivity.customermanagement.fragment.MedicalTreatmentFragment;
import com.quasaria.clinic.avtivity.customermanagement.fragment.StrappedCardFragment;
import com.quasaria.clinic.avtivity.income.activity.NewRechargeActivity;
import com.quasaria.clinic.avtivity.income.views.NoScrollViewPager;
import com.quasaria.clinic.avtivity.salesclues.view.ScreenAllPatientPopuwindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerManagementMainActivity extends BaseActivity {

    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.rl_customer_management_main_all_customer)
    RelativeLayout rlCustomerManagementMainAllCustomer;
    @BindView(R.id.rl_customer_management_main_trapped_card)
    RelativeLayout rlCustomerManagementMainTrappedCard;
    @BindView(R.id.rl_customer_management_main_medical_treatment)
    RelativeLayout rlCustomerManagementMainMedicalTreatment;
    @BindView(R.id.rl_customer_management_main_screen)
    RelativeLayout rlCustomerManagementMainScreen;
    @BindView(R.id.tv_customer_management_main_all_customer)
    TextView tvCustomerManagementMainAllCustomer;
    @BindView(R.id.tv_customer_management_main_trapped_card)
    TextView tvCustomerManagementMainTrappedCard;
    @BindView(R.id.tv_customer_management_main_medical_treatment)
    TextView tvCustomerManagementMainMedicalTreatment;
    @BindView(R.id.tv_customer_management_main_screen)
    TextView tvCustomerManagementMainScreen;
    @BindView(R.id.tv_customer_management_main_screen_icon)
    TextView tvCustomerManagementMainScreenIcon;
    @BindView(R.id.v_customer_management_main_tag)
    View vCustomerManagementMainTag;
    @BindView(R.id.nsv_customer_management_main)
    NoScrollViewPager nsvCustomerManagementMain;
    @BindView(R.id.ll_medical_insurance_reservation)
    LinearLayout llMedicalInsuranceReservation;
    @BindView(R.id.tv_customer_management_main_customer_bind_card)
    TextView tvCustomerManagementMainCustomerBindCard;
    @BindView(R.id.tv_customer_management_main_new_customers)
    TextView tvCustomerManagementMainNewCustomers;
    @BindView(R.id.tv_customer_management_main_recharge)
    TextView tvCustomerManagementMainRecharge;

    /**
     * Order is fixed at 0 = AllCustomersFragment, 1 = StrappedCardFragment, 2 =
     * MedicalTreatmentFragment. The casts in the OK callback rely on this order matching
     * pageindex.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Starts at 0 to match the page shown by initView. Only the three tab cases change it.
     */
    private int pageindex;
    /**
     * Last selection confirmed in the filter popup. It is null until the first OK and is handed
     * back to the popup each time it opens.
     */
    private  List<CancelLabelListBean.ItemsBean> addChargingItemsBriefListBeen;
    private ScreenAllPatientPopuwindow screenAllPatientPopuwindow;
    /**
     * Code of the first selected filter item, or "" when nothing is selected.
     */
    private String sourceId;
    /**
     * Empty strings, not null, mean "no date bound", which is what the dismiss callback tests with
     * TextUtils.isEmpty.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_customer_management_main;
    }

    @Override
    protected void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvCustomerManagementMainScreenIcon.setTypeface(QieZiApplication.ICON_FONT);

        txTitle.setText("客户管理");
        rightBtn.setText(R.string.qz_11);
        // Page changes come from setCurrentItem in the tab handlers, each with smooth scrolling
        // turned off.
        nsvCustomerManagementMain.setNoScroll(true);
        fragments.add(AllCustomersFragment.newInstance(0));
        fragments.add(StrappedCardFragment.newInstance(0));
        fragments.add(MedicalTreatmentFragment.newInstance(0));
        BookingManagermentPagerAdapter bookingManagermentPagerAdapter = new BookingManagermentPagerAdapter(getSupportFragmentManager(), fragments);
        nsvCustomerManagementMain.setAdapter(bookingManagermentPagerAdapter);
        // A limit of 3 with three pages keeps every fragment attached while the tabs switch, so
        // the fragments fetched by index stay live instances.
        nsvCustomerManagementMain.setOffscreenPageLimit(3);
        nsvCustomerManagementMain.setCurrentItem(0,false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Handles all nine ids in one place. The three tab cases follow the same order: record
     * pageindex, grey everything, switch page, then highlight the chosen label.
     */
    @OnClick({R.id.left_btn, R.id.right_btn, R.id.rl_customer_management_main_all_customer, R.id.rl_customer_management_main_trapped_card, R.id.rl_customer_management_main_medical_treatment, R.id.rl_customer_management_main_screen,R.id.tv_customer_management_main_customer_bind_card, R.id.tv_customer_management_main_new_customers, R.id.tv_customer_management_main_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                Bundle bundle=new Bundle();
                bundle.putString("hint", "姓名/病历号/手机号/会员卡号");
                toActivity(SearchCustomManagementListActivity.class,bundle);
                break;
            case R.id.rl_customer_management_main_all_customer:
                pageindex = 0;
                // ClearAllStatus also greys the filter label, so an active filter loses its
                // highlight on a tab switch until the popup is dismissed again.
                ClearAllStatus();
                nsvCustomerManagementMain.setCurrentItem(0,false);
                tvCustomerManagementMainAllCustomer.setTextColor(getResources().getColor(R.color.c_7a80fa));
                break;
            case R.id.rl_customer_management_main_trapped_card:
                pageindex = 1;
                ClearAllStatus();
                nsvCustomerManagementMain.setCurrentItem(1,false);
                tvCustomerManagementMainTrappedCard.setTextColor(getResources().getColor(R.color.c_7a80fa));
                break;
            case R.id.rl_customer_management_main_medical_treatment:
                pageindex = 2;
                ClearAllStatus();
                nsvCustomerManagementMain.setCurrentItem(2,false);
                tvCustomerManagementMainMedicalTreatment.setTextColor(getResources().getColor(R.color.c_7a80fa));
                break;
            // Opens or refreshes the filter popup. The current filter state decides its colours
            // once it closes.
            case R.id.rl_customer_management_main_screen:
                initAllScreen();
                break;
            case R.id.tv_customer_management_main_customer_bind_card:
                toActivity(CustomerBindCardActivity.class);
                break;
            case R.id.tv_customer_management_main_new_customers:
                toActivity(NewCustomersActivity.class);
                break;
            case R.id.tv_customer_management_main_recharge:
                toActivity(NewRechargeActivity.class);
                break;

        }
    }
/**
 * Creates the popup once and reuses it. The OK and dismiss listeners are replaced on every call,
 * so each open uses fresh callbacks over the current fields.
 */
private void initAllScreen() {

    if (screenAllPatientPopuwindow == null) {
        screenAllPatientPopuwindow = new ScreenAllPatientPopuwindow(CustomerManagementMainActivity.this);
    }

    screenAllPatientPopuwindow.setOnOkClickListener(new ScreenAllPatientPopuwindow.OnOkClickListener() {
        @Override
        public void onOkClick(List<CancelLabelListBean.ItemsBean> addChargingItemsBriefListBeens, String startTime, String endTime) {
            // Stores the confirmed selection so the next open can show it as checked and the
            // dismiss callback can test it.
            addChargingItemsBriefListBeen = addChargingItemsBriefListBeens;

            sourceId = "";
            if (!ListUtils.isEmpty(addChargingItemsBriefListBeen)) {
                // Only the first item counts: with two items selected, sourceId takes the first
                // one's Code and the second is ignored.
                sourceId = addChargingItemsBriefListBeen.get(0).Code;
            }

            // Qualified with the activity because the callback's parameters shadow the startTime
            // and endTime fields.
            CustomerManagementMainActivity.this.startTime = startTime;
            CustomerManagementMainActivity.this.endTime = endTime;
            refreshData();

            LogUtil.i("--ID-" + sourceId + "---" + startTime + "---" + endTime );
            // Only the page showing at OK time gets setDate. For example, with pageindex 1 only
            // StrappedCardFragment is updated, and switching to page 0 afterwards does not apply
            // the filter there.
            if (pageindex==0) {
                ((AllCustomersFragment) fragments.get(0))
                        .setDate(sourceId, startTime, endTime);
            } else if (pageindex==1) {
                ((StrappedCardFragment) fragments.get(1))
                        .setDate(sourceId, startTime, endTime);
            }else if (pageindex==2) {
                ((MedicalTreatmentFragment) fragments.get(2))
                        .setDate(sourceId, startTime, endTime);
            }
        }
    });
    // Restores the previous picks, or passes null before the first OK.
    screenAllPatientPopuwindow.setCheckedData(addChargingItemsBriefListBeen);
    screenAllPatientPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Grey (c_666666) only when the selection is empty and both times are empty, otherwise
            // the active colour c_605bf5. Both branches reset the icon text to qz_65f.
            if (ListUtils.isEmpty(addChargingItemsBriefListBeen)&& TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                tvCustomerManagementMainScreen.setTextColor(getResources().getColor(R.color.c_666666));
                tvCustomerManagementMainScreenIcon.setTextColor(getResources().getColor(R.color.c_666666));
                tvCustomerManagementMainScreenIcon.setText(R.string.qz_65f);
            } else {
                tvCustomerManagementMainScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
                tvCustomerManagementMainScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
                tvCustomerManagementMainScreenIcon.setText(R.string.qz_65f);
            }
        }
    });
    // Skips re-showing an open popup. Otherwise it seeds the stored dates, anchors the popup under
    // the tag view, and marks the label active with icon qz_85 until dismiss restores it.
    if (!screenAllPatientPopuwindow.isShowing()) {
        screenAllPatientPopuwindow.setTime(startTime,endTime);
        screenAllPatientPopuwindow.showAsDropDown(vCustomerManagementMainTag);
        tvCustomerManagementMainScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
        tvCustomerManagementMainScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
        tvCustomerManagementMainScreenIcon.setText(R.string.qz_85);
    }
}
    /**
     * Resets all three tab labels and the filter label to c_999999. Callers then recolour
     * whichever one should stand out.
     */
    public void ClearAllStatus(){
        tvCustomerManagementMainAllCustomer.setTextColor(getResources().getColor(R.color.c_999999));
        tvCustomerManagementMainTrappedCard.setTextColor(getResources().getColor(R.color.c_999999));
        tvCustomerManagementMainMedicalTreatment.setTextColor(getResources().getColor(R.color.c_999999));
        tvCustomerManagementMainScreen.setTextColor(getResources().getColor(R.color.c_999999));
    }

}
