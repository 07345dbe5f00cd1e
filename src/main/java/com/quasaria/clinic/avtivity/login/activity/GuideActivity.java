/*
 * Shows a four-page full-screen introduction in a ViewPager, one image fragment per page, with dot
 * indicators on the first three pages. Each page change resets every dot to unchecked and then
 * marks the current one. On the last page the dots are hidden and the skip button is shown.
 * Tapping it records in UserManger that the guide was seen, opens LoginActivity and closes this
 * screen.
 */
package com.quasaria.clinic.avtivity.login.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.login.adapter.PagerAdapter;
import com.quasaria.clinic.avtivity.login.fragment.GuideItemFragment;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.manager.UserManger;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：引导页面
 */
public class GuideActivity extends BaseActivity {
    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.tv_guide_first_check)
    ImageView tvGuideFirstCheck;
    @BindView(R.id.tv_guide_second_check)
    ImageView tvGuideSecondCheck;
    @BindView(R.id.tv_guide_third_check)
    ImageView tvGuideThirdCheck;
    @BindView(R.id.tv_guide_fourth_check)
    ImageView tvGuideFourthCheck;
    @BindView(R.id.tv_guide_jump)
    TextView tvGuideJump;
    @BindView(R.id.ll_guide_tip_circle)
    LinearLayout llGuideTipCircle;

    /**
     * Page fragments in display order; positions 0 to 3 must match the cases in onPageSelected.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initListener() {

    }

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        // Fullscreen flag hides the status bar while the guide is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏
    }

    @Override
    public void initData() {
        initDatas();
    }

    private void initDatas() {
        // Adding or reordering pages needs matching changes to the switch in onPageSelected and to
        // the indicator views.
        fragments.add(GuideItemFragment.newInstance(R.drawable.guide_first));
        fragments.add(GuideItemFragment.newInstance(R.drawable.guide_second));
        fragments.add(GuideItemFragment.newInstance(R.drawable.guide_third));
        fragments.add(GuideItemFragment.newInstance(R.drawable.guide_four));

        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        vpGuide.setAdapter(pagerAdapter);
    }

    @OnPageChange(R.id.vp_guide)
    public void onPageSelected(int position) {
        // Clearing first leaves only the current page's dot checked; on page 3 none is marked
        // because the whole row is hidden.
        clearAllStatus();
        switch (position) {
            case 0:
                llGuideTipCircle.setVisibility(View.VISIBLE);
                tvGuideJump.setVisibility(View.GONE);
                tvGuideFirstCheck.setBackgroundResource(R.drawable.bg_guide_check);
                break;
            case 1:
                llGuideTipCircle.setVisibility(View.VISIBLE);
                tvGuideJump.setVisibility(View.GONE);
                tvGuideSecondCheck.setBackgroundResource(R.drawable.bg_guide_check);
                break;
            case 2:
                llGuideTipCircle.setVisibility(View.VISIBLE);
                tvGuideJump.setVisibility(View.GONE);
                tvGuideThirdCheck.setBackgroundResource(R.drawable.bg_guide_check);
                break;
            case 3:
                llGuideTipCircle.setVisibility(View.GONE);
                tvGuideJump.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Resets all four dots, including tvGuideFourthCheck, which no case marks checked.
     */
    public void clearAllStatus() {
        tvGuideFirstCheck.setBackgroundResource(R.drawable.bg_guide_uncheck);
        tvGuideSecondCheck.setBackgroundResource(R.drawable.bg_guide_uncheck);
        tvGuideThirdCheck.setBackgroundResource(R.drawable.bg_guide_uncheck);
        tvGuideFourthCheck.setBackgroundResource(R.drawable.bg_guide_uncheck);
    }

    @OnClick(R.id.tv_guide_jump)
    public void onViewClicked() {
        skipActivity();
    }

    private void skipActivity() {
        // The guide flag is set before navigating, so it is recorded even though this screen then
        // finishes.
        UserManger.instance().setIsGuide(true);
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(intent);
        // Finishing removes the guide from the back stack, so Back from LoginActivity does not
        // return here.
        finish();
    }
}
