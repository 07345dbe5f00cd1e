/*
 * Hub screen for follow-ups: three tabs (pending, completed, cancelled), each backed by a fragment
 * in a ViewPager that is linked to a SlidingTabLayout, plus buttons that open the add, plan,
 * new-visit, list and search screens. initView binds the views and sends every click to onClick,
 * which switches on the view id. initData then builds the pager. Results coming back to this
 * screen only show the returned patient name as a toast.
 */
package com.quasaria.clinic.avtivity.backvisit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.backvisit.fragment.CancelFragment;
import com.quasaria.clinic.avtivity.backvisit.fragment.CompleteFragment;
import com.quasaria.clinic.avtivity.backvisit.fragment.WaitFragment;
import com.quasaria.clinic.avtivity.coupon.adapter.CouponHomeAdapter;
import com.quasaria.clinic.avtivity.patientpreparation.activitys.PatientPreparationNewVisitActivity;
import com.quasaria.clinic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 回访
 */
public class InterViewHomeActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout titlebar;
    private TextView visitTitle;
    private TextView tvAddInterview;
    private TextView tvAddNewVisit;
    private TextView txIconList;
    private TextView txLeft;
    private TextView txIconSearch;
    private CouponHomeAdapter adapter;
    private SlidingTabLayout stl_out_patient_charge;
    private ViewPager vpVisitSwitcher;
    /**
     * Tab titles (pending, completed, cancelled), in the same order as the fragments added in
     * initData: WaitFragment, CompleteFragment, CancelFragment.
     */
    private  String[] titles = new String[]{"待回访", "已完成", "已取消"};
    /**
     * Filled only in initData. Running initData a second time would append a second set of
     * fragments.
     */
    private List<Fragment> listFragment =new ArrayList<>();
    private  TextView tvAddNewInterviewPlan;
    @Override
    public void  initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_back_visit_customer;
    }

    @Override
    public void initView() {
        titlebar = (RelativeLayout)findViewById( R.id.titlebar );
        visitTitle = (TextView)findViewById( R.id.visit_title );
        tvAddInterview = (TextView)findViewById( R.id.tv_add_interview );
        tvAddNewVisit = (TextView)findViewById( R.id.tv_add_new_visit );
        tvAddNewInterviewPlan = (TextView)findViewById( R.id.tv_add_new_interview_plan );
        txLeft = (TextView) findViewById(R.id.tx_left);
        txLeft.setTypeface(QieZiApplication.ICON_FONT);
        txIconList = (TextView) findViewById(R.id.tx_icon_list);
        txIconList.setTypeface(QieZiApplication.ICON_FONT);
        txIconSearch = (TextView) findViewById(R.id.tx_icon_search);
        txIconSearch.setTypeface(QieZiApplication.ICON_FONT);
        stl_out_patient_charge = (SlidingTabLayout) findViewById(R.id.stl_out_patient_charge);
        vpVisitSwitcher = (ViewPager) findViewById(R.id.vp_visit_switcher);
        txLeft.setOnClickListener(this);
        txIconSearch.setOnClickListener(this);
        vpVisitSwitcher.setOnClickListener(this);
        txIconList.setOnClickListener(this);
        tvAddInterview.setOnClickListener(this);
        tvAddNewVisit.setOnClickListener(this);
        tvAddNewInterviewPlan.setOnClickListener(this);
    }

    @Override
    public void initData() {
            adapter = new CouponHomeAdapter(getSupportFragmentManager());
            listFragment.add(WaitFragment.newInstance());
            listFragment.add(CompleteFragment.newInstance());
            listFragment.add(CancelFragment.newInstance());
            adapter.setData(titles, listFragment);
            stl_out_patient_charge.setTabSpaceEqual(true);
            vpVisitSwitcher.setAdapter(adapter);
            // With three pages, a limit of 3 keeps every page alive, so swiping never destroys a
            // tab's fragment.
            vpVisitSwitcher.setOffscreenPageLimit(3);
        // The tab layout is linked after setAdapter, so it can build its tabs from the pages the
        // adapter already holds.
        stl_out_patient_charge.setViewPager(vpVisitSwitcher);
    }


    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View v) {
        // Views without a case here, such as the ViewPager, are registered but do nothing when
        // tapped.
        switch (v.getId()) {
            case R.id.tx_left:
                finish();
                break;
            case R.id.tv_add_interview://跳转到新增回访
                toActivity(NewAddInterViewActivity.class);
                break;
            case R.id.tv_add_new_interview_plan://跳转到新增回访计划
                toActivity(NewReturnVisitPlanActivity.class);
                break;
            case R.id.tv_add_new_visit:
                toActivity(PatientPreparationNewVisitActivity.class);
                break;
            case R.id.tx_icon_list://跳转回访列表
                toActivity(AllInterviewListActivity.class);
                break;
            case R.id.tx_icon_search://回访搜索页面
                // The search screen is told it was opened from here and gets the hint text "name /
                // record number / phone".
                Bundle bundle = new Bundle();
                bundle.putString("fromType", "InterviewActivity");
                bundle.putString("hint","姓名/病历号/手机号");
                toActivity(SearchInterViewActivity.class, bundle);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a non-null Intent shows a toast, and the toast text is the returned
        // "PatientName" extra.
        if (resultCode == Activity.RESULT_OK){
            if (data != null){
                showToast(data.getExtras().getString("PatientName"));
            }
        }
    }
}
