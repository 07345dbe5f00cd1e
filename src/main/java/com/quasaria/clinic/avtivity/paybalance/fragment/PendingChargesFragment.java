/*
 * Shows a paged, pull-to-refresh list of bills fetched with status 0, putting each page's bills
 * dated today ahead of older ones. onResume and onRefresh reset to page 1 and call getDataList,
 * while onLoadMore advances the page first. The request callback hands the parsed response to
 * setListData, which splits, orders and binds the items, replacing the list on page 1 and
 * appending on later pages. The shared pageindex field ties these together: a response for a page
 * other than the current one is dropped, and a failed request steps the page back. Row and button
 * taps open detail, charging or waiting-for-payment screens with the bill ID and status.
 */
package com.quasaria.clinic.avtivity.paybalance.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.coupon.utils.DateUtils;
import com.quasaria.clinic.avtivity.paybalance.activity.BillChargeActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.ChargingOrderDetailsActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.WaitingForPaymentActivity;
import com.quasaria.clinic.avtivity.paybalance.adapter.PendingChargesListAdapter;
import com.quasaria.clinic.avtivity.paybalance.bean.OutPatientChargesListBean;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.List;

//收费单,查看收费单基本详情
public class PendingChargesFragment extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener {
    /**
     * Only the view is looked up at first; its layout manager, adapter and refresh/load-more
     * listener are attached after the first response is bound in setListData.
     */
    private YRecycleview yrcvPendingChargesList;
    private PendingChargesListAdapter pendingChargesAdapter;//收费单列表
    private int pagesize = 20;//条数
    /**
     * One-based current page; onError never lowers it below 1, and a response counts only if it
     * was requested for this value.
     */
    private int pageindex = 1;//页码
    /**
     * Rebuilt on each response, so it holds only the latest page's bills dated today; on page 1
     * its emptiness decides whether the no-bills-today header is shown.
     */
    private List<OutPatientChargesListBean.ItemsBeanX.ItemsBean> allRegisterListBeansToady;//今日数据分类
    /**
     * Also rebuilt on each response; holds the latest page's bills whose date is not today, which
     * are placed after today's bills.
     */
    private ArrayList<OutPatientChargesListBean.ItemsBeanX.ItemsBean> allRegisterListBeansOld;//历史数据分类

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads from it.
     */
    public static PendingChargesFragment newInstance() {

        Bundle args = new Bundle();

        PendingChargesFragment fragment = new PendingChargesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public int setContentView() {
        return R.layout.fragement_pending_charge;
    }

    @Override
    public void initView() {
        yrcvPendingChargesList = (YRecycleview) rootView.findViewById(R.id.yrcv_pending_charges_list);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void refreshData() {
        // Resetting to 1 makes the next response replace the adapter data instead of appending to
        // it.
        pageindex = 1;
        getDataList();
    }

    //每次显示时从第一页重新加载
    @Override
    public void onResume() {
        super.onResume();
        pageindex = 1;
        // Status 0 is shown before the reload, and setListData sets status 1 once a response is
        // bound.
        showLayoutStatus(0);
        refreshData();
    }

    //收费单列表
    private void getDataList() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Bill/BillList";
        // Status is fixed at 0, so only bills of that status are requested, paged by PageIndex and
        // PageSize.
        mObjectHashMap.put("Status", 0);
        mObjectHashMap.put("PageIndex", pageindex);
        // Captures the page this request is for, so the callback can tell whether pageindex moved
        // on before the response arrived.
        final int requestPage = pageindex;
        mObjectHashMap.put("PageSize", pagesize);
        HttpHelper.doGetNoDialog(getActivity(), 10, url, mObjectHashMap,
                OutPatientChargesListBean.class, new HttpCallBack<OutPatientChargesListBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, OutPatientChargesListBean allRegisterListBean) {
                        // Drops a stale response: if load-more asked for page 3 and a refresh then
                        // reset pageindex to 1, the page-3 result is ignored rather than appended
                        // to the refreshed list.
                        if (requestPage != pageindex) {
                            return;
                        }
                        try {
                            // The refresh/load-more state is reset before binding, so an exception
                            // in setListData, which shows the error layout, cannot leave the list
                            // spinning.
                            yrcvPendingChargesList.reSetStatus();
                            setListData(allRegisterListBean);

                        } catch (Exception e) {
                            e.printStackTrace();
                            showLayoutStatus(2);
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String errorMessage) {
                        // A failed refresh keeps the index at 1, and a failed load-more of page 4
                        // brings it back to 3.
                        if (pageindex > 1) {
                            pageindex--;
                        }
                        showLayoutStatus(2);
                        showToast(errorMessage);
                        yrcvPendingChargesList.reSetStatus();
                    }
                });
    }

