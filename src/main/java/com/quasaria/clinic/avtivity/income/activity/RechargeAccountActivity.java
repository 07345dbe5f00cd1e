/*
 * Storage-account screen that holds three fragments in a swipeable ViewPager, with a
 * SlidingTabLayout above it whose tabs switch pages. initData builds the fragment list, gives the
 * titles and fragments to one adapter, sets that adapter on the pager and then binds the tab
 * layout to the pager. The left title button closes the screen.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.income.fragment.AccountBalanceFragment;
import com.quasaria.clinic.avtivity.income.fragment.CumulativeConsumptionFragment;
import com.quasaria.clinic.avtivity.income.fragment.CumulativeRechargeFragment;
import com.quasaria.clinic.avtivity.paybalance.adapter.OutPatientChargeTitlesAdapter;
import com.quasaria.clinic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RechargeAccountActivity extends BaseActivity implements View.OnClickListener {

    private TextView leftBtn;
    private TextView txTitle;
    private TextView rightBtn;
    private SlidingTabLayout stlRechargeAccount;
    private ViewPager vpRechargeAccount;
    /**
     * Tab labels handed to the adapter together with the fragment list; there are three labels and
     * three fragments.
     */
    private String[] titles = {"账户余额","累计充值","累计消费"};
    /**
     * Filled once in initData; the pager adapter keeps this list through setData.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_recharge_account;
    }

    @Override
    public void initView() {
        leftBtn = (TextView) findViewById(R.id.left_btn);
        txTitle = (TextView) findViewById(R.id.tx_title);
        rightBtn = (TextView) findViewById(R.id.right_btn);
        stlRechargeAccount = (SlidingTabLayout) findViewById(R.id.stl_recharge_account);
        vpRechargeAccount = (ViewPager) findViewById(R.id.vp_recharge_account);

    }

    @Override
    public void initData() {
        fragments.add(AccountBalanceFragment.newInstance());
        fragments.add(CumulativeConsumptionFragment.newInstance());
        fragments.add(CumulativeRechargeFragment.newInstance());
        // Gives every tab the same width across the bar.
        stlRechargeAccount.setTabSpaceEqual(true);
        // A limit of 3 is larger than needed for three pages, so every fragment stays alive and
        // keeps its state when tabs change.
        vpRechargeAccount.setOffscreenPageLimit(3);
        OutPatientChargeTitlesAdapter outPatientChargeTitlesAdapter = new OutPatientChargeTitlesAdapter(getSupportFragmentManager());
        outPatientChargeTitlesAdapter.setData(titles, fragments);
        vpRechargeAccount.setAdapter(outPatientChargeTitlesAdapter);
        // Bound after the adapter is set so the tab layout has pages and titles to build its tabs
        // from.
        stlRechargeAccount.setViewPager(vpRechargeAccount);
    }

    @Override
    protected void initListener() {
        // The left button draws an icon glyph, so it needs the application's icon font.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        leftBtn.setOnClickListener(this);
        rightBtn.setVisibility(View.GONE);
        txTitle.setText("储值账户");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
        }
    }


}
