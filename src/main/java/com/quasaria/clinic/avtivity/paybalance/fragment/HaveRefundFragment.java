/*
 * Shows a paged list of bills from /Bill/BillList queried with Status 3, 20 per page, in a
 * YRecycleview with pull-to-refresh and load-more. onResume and onRefresh reset pageindex to 1
 * before calling getDataList, and onLoadMore increments it first. The HTTP callback checks that
 * the response still matches pageindex, then hands it to setListData. setListData orders the
 * page's bills with today's first, then replaces the adapter data for page 1 or appends it for
 * later pages. It also manages an empty-today header and wires row taps to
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
import com.quasaria.clinic.avtivity.paybalance.adapter.HaveRefundListAdapter;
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
 * 已退费的收费单
 */
public class HaveRefundFragment extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener {

    private int pagesize = 20;
    /**
     * Shared between request and response. It is set to 1 by refreshData, raised by onLoadMore,
     * and lowered again by onError on a failed later page.
     */
    private int pageindex = 1;
    private YRecycleview yrcvHaveRefundList;
    /**
     * Per-page scratch lists: setListData empties both and refills them from the current response
     * only.
     */
    private ArrayList<OutPatientChargesListBean.ItemsBeanX.ItemsBean> allRegisterListBeansOld;
    private ArrayList<OutPatientChargesListBean.ItemsBeanX.ItemsBean> allRegisterListBeansToday;
    private HaveRefundListAdapter haveRefundAdapter;
    /**
     * These two fields are declared but not read by any code in this class.
     */
    private List<OutPatientChargesListBean.ItemsBeanX.ItemsBean> allRegisterListBeans;
    private HaveRefundListAdapter haveRefundListAdapter;

    /**
     * Creates the fragment with an empty argument bundle, since nothing is read from arguments.
     */
    public static HaveRefundFragment newInstance() {
        Bundle args = new Bundle();
        HaveRefundFragment fragment = new HaveRefundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragement_have_refund;
    }

    @Override
    public void initView() {
        // The recycler's refresh and load-more events come back to this fragment through the
        // listener set here.
        yrcvHaveRefundList = (YRecycleview) rootView.findViewById(R.id.yrcv_have_refund_list);
        yrcvHaveRefundList.setLayoutManager(new LinearLayoutManager(getActivity()));
        yrcvHaveRefundList.setRefreshAndLoadMoreListener(this);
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
        // Puts the layout in status 0 and reloads page 1 whenever the fragment resumes, so changes
        // made on the details screen are picked up.
        showLayoutStatus(0);
        refreshData();
    }