    //设置收费单列表数据
    private void setListData(OutPatientChargesListBean allRegisterListBean) {
        // A null response binds nothing and leaves the adapter's current rows in place, but it
        // still sets status 1.
        if (allRegisterListBean == null) {
            showLayoutStatus(1);
        } else {
            // Holds this page only, with today's bills first and then the others, each group in
            // response order; bills A (today), B (yesterday) and C (today) become A, C, B.
            List<OutPatientChargesListBean.ItemsBeanX.ItemsBean> temporarylist = new ArrayList<>();
            if (ListUtils.isEmpty(allRegisterListBeansToady)) {
                allRegisterListBeansToady = new ArrayList<>();
            } else {
                allRegisterListBeansToady.clear();
            }
            if (ListUtils.isEmpty(allRegisterListBeansOld)) {
                allRegisterListBeansOld = new ArrayList<>();
            } else {
                allRegisterListBeansOld.clear();
            }
            if (!ListUtils.isEmpty(allRegisterListBean.Items)) {
                for (OutPatientChargesListBean.ItemsBeanX itemsBeanX : allRegisterListBean.Items) {
                    if (!ListUtils.isEmpty(itemsBeanX.Items)) {
                        for (OutPatientChargesListBean.ItemsBeanX.ItemsBean itemsBean : itemsBeanX.Items) {
                            // A bill counts as today when its formatted BillTime string equals the
                            // formatted current date, so both helpers must use the same format;
                            // any exception thrown while splitting is caught in onSuccess, which
                            // shows status 2.
                            if (DateUtil.getYearMonthDay(itemsBean.Bill.BillTime).equals(DateUtil.getNowDates())) {
                                allRegisterListBeansToady.add(itemsBean);
                            } else {
                                allRegisterListBeansOld.add(itemsBean);
                            }
                        }
                    }
                }
            }
            temporarylist.addAll(allRegisterListBeansToady);
            temporarylist.addAll(allRegisterListBeansOld);
            // The first bound response creates the adapter and registers this fragment for refresh
            // and load-more, so those gestures work only after data has arrived once.
            if (pendingChargesAdapter == null) {
                yrcvPendingChargesList.setLayoutManager(new LinearLayoutManager(getActivity()));
                yrcvPendingChargesList.setRefreshAndLoadMoreListener(this);
                pendingChargesAdapter = new PendingChargesListAdapter();
                yrcvPendingChargesList.setAdapter(pendingChargesAdapter);
            }
            // Page 1 replaces the list and resets the headers; later pages append and leave the
            // header state set by page 1.
            if (pageindex == 1) {
                pendingChargesAdapter.setData(temporarylist);
                // All headers are hidden before one is added, so repeated refreshes do not stack
                // several empty-today headers.
                if (ListUtils.isEmpty(allRegisterListBeansToady)) {
                    yrcvPendingChargesList.setAllHeadViewGone();
                    View view = getTodayEmptyView();
                    yrcvPendingChargesList.addHeadView(view);
                } else {
                    yrcvPendingChargesList.setAllHeadViewGone();
                }
            } else {
                pendingChargesAdapter.addData(temporarylist);
            }

            // The click listener is registered again on every bound response.
            pendingChargesAdapter.setOnItemClickListener(new PendingChargesListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String ID, int billStatus) {//ID - > BillID -> 账单ID
                    //item点击只跳转到单据详情
                    Bundle bundle = new Bundle();
                    bundle.putInt("billStatus", billStatus);// 0-待收费 1-已收费 2-欠费 3-退费
                    bundle.putString("ID", ID);
                    bundle.putInt("outPayChargersPermission", 0X15);
                    toActivity(ChargingOrderDetailsActivity.class, bundle);

                }

                //已锁定的单据进入等待支付,否则进入收费
                @Override
                public void onButtonClick(String ID, int billStatus,boolean locked) {
                    // Both target screens get the same bundle, and only the locked flag chooses
                    // between them.
                    Bundle bundle = new Bundle();
                    bundle.putInt("billStatus", billStatus);
                    bundle.putString("ID", ID);
                    bundle.putInt("outPayChargersPermission", 0X15);
                    if (locked) {
                        toActivity(WaitingForPaymentActivity.class, bundle);
                    } else {
                        toActivity(BillChargeActivity.class, bundle);
                    }

                }


            });
            showLayoutStatus(1);
        }
    }

    //今日无待收费单时的头部view
    private View getTodayEmptyView() {
        // A new header is inflated on each call without a parent, and it shows the weekday of the
        // current date, formatted as yyyy-MM-dd.
        View view = View.inflate(getActivity(), R.layout.head_charge_list, null);
        TextView tv_item_pending_charge_sheet_date = (TextView) view.findViewById(R.id.tv_item_pending_charge_sheet_date);
        String time = DateUtils.instance().getWeek(DateUtils.instance().getNowDate("yyyy-MM-dd"));
        tv_item_pending_charge_sheet_date.setText("今日/" + time);
        TextView tv_empty_charging_item = (TextView) view.findViewById(R.id.tv_empty_charging_item);
        tv_empty_charging_item.setText("您今日暂无待收费单哦~");
        return view;
    }

    //刷新数据
    @Override
    public void onRefresh() {
        // Pull-to-refresh takes the same path as onResume: back to page 1, then reload.
        refreshData();
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // The index advances before the request and is stepped back in onError, so the next
        // onLoadMore asks for the same page again.
        pageindex++;
        getDataList();
    }
}
