/*
 * Hosts three template tabs in a sliding tab bar over a ViewPager and relays a chosen result back
 * to its own caller. The hospital code from the intent is handed to each tab fragment and to the
 * search screen. The search screen is started for a result. Any RESULT_OK arriving in
 * onActivityResult is set as this activity's result, and the activity then closes.
 */
package com.quasaria.clinic.avtivity.history.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.coupon.adapter.CouponHomeAdapter;
import com.quasaria.clinic.avtivity.history.fragment.CommonTemplate;
import com.quasaria.clinic.avtivity.history.fragment.MineTemplate;
import com.quasaria.clinic.avtivity.history.fragment.SystemTemplate;
import com.quasaria.clinic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 病历模版界面
 */

public class MedicalTemplateActivity extends BaseActivity {

    @BindView(R.id.iv_template_back)
    TextView ivTemplateBack;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.search_template)
    TextView searchTemplate;

    @BindView(R.id.ll_search_tempalte)
    RelativeLayout llSearchTempalte;

    @BindView(R.id.template_tab)
    SlidingTabLayout templateTab;

    @BindView(R.id.template_viewPager)
    ViewPager templateViewPager;
    private String hospitalCode;
    private CouponHomeAdapter adapter;
    /**
     * The tab titles follow the same order as the fragments added to listFragment in initData;
     * setData receives both arrays, so they must stay aligned.
     */
    private String[] titles = {"常用模板","我的模板","系统模板"};
    private CommonTemplate commonTemplate;
    private MineTemplate mineTemplate;
    private SystemTemplate systemTemplate;
    private List<Fragment> listFragment = new ArrayList<>();

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // Defaults to an empty string when the extra is missing, and that empty code is then
            // passed on to the tabs and to search.
            hospitalCode = bundle.getString("hospitalCode","");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_medical_template;
    }

    @Override
    public void initView() {

        ivTemplateBack.setTypeface(QieZiApplication.ICON_FONT);
        searchTemplate.setTypeface(QieZiApplication.ICON_FONT);

    }

    @Override
    protected void initListener() {

        llSearchTempalte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("hospitalCode",hospitalCode);
                // Request code 1 is not checked in onActivityResult, which reacts to the result
                // code alone.
                toActivityForResult(TemplateSearchActivity.class,bundle,1);
            }
        });

        // Tapping searchTemplate closes the screen, as the back icon does; searching starts from
        // llSearchTempalte instead.
        searchTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MedicalTemplateActivity.this.finish();
            }
        });

        ivTemplateBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MedicalTemplateActivity.this.finish();
            }
        });

    }

    @Override
    public void initData() {
        adapter = new CouponHomeAdapter(getSupportFragmentManager());
        // Each fragment is built only while its field is null, so a repeated initData on the same
        // instance does not add duplicate tabs.
        if (commonTemplate == null) {
            Bundle bundle = new Bundle();
            bundle.putString("hospitalCode", hospitalCode);
            commonTemplate = CommonTemplate.newInstance(bundle);
            listFragment.add(commonTemplate);
        }

        if (mineTemplate == null) {
            Bundle bundle = new Bundle();
            bundle.putString("hospitalCode", hospitalCode);
            mineTemplate = MineTemplate.newInstance(bundle);
            listFragment.add(mineTemplate);
        }

        if (systemTemplate == null) {
            Bundle bundle = new Bundle();
            bundle.putString("hospitalCode", hospitalCode);
            systemTemplate = SystemTemplate.newInstance(bundle);
            listFragment.add(systemTemplate);
        }
        adapter.setData(titles, listFragment);
        templateTab.setTabSpaceEqual(true);
        templateViewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every tab's fragment alive while another tab is
        // shown, so switching tabs does not rebuild them.
        templateViewPager.setOffscreenPageLimit(3);
        // The tab bar builds its tabs from the pager's adapter, so it is attached only after
        // setAdapter.
        templateTab.setViewPager(templateViewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, from search or from another screen started through this activity, is
        // forwarded unchanged and closes the template screen.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
