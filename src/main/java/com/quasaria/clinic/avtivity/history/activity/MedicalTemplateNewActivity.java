/*
 * Hosts the case-template picker as three tabs: MyTemplateFragment, SectionTemplateFragment and
 * SystemTemplateFragment. Each is built from the same hospitalCode bundle and paged by a ViewPager
 * tied to a SlidingTabLayout. One title-bar icon opens a drop-down menu that launches
 * MyTemplateActivity or SectionTemplateActivity, and the other opens TemplateSearchActivitys, all
 * with request code 1. Any child that finishes with RESULT_OK has its Intent passed straight back
 * to this activity's caller, after which this screen closes.
 */
package com.quasaria.clinic.avtivity.history.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.CommonMorePopuBean;
import com.quasaria.clinic.avtivity.appointmentmanager.view.CommonMorePopuWindow;
import com.quasaria.clinic.avtivity.history.fragment.MyTemplateFragment;
import com.quasaria.clinic.avtivity.history.fragment.SectionTemplateFragment;
import com.quasaria.clinic.avtivity.history.fragment.SystemTemplateFragment;
import com.quasaria.clinic.avtivity.paybalance.adapter.OutPatientChargeTitlesAdapter;
import com.quasaria.clinic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MedicalTemplateNewActivity extends BaseActivity implements CommonMorePopuWindow.OnItemClickListener {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_right_alight_right_button)
    TextView rightSecondBtn;
    @BindView(R.id.template_tab)
    SlidingTabLayout templateTab;
    @BindView(R.id.template_viewPager)
    ViewPager templateViewPager;
    /**
     * Tab titles are matched to fragments by position, so their order must follow the add order in
     * initData.
     */
    private String[] titles = new String[]{"我的模板", "科室模板", "系统模板"};
    private List<Fragment> fragments = new ArrayList<>();
    private MyTemplateFragment myTemplateFragment;
    private SectionTemplateFragment sectionTemplateFragment;
    private SystemTemplateFragment systemTemplateFragment;
    /**
     * Sent to every tab and to the search screen. It is "" when the extra is absent, and null when
     * the activity has no extras at all.
     */
    private String hospitalCode;
    private CommonMorePopuWindow commonMorePopuWindow;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            hospitalCode = bundle.getString("hospitalCode", "");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_medical_template_new;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("病历模板");
        // Both right-hand buttons use the icon font, so their qz_48 and qz_11 string resources are
        // drawn with it.
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightSecondBtn.setVisibility(View.VISIBLE);
        rightBtn.setText(R.string.qz_48);
        rightSecondBtn.setText(R.string.qz_11);
        rightSecondBtn.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void initData() {
        // One bundle carrying hospitalCode is handed to all three fragment factories.
        Bundle bundle = new Bundle();
        bundle.putString("hospitalCode", hospitalCode);
        myTemplateFragment = MyTemplateFragment.newInstance(bundle);
        fragments.add(myTemplateFragment);
        sectionTemplateFragment = SectionTemplateFragment.newInstance(bundle);
        fragments.add(sectionTemplateFragment);
        systemTemplateFragment = SystemTemplateFragment.newInstance(bundle);
        fragments.add(systemTemplateFragment);
        templateTab.setTabSpaceEqual(true);
        OutPatientChargeTitlesAdapter adapter = new OutPatientChargeTitlesAdapter(getSupportFragmentManager());
        adapter.setData(titles, fragments);
        templateViewPager.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps each fragment alive while switching tabs, so
        // paging never destroys a tab's view.
        templateViewPager.setOffscreenPageLimit(3);
        // Linked after the adapter is set, because the tab layout builds its tabs from the pager's
        // adapter.
        templateTab.setViewPager(templateViewPager);

    }

    @OnClick({R.id.left_btn, R.id.right_btn, R.id.tv_right_alight_right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                initPeimisonPopuwindow();
                break;
            case R.id.tv_right_alight_right_button:
                Bundle bundle = new Bundle();
                bundle.putString("hospitalCode", hospitalCode);
                // Request code 1 is shared with the two menu launches. onActivityResult does not
                // check it, so an OK result from any of them closes this screen.
                toActivityForResult(TemplateSearchActivitys.class, bundle, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or non-OK result leaves this screen open. An OK result is forwarded with the
        // child's Intent unchanged, so this activity's caller receives what the search or template
        // screen returned.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * 打开跟多设置的窗口
     */
    private void initPeimisonPopuwindow() {
        // lightof is paired with lighton in the dismiss listener registered below.
        lightof();
        // The popup is created on the first tap and reused on later taps.
        if (commonMorePopuWindow == null) {
            commonMorePopuWindow = new CommonMorePopuWindow(this);
        }
        // Showing it below rightBtn only when hidden keeps showAsDropDown from being called on a
        // popup that is already visible.
        if (!commonMorePopuWindow.isShowing()) {
            commonMorePopuWindow.showAsDropDown(rightBtn);
        }
        // List data and both listeners are set again on each open, replacing the earlier ones;
        // this happens after showing.
        commonMorePopuWindow.setListData(getbillDetailsMorePopuListData());
        commonMorePopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        //点击事件
        commonMorePopuWindow.setOnItemClickListener(this);
    }

    /**
     * 数据设置
     */
    private List<CommonMorePopuBean> getbillDetailsMorePopuListData() {
        // The buttonType values 0 and 1 are what onItemClick switches on, so the two must stay in
        // step.
        List<CommonMorePopuBean> commonMorePopuBeanList = new ArrayList<>();
        CommonMorePopuBean commonMorePopuBean1 = new CommonMorePopuBean();
        commonMorePopuBean1.buttonIcon = R.string.my_template;
        commonMorePopuBean1.buttonName = "我的模板";
        commonMorePopuBean1.buttonType = 0;
        commonMorePopuBeanList.add(commonMorePopuBean1);

        CommonMorePopuBean commonMorePopuBean2 = new CommonMorePopuBean();
        commonMorePopuBean2.buttonIcon = R.string.hos_template;
        commonMorePopuBean2.buttonName = "科室模板";
        commonMorePopuBean2.buttonType = 1;
        commonMorePopuBeanList.add(commonMorePopuBean2);
        return commonMorePopuBeanList;
    }


    @Override
    public void onItemClick(CommonMorePopuBean commonMorePopuBean) {
        // Any other buttonType launches nothing.
        if (commonMorePopuBean.buttonType == 0) {
            toActivityForResult(MyTemplateActivity.class, 1);
        } else if (commonMorePopuBean.buttonType == 1) {
            toActivityForResult(SectionTemplateActivity.class, 1);
        }
    }
}
