/*
 * Shows a paged list of bookings fetched from the server, filtered by sales person, booking
 * status, doctor and a time range, with toolbar buttons for going back and opening a search
 * screen. Each filter is picked in a popup that is created once and reused. Its choice lands in a
 * field (listBean, screenStateBean, WorkerId, startTime, endTime) and then calls refreshData,
 * which resets to page 1 and requests again. Pull-to-refresh and load-more from the list also
 * change pageIndex before requesting. The field pageIndex is shared between request and callback:
 * page 1 replaces the adapter's data, later pages append to it, and a reply for a page that is no
 * longer current is dropped.
 */
package com.quasaria.clinic.avtivity.inquiries.activity;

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
import com.quasaria.clinic.avtivity.inquiries.adapter.InquiriesCommonListAdapter;
import com.quasaria.clinic.avtivity.inquiries.bean.BookingBean;
import com.quasaria.clinic.avtivity.inquiries.view.ReservationQueryScreenPopuwindow;
import com.quasaria.clinic.avtivity.patientpreparation.model.SaleBean;
import com.quasaria.clinic.avtivity.patientpreparation.model.ScreenStateBean;
import com.quasaria.clinic.avtivity.patientpreparation.views.PatientPreparationMainScreenSalePopuwindow;
import com.quasaria.clinic.avtivity.patientpreparation.views.PatientPreparationMainScreenStatePopuwindow;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

public class ReservationQueryActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener, PatientPreparationMainScreenSalePopuwindow.OnItemClickListener, PatientPreparationMainScreenStatePopuwindow.OnItemClickListener, InquiriesCommonListAdapter.OnItemClickListener {

    /**
     * One-based page number sent to the server. onLoadMore raises it, refreshData and onRefresh
     * reset it to 1, and a failed request lowers it again.
     */
    private int pageIndex = 1;

