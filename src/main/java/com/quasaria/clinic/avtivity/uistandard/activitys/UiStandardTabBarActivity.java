/*
 * Demo screen for a standard top bar: a two-part title toggle in the action bar, with a sliding
 * tab strip over a ViewPager of three pages below it. initView applies the application's shared
 * ICON_FONT typeface and sets visibility. initData builds the pages and links the pager to the tab
 * strip. onClick moves the selected styling between the toggle's left and right halves.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.paybalance.adapter.OutPatientChargeTitlesAdapter;
import com.quasaria.clinic.avtivity.paybalance.fragment.ArrearsFragment;
import com.quasaria.clinic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 顶部导航栏标准规范界面（和flycotablayout一起使用的）
 */
public class UiStandardTabBarActivity extends BaseActivity {


    @BindView(R.id.tv_actionbar_left)
    TextView tvActionbarLeft;
    @BindView(R.id.tv_actionbar_title)
    TextView tvActionbarTitle;
    @BindView(R.id.tv_actionbar_right)
    TextView tvActionbarRight;
    @BindView(R.id.tv_actionbar_right_left)
    TextView tvActionbarRightLeft;
    @BindView(R.id.v_actionbar_line)
    View vActionbarLine;
    @BindView(R.id.tv_actionbar_title_tag_left)
    TextView tvActionbarTitleTagLeft;
    @BindView(R.id.tv_actionbar_title_tag_right)
    TextView tvActionbarTitleTagRight;
    @BindView(R.id.ll_actionbar_title_tag)
    LinearLayout llActionbarTitleTag;
    @BindView(R.id.tv_ui_standard_top_tab_bar_first)
    TextView tvUiStandardTopTabBarFirst;
    @BindView(R.id.tv_ui_standard_tab_bar_date)
    TextView tvUiStandardTabBarDate;
    @BindView(R.id.tv_ui_standard_tab_bar_date_left)
    TextView tvUiStandardTabBarDateLeft;
    @BindView(R.id.tv_ui_standard_tab_bar_date_right)
    TextView tvUiStandardTabBarDateRight;
    @BindView(R.id.stl_out_patient_charge)
    SlidingTabLayout stlOutPatientCharge;

    @BindView(R.id.vp_out_patient_charges)
    ViewPager vpOutPatientCharges;
    @BindView(R.id.tv_ui_standard_top_tab_bar_second)
    TextView tvUiStandardTopTabBarSecond;
    @BindView(R.id.tv_ui_standard_top_tab_bar_third)
    TextView tvUiStandardTopTabBarThird;


    /**
     * Tab labels, one per page; initData adds exactly three fragments, so the two counts match.
     */
    private String[] titles = {"待收费", "已退费", "欠费"};
    /**
     * Filled in initData and never cleared, so every run of initData appends three more fragments.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_ui_standard_tab_bar;
    }

    @Override
    protected void initView() {

        // Applies the shared ICON_FONT typeface to the bar's left and right texts; the same is
        // done below for the three tab labels and for the date's left and right texts.
        tvActionbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvActionbarRight.setTypeface(QieZiApplication.ICON_FONT);
        tvActionbarRightLeft.setTypeface(QieZiApplication.ICON_FONT);

        //显示
        tvActionbarLeft.setVisibility(View.VISIBLE);
        // The tag strip is shown, while the plain title's text and visibility are left as the
        // layout defines them.
        llActionbarTitleTag.setVisibility(View.VISIBLE);
        tvActionbarRight.setVisibility(View.VISIBLE);
        tvActionbarRightLeft.setVisibility(View.VISIBLE);
        vActionbarLine.setVisibility(View.VISIBLE);

        // Labels for the two halves of the title toggle; their starting backgrounds and colours
        // come from the layout, since onClick is the only code here that changes them.
        tvActionbarTitleTagLeft.setText("左边");
        tvActionbarTitleTagRight.setText("右边");


        tvUiStandardTopTabBarFirst.setTypeface(QieZiApplication.ICON_FONT);
        tvUiStandardTopTabBarSecond.setTypeface(QieZiApplication.ICON_FONT);
        tvUiStandardTopTabBarThird.setTypeface(QieZiApplication.ICON_FONT);

        tvUiStandardTabBarDateLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvUiStandardTabBarDateRight.setTypeface(QieZiApplication.ICON_FONT);

    }

    @Override
    protected void initData() {


        //添加生成的Fragment
        fragments.add(ArrearsFragment.newInstance());
        fragments.add(ArrearsFragment.newInstance());
        fragments.add(ArrearsFragment.newInstance());


        // Makes the tab strip divide its width equally among its tabs.
        stlOutPatientCharge.setTabSpaceEqual(true);

        // The adapter uses the activity's support fragment manager and receives the titles and
        // fragments together in the next step.
        OutPatientChargeTitlesAdapter chargeTitlesAdapter = new OutPatientChargeTitlesAdapter(getSupportFragmentManager());

        //設置數據
        chargeTitlesAdapter.setData(titles, fragments);

        //設置頁面適配器
        vpOutPatientCharges.setAdapter(chargeTitlesAdapter);

        // Must come after the pager has its adapter, because the tab strip reads its tabs from the
        // pager's adapter when the two are linked.
        stlOutPatientCharge.setViewPager(vpOutPatientCharges);

    }

    @Override
    protected void initListener() {

    }


    /**
     * Both halves share one handler, and the view id decides which half becomes selected. Example:
     * tapping the right half gives it the pressed right background and colour c_3, while the left
     * half turns gray with c_1. Tapping the left half mirrors this, and tapping an already
     * selected half just reapplies the same styling.
     */
    @OnClick({R.id.tv_actionbar_title_tag_left, R.id.tv_actionbar_title_tag_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_actionbar_title_tag_left:
                tvActionbarTitleTagLeft.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_press);
                tvActionbarTitleTagRight.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_gray);
                tvActionbarTitleTagLeft.setTextColor(getResources().getColor(R.color.c_3));
                tvActionbarTitleTagRight.setTextColor(getResources().getColor(R.color.c_1));
                break;
            case R.id.tv_actionbar_title_tag_right:
                tvActionbarTitleTagLeft.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_gray);
                tvActionbarTitleTagRight.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_press);
                tvActionbarTitleTagLeft.setTextColor(getResources().getColor(R.color.c_1));
                tvActionbarTitleTagRight.setTextColor(getResources().getColor(R.color.c_3));
                break;
        }
    }
}
