/*
 * Shows one paged list of clinic bills from the /Bill/BillList endpoint, queried with Status 2 and
 * 20 rows per page, in a YRecycleview that supports pull-to-refresh and load-more. Each resume and
 * each refresh resets pageindex to 1 and calls getDataList, while load-more advances pageindex
 * first. The callback passes each page to setListData, which puts that page's items dated today
 * ahead of older ones and then either replaces the adapter contents (page 1) or appends to them.
 * The shared pageindex field both builds the request and decides how a response is applied, so it
 * has to match the page actually requested. Tapping a row opens ChargingOrderDetailsActivity for
 * that bill.
 */
package com.quasaria.clinic.avtivity.paybalance.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.coupon.utils.DateUtils;
import com.quasaria.clinic.avtivity.paybalance.activity.ChargingOrderDetailsActivity;
import com.quasaria.clinic.avtivity.paybalance.adapter.ArrearsListAdapter;
import com.quasaria.clinic.avtivity.paybalance.bean.OutPatientChargesListBean;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.List;

public class ArrearsFragment extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener {

    private int pagesize = 20;
    /**
     * Page of the latest request, starting at 1. onLoadMore raises it before fetching, refreshData
     * resets it, and onError rolls it back.
     */
    private int pageindex = 1;
    private YRecycleview yrcvArrearsList;
    /**
     * Rebuilt for each page in setListData: items whose BillTime falls on today go to the Today
     * list and the rest go to Old. Both are emptied between pages, not accumulated.
     */
    private ArrayList<OutPatientChargesListBean.ItemsBeanX.ItemsBean> allRegisterListBeansOld;
    private ArrayList<OutPatientChargesListBean.ItemsBeanX.ItemsBean> allRegisterListBeansToday;
    private ArrearsListAdapter arrearsAdapter;
    private ArrearsListAdapter arrearsListAdapter;

    /**
     * Factory that attaches an empty argument bundle. The fragment reads no arguments.
     */
    public static ArrearsFragment newInstance() {
        Bundle args = new Bundle();
        ArrearsFragment fragment = new ArrearsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragement_arrears;
    }

    @Override
    public void initView() {
        // The listener registered here sends pull-to-refresh to onRefresh and scroll-to-end to
        // onLoadMore.
        yrcvArrearsList = (YRecycleview) rootView.findViewById(R.id.yrcv_arrears_list);
        yrcvArrearsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        yrcvArrearsList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle arg) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void refreshData() {
        pageindex = 1;
        getDataList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume sets layout status 0 and reloads from page 1, so coming back from the
        // details screen shows the current list.
        showLayoutStatus(0);
        refreshData();
    }


