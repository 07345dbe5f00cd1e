/*
 * Shows a sales-leads screen as four swipeable pages under a sliding tab strip, with title-bar
 * buttons that lead to other screens. Through BaseActivity's hooks it supplies its layout, sets
 * the icon font and texts on the bound title views, and builds the four fragments. initData hands
 * the fragments and the titles array to the adapter and links the ViewPager to the tab strip.
 * onViewClicked maps each bound button id to back navigation or to starting another activity.
 */
package com.quasaria.clinic.avtivity.salesclues.activity;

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
import com.quasaria.clinic.avtivity.salesclues.adapter.SalesCluesMainTitlesAdapter;
import com.quasaria.clinic.avtivity.salesclues.fragment.GeneralIntentionFragment;
import com.quasaria.clinic.avtivity.salesclues.fragment.HaveIntentionFragment;
import com.quasaria.clinic.avtivity.salesclues.fragment.ImportantFollowUpFragment;
import com.quasaria.clinic.avtivity.salesclues.fragment.MedicalTreatmentFragment;
import com.quasaria.clinic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SalesCluesMainActivity extends BaseActivity {


    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.stl_sales_clues_main)
    SlidingTabLayout stlSalesCluesMain;
    @BindView(R.id.vp_sales_clues_main)
    ViewPager vpSalesCluesMain;
    @BindView(R.id.tv_sales_clues_main_new_clue_sheet)
    TextView tvSalesCluesMainNewClueSheet;

    /**
     * Tab titles, listed in the same order as the fragments added in initData; the adapter
     * receives both together.
     */
    private String[] titles = {"重要跟进", "一般意向", "有意向", "已就诊"};
    /**
     * Filled in initData with one fragment per title.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_sales_clues_main;
    }

    @Override
    protected void initView() {
        // These three views use the application's icon font, so the string resources set on them
        // below are drawn in that font.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvRightAlightRightButton.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText(R.string.qz_65b);
        tvRightAlightRightButton.setText(R.string.qz_11);
        tvRightAlightRightButton.setVisibility(View.VISIBLE);
        txTitle.setText("销售线索");
    }

    @Override
    protected void initData() {

        fragments.add(ImportantFollowUpFragment.newInstance());
        fragments.add(GeneralIntentionFragment.newInstance());
        fragments.add(HaveIntentionFragment.newInstance());
        fragments.add(MedicalTreatmentFragment.newInstance());



        SalesCluesMainTitlesAdapter salesCluesMainTitlesAdapter = new SalesCluesMainTitlesAdapter(getSupportFragmentManager());
        salesCluesMainTitlesAdapter.setData(titles,fragments);
        vpSalesCluesMain.setAdapter(salesCluesMainTitlesAdapter);
        // A limit of 4 with only four pages keeps every page's fragment alive once created, so
        // switching tabs does not rebuild them.
        vpSalesCluesMain.setOffscreenPageLimit(4);
        // Linked after setAdapter so the tab strip can take its tabs from the pager's adapter.
        stlSalesCluesMain.setViewPager(vpSalesCluesMain);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.left_btn, R.id.tv_sales_clues_main_new_clue_sheet, R.id.right_btn, R.id.tv_right_alight_right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.tv_sales_clues_main_new_clue_sheet:
                toActivity(NewCluesActivity.class);
                break;
            case R.id.right_btn:
                toActivity(AllPatientsActivity.class);
                break;
            case R.id.tv_right_alight_right_button:
                // The search screen reads this under the key "hint" and shows it as the search
                // box's placeholder.
                Bundle bundle = new Bundle();
                bundle.putString("hint","姓名/病历号/手机号");
                toActivity(SearchSalesCluesActivity.class,bundle);
                break;
        }
    }



}
