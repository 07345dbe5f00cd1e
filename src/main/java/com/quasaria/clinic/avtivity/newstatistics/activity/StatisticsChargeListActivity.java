/*
 * Shows a paged list of charge bills from a statistics endpoint, filtered by an optional doctor
 * and an optional begin/end time range. Every reload path (resume, pull-to-refresh, picking a
 * doctor, confirming a time range) sets pageIndex to 1 and calls getListData, while load-more
 * raises it by one. The response callback reads the same pageIndex to decide whether to replace or
 * append the adapter rows. The filter fields listBeans, starttime and entime are read on each
 * request, so the pop-ups set them before asking for a reload. Tapping a row opens the order
 * details screen with that bill's ID, and the toolbar's right button opens the search screen.
 */
package com.quasaria.clinic.avtivity.newstatistics.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.newstatistics.adapter.StatisticsChargeListAdapter;
import com.quasaria.clinic.avtivity.newstatistics.entity.StatisticsChargeListBean;
import com.quasaria.clinic.avtivity.paybalance.activity.ChargingOrderDetailsActivity;
import com.quasaria.clinic.avtivity.paybalance.views.ScreenAllChargeSheetPopuWindow;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.treatment.view.AllMyDoctorPopuWindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

/**
 * 收费明细页面
 */
