/*
 * Builds the doctor liability insurance screen: a toolbar with a back icon over three swipeable
 * tabs, each a LiabilityInsuranceListFragment. initData gives each fragment a Bundle holding an
 * int under "Type". It then passes the fragments and titles to an OutPatientChargeTitlesAdapter,
 * sets that adapter on the ViewPager and links the SlidingTabLayout to the pager. Views arrive
 * through ButterKnife fields, and the left toolbar icon closes the screen.
 */
package com.quasaria.clinic.avtivity.liabilityinsurance.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.liabilityinsurance.fragments.LiabilityInsuranceListFragment;
import com.quasaria.clinic.avtivity.paybalance.adapter.OutPatientChargeTitlesAdapter;
import com.quasaria.clinic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LiabilityInsuranceMainActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.vp_doctor_liability_insurance_main)
    ViewPager vpDoctorLiabilityInsuranceMain;
    @BindView(R.id.sltb_doctor_liability_insurance_main)
    SlidingTabLayout sltbDoctorLiabilityInsuranceMain;

    /**
     * Tab titles in tab order; entry i labels the fragment at index i of fragments, so both must
     * keep the same length and order.
     */
    private String[] titles = new String[]{"保障中", "订单失效", "全部"};

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initBefore() { }

    @Override
    protected int setContentView() {
        return R.layout.activity_liability_insurance_main;
    }

    @Override
    protected void initView() {
        tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("医生责任险");
    }

    @Override
    protected void initData() {
        // Each fragment gets its own Bundle; Type 13, 14 and 0 go to the first, second and third
        // tab.
        Bundle bundle = new Bundle();
        bundle.putInt("Type", 13);
        fragments.add(LiabilityInsuranceListFragment.newInstance(bundle));

        Bundle bundle2 = new Bundle();
        bundle2.putInt("Type", 14);
        fragments.add(LiabilityInsuranceListFragment.newInstance(bundle2));

        Bundle bundle3 = new Bundle();
        bundle3.putInt("Type", 0);
        fragments.add(LiabilityInsuranceListFragment.newInstance(bundle3));

        sltbDoctorLiabilityInsuranceMain.setTabSpaceEqual(true);
        OutPatientChargeTitlesAdapter outPatientChargeTitlesAdapter = new OutPatientChargeTitlesAdapter(getSupportFragmentManager());
        outPatientChargeTitlesAdapter.setData(titles, fragments);

        vpDoctorLiabilityInsuranceMain.setAdapter(outPatientChargeTitlesAdapter);
        // With three pages, a limit of 3 covers more than the two neighbours any page can have, so
        // all three fragments stay alive once created.
        vpDoctorLiabilityInsuranceMain.setOffscreenPageLimit(3);

        // Linked last because the tab strip builds its tabs from the pager's adapter, which must
        // already be set.
        sltbDoctorLiabilityInsuranceMain.setViewPager(vpDoctorLiabilityInsuranceMain);
    }

    @Override
    protected void initListener() { }

    @OnClick(R.id.tv_toolbar_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left:
                onBackPressed();
                break;
        }
    }
}
