/*
 * Shows the medical insurance reservations of one day, the date stored under SYSTEM_TIME, fetched
 * page by page from GET_INSURANCE_LIST_DATA with optional order and image state filters from the
 * arguments. onResume and pull-to-refresh reset pageindex to 1 and fetch again, while onLoadMore
 * requests the next 20. getListDate fills the inherited mObjectHashMap and sends the request;
 * initData2View replaces the adapter for page 1 or appends later pages and switches load-more on
 * or off. Tapping a row opens MedicalReservationDetailsActivity for its ID.
 */
package com.quasaria.clinic.avtivity.medicare.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.medicare.activity.MedicalReservationDetailsActivity;
import com.quasaria.clinic.avtivity.medicare.adapter.MedicalInsuranceReservationAdapter;
import com.quasaria.clinic.avtivity.medicare.model.MedicalInsuranceReservationBean;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

public class TodayReservationFragment extends BaseFragment implements MedicalInsuranceReservationAdapter.OnRecyclerViewItemClickListener, YRecycleview.RefreshAndLoadMoreListener {
    @BindView(R.id.rv_today_reservation)
    YRecycleview rvTodayReservation;

    /**
     * 1-based page sent as pageIndex; refresh sets it to 1, load-more raises it, and a failed
     * later page lowers it again.
     */
    private int pageindex;
    private String startTime;
    private String endTime;
    /**
     * -1 sends an empty string for the filter; a bundle without the key yields 0 from getInt, not
     * -1.
     */
    private int orderState = -1;
    private int imgState = -1;
    private MedicalInsuranceReservationAdapter medicalInsuranceReservationAdapter;

    @Override
    public int setContentView() {
        return R.layout.fragment_today_reservation;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderState = arguments.getInt("orderState");
            imgState = arguments.getInt("imgState");
        }
        rvTodayReservation.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both ends of the range are the same formatted date, so only that one day is requested;
        // if SYSTEM_TIME was never saved, 0 is formatted instead.
        startTime = DateUtils.formatDate(SPUtil.getLong(Constant.SYSTEM_TIME, 0));
        endTime = DateUtils.formatDate(SPUtil.getLong(Constant.SYSTEM_TIME, 0));

    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    @Override
    protected void refreshData() {
        this.pageindex = 1;//刷新使用这个重置页Id
        getListDate(false);
    }

    @Override
    protected void initListener() {


    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen reloads from page 1, replacing any appended pages.
        refreshData();

    }

    /**
     * 根据条件加载列表数据
     */
    private void getListDate(boolean isShowDialog) {
        // Each key is rewritten on every call, so nothing from the previous page or filter remains
        // in mObjectHashMap.
        initPostParams();
        mObjectHashMap.put("pageIndex", pageindex);
        mObjectHashMap.put("pageSize", 20);
        mObjectHashMap.put("beginTime", startTime);
        mObjectHashMap.put("endTime", endTime);
        if (imgState == -1) {
            mObjectHashMap.put("imgState", "");
        } else {
            mObjectHashMap.put("imgState", imgState);
        }
        if (orderState == -1) {
            mObjectHashMap.put("state", "");
        } else {
            mObjectHashMap.put("state", orderState);
        }
        mObjectHashMap.put("keyword", "");
        mObjectHashMap.put("orderNo", "");
        String url = ConstantApiUrl.GET_INSURANCE_LIST_DATA;
        // Status 0 is set before sending, 1 on success and 2 on error.
        showLayoutStatus(0);
        if (isShowDialog) {
            showDialog();
        }
        HttpHelper.doGetNoDialog(getActivity(), 128, url, mObjectHashMap, MedicalInsuranceReservationBean.class, new HttpCallBack<MedicalInsuranceReservationBean>() {
            @Override
            public void onSuccess(int RequestCode, String Result, MedicalInsuranceReservationBean object) {
                hideDialog();
                showLayoutStatus(1);
                try {
                    rvTodayReservation.reSetStatus();
                    initData2View(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // Rolling back the increment lets the next load-more retry the failed page; page 1
                // stays at 1.
                if (pageindex > 1) {
                    pageindex--;
                }
                hideDialog();
                showLayoutStatus(2);
                try {
                    rvTodayReservation.reSetStatus();
                    showToast(ErrorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData2View(MedicalInsuranceReservationBean object) {
        // Page 1 builds a new adapter and replaces its data; later pages append with addData.
        if (medicalInsuranceReservationAdapter == null || pageindex == 1) {
            medicalInsuranceReservationAdapter = new MedicalInsuranceReservationAdapter();
            medicalInsuranceReservationAdapter.setData(object.Items);
            rvTodayReservation.setAdapter(medicalInsuranceReservationAdapter);
        } else {
            medicalInsuranceReservationAdapter.addData(object.Items);
        }
        // Example: 20 items keep load-more on; 7 items turn it off, since a page below 20 is the
        // last one.
        if (ListUtils.isEmpty(object.Items) || object.Items.size() < 20) {
            rvTodayReservation.setLoadMoreEnabled(false);
        } else {
            rvTodayReservation.setLoadMoreEnabled(true);
        }
        rvTodayReservation.setRefreshAndLoadMoreListener(this);
        medicalInsuranceReservationAdapter.setOnItemClickListener(this);
        medicalInsuranceReservationAdapter.notifyDataSetChanged();

        // Page 1 with rows hides the empty view; page 1 with none shows common_empty_view and
        // stops load-more.
        if (pageindex == 1 && !ListUtils.isEmpty(object.Items)) {
            rvTodayReservation.setLoadingEmptyViewGone();
            rvTodayReservation.setLoadMoreEnabled(object.Items.size() >= 20);
        }
        if (pageindex == 1 && ListUtils.isEmpty(object.Items)) {
            rvTodayReservation.setLoadingEmptyView(View.inflate(getActivity(), R.layout.common_empty_view, null));
            rvTodayReservation.setLoadMoreEnabled(false);
        }

    }

    @Override
    public void onItemClick(View view, int position, List<MedicalInsuranceReservationBean.ItemsBean> itemListDate) {
        Bundle bundle = new Bundle();
        // The row's ID goes to the details activity under the key "Id".
        bundle.putInt("Id", itemListDate.get(position).ID);
        toActivity(MedicalReservationDetailsActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        refreshData();

    }

    @Override
    public void onLoadMore() {
        // Raised before the request so the next page is sent; onError lowers it if that page
        // fails.
        this.pageindex++;
        getListDate(false);
    }
}