    private void getDataList() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Bill/BillList";
        // Status 3 is the only thing that separates this query from the sibling lists, which call
        // the same endpoint.
        mObjectHashMap.put("Status", 3);
        mObjectHashMap.put("PageIndex", pageindex);
        // The callback compares against this copy because pageindex can change while the request
        // is in flight.
        final int requestPage = pageindex;
        mObjectHashMap.put("PageSize", pagesize);
        HttpHelper.doGetNoDialog(getActivity(), 10, url, mObjectHashMap, OutPatientChargesListBean.class, new HttpCallBack<OutPatientChargesListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, OutPatientChargesListBean haveRefundListBean) {
                // Ignores a late response for a page other than the current one. For example, a
                // page 3 load-more that finishes after a refresh has reset pageindex to 1 is
                // discarded.
                if (requestPage != pageindex) {
                    return;
                }
                try {
                    // The list status is reset first, so the indicators stop even if setListData
                    // throws. The exception is printed and the error layout status is shown.
                    yrcvHaveRefundList.reSetStatus();
                    setListData(haveRefundListBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    showLayoutStatus(2);
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                // Keeps pageindex on the last page that loaded. A failed load of page 3 returns it
                // to 2, so the next scroll asks for 3 again. On page 1 it stays at 1.
                if (pageindex > 1)
                    pageindex--;
                showLayoutStatus(2);
                showToast(errorMessage);
                yrcvHaveRefundList.reSetStatus();
            }
        });
    }

    /*
     * 设置数据
     */
    private void setListData(OutPatientChargesListBean haveRefundListBean) {
        // A null response changes no data and shows layout status 1.
        if (haveRefundListBean == null) {
            showLayoutStatus(1);
        } else {
            final List<OutPatientChargesListBean.ItemsBeanX.ItemsBean> temporarylist = new ArrayList<>();
            // Each list is created when it is null or empty and cleared otherwise, so
            // classification always starts from empty.
            if (ListUtils.isEmpty(allRegisterListBeansToday))
                allRegisterListBeansToday = new ArrayList<>();
            else
                allRegisterListBeansToday.clear();
            if (ListUtils.isEmpty(allRegisterListBeansOld))
                allRegisterListBeansOld = new ArrayList<>();
            else
                allRegisterListBeansOld.clear();
            if (!ListUtils.isEmpty(haveRefundListBean.Items)) {
                for (OutPatientChargesListBean.ItemsBeanX itemsBeanX : haveRefundListBean.Items) {
                    if (!ListUtils.isEmpty(itemsBeanX.Items)) {
                        // 将数据进行新旧分别添加
                        for (OutPatientChargesListBean.ItemsBeanX.ItemsBean itemsBean : itemsBeanX.Items) {
                            // Compares only the year-month-day part of BillTime with today's date.
                            // A bill from 23:59 yesterday goes to Old.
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
            // Within this page, today's bills precede older ones. Across pages no reordering
            // happens, because later pages are appended as they are.
            temporarylist.addAll(allRegisterListBeansOld);

            // The adapter is built on the first non-null response. The layout manager and listener
            // are set again at that point.
            if (haveRefundAdapter == null) {
                yrcvHaveRefundList.setLayoutManager(new LinearLayoutManager(getActivity()));
                yrcvHaveRefundList.setRefreshAndLoadMoreListener(this);
                haveRefundAdapter = new HaveRefundListAdapter();
                yrcvHaveRefundList.setAdapter(haveRefundAdapter);
            }
            // On page 1 the data is replaced. If page 1 has no bills from today, existing head
            // views are hidden and one new empty-today header is added. Later pages leave the
            // header alone and only append.
            if (pageindex == 1) {
                haveRefundAdapter.setData(temporarylist);
                if (ListUtils.isEmpty(allRegisterListBeansToday)) {
                    yrcvHaveRefundList.setAllHeadViewGone();
                    View view = getTodayEmptyView();
                    yrcvHaveRefundList.addHeadView(view);
                } else {
                    yrcvHaveRefundList.setAllHeadViewGone();
                }
            } else {
                haveRefundAdapter.addData(temporarylist);
            }
            // Replaces the click listener on every response. A click sends billStatus, ID and
            // outPayChargersPermission 21 in a Bundle to ChargingOrderDetailsActivity.
            haveRefundAdapter.setOnItemClickListener(new HaveRefundListAdapter.OnItemClickListener() {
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
        // Builds a head view whose date line reads 今日 plus "/" and DateUtils.getWeek for today's
        // yyyy-MM-dd string. The empty-state text names refunded bills.
        View view = View.inflate(getActivity(), R.layout.head_charge_list, null);
        TextView tv_item_pending_charge_sheet_date = (TextView) view.findViewById(R.id.tv_item_pending_charge_sheet_date);
        String time = DateUtils.instance().getWeek(DateUtils.instance().getNowDate("yyyy-MM-dd"));
        tv_item_pending_charge_sheet_date.setText("今日" + "/" + time);
        TextView tv_empty_pending = (TextView) view.findViewById(R.id.tv_empty_charging_item);
        tv_empty_pending.setText("您今日暂无已退费的收费单哦~");
        return view;
    }


    @Override
    public void onRefresh() {
        // Goes through refreshData, which resets to page 1.
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before the request. onError steps it back if the request fails.
        pageindex++;
        getDataList();
    }
}
