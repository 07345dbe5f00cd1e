/*
 * Shows the outpatient charges screen: a title bar with icon buttons and a four-tab pager of
 * charge lists, and it opens other screens from those buttons. initBefore reads an optional "Type"
 * extra. initView finds and styles the views. initData builds the pages and picks the starting tab
 * from that extra. initListener routes four clickable views to onClick. initView has to run before
 * initData and initListener, since both use the views it finds, and initBefore must run before
 * initData for the extra to take effect.
 */
package com.quasaria.clinic.avtivity.paybalance.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.paybalance.adapter.OutPatientChargeTitlesAdapter;
import com.quasaria.clinic.avtivity.paybalance.fragment.ArrearsFragment;
import com.quasaria.clinic.avtivity.paybalance.fragment.HaveRefundFragment;
import com.quasaria.clinic.avtivity.paybalance.fragment.PaidOffFragment;
import com.quasaria.clinic.avtivity.paybalance.fragment.PendingChargesFragment;
import com.quasaria.clinic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class OutPatientChargesActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tab titles in the same order as the fragments added in initData. Index i of this array
     * labels page i, so the two must be changed together.
     */
    private String[] titles = {"待收费", "已付清", "已退费","欠费"};
    private SlidingTabLayout stlOutPatientCharge;
    private ViewPager vpOutPatientCharges;
    private List<Fragment> fragments = new ArrayList<>();
    public static final String STR_CHAEGES = "outPayChargersPermission";
    public static final int OUT_PAY_CHAEGES_PERMISION = 21;
    private TextView tvOutPatientChargesNewChargeSheet;
    private TextView tvRightAlightRightButton;


    private TextView leftBtn;
    private TextView txTitle;

    private TextView rightBtn;
    /**
     * Selects the starting tab from the intent. It stays 0 when no extras were passed.
     */
    private int mType;

    @Override
    public void initBefore() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the key is absent, so a bundle without "Type" behaves the same
            // as no bundle at all.
            mType = extras.getInt("Type");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_out_patient_charges;
    }

    @Override
    public void initView() {
        leftBtn = (TextView) findViewById(R.id.left_btn);
        txTitle = (TextView) findViewById(R.id.tx_title);
        tvRightAlightRightButton = (TextView) findViewById(R.id.tv_right_alight_right_button);
        rightBtn = (TextView) findViewById(R.id.right_btn);
        // The left, right and search buttons use the app's icon font, so their string resources
        // are drawn in that font rather than the default one.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvRightAlightRightButton.setVisibility(View.VISIBLE);
        tvRightAlightRightButton.setText(R.string.qz_11);
        rightBtn.setText(R.string.qz_65b);
        tvRightAlightRightButton.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("门诊收费");

        stlOutPatientCharge = (SlidingTabLayout) findViewById(R.id.stl_out_patient_charge);
        vpOutPatientCharges = (ViewPager) findViewById(R.id.vp_out_patient_charges);
        tvOutPatientChargesNewChargeSheet = (TextView) findViewById(R.id.tv_out_patient_charges_new_charge_sheet);
    }

    @Override
    public void initData() {
        // The order in which pages are added fixes the tab index that mType selects, and it must
        // line up with titles.
        fragments.add(PendingChargesFragment.newInstance());
        fragments.add(PaidOffFragment.newInstance());
        fragments.add(HaveRefundFragment.newInstance());
        fragments.add(ArrearsFragment.newInstance());
        stlOutPatientCharge.setTabSpaceEqual(true);
        OutPatientChargeTitlesAdapter outPatientChargeTitlesAdapter = new OutPatientChargeTitlesAdapter(getSupportFragmentManager());
        outPatientChargeTitlesAdapter.setData(titles, fragments);
        vpOutPatientCharges.setAdapter(outPatientChargeTitlesAdapter);
        // A limit of 4 exceeds the three other pages, so once a page is created, it is not
        // destroyed when the user switches tabs.
        vpOutPatientCharges.setOffscreenPageLimit(4);
        // Linked after the adapter is set, because the tab strip takes its tabs and titles from
        // the pager's adapter.
        stlOutPatientCharge.setViewPager(vpOutPatientCharges);
        // Maps Type 1, 2 and 3 to pages 0, 1 and 2; for example, Type 2 opens the second tab. Any
        // other value, including the default 0, leaves the pager on its first page, so no Type
        // value selects the fourth tab.
        if (mType == 1) {
            vpOutPatientCharges.setCurrentItem(0);
        } else if (mType == 2) {
            vpOutPatientCharges.setCurrentItem(1);
        } else if (mType == 3) {
            vpOutPatientCharges.setCurrentItem(2);
        }
    }

    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(this);
        tvRightAlightRightButton.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        tvOutPatientChargesNewChargeSheet.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed below fall through the switch and are ignored.
        switch (v.getId()) {
            case R.id.tv_out_patient_charges_new_charge_sheet:
                // 新建收费单按钮
                toActivity(AddChargingOrderActivity.class,new Bundle());
                break;
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.tv_right_alight_right_button:
                // 搜索
                Bundle bundle = new Bundle();
                // The search screen receives its placeholder text under the "hint" key.
                bundle.putString("hint","姓名/病历号/手机号/收费单号");
                toActivity(SearchChargeSheetActivity.class,bundle);
                break;
            case R.id.right_btn:
                // Opens with no extras, through the one-argument toActivity overload.
                toActivity(AllChargeSheetActivity.class);
                break;
        }
    }
}
