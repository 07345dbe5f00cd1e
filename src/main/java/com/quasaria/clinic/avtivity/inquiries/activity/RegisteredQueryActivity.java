/*
 * Lists registration records page by page and lets the user narrow them by salesperson, status,
 * doctor and date range. Each filter change, pull-to-refresh and the first load reset to page 1
 * and call getListData. getListData rewrites the shared mObjectMap from the current filter fields
 * and sends one GET, and its callback passes the rows to initData2View, which replaces or appends
 * them depending on pageIndex. The three popups are created on first use and reused. Their item or
 * OK callbacks write the filter fields that the next request reads. pageIndex is the cursor shared
 * by load-more, refresh and the network callbacks.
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

//挂号查询
public class RegisteredQueryActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener, PatientPreparationMainScreenSalePopuwindow.OnItemClickListener, PatientPreparationMainScreenStatePopuwindow.OnItemClickListener, InquiriesCommonListAdapter.OnItemClickListener {

    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.yrcv_reservation_query_list)
    YRecycleview yrcvReservationQueryList;
    @BindView(R.id.tv_reservation_query_screen)
    TextView tvReservationQueryScreen;
    @BindView(R.id.tv_reservation_query_screen_right_icon)
    TextView tvReservationQueryScreenRightIcon;
    @BindView(R.id.rl_reservation_query_screen)
    RelativeLayout rlReservationQueryScreen;
    @BindView(R.id.tv_reservation_query_screen_sale)
    TextView tvReservationQueryScreenSale;
    @BindView(R.id.tv_reservation_query_screen_sale_right_icon)
    TextView tvReservationQueryScreenSaleRightIcon;
    @BindView(R.id.rl_reservation_query_screen_sale)
    RelativeLayout rlReservationQueryScreenSale;
    @BindView(R.id.tv_reservation_query_screen_state)
    TextView tvReservationQueryScreenState;
    @BindView(R.id.tv_reservation_query_screen_state_right_icon)
    TextView tvReservationQueryScreenStateRightIcon;
    @BindView(R.id.rl_reservation_query_screen_state)
    RelativeLayout rlReservationQueryScreenState;
    @BindView(R.id.t_reservation_query_screen_line)
    View tReservationQueryScreenLine;


    /**
     * Created on the first successful response in initData2View, so it stays null until data
     * arrives.
     */
    private InquiriesCommonListAdapter inquiriesCommonListAdapter;
    //    页码
    private int pageIndex = 1;

    private PatientPreparationMainScreenSalePopuwindow mPatientPreparationMainScreenSalePopuwindow;
    /**
     * Salesperson picked in the sale popup. When it is null or has an empty Id, salesPersonID is
     * sent as an empty string.
     */
    private SaleBean listBean;
    /**
     * Status picked in the state popup. When it is null or has an empty Code, status is sent as an
     * empty string.
     */
    private ScreenStateBean screenStateBean;
    private PatientPreparationMainScreenStatePopuwindow mPatientPreparationMainScreenStatePopuwindow;
    private ReservationQueryScreenPopuwindow reservationQueryPopuwindow;

    /**
     * Date range from the filter popup. Both values are sent as they are, even when empty, and a
     * non-empty value keeps the filter header highlighted after the popup closes.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Doctor id taken from the first entry of the doctor list confirmed in the filter popup, or
     * empty when that list is empty.
     */
    private String WorkerId;
    /**
     * Doctors last confirmed in the filter popup, passed back to it through setCheckedData each
     * time it opens.
     */
    private List<AllDoctorBean.ListBean> userPayModeBeenlist;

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
        tvToolbarTitle.setText("挂号查询");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarRight.setText(getResources().getText(R.string.qz_11));
        tvReservationQueryScreenSaleRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvReservationQueryScreenStateRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvReservationQueryScreenRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        // The list is laid out vertically, and this activity receives its pull-to-refresh and
        // load-more events.
        yrcvReservationQueryList.setLayoutManager(new LinearLayoutManager(this));
        yrcvReservationQueryList.setRefreshAndLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        // First load: shows the loading dialog and fetches page 1.
        showDialog();
        refreshData();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Filter changes and the first load all come through here, so the list restarts at page 1
        // with the loading dialog shown.
        pageIndex = 1;
        getListData(true);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Builds the query from the current filter fields and requests pageIndex. isShowLoading is
     * true when called from refreshData and false for list-driven refresh and load-more.
     */
    private void getListData(final boolean isShowLoading) {
        if (isShowLoading) {
            //设置显示框
            showDialog();
        }
        // Every key is written on each call, empty when its filter is unset, so an older value
        // left in the shared map is always overwritten.
        initPostParams();
        String url = ConstantApiUrl.BOOKING_GET_LIST;
        //参数先写死
        mObjectMap.put("pageIndex", pageIndex);
        // Captures the page this request asks for, so the reply can be dropped once pageIndex has
        // moved on. For example, load-more sends page 2 and a refresh then sets pageIndex to 1;
        // when the page-2 reply arrives, 2 != 1, so it is ignored and the dialog is left to the
        // newer request.
        final int requestPage = pageIndex;
        // Twenty rows per page, sent as a string, while pageIndex is sent as an int.
        mObjectMap.put("pageSize", "20");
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
        mObjectMap.put("tableType", 2);
        mObjectMap.put("beginTime", startTime);
        mObjectMap.put("endTime", endTime);

        if (TextUtils.isEmpty(WorkerId)) {
            mObjectMap.put("doctorID", "");
        } else {
            mObjectMap.put("doctorID", WorkerId);
        }
        mObjectMap.put("keyword", "");

        // The reply is parsed into BookingBean, and its Items list is what gets rendered. Request
        // code 123 is passed to the callbacks, which do not read it.
        HttpHelper.doGetNoDialog(this, 123, url, mObjectMap, BookingBean.class, new HttpCallBack<BookingBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BookingBean bookingBean) {
                // Exceptions during rendering are caught and printed, so a bad reply does not
                // crash the screen.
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
                    // A failed load-more rolls the page back, so the next load-more asks for the
                    // same page again. For example, a request for page 3 fails, pageIndex returns
                    // to 2, and the next onLoadMore requests 3 again. Page 1 is never decremented.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    // On every failure the list status is reset and the dialog hidden, then the
                    // server's message is shown as a toast.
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
     * Renders one page. Page 1 replaces the adapter contents and shows the empty view when the
     * list is empty; later pages are appended. It reads pageIndex rather than the requested page,
     * and the stale check in onSuccess keeps the two equal.
     */
    private void initData2View(List<BookingBean.ItemsBean> items) {
        yrcvReservationQueryList.setLoadingEmptyViewGone();
        // The adapter is created and attached once, with this activity as its item listener.
        if (inquiriesCommonListAdapter == null) {
            inquiriesCommonListAdapter = new InquiriesCommonListAdapter();
            yrcvReservationQueryList.setAdapter(inquiriesCommonListAdapter);
            inquiriesCommonListAdapter.setOnItemClickListener(this);
        }
        if (pageIndex == 1) {
            inquiriesCommonListAdapter.setData(items);
            if (ListUtils.isEmpty(items)) yrcvReservationQueryList.showLoadingEmptyView();
        } else {
            inquiriesCommonListAdapter.addData(items);
        }
    }

    @OnClick({R.id.tv_toolbar_left, R.id.tv_toolbar_right, R.id.rl_reservation_query_screen, R.id.rl_reservation_query_screen_sale, R.id.rl_reservation_query_screen_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left:
                this.onBackPressed();
                break;
            case R.id.tv_toolbar_right://搜索
                // Search opens a separate screen with a hint naming name, record number or phone.
                // The filters chosen here are not passed to it.
                Bundle bundle = new Bundle();
                bundle.putString("hint", "姓名/病历号/手机号");
                toActivity(SearchRegisteredQueryListActivity.class, bundle);
                break;
            case R.id.rl_reservation_query_screen://筛选
                initAllScreen();
                break;
            case R.id.rl_reservation_query_screen_sale://销售
                screenSale();
                break;
            case R.id.rl_reservation_query_screen_state://状态
                screenState();
                break;
            default:
        }
    }

    /**
     * Opens the salesperson popup below the divider line, creating it once and reusing it
     * afterwards. While it is open, its label and arrow use c_605bf5 and the arrow text switches
     * to qz_85.
     */
    private void screenSale() {
        if (mPatientPreparationMainScreenSalePopuwindow == null) {
            mPatientPreparationMainScreenSalePopuwindow = new PatientPreparationMainScreenSalePopuwindow(this, new Bundle());
            mPatientPreparationMainScreenSalePopuwindow.setOnItemClickListener(this);
        }
        if (!mPatientPreparationMainScreenSalePopuwindow.isShowing()) {
            mPatientPreparationMainScreenSalePopuwindow.showAsDropDown(tReservationQueryScreenLine);
            tvReservationQueryScreenSale.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvReservationQueryScreenSaleRightIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvReservationQueryScreenSaleRightIcon.setText(R.string.qz_85);
        }
        // The dismiss listener is set again on every call. On close, the label shows the chosen
        // WorkerName, or the all-salespeople text when nothing with an Id is chosen, and colours
        // and arrow return to c_666666 and qz_65f.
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

    /**
     * Same pattern as screenSale for the status popup, built once with Type 3 in its bundle. On
     * close, the label shows the chosen Name or the all-states text.
     */
    private void screenState() {
        if (mPatientPreparationMainScreenStatePopuwindow == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("Type", 3);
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

    /**
     * Opens the combined doctor and date filter below its own header row, creating it once with
     * Type 2 in its bundle.
     */
    private void initAllScreen() {
        if (reservationQueryPopuwindow == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("Type", 2);
            reservationQueryPopuwindow = new ReservationQueryScreenPopuwindow(this, bundle);
        }
        // OK replaces the doctor list and both dates, then reloads page 1. Only the first chosen
        // doctor becomes WorkerId: picking two doctors sends the first one's WorkerId, and an
        // empty or null list sends an empty doctorID.
        reservationQueryPopuwindow.setOnOkClickListener(new ReservationQueryScreenPopuwindow.OnOkClickListener() {

            @Override
            public void onOkClick(List<AllDoctorBean.ListBean> userPayModeBeensss, String starttimes, String endtime) {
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
        // The previous doctor selection is passed back before every show. setTime is only called
        // with the current dates when the popup is not already open.
        reservationQueryPopuwindow.setCheckedData(userPayModeBeenlist);
        reservationQueryPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // After closing, the header stays highlighted when any doctor or either date is
                // set, otherwise it returns to grey. Both branches set the same arrow text; only
                // the colour differs.
                if (!ListUtils.isEmpty(userPayModeBeenlist) || (!TextUtils.isEmpty(startTime) || !TextUtils.isEmpty(endTime))) {
                    tvReservationQueryScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvReservationQueryScreenRightIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvReservationQueryScreenRightIcon.setText(R.string.qz_65f);
                } else {
                    tvReservationQueryScreen.setTextColor(getResources().getColor(R.color.c_666666));
                    tvReservationQueryScreenRightIcon.setTextColor(getResources().getColor(R.color.c_666666));
                    tvReservationQueryScreenRightIcon.setText(R.string.qz_65f);
                }
            }
        });
        if (!reservationQueryPopuwindow.isShowing()) {
            reservationQueryPopuwindow.setTime(startTime, endTime);
            reservationQueryPopuwindow.showAsDropDown(rlReservationQueryScreen);
            tvReservationQueryScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvReservationQueryScreenRightIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvReservationQueryScreenRightIcon.setText(R.string.qz_85);
        }
    }

    /**
     * Pull-to-refresh restarts at page 1 without the loading dialog.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        getListData(false);
    }

    /**
     * Advances the page before fetching, and onError steps it back if the request fails.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        getListData(false);
    }

    /**
     * The two OnItemClick overloads are told apart by parameter type. Each stores its filter and
     * reloads page 1 with the dialog.
     */
    @Override
    public void OnItemClick(SaleBean listBean) {
        this.listBean = listBean;
        refreshData();
    }

    @Override
    public void OnItemClick(ScreenStateBean screenStateBean) {
        this.screenStateBean = screenStateBean;
        refreshData();
    }

    @Override
    public void onItemClick(BookingBean.ItemsBean itemsBean) {
    }
}
