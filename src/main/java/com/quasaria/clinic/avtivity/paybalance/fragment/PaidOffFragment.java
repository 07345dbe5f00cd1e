/*
 * Shows a paged list of bills from /Bill/BillList requested with Status 1 and 20 rows per page, in
 * a YRecycleview that handles pull-to-refresh and load-more. Resume and refresh start again from
 * page 1, and load-more requests pageindex + 1. The HTTP callback discards responses whose page no
 * longer matches pageindex and passes the rest to setListData. setListData puts today's bills
 * ahead of older ones within the page, then sets or appends the adapter data. An empty-today
 * header is added when page 1 has nothing from today, and row taps open
 * ChargingOrderDetailsActivity.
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
import com.quasaria.clinic.avtivity.paybalance.adapter.PaidOffListAdapter;
import com.quasaria.clinic.avtivity.paybalance.bean.OutPatientChargesListBean;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.List;

/*
 * 已付清的收费单
 */
public class PaidOffFragment extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener {

    private int pagesize = 20;
    /**
     * Current page, 1-based. refreshData resets it, onLoadMore raises it, and onError lowers it
     * after a failed later page.
     */
    private int pageindex = 1;
    private YRecycleview yrcvPaidOffList;
    /**
     * Scratch lists filled from one response at a time. setListData empties them before sorting
     * each page.
     */
    private ArrayList<OutPatientChargesListBean.ItemsBeanX.ItemsBean> allRegisterListBeansOld;
    private ArrayList<OutPatientChargesListBean.ItemsBeanX.ItemsBean> allRegisterListBeansToday;
    private PaidOffListAdapter paidOffAdapter;

    /**
     * Returns a fragment with an empty argument bundle. No arguments are read.
     */
    public static PaidOffFragment newInstance() {
        Bundle args = new Bundle();
        PaidOffFragment fragment = new PaidOffFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragement_paid_off;
    }

    @Override
    public void initView() {
        // Registers this fragment for the recycler's refresh and load-more callbacks.
        yrcvPaidOffList = (YRecycleview) rootView.findViewById(R.id.yrcv_paid_off_list);
        yrcvPaidOffList.setLayoutManager(new LinearLayoutManager(getActivity()));
        yrcvPaidOffList.setRefreshAndLoadMoreListener(this);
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
        // Each resume shows layout status 0 and reloads page 1.
        showLayoutStatus(0);
        refreshData();
    }