public class StatisticsChargeListActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener, StatisticsChargeListAdapter.OnItemClickListener {

    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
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
    /**
     * Page number sent to the server, starting at 1. After a failed load-more, onError steps it
     * back so the next attempt asks for the same page again: if loading page 3 fails, pageIndex
     * goes from 3 back to 2.
     */
    private int pageIndex = 1;
    /**
     * Stays empty until the time pop-up's OK callback sets it. It is sent as beginTime, and entime
     * below is sent as endTime.
     */
    private String starttime = "";
    private String entime = "";
    /**
     * Created on the first successful response in initData2View, not in initData, so it is null
     * until data has arrived once.
     */
    private StatisticsChargeListAdapter statisticsChargeListAdapter;
    private AllMyDoctorPopuWindow allMyDoctorPopuWindow;
    private ScreenAllChargeSheetPopuWindow screenAllChargeSheetPopuWindow;
    /**
     * The doctor last picked in the doctor pop-up. While it is null, doctorCode is sent empty,
     * which means no doctor filter.
     */
    private AllDoctorBean.ListBean listBeans;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_statistics_charge_list;
    }

    @Override
    public void initView() {
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("收费明细");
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
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to this screen, including coming back from the detail and
        // search screens, so the list is fetched again from the first page with the current
        // doctor and time values.
        showDialog();
        pageIndex = 1;
        getListData();
    }

    /**
     * 获得网络数据
     */
    private void getListData() {
        // Only a first-page load replaces the list with the loading view; later pages keep the
        // rows already shown.
        if (pageIndex == 1) {
            yrcvStatisticsChargeList.showLoadingView();
        }
        // Every key below is put into mObjectMap on each call, after initPostParams, so values
        // from an earlier request are overwritten.
        initPostParams();
        String url = ConstantApiUrl.STATISTICS_CHAGRE_LIST;
        mObjectMap.put("billCode", "");
        // Only a non-empty WorkerCode other than "-1" narrows the list. For example, a pick with
        // code "-1" sends doctorCode "", the same as no pick at all.
        if(listBeans != null && !TextUtils.isEmpty(listBeans.WorkerCode)){
            if(listBeans.WorkerCode.equals("-1")){
                mObjectMap.put("doctorCode", "");
            }else{
                mObjectMap.put("doctorCode", listBeans.WorkerCode);
            }
        }else{
            mObjectMap.put("doctorCode", "");
        }
        mObjectMap.put("beginTime", starttime);
        mObjectMap.put("endTime", entime);
        mObjectMap.put("byPayChannelOrChargeItemType", 0);
        mObjectMap.put("pageIndex", pageIndex);
        // Page size is fixed at 20 and travels together with pageIndex.
        mObjectMap.put("pageSize", 20);
        HttpHelper.doGetNoDialog(this, 141, url, mObjectMap, StatisticsChargeListBean.class, new HttpCallBack<StatisticsChargeListBean>() {

            @Override
            public void onSuccess(int requestCode, String json, StatisticsChargeListBean statisticsChargeListBean) {
                // Both callbacks call hideDialog, closing the dialog that onResume opened; reloads
                // from the pop-ups or from refresh call it as well.
                hideDialog();
                initData2View(statisticsChargeListBean.Items);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                yrcvStatisticsChargeList.reSetStatus();
                // Undoes the increment made in onLoadMore. Page 1 is never stepped back.
                if (pageIndex > 1) pageIndex--;
                showToast(ErrorMessage);
            }
        });

    }

    /**
     * 网络数据回调，解析数据bean
     */
    private void initData2View(List<StatisticsChargeListBean.ItemsBean> items) {

        // Hides the empty view first; it is shown again only when a first page comes back empty.
        // An empty later page just appends nothing.
        yrcvStatisticsChargeList.setLoadingEmptyViewGone();
        if (statisticsChargeListAdapter == null) {
            statisticsChargeListAdapter = new StatisticsChargeListAdapter(0);
            yrcvStatisticsChargeList.setAdapter(statisticsChargeListAdapter);
            statisticsChargeListAdapter.setOnItemClickListener(this);
        }

        // The field is read at response time, so the check matches the page that getListData
        // requested.
        if (pageIndex == 1) {
            statisticsChargeListAdapter.setData(items);
            if (ListUtils.isEmpty(items))
                yrcvStatisticsChargeList.showLoadingEmptyView();
        } else statisticsChargeListAdapter.addData(items);
    }

    /**
     * The two filter rows open their pop-ups, the left toolbar button goes back, and the right one
     * opens the search screen.
     */
    @OnClick({R.id.rl_statistics_charge_list_doctor, R.id.rl_statistics_charge_list_screen, R.id.tv_toolbar_left, R.id.tv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_statistics_charge_list_doctor:
                initAllDoctorPopuwindow();
                break;
            case R.id.rl_statistics_charge_list_screen:
                initScreenPopuwindow();
                break;
            case R.id.tv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_toolbar_right:
                toActivity(SearchStatisticsChargeListActivity.class);
                break;
        }
    }

    /**
     * 医生popuwindow
     */
    private void initAllDoctorPopuwindow() {
        // Built once and reused. The selection and dismiss listeners are set again each time the
        // row is tapped.
        if (allMyDoctorPopuWindow == null)
            allMyDoctorPopuWindow = new AllMyDoctorPopuWindow(this, false);
        allMyDoctorPopuWindow.setOnItemClickListener(new AllMyDoctorPopuWindow.OnItemClickListener() {
            @Override
            public void OnItemClick(AllDoctorBean.ListBean listBean) {
                // The label shows the picked name shortened by StringUtils.formatName with limit
                // 5. The pick then becomes the filter and the list reloads from page 1.
                tvStatisticsChargeListDoctor.setText(StringUtils.formatName(listBean.WorkerName, 5));
                listBeans = listBean;
                pageIndex = 1;
                getListData();
            }
        });
        allMyDoctorPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On close, the label stays highlighted only when a doctor other than "全部医生" is
                // picked; otherwise it returns to grey. Either way the icon switches back to
                // qz_65f.
                if (listBeans != null && !listBeans.WorkerName.equals("全部医生")) {
                    tvStatisticsChargeListDoctor.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvStatisticsChargeListDoctorIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
                } else {
                    tvStatisticsChargeListDoctor.setTextColor(getResources().getColor(R.color.c_666666));
                    tvStatisticsChargeListDoctorIcon.setTextColor(getResources().getColor(R.color.c_666666));
                }
                tvStatisticsChargeListDoctorIcon.setText(R.string.qz_65f);


            }
        });
        // A tap while the pop-up is already open does not show it again. Opening it highlights the
        // label and switches the icon to qz_85 until dismiss.
        if (!allMyDoctorPopuWindow.isShowing()) {
            allMyDoctorPopuWindow.showAsDropDown(vStatisticsChargeListTagLine);
            tvStatisticsChargeListDoctor.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvStatisticsChargeListDoctorIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvStatisticsChargeListDoctorIcon.setText(R.string.qz_85);
        }

    }

    /**
     * 筛选popuwindow
     */
    private void initScreenPopuwindow() {
        if (screenAllChargeSheetPopuWindow == null)
            screenAllChargeSheetPopuWindow = new ScreenAllChargeSheetPopuWindow(this);
        screenAllChargeSheetPopuWindow.setOnOkClickListener(new ScreenAllChargeSheetPopuWindow.OnOkClickListener() {
            @Override
            public void onOkClick(String starttimes, String endtime) {
                // Confirming stores both times and reloads from page 1. The stored values drive
                // both the request and the label colour on dismiss.
                starttime = starttimes;
                entime = endtime;
                pageIndex = 1;
                getListData();
            }
        });
        screenAllChargeSheetPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The filter label counts as active only when both times are set; if either is
                // empty, it goes back to grey.
                if (TextUtils.isEmpty(starttime) || TextUtils.isEmpty(entime)) {
                    tvStatisticsChargeListScreenIcon.setTextColor(getResources().getColor(R.color.c_666666));
                    tvStatisticsChargeListScreen.setTextColor(getResources().getColor(R.color.c_666666));
                    tvStatisticsChargeListScreenIcon.setText(R.string.qz_65f);
                } else {
                    tvStatisticsChargeListScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvStatisticsChargeListScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvStatisticsChargeListScreenIcon.setText(R.string.qz_65f);
                }

            }
        });
        if (!screenAllChargeSheetPopuWindow.isShowing()) {
            // Passes the current range in before showing, so the pop-up opens with the last
            // confirmed times.
            screenAllChargeSheetPopuWindow.setTime(starttime, entime);
            screenAllChargeSheetPopuWindow.showAsDropDown(vStatisticsChargeListTagLine);
            tvStatisticsChargeListScreenIcon.setText(R.string.qz_85);
            tvStatisticsChargeListScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvStatisticsChargeListScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
        }
    }

    /**
     * 下啦刷新
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh starts again from the first page, keeping the current doctor and time
        // filters.
        pageIndex = 1;
        getListData();
    }

    /**
     * 上啦加载
     */
    @Override
    public void onLoadMore() {
        // Raised before the request. If it fails, onError lowers it again so the page numbers stay
        // in step with what is loaded.
        pageIndex++;
        getListData();

    }

    /**
     * 点击跳转到详情
     */
    @Override
    public void onItemClick(StatisticsChargeListBean.ItemsBean itemsBean) {
        Bundle bundle = new Bundle();
        // The details screen receives the bill's BillID under the key "ID".
        bundle.putString("ID", itemsBean.BillID);
        toActivity(ChargingOrderDetailsActivity.class, bundle);
    }
}
