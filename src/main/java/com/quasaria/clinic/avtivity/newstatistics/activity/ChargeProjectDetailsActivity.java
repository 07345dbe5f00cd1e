/*
 * Shows a paged list of charge item records from a statistics endpoint, filtered by doctor, charge
 * item type and time range, and opens the bill details when a row is tapped. The two filter popups
 * write the shared fields workerCode, chargeID, starttime and entime, reset pageIndex to 1, and
 * reload. getListData copies those fields into the request, and the list's refresh and load-more
 * callbacks move pageIndex. Page 1 replaces the adapter's rows while later pages append, so
 * pageIndex must be set before each request. Every return to the screen reloads from page 1.
 */
package com.quasaria.clinic.avtivity.newstatistics.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.newstatistics.adapter.StatisticsChargeProjectDetailListAdapter;
import com.quasaria.clinic.avtivity.newstatistics.entity.ChargeProjectDetailBean;
import com.quasaria.clinic.avtivity.newstatistics.popupwindow.ScreenStatisticsChargePopuwindow;
import com.quasaria.clinic.avtivity.paybalance.activity.ChargingOrderDetailsActivity;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsBriefListBean;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.treatment.view.AllMyDoctorPopuWindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

public class ChargeProjectDetailsActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener, StatisticsChargeProjectDetailListAdapter.OnItemClickListener {
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_statistics_charge_list_doctor)
    TextView tvStatisticsChargeListDoctor;
    @BindView(R.id.tv_statistics_charge_list_doctor_icon)
    TextView tvStatisticsChargeListDoctorIcon;
    @BindView(R.id.tv_statistics_charge_list_screen)
    TextView tvStatisticsChargeListScreen;
    @BindView(R.id.tv_statistics_charge_list_screen_icon)
    TextView tvStatisticsChargeListScreenIcon;
    @BindView(R.id.v_statistics_charge_list_tag_line)
    View vStatisticsChargeListTagLine;
    @BindView(R.id.yrcv_statistics_charge_list)
    YRecycleview yrcvStatisticsChargeList;
    @BindView(R.id.rl_statistics_charge_list_screen)
    RelativeLayout rlStatisticsChargeListScreen;
    @BindView(R.id.rl_statistics_charge_list_doctor)
    RelativeLayout rlStatisticsChargeListDoctor;
    private AllMyDoctorPopuWindow allMyDoctorPopuWindow;
    private ScreenStatisticsChargePopuwindow screenStatisticsChargePopuwindow;
    private StatisticsChargeProjectDetailListAdapter statisticsChargeProjectDetailListAdapter;
    /**
     * One-based page number sent with each request; page 1 starts a fresh list and later pages are
     * appended.
     */
    private int pageIndex = 1;
    /**
     * The time filters default to empty strings, which are sent as they are until the screen popup
     * supplies values.
     */
    private String starttime = "";
    private String entime = "";
    /**
     * Empty when no doctor is chosen or the all-doctors entry is picked.
     */
    private String workerCode = "";
    /**
     * ID of the first charge item confirmed in the screen popup; null until OK is first pressed,
     * and empty if nothing was checked.
     */
    private String chargeID;
    /**
     * Last doctor picked, used to decide the doctor tab's colour when its popup closes.
     */
    private AllDoctorBean.ListBean listBeans;
    /**
     * Charge items last confirmed in the screen popup, handed back to it so earlier choices reopen
     * checked.
     */
    private List<AddChargingItemsBriefListBean> addChargingItemsBriefListBeen;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_statistics_charge_project_detail_list;
    }

    @Override
    public void initView() {
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("收费项目明细");
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarRight.setText(getResources().getText(R.string.qz_11));
        tvStatisticsChargeListDoctorIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvStatisticsChargeListScreenIcon.setTypeface(QieZiApplication.ICON_FONT);

    }

    @Override
    public void initData() {

        yrcvStatisticsChargeList.setLayoutManager(new LinearLayoutManager(this));
        yrcvStatisticsChargeList.setRefreshAndLoadMoreListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset to page 1, so returning from the detail screen reloads the first page with the
        // current filters instead of appending to the old rows.
        pageIndex = 1;
        showDialog();
        getListData();
    }

    private void getListData() {
        // Only a first-page load shows the full-list loading view.
        if (pageIndex == 1) {
            yrcvStatisticsChargeList.showLoadingView();
        }
        // All seven keys below are set on every request, so a filter that has been cleared is sent
        // as an empty value rather than keeping an old one.
        initPostParams();
        String url = ConstantApiUrl.STATISTICS_BILL_ITEMCHARGE_RECORD;
        mObjectMap.put("billCode", "");
        // chargeID is null before any screen selection, so an empty string is sent in its place.
        if (TextUtils.isEmpty(chargeID)) {
            mObjectMap.put("chargeItemTypeID", "");
        } else {
            mObjectMap.put("chargeItemTypeID", chargeID);
        }
        mObjectMap.put("doctorCode", workerCode);
        mObjectMap.put("beginTime", starttime);
        mObjectMap.put("endTime", entime);
        mObjectMap.put("pageIndex", pageIndex);
        // Fixed page size of 20; for example, after one load-more pageIndex is 2, which asks for
        // records 21 to 40.
        mObjectMap.put("pageSize", 20);
        HttpHelper.doGetNoDialog(this, 141, url, mObjectMap, ChargeProjectDetailBean.class, new HttpCallBack<ChargeProjectDetailBean>() {
            @Override
            public void onSuccess(int RequestCode, String ResultCode, ChargeProjectDetailBean bean) {
                // Closes the dialog that onResume opened before the rows are shown.
                hideDialog();
                initData2View(bean.Items);
            }

            @Override
            public void onError(int Code, String Msg) {
                // Rolls back the load-more increment so the same page is asked for again; for
                // example, a failed request for page 3 leaves pageIndex at 2, and the next
                // load-more asks for 3 again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Called only on failure; on success the adapter update below runs instead.
                yrcvStatisticsChargeList.reSetStatus();
                hideDialog();
                showToast(Msg);
            }
        });
    }

    private void initData2View(List<ChargeProjectDetailBean.ItemsBean> list) {

        // Hides the loading view that getListData shows for page 1.
        yrcvStatisticsChargeList.setLoadingEmptyViewGone();
        // The adapter is built on the first result and reused afterwards, so the item click
        // listener is attached only once.
        if (statisticsChargeProjectDetailListAdapter == null) {
            statisticsChargeProjectDetailListAdapter = new StatisticsChargeProjectDetailListAdapter();
            yrcvStatisticsChargeList.setAdapter(statisticsChargeProjectDetailListAdapter);
            statisticsChargeProjectDetailListAdapter.setOnItemClickListener(this);
        }
        // Page 1 replaces the rows and shows the empty view when there are none; an empty later
        // page appends nothing and keeps the rows already shown.
        if (pageIndex == 1) {
            statisticsChargeProjectDetailListAdapter.setData(list);
            if (ListUtils.isEmpty(list)) {
                yrcvStatisticsChargeList.showLoadingEmptyView();
            }
        } else {
            statisticsChargeProjectDetailListAdapter.addData(list);
        }

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_toolbar_left, R.id.tv_toolbar_right, R.id.rl_statistics_charge_list_doctor, R.id.rl_statistics_charge_list_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_toolbar_right:
                // Opens the search screen without passing the current filters.
                toActivity(SearchChargeProjectDetailListActivity.class);
                break;
            case R.id.rl_statistics_charge_list_doctor:
                initAllDoctorPopuwindow();
                break;
            case R.id.rl_statistics_charge_list_screen:
                initAllScreen();
                break;
        }
    }

    private void initAllDoctorPopuwindow() {
        // The popup is created once and reused, but its listeners are set again on every open.
        if (allMyDoctorPopuWindow == null) {
            allMyDoctorPopuWindow = new AllMyDoctorPopuWindow(this, false);
        }
        allMyDoctorPopuWindow.setOnItemClickListener(new AllMyDoctorPopuWindow.OnItemClickListener() {
            @Override
            public void OnItemClick(AllDoctorBean.ListBean listBean) {
                tvStatisticsChargeListDoctor.setText(StringUtils.formatName(listBean.WorkerName, 5));
                // An empty or missing code leaves workerCode as it was, but the list is still
                // reloaded from page 1.
                if (listBean != null && !TextUtils.isEmpty(listBean.WorkerCode)) {
                    // "-1" selects all doctors, sent as an empty doctor code
                    if (listBean.WorkerCode.equals("-1")) {
                        workerCode = "";
                    } else {
                        workerCode = listBean.WorkerCode;
                    }
                }
                listBeans = listBean;
                pageIndex = 1;
                getListData();
            }
        });

        allMyDoctorPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The highlight stays only when a specific doctor is chosen; choosing the "全部医生"
                // entry, or making no choice, returns the tab to the c_666666 colour.
                if (listBeans != null && !listBeans.WorkerName.equals("全部医生")) {
                    tvStatisticsChargeListDoctor.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvStatisticsChargeListDoctorIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
                } else {
                    tvStatisticsChargeListDoctor.setTextColor(getResources().getColor(R.color.c_666666));
                    tvStatisticsChargeListDoctorIcon.setTextColor(getResources().getColor(R.color.c_666666));
                }
                // Restores the closed-state icon that the opening code below swapped for qz_85.
                tvStatisticsChargeListDoctorIcon.setText(R.string.qz_65f);
            }
        });
        // Opens only when not already showing, and highlights the tab while the popup is open.
        if (!allMyDoctorPopuWindow.isShowing()) {
            allMyDoctorPopuWindow.showAsDropDown(vStatisticsChargeListTagLine);
            tvStatisticsChargeListDoctor.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvStatisticsChargeListDoctorIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvStatisticsChargeListDoctorIcon.setText(R.string.qz_85);
        }
    }

    private void initAllScreen() {
        if (screenStatisticsChargePopuwindow == null) {
            screenStatisticsChargePopuwindow = new ScreenStatisticsChargePopuwindow(this);
        }
        screenStatisticsChargePopuwindow.setOnOkClickListener(new ScreenStatisticsChargePopuwindow.OnOkClickListener() {
            @Override
            public void onOkClick(List<AddChargingItemsBriefListBean> listBean, String starttimes, String endtime) {
                // Runs when OK is pressed in the popup. Only the first checked item's ID is sent,
                // so when several items are checked the list is filtered by the first one alone.
                addChargingItemsBriefListBeen = listBean;
                chargeID = "";
                if (!ListUtils.isEmpty(addChargingItemsBriefListBeen)) {
                    chargeID = addChargingItemsBriefListBeen.get(0).ID;
                }
                starttime = starttimes;
                entime = endtime;
                pageIndex = 1;
                getListData();
                LogUtil.i("--ID-" + chargeID + "---" + starttime + "---" + entime);
            }
        });
        // Passes the previous selection so the popup reopens with it checked; setTime below does
        // the same for the time range.
        screenStatisticsChargePopuwindow.setCheckedData(addChargingItemsBriefListBeen);
        screenStatisticsChargePopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The screen tab stays highlighted while any filter here is active: checked items,
                // a start time or an end time. Both branches restore the closed-state icon.
                if (!ListUtils.isEmpty(addChargingItemsBriefListBeen) || !TextUtils.isEmpty(starttime) || !TextUtils.isEmpty(entime)) {
                    tvStatisticsChargeListScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvStatisticsChargeListScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvStatisticsChargeListScreenIcon.setText(R.string.qz_65f);
                } else {
                    tvStatisticsChargeListScreen.setTextColor(getResources().getColor(R.color.c_666666));
                    tvStatisticsChargeListScreenIcon.setTextColor(getResources().getColor(R.color.c_666666));
                    tvStatisticsChargeListScreenIcon.setText(R.string.qz_65f);
                }
            }
        });
        if (!screenStatisticsChargePopuwindow.isShowing()) {
            screenStatisticsChargePopuwindow.setTime(starttime, entime);
            // Anchored below the doctor tab's layout, so the popup opens under the filter row.
            screenStatisticsChargePopuwindow.showAsDropDown(rlStatisticsChargeListDoctor);
            tvStatisticsChargeListScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvStatisticsChargeListScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvStatisticsChargeListScreenIcon.setText(R.string.qz_85);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 with the current filters.
        pageIndex = 1;
        getListData();

    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; onError rolls it back if the request fails.
        pageIndex++;
        getListData();

    }

    @Override
    public void onItemClick(ChargeProjectDetailBean.ItemsBean item) {
        Bundle bundle = new Bundle();
        // The row's BillID is passed under the key ID to the order details screen.
        bundle.putString("ID", item.BillID);
        toActivity(ChargingOrderDetailsActivity.class, bundle);
    }
}
