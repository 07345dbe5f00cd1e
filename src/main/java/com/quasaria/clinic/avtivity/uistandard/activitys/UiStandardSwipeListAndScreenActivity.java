/*
 * Shows a demo list screen with three filter tabs, each opening its own drop-down popup below the
 * shared anchor line. initData attaches the swipe-list adapter to the RecyclerView, and onClick
 * sends each filter row to one show method. Each show method builds its popup once, and when the
 * popup is not already open it shows it and highlights the matching top tab; its dismiss listener
 * then puts that tab's colors and text back. The popups are kept in fields, so a filter opens the
 * same window object every time.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.bean.HospitalWorkerListBean;
import com.quasaria.clinic.avtivity.home.bean.WorkerListBean;
import com.quasaria.clinic.avtivity.uistandard.adapters.UiStandardSwipListAdapter;
import com.quasaria.clinic.avtivity.uistandard.model.CommonScreenTypeBean;
import com.quasaria.clinic.avtivity.uistandard.views.CommonScreenHospitalListAndWorkerListPopuWindow;
import com.quasaria.clinic.avtivity.uistandard.views.CommonScreenTypePopuWindow;
import com.quasaria.clinic.avtivity.uistandard.views.UiStandardScreenPopuWindow;
import com.quasaria.clinic.base.BaseActivity;

import java.util.ArrayList;

/**
 * 侧滑/列表/筛选
 */

public class UiStandardSwipeListAndScreenActivity extends BaseActivity {

    @BindView(R.id.tv_actionbar_left)                   //返回按钮
            TextView tvActionbarLeft;
    @BindView(R.id.tv_actionbar_title)                   //actionBar的title
            TextView tvActionbarTitle;
    @BindView(R.id.v_actionbar_line)                      //分隔线
            View vActionbarLine;
    @BindView(R.id.rcv_swip_list)                      //列表
    RecyclerView rcvSwipList;

    @BindView(R.id.v_ui_standard_screen_tab_line)                      //筛选tab下的分隔线，弹窗锚点
            View vUiStandardScreenTabLine;
    @BindView(R.id.tv_ui_standard_top_tab_bar_first)                      //左tab
            TextView tvUiStandardTopTabBarFirst;
    @BindView(R.id.tv_ui_standard_top_tab_bar_second)                      //中间tab
            TextView tvUiStandardTopTabBarSecond;
    @BindView(R.id.tv_ui_standard_top_tab_bar_third)                      //右tab
            TextView tvUiStandardTopTabBarThird;

    @BindView(R.id.tv_all_register_screen)       //查询条件弹出菜单
            TextView tvAllRegisterScreen;
    @BindView(R.id.tv_all_register_screen_type)       //查询条件弹出菜单
            TextView tvAllRegisterScreenType;
    @BindView(R.id.tv_all_register_screen_doctor)       //查询条件弹出菜单
            TextView tvAllRegisterScreenDoctor;