    private void getDataList() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Bill/BillList";
        // Only the Status value (1) differs from the sibling lists that call the same endpoint.
        mObjectHashMap.put("Status", 1);
        mObjectHashMap.put("PageIndex", pageindex);
        // Captured so the callback can detect that pageindex changed while the request was
        // pending.
        final int requestPage = pageindex;
        mObjectHashMap.put("PageSize", pagesize);
        HttpHelper.doGetNoDialog(getActivity(), 10, url, mObjectHashMap, OutPatientChargesListBean.class, new HttpCallBack<OutPatientChargesListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, OutPatientChargesListBean paidOffListBean) {
                // Discards an out-of-date page. For example, a refresh that resets pageindex to 1
                // while page 2 is loading causes page 2's response (2 != 1) to be dropped.
                if (requestPage != pageindex) {
                    return;
                }
                try {
                    // Stops the indicators before binding. An exception from setListData, for
                    // example from an item with no Bill, is printed and shows status 2.
                    yrcvPaidOffList.reSetStatus();
                    setListData(paidOffListBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    showLayoutStatus(2);
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                // Steps a failed load-more back so the same page is retried next time: a failed
                // page 4 leaves pageindex at 3. Page 1 stays at 1.
                if (pageindex > 1)
                    pageindex--;
                showLayoutStatus(2);
                showToast(errorMessage);
                // Ends both the refresh and the load-more indicators separately, where the success
                // path calls reSetStatus.
                yrcvPaidOffList.setReFreshComplete();
                yrcvPaidOffList.loadMoreComplete();
            }
        });
    }

    /*
     * 设置数据
     */
    private void setListData(OutPatientChargesListBean paidOffListBean) {
        // A null response keeps the current rows and switches the layout to status 1.
        if (paidOffListBean == null) {
            showLayoutStatus(1);
        } else {
            final List<OutPatientChargesListBean.ItemsBeanX.ItemsBean> temporarylist = new ArrayList<>();
            // Makes sure both lists exist and are empty before the page is sorted into them.
            if (ListUtils.isEmpty(allRegisterListBeansToday))
                allRegisterListBeansToday = new ArrayList<>();
            else
                allRegisterListBeansToday.clear();
            if (ListUtils.isEmpty(allRegisterListBeansOld))
                allRegisterListBeansOld = new ArrayList<>();
            else
                allRegisterListBeansOld.clear();
            if (!ListUtils.isEmpty(paidOffListBean.Items)) {
                for (OutPatientChargesListBean.ItemsBeanX itemsBeanX : paidOffListBean.Items) {
                    if (!ListUtils.isEmpty(itemsBeanX.Items)) {
                        // 将数据进行新旧分别添加
                        for (OutPatientChargesListBean.ItemsBeanX.ItemsBean itemsBean : itemsBeanX.Items) {
                            // A bill is today's when the year-month-day of its BillTime equals
                            // DateUtil.getNowDates(). Every other bill goes to Old.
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
            // Gives today-first order for this page only. Appended pages are not merged with
            // earlier ones.
            temporarylist.addAll(allRegisterListBeansOld);

            // Creates and attaches the adapter on the first non-null response, setting the layout
            // manager and listener again.
            if (paidOffAdapter == null) {
                yrcvPaidOffList.setLayoutManager(new LinearLayoutManager(getActivity()));
                yrcvPaidOffList.setRefreshAndLoadMoreListener(this);
                paidOffAdapter = new PaidOffListAdapter();
                yrcvPaidOffList.setAdapter(paidOffAdapter);
            }
            // Page 1 replaces the adapter data and resets the header: head views are hidden, and
            // an empty-today header is added only when page 1 had no bills from today. Later pages
            // just append.
            if (pageindex == 1) {
                paidOffAdapter.setData(temporarylist);
                if (ListUtils.isEmpty(allRegisterListBeansToday)) {
                    yrcvPaidOffList.setAllHeadViewGone();
                    View view = getTodayEmptyView();
                    yrcvPaidOffList.addHeadView(view);
                } else {
                    yrcvPaidOffList.setAllHeadViewGone();
                }
            } else {
                paidOffAdapter.addData(temporarylist);
            }
            // Set again on each response. A click opens the details screen with billStatus, ID and
            // outPayChargersPermission 21.
            paidOffAdapter.setOnItemClickListener(new PaidOffListAdapter.OnItemClickListener() {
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
        // The date line is 今日, then "/", then DateUtils.getWeek of today's yyyy-MM-dd string. The
        // message names paid-off bills.
        View view = View.inflate(getActivity(), R.layout.head_charge_list, null);
        TextView tv_item_pending_charge_sheet_date = (TextView) view.findViewById(R.id.tv_item_pending_charge_sheet_date);
        String time = DateUtils.instance().getWeek(DateUtils.instance().getNowDate("yyyy-MM-dd"));
        tv_item_pending_charge_sheet_date.setText("今日" + "/" + time);
        TextView tv_empty_pending = (TextView) view.findViewById(R.id.tv_empty_charging_item);
        tv_empty_pending.setText("您今日暂无已付清的收费单哦~");
        return view;
    }


    @Override
    public void onRefresh() {
        // Restarts from page 1 through refreshData.
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // Raises the page before fetching. onError lowers it again on failure.
        pageindex++;
        getDataList();
    }
}