    /**
     * Empty strings mean no time bound and are sent as they are. Only the all-filter popup's OK
     * handler changes them.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Doctor id from the first doctor picked in the all-filter popup. Null or empty is sent as an
     * empty doctorID.
     */
    private String WorkerId;

    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_reservation_query;
    }

    @Override
    protected void initView() {
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setText(getResources().getText(R.string.qz_01));
        tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarTitle.setText("预约查询");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarRight.setText(getResources().getText(R.string.qz_11));

        tvReservationQueryScreenSaleRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvReservationQueryScreenStateRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvReservationQueryScreenRightIcon.setTypeface(QieZiApplication.ICON_FONT);

        // Registering this activity as the list's listener routes its pull-to-refresh and
        // load-more gestures to onRefresh and onLoadMore.
        yrcvReservationQueryList.setLayoutManager(new LinearLayoutManager(this));
        yrcvReservationQueryList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        showDialog();
        refreshData();
    }

    @Override
    protected void refreshData() {
        super.refreshData();

        // Resetting to 1 makes initData2View replace the list rather than append to it, so every
        // filter change starts from a fresh first page.
        pageIndex = 1;
        getListData(true);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Fills mObjectMap from the current page and filters and issues one GET. isShowLoading is true
     * for the first load and filter changes, and false for list gestures, which show their own
     * progress.
     */
    private void getListData(boolean isShowLoading) {
        if (isShowLoading) {
            showDialog();
        }
        initPostParams();
        String url = ConstantApiUrl.BOOKING_GET_LIST;
        mObjectMap.put("pageIndex", pageIndex);
        // Captured so the callback can tell whether this reply is still wanted. For example,
        // load-more asks for page 3, then a refresh resets pageIndex to 1, and the page 3 reply
        // arrives with 3 != 1 and is ignored.
        final int requestPage = pageIndex;
        mObjectMap.put("pageSize", "20");
        // With no status picked, or a picked status whose Code is empty, an empty status is sent.
        // The sales person and doctor below follow the same rule.
        if (screenStateBean != null && !TextUtils.isEmpty(screenStateBean.Code)) {
            mObjectMap.put("status", screenStateBean.Code);
        } else {
            mObjectMap.put("status", "");
        }
        if (listBean != null && !TextUtils.isEmpty(listBean.Id)) {
            mObjectMap.put("salesPersonID", listBean.Id);
        } else {
            mObjectMap.put("salesPersonID", "");
        }
        mObjectMap.put("beginTime", startTime);
        mObjectMap.put("endTime", endTime);
        if (TextUtils.isEmpty(WorkerId)) {
            mObjectMap.put("doctorID", "");
        } else {
            mObjectMap.put("doctorID", WorkerId);
        }
        mObjectMap.put("tableType", 1);
        mObjectMap.put("keyword", "");
        // The request helper shows no dialog of its own, so this method's showDialog and the
        // callbacks' hideDialog are the only loading indicator.
        HttpHelper.doGetNoDialog(this, 123, url, mObjectMap, BookingBean.class, new HttpCallBack<BookingBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BookingBean bookingBean) {
                // Any exception while applying the reply is printed and swallowed, so the activity
                // stays open.
                try {
                    if (requestPage != pageIndex) {
                        return;
                    }
                    hideDialog();
                    initData2View(bookingBean.Items);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                try {
                    // Undoes the increment from onLoadMore so the next load-more retries the same
                    // page. For example, a failed page 3 sets pageIndex to 2, and the next
                    // onLoadMore asks for 3 again. Page 1 is never lowered.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    yrcvReservationQueryList.reSetStatus();
                    hideDialog();
                    showToast(ErrorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The empty view is hidden first so that a non-empty result clears an earlier empty state. The
     * adapter is created on the first reply only and reused after that.
     */
    private void initData2View(List<BookingBean.ItemsBean> Items) {
        yrcvReservationQueryList.setLoadingEmptyViewGone();
        if (inquiriesCommonListAdapter == null) {
            inquiriesCommonListAdapter = new InquiriesCommonListAdapter();
            yrcvReservationQueryList.setAdapter(inquiriesCommonListAdapter);
            inquiriesCommonListAdapter.setOnItemClickListener(this);
        }
        if (pageIndex == 1) {
            inquiriesCommonListAdapter.setData(Items);
            // Shown only on page 1. An empty later page just appends nothing.
            if (ListUtils.isEmpty(Items))
                yrcvReservationQueryList.showLoadingEmptyView();
        } else {
            inquiriesCommonListAdapter.addData(Items);
        }
    }

    /**
     * Receives clicks from the five bound views and dispatches them by id. Cases without an id
     * here fall to default and do nothing.
     */
    @OnClick({R.id.tv_toolbar_left, R.id.tv_toolbar_right, R.id.rl_reservation_query_screen_sale, R.id.rl_reservation_query_screen_state, R.id.rl_reservation_query_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_toolbar_right:
                Bundle bundle = new Bundle();
                // The search screen receives this placeholder text, which asks for name, record
                // number or phone number, under the key hint.
                bundle.putString("hint", "姓名/病历号/手机号");
                toActivity(SearchReservationQueryListActivity.class, bundle);
                break;
            case R.id.rl_reservation_query_screen_sale://销售人员
                screenSale();
                break;
            case R.id.rl_reservation_query_screen_state://预定状态
                screenState();
                break;
            case R.id.rl_reservation_query_screen://所有筛选
                initAllScreen();
                break;
            default:
                break;
        }
    }

    //销售筛选
    private void screenSale() {
        // Created once so the popup keeps its own selection state between openings.
        if (mPatientPreparationMainScreenSalePopuwindow == null) {
            mPatientPreparationMainScreenSalePopuwindow = new PatientPreparationMainScreenSalePopuwindow(this, new Bundle());
            mPatientPreparationMainScreenSalePopuwindow.setOnItemClickListener(this);
        }
        // Showing and highlighting happen only when the popup is closed, so a click while it is
        // open changes nothing visible.
        if (!mPatientPreparationMainScreenSalePopuwindow.isShowing()) {
            mPatientPreparationMainScreenSalePopuwindow.showAsDropDown(tReservationQueryScreenLine);
            tvReservationQueryScreenSale.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvReservationQueryScreenSaleRightIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvReservationQueryScreenSaleRightIcon.setText(R.string.qz_85);
        }
        // The dismiss listener is set again on every click. It restores the grey colours and
        // closed icon, and labels the filter with the chosen worker's name, or the all-sales text
        // when nothing with an Id is chosen.
        mPatientPreparationMainScreenSalePopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listBean != null && !TextUtils.isEmpty(listBean.Id)) {
                    tvReservationQueryScreenSale.setText(listBean.WorkerName);
                } else {
                    tvReservationQueryScreenSale.setText("全部销售");
                }
                tvReservationQueryScreenSale.setTextColor(getResources().getColor(R.color.c_666666));
                tvReservationQueryScreenSaleRightIcon.setTextColor(getResources().getColor(R.color.c_666666));
                tvReservationQueryScreenSaleRightIcon.setText(R.string.qz_65f);
            }
        });
    }

    private SaleBean listBean;
    private PatientPreparationMainScreenSalePopuwindow mPatientPreparationMainScreenSalePopuwindow;

    @Override
    public void OnItemClick(SaleBean listBean) {
        this.listBean = listBean;
        refreshData();
    }


    //状态
    private PatientPreparationMainScreenStatePopuwindow mPatientPreparationMainScreenStatePopuwindow;

    private void screenState() {
        if (mPatientPreparationMainScreenStatePopuwindow == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("Type", 2);
            // This popup gets a Bundle with Type 2, while the all-filter popup below gets Type 1.
            mPatientPreparationMainScreenStatePopuwindow = new PatientPreparationMainScreenStatePopuwindow(this, bundle);
            mPatientPreparationMainScreenStatePopuwindow.setOnItemClickListener(this);
        }
        if (!mPatientPreparationMainScreenStatePopuwindow.isShowing()) {
            mPatientPreparationMainScreenStatePopuwindow.showAsDropDown(tReservationQueryScreenLine);
            tvReservationQueryScreenState.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvReservationQueryScreenStateRightIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvReservationQueryScreenStateRightIcon.setText(R.string.qz_85);
        }
        mPatientPreparationMainScreenStatePopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (screenStateBean != null && !TextUtils.isEmpty(screenStateBean.Code)) {
                    tvReservationQueryScreenState.setText(screenStateBean.Name);
                } else {
                    tvReservationQueryScreenState.setText("全部状态");
                }
                tvReservationQueryScreenState.setTextColor(getResources().getColor(R.color.c_666666));
                tvReservationQueryScreenStateRightIcon.setTextColor(getResources().getColor(R.color.c_666666));
                tvReservationQueryScreenStateRightIcon.setText(R.string.qz_65f);
            }
        });
    }

    private ScreenStateBean screenStateBean;

    @Override
    public void OnItemClick(ScreenStateBean screenStateBean) {
        this.screenStateBean = screenStateBean;
        refreshData();
    }

    private ReservationQueryScreenPopuwindow reservationQueryPopuwindow;
    /**
     * Doctors picked in the all-filter popup, kept so they can be shown as checked when it opens
     * again. Only the first entry's WorkerId is ever sent.
     */
    private List<AllDoctorBean.ListBean> userPayModeBeenlist;

    private void initAllScreen() {
        if (reservationQueryPopuwindow == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("Type", 1);
            reservationQueryPopuwindow = new ReservationQueryScreenPopuwindow(ReservationQueryActivity.this, bundle);
        }
        // The listener is replaced on each open. On OK, WorkerId is cleared and then set from the
        // first doctor, so picking two doctors filters by the first only. No doctors gives an
        // empty doctorID.
        reservationQueryPopuwindow.setOnOkClickListener(new ReservationQueryScreenPopuwindow.OnOkClickListener() {
            @Override
            public void onOkClick(List<AllDoctorBean.ListBean> userPayModeBeensss,String starttimes, String endtime) {
                userPayModeBeenlist = userPayModeBeensss;
                WorkerId = "";
                if (!ListUtils.isEmpty(userPayModeBeenlist)) {
                    WorkerId = userPayModeBeenlist.get(0).WorkerId;
                }
                startTime = starttimes;
                endTime = endtime;
                refreshData();
                LogUtil.i("--ID-" + WorkerId + "---" + startTime + "---" + endTime);
            }
        });
        // Restores the previous doctor selection in the reused popup before it is shown.
        reservationQueryPopuwindow.setCheckedData(userPayModeBeenlist);
        reservationQueryPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On dismiss the label stays purple while any of the doctor, start or end filters
                // is set, and goes grey only when all three are empty. The icon returns to the
                // closed glyph in both cases.
                if (ListUtils.isEmpty(userPayModeBeenlist)
                        && TextUtils.isEmpty(startTime)
                        && TextUtils.isEmpty(endTime)
                        ) {
                    tvReservationQueryScreen.setTextColor(getResources().getColor(R.color.c_666666));
                    tvReservationQueryScreenRightIcon.setTextColor(getResources().getColor(R.color.c_666666));
                    tvReservationQueryScreenRightIcon.setText(R.string.qz_65f);
                } else {
                    tvReservationQueryScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvReservationQueryScreenRightIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvReservationQueryScreenRightIcon.setText(R.string.qz_65f);
                }
            }
        });
        // setTime runs before showing so the popup opens with the range currently in use.
        if (!reservationQueryPopuwindow.isShowing()) {
            reservationQueryPopuwindow.setTime(startTime,endTime);
            // Anchored under this filter's own row, while the sales and status popups are anchored
            // under the divider view.
            reservationQueryPopuwindow.showAsDropDown(rlReservationQueryScreen);
            tvReservationQueryScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvReservationQueryScreenRightIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvReservationQueryScreenRightIcon.setText(R.string.qz_85);
        }
    }

    /**
     * Filled by view binding after setContentView and nulled on unbind, so these fields must not
     * be used before binding or after unbind.
     */
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_reservation_query_screen_sale)
    TextView tvReservationQueryScreenSale;
    @BindView(R.id.tv_reservation_query_screen_sale_right_icon)
    TextView tvReservationQueryScreenSaleRightIcon;
    @BindView(R.id.tv_reservation_query_screen_state)
    TextView tvReservationQueryScreenState;
    @BindView(R.id.tv_reservation_query_screen_state_right_icon)
    TextView tvReservationQueryScreenStateRightIcon;
    @BindView(R.id.rl_reservation_query_screen_state)
    RelativeLayout rlReservationQueryScreenState;
    @BindView(R.id.tv_reservation_query_screen)
    TextView tvReservationQueryScreen;
    @BindView(R.id.tv_reservation_query_screen_right_icon)
    TextView tvReservationQueryScreenRightIcon;
    @BindView(R.id.rl_reservation_query_screen)
    RelativeLayout rlReservationQueryScreen;
    @BindView(R.id.t_reservation_query_screen_line)
    View tReservationQueryScreenLine;
    @BindView(R.id.yrcv_reservation_query_list)
    YRecycleview yrcvReservationQueryList;
    private InquiriesCommonListAdapter inquiriesCommonListAdapter;

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getListData(false);
    }

    @Override
    public void onLoadMore() {
        // Advances the page before requesting. onError steps it back if the request fails.
        pageIndex++;
        getListData(false);
    }

    @Override
    public void onItemClick(BookingBean.ItemsBean itemsBean) {

    }
}