    private void getDataList() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Bill/BillList";
        mObjectHashMap.put("Status", 2);
        mObjectHashMap.put("PageIndex", pageindex);
        // The page is captured so the callback can tell whether pageindex has moved on since this
        // request was sent.
        final int requestPage = pageindex;
        mObjectHashMap.put("PageSize", pagesize);
        HttpHelper.doGetNoDialog(getActivity(), 10, url, mObjectHashMap, OutPatientChargesListBean.class, new HttpCallBack<OutPatientChargesListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, OutPatientChargesListBean arrearsListBean) {
                // Drops a response for a page that is no longer current. For example, if page 2 is
                // loading and a pull-to-refresh sets pageindex to 1, then when page 2 arrives, 2
                // != 1 and it is ignored instead of being appended to the fresh list.
                if (requestPage != pageindex) {
                    return;
                }
                try {
                    // Stops the refresh/load-more indicator before applying data. Any exception
                    // from setListData, for example from an item whose Bill is null, lands in the
                    // catch and shows status 2.
                    yrcvArrearsList.reSetStatus();
                    setListData(arrearsListBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    showLayoutStatus(2);
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                // Undoes a failed load-more so the next one asks for the same page: page 2 fails,
                // pageindex drops to 1, and the next onLoadMore requests 2 again. A failed page 1
                // stays at 1.
                if (pageindex > 1)
                    pageindex--;
                showLayoutStatus(2);
                showToast(errorMessage);
                yrcvArrearsList.reSetStatus();
            }
        });
    }

    /*
     * 设置数据
     */
    private void setListData(OutPatientChargesListBean arrearsListBean) {
        // 后台数据返回为null
        if (arrearsListBean == null) {
            // A null body leaves the adapter untouched and only switches the layout to status 1.
            showLayoutStatus(1);
        } else {
            final List<OutPatientChargesListBean.ItemsBeanX.ItemsBean> temporarylist = new ArrayList<>();
            // Reuses each field list when it holds items and replaces it when it is null or empty,
            // so both start every page empty.
            if (ListUtils.isEmpty(allRegisterListBeansToday))
                allRegisterListBeansToday = new ArrayList<>();
            else
                allRegisterListBeansToday.clear();
            if (ListUtils.isEmpty(allRegisterListBeansOld))
                allRegisterListBeansOld = new ArrayList<>();
            else
                allRegisterListBeansOld.clear();
            if (!ListUtils.isEmpty(arrearsListBean.Items)) {
                for (OutPatientChargesListBean.ItemsBeanX itemsBeanX : arrearsListBean.Items) {
                    if (!ListUtils.isEmpty(itemsBeanX.Items)) {
                        // 将数据进行新旧分别添加
                        for (OutPatientChargesListBean.ItemsBeanX.ItemsBean itemsBean : itemsBeanX.Items) {
                            // An item counts as today's when the year-month-day of its BillTime
                            // equals DateUtil.getNowDates(). Anything else, including a later
                            // date, goes to Old.
                            if (DateUtil.getYearMonthDay(itemsBean.Bill.BillTime).equals(DateUtil.getNowDates()))
                                allRegisterListBeansToday.add(itemsBean);
                            else
                                allRegisterListBeansOld.add(itemsBean);
                        }
                    }
                }
            }
            // 添加顺序为今日的数据在前，旧的数据在后
            temporarylist.addAll(allRegisterListBeansToday);
            // Today-first order holds only within one page. On load-more, page 2's today items
            // land after page 1's older ones.
            temporarylist.addAll(allRegisterListBeansOld);

            // The adapter is created on the first non-null response, and the layout manager and
            // listener are set again together with it.
            if (arrearsAdapter == null) {
                yrcvArrearsList.setLayoutManager(new LinearLayoutManager(getActivity()));
                yrcvArrearsList.setRefreshAndLoadMoreListener(this);
                arrearsAdapter = new ArrearsListAdapter();
                yrcvArrearsList.setAdapter(arrearsAdapter);
            }
            // Page 1 replaces the adapter contents and later pages append. Only page 1 decides the
            // header: all head views are hidden first, and a new empty-today header is added only
            // when this page had no bills from today.
            if (pageindex == 1) {
                arrearsAdapter.setData(temporarylist);
                if (ListUtils.isEmpty(allRegisterListBeansToday)) {
                    yrcvArrearsList.setAllHeadViewGone();
                    View view = getTodayEmptyView();
                    yrcvArrearsList.addHeadView(view);
                } else {
                    yrcvArrearsList.setAllHeadViewGone();
                }
            } else {
                arrearsAdapter.addData(temporarylist);
            }
            // Registered again on every response. A click passes the row's ID and billStatus, plus
            // a fixed outPayChargersPermission of 21, to the details screen.
            arrearsAdapter.setOnItemClickListener(new ArrearsListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String ID, int billStatus) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("billStatus", billStatus);
                    bundle.putString("ID", ID);
                    bundle.putInt("outPayChargersPermission", 21);
                    toActivity(ChargingOrderDetailsActivity.class, bundle);
                }
            });
            showLayoutStatus(1);
        }
    }

    /*
     * 显示当日无数据时的布局
     */
    private View getTodayEmptyView() {
        // Header text is 今日 joined by "/" to what DateUtils.getWeek returns for today's yyyy-MM-dd
        // date, followed by this list's empty-today message.
        View view = View.inflate(getActivity(), R.layout.head_charge_list, null);
        TextView tv_item_pending_charge_sheet_date = (TextView) view.findViewById(R.id.tv_item_pending_charge_sheet_date);
        String time = DateUtils.instance().getWeek(DateUtils.instance().getNowDate("yyyy-MM-dd"));
        tv_item_pending_charge_sheet_date.setText("今日" + "/" + time);
        TextView tv_empty_pending = (TextView) view.findViewById(R.id.tv_empty_charging_item);
        tv_empty_pending.setText("您今日暂无已欠费的收费单哦~");
        return view;
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through refreshData, so it restarts from page 1 just like onResume.
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // Increments first so getDataList requests the next page. onError takes the increment back
        // if that request fails.
        pageindex++;
        getDataList();
    }
}