    //筛选条件的popuwindow
    private UiStandardScreenPopuWindow uiStandardScreenPopuWindow;
    //全部医院和诊所的popuwindow
    private CommonScreenHospitalListAndWorkerListPopuWindow commonScreenHospitalAndWorkerPopuWindow;
    /**
     * Passed, together with workerListBean, to the hospital and worker popup as its default
     * checked data each time before that popup shows.
     */
    private HospitalWorkerListBean hospitalWorkerListBean;
    private WorkerListBean workerListBean;
    //全部类型
    private CommonScreenTypePopuWindow mCommonScreenTypePopuWindow;

    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_ui_standard_swipe_list_screen;
    }

    @Override
    protected void initView() {
        // Sets the title text and shows only the back button and the title in the action bar.
        tvActionbarTitle.setText("侧滑/列表/筛选/单选/多选");
        tvActionbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvActionbarLeft.setVisibility(View.VISIBLE);
        tvActionbarTitle.setVisibility(View.VISIBLE);

        // The three top tabs use the icon font because their text is swapped between the glyph
        // strings R.string.qz_85 and R.string.qz_65f as popups open and close.
        tvUiStandardTopTabBarFirst.setTypeface(QieZiApplication.ICON_FONT);

        tvUiStandardTopTabBarSecond.setTypeface(QieZiApplication.ICON_FONT);

        tvUiStandardTopTabBarThird.setTypeface(QieZiApplication.ICON_FONT);

    }

    @Override
    protected void initData() {
        // LinearLayoutManager lays the rows out as one vertical list; the adapter is built with no
        // data passed from this activity.
        rcvSwipList.setLayoutManager(new LinearLayoutManager(this));
        UiStandardSwipListAdapter uiStandardSwipListAdapter = new UiStandardSwipListAdapter();
        rcvSwipList.setAdapter(uiStandardSwipListAdapter);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Filter clicks arrive on the rl_ ids, while the color changes are applied to the tv_ text
     * views inside the show methods.
     */
    @OnClick({R.id.tv_actionbar_left,
            R.id.rl_all_register_screen,
            R.id.rl_all_register_screen_type,
            R.id.rl_all_register_screen_doctor
    })
    public void onClick(View view) {
        // Each filter maps to one top tab: 筛选 to the third tab, 全部类型 to the second and the
        // hospital list to the first.
        switch (view.getId()) {
            case R.id.tv_actionbar_left:        //返回按钮
                onBackPressed();
                break;
            case R.id.rl_all_register_screen://筛选
                showScreenPopuWindow();
                break;
            case R.id.rl_all_register_screen_type://全部类型
                showScreenTypePopuWindow();
                break;
            case R.id.rl_all_register_screen_doctor://诊所和医院列表
                showScreenAllHospitalWorkerPopuWindow();
                break;

        }
    }

    private void showScreenPopuWindow() {
        // The empty bundle is read only when the window is first built; on later calls it is
        // simply dropped.
        Bundle bundle = new Bundle();
        if (uiStandardScreenPopuWindow == null) {
            uiStandardScreenPopuWindow = new UiStandardScreenPopuWindow(this, bundle);
        }
        // Only opening the window changes the tab: the filter label and third tab turn c_1 and the
        // third tab shows R.string.qz_85; a click while it is already open only resets the
        // listener below.
        if (!uiStandardScreenPopuWindow.isShowing()) {
            uiStandardScreenPopuWindow.showAsDropDown(vUiStandardScreenTabLine);
            tvAllRegisterScreen.setTextColor(getResources().getColor(R.color.c_1));
            tvUiStandardTopTabBarThird.setTextColor(getResources().getColor(R.color.c_1));
            tvUiStandardTopTabBarThird.setText(getResources().getString(R.string.qz_85));
        }
        // Set on every call, replacing the earlier listener, and reverses the open state with c_6
        // colors and R.string.qz_65f, so one open and close leaves the third tab as it was before
        // the first click.
        uiStandardScreenPopuWindow.setOnDismissListener(() -> {
            tvAllRegisterScreen.setTextColor(getResources().getColor(R.color.c_6));
            tvUiStandardTopTabBarThird.setTextColor(getResources().getColor(R.color.c_6));
            tvUiStandardTopTabBarThird.setText(getResources().getString(R.string.qz_65f));
        });
    }

    private void showScreenAllHospitalWorkerPopuWindow() {
        if (commonScreenHospitalAndWorkerPopuWindow == null) {
            Bundle bundle = new Bundle();
            // Type "0" and isPermission false are read only when the window is built, so changing
            // them here has no effect on a window that already exists.
            bundle.putString("Type", "0");
            bundle.putBoolean("isPermission", false);
            commonScreenHospitalAndWorkerPopuWindow = new CommonScreenHospitalListAndWorkerListPopuWindow(this, bundle);

        }
        // The default checked entries are pushed before the isShowing check, so they are passed
        // again even when the click lands on an already open window.
        commonScreenHospitalAndWorkerPopuWindow.setDefaultCheckedData(hospitalWorkerListBean, workerListBean);
        if (!commonScreenHospitalAndWorkerPopuWindow.isShowing()) {
            commonScreenHospitalAndWorkerPopuWindow.showAsDropDown(vUiStandardScreenTabLine);
            tvAllRegisterScreenDoctor.setTextColor(getResources().getColor(R.color.c_1));
            tvUiStandardTopTabBarFirst.setTextColor(getResources().getColor(R.color.c_1));
            tvUiStandardTopTabBarFirst.setText(getResources().getString(R.string.qz_85));

        }
        // On dismiss the doctor label and first tab go back to c_6 and R.string.qz_65f; this
        // listener is set again on every call.
        commonScreenHospitalAndWorkerPopuWindow.setOnDismissListener(() -> {
            tvAllRegisterScreenDoctor.setTextColor(getResources().getColor(R.color.c_6));
            tvUiStandardTopTabBarFirst.setTextColor(getResources().getColor(R.color.c_6));
            tvUiStandardTopTabBarFirst.setText(getResources().getString(R.string.qz_65f));

        });
    }

    private void showScreenTypePopuWindow() {
        if (mCommonScreenTypePopuWindow == null) {
            Bundle bundle = new Bundle();
            // The type list goes into the bundle only on first build, so edits to
            // getScreenTypeListData reach the popup only when a new window is made.
            bundle.putParcelableArrayList("Data", getScreenTypeListData());
            mCommonScreenTypePopuWindow = new CommonScreenTypePopuWindow(this, bundle);
        }
        // Same open pattern as the other two filters, here applied to the type label and the
        // second tab.
        if (!mCommonScreenTypePopuWindow.isShowing()) {
            mCommonScreenTypePopuWindow.showAsDropDown(vUiStandardScreenTabLine);
            tvAllRegisterScreenType.setTextColor(getResources().getColor(R.color.c_1));
            tvUiStandardTopTabBarSecond.setTextColor(getResources().getColor(R.color.c_1));
            tvUiStandardTopTabBarSecond.setText(getResources().getString(R.string.qz_85));

        }
        mCommonScreenTypePopuWindow.setOnDismissListener(() -> {
            tvAllRegisterScreenType.setTextColor(getResources().getColor(R.color.c_6));
            tvUiStandardTopTabBarSecond.setTextColor(getResources().getColor(R.color.c_6));
            tvUiStandardTopTabBarSecond.setText(getResources().getString(R.string.qz_65f));

        });
    }

    /**
     * 筛选类型列表的数据
     */
    private ArrayList<CommonScreenTypeBean> getScreenTypeListData() {
        // Builds seven types with Code 0 to 6 in list order, so each Code equals its index; only
        // the first, 全部类型, starts with IsCheck true and is the one entry marked checked.
        ArrayList<CommonScreenTypeBean> commonScreenTypeList = new ArrayList<>();
        CommonScreenTypeBean commonScreenTypeBean = new CommonScreenTypeBean();   //所有类型
        commonScreenTypeBean.Code = 0;
        commonScreenTypeBean.Name = "全部类型";
        commonScreenTypeBean.IsCheck = true;
        commonScreenTypeList.add(commonScreenTypeBean);

        CommonScreenTypeBean commonScreenTypeBean2 = new CommonScreenTypeBean();
        commonScreenTypeBean2.Code = 1;
        commonScreenTypeBean2.Name = "讨论中";
        commonScreenTypeBean2.IsCheck = false;
        commonScreenTypeList.add(commonScreenTypeBean2);

        CommonScreenTypeBean commonScreenTypeBean6 = new CommonScreenTypeBean();
        commonScreenTypeBean6.Code = 2;
        commonScreenTypeBean6.Name = "需求确定";
        commonScreenTypeBean6.IsCheck = false;
        commonScreenTypeList.add(commonScreenTypeBean6);

        CommonScreenTypeBean commonScreenTypeBean7 = new CommonScreenTypeBean();
        commonScreenTypeBean7.Code = 3;
        commonScreenTypeBean7.Name = "设计中";
        commonScreenTypeBean7.IsCheck = false;
        commonScreenTypeList.add(commonScreenTypeBean7);

        CommonScreenTypeBean commonScreenTypeBean8 = new CommonScreenTypeBean();
        commonScreenTypeBean8.Code = 4;
        commonScreenTypeBean8.Name = "开发中";
        commonScreenTypeBean8.IsCheck = false;
        commonScreenTypeList.add(commonScreenTypeBean8);

        CommonScreenTypeBean commonScreenTypeBean9 = new CommonScreenTypeBean();
        commonScreenTypeBean9.Code = 5;
        commonScreenTypeBean9.Name = "测试中";
        commonScreenTypeBean9.IsCheck = false;
        commonScreenTypeList.add(commonScreenTypeBean9);

        CommonScreenTypeBean commonScreenTypeBean10 = new CommonScreenTypeBean();
        commonScreenTypeBean10.Code = 6;
        commonScreenTypeBean10.Name = "上线";
        commonScreenTypeBean10.IsCheck = false;
        commonScreenTypeList.add(commonScreenTypeBean10);
        return commonScreenTypeList;
    }
}
