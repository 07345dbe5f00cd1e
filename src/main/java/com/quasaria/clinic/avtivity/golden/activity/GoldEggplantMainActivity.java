/*
 * Hosts the three main pages (eggplant, apply, account) in a NoScrollViewPager with a bottom bar
 * of three tabs. ChannelId is read from the extras in initBefore and passed into every page
 * fragment in initData. The bar's label text depends on that same value. Each tab click resets all
 * three tabs to their unselected glyph and grey colour through ClearAllStatus. It then jumps the
 * pager to that tab's fixed index and highlights the tab.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.adapter.BookingManagermentPagerAdapter;
import com.quasaria.clinic.avtivity.golden.fragment.GoldMainAccountFragment;
import com.quasaria.clinic.avtivity.golden.fragment.GoldMainApplyFragment;
import com.quasaria.clinic.avtivity.golden.fragment.GoldMainEggplantFragment;
import com.quasaria.clinic.avtivity.income.views.NoScrollViewPager;
import com.quasaria.clinic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 金茄子主页面
 */
public class GoldEggplantMainActivity extends BaseActivity {


    @BindView(R.id.nsv_gold_main)
    NoScrollViewPager nsvGoldMain;
    @BindView(R.id.tv_gold_main_eggplant_icon)
    TextView tvGoldMainEggplantIcon;
    @BindView(R.id.tv_gold_main_eggplant_name)
    TextView tvGoldMainEggplantName;
    @BindView(R.id.tv_gold_main_apply_icon)
    TextView tvGoldMainApplyIcon;
    @BindView(R.id.tv_gold_main_apply_name)
    TextView tvGoldMainApplyName;
    @BindView(R.id.tv_gold_main_account_icon)
    TextView tvGoldMainAccountIcon;
    @BindView(R.id.tv_gold_main_account_name)
    TextView tvGoldMainAccountName;
    /**
     * Defaults to 1000004 only when extras exist but lack the key; with no extras at all it stays
     * 0.
     */
    private int ChannelId;
    /**
     * Page order here fixes the pager indexes 0, 1 and 2 that onViewClicked switches to.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initBefore() {
        Bundle bunde = this.getIntent().getExtras();
        if (bunde != null) {
            ChannelId = bunde.getInt("ChannelId", 1000004);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_golden_main;
    }

    @Override
    public void initView() {
        tvGoldMainEggplantIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvGoldMainApplyIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvGoldMainAccountIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        // Page changes are driven by the tab clicks below, which call setCurrentItem without
        // animation.
        nsvGoldMain.setNoScroll(true);
        fragments.add(GoldMainEggplantFragment.newInstance(ChannelId));
        fragments.add(GoldMainApplyFragment.newInstance(ChannelId));
        fragments.add(GoldMainAccountFragment.newInstance(ChannelId));
        // Each page gets the same ChannelId, so all three pages work against the channel chosen by
        // the caller.
        BookingManagermentPagerAdapter bookingManagermentPagerAdapter = new BookingManagermentPagerAdapter(getSupportFragmentManager(), fragments);
        nsvGoldMain.setAdapter(bookingManagermentPagerAdapter);
        // A limit of 3 is at least the number of pages other than the current one, so no page is
        // torn down when tabs switch.
        nsvGoldMain.setOffscreenPageLimit(3);
        // Any ChannelId other than 1000004, including the 0 left by missing extras, gets the
        // second label.
        if (ChannelId == 1000004) {
            tvGoldMainEggplantName.setText("金茄子");
        } else {
            tvGoldMainEggplantName.setText("爱牙分期");

        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Each branch must call ClearAllStatus before highlighting, because ClearAllStatus rewrites
     * every tab, the chosen one included, to the unselected state.
     */
    @OnClick({R.id.ll_gold_main_eggplant, R.id.ll_gold_main_apply, R.id.ll_gold_main_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gold_main_eggplant:
                ClearAllStatus();
                nsvGoldMain.setCurrentItem(0, false);
                // The selected tab shows a different icon-font glyph (qz_224 here versus qz_225 in
                // ClearAllStatus) as well as the highlight colour.
                tvGoldMainEggplantIcon.setText(R.string.qz_224);
                tvGoldMainEggplantIcon.setTextColor(getResources().getColor(R.color.c_7a80fa));
                tvGoldMainEggplantName.setTextColor(getResources().getColor(R.color.c_7a80fa));
                break;
            case R.id.ll_gold_main_apply:
                ClearAllStatus();
                nsvGoldMain.setCurrentItem(1, false);
                tvGoldMainApplyIcon.setText(R.string.qz_227);
                tvGoldMainApplyIcon.setTextColor(getResources().getColor(R.color.c_7a80fa));
                tvGoldMainApplyName.setTextColor(getResources().getColor(R.color.c_7a80fa));
                break;
            case R.id.ll_gold_main_account:
                ClearAllStatus();
                nsvGoldMain.setCurrentItem(2, false);
                tvGoldMainAccountIcon.setText(R.string.qz_228);
                tvGoldMainAccountIcon.setTextColor(getResources().getColor(R.color.c_7a80fa));
                tvGoldMainAccountName.setTextColor(getResources().getColor(R.color.c_7a80fa));
                break;
        }
    }

    /**
     * Puts all three tabs into their unselected glyph and the c_999999 colour. Callers then
     * re-highlight the one tab that was chosen.
     */
    public void ClearAllStatus() {
        tvGoldMainEggplantIcon.setText(R.string.qz_225);
        tvGoldMainEggplantIcon.setTextColor(getResources().getColor(R.color.c_999999));
        tvGoldMainEggplantName.setTextColor(getResources().getColor(R.color.c_999999));
        tvGoldMainApplyIcon.setText(R.string.qz_226);
        tvGoldMainApplyIcon.setTextColor(getResources().getColor(R.color.c_999999));
        tvGoldMainApplyName.setTextColor(getResources().getColor(R.color.c_999999));
        tvGoldMainAccountIcon.setText(R.string.qz_229);
        tvGoldMainAccountIcon.setTextColor(getResources().getColor(R.color.c_999999));
        tvGoldMainAccountName.setTextColor(getResources().getColor(R.color.c_999999));
    }
}
