/*
 * Shows a paged list of charge sheets fetched from the clinic's "/Bill/AllBillList" endpoint,
 * narrowed by doctor, status and date range picked from three drop-down popups. Resume,
 * pull-to-refresh and every filter change reset pageindex to 1 and call getDataList. getDataList
 * builds the query from the stored filter fields and the current page, and its success callback
 * passes the reply to initPickerData, which flattens the reply into the shared list and refreshes
 * the adapter. Load-more raises pageindex, and a failed request lowers it again, so the page
 * counter and the list contents stay in step.
 */
package com.quasaria.clinic.avtivity.paybalance.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.paybalance.adapter.SearchChargeSheetAdapter;
import com.quasaria.clinic.avtivity.paybalance.bean.SearchChargeSheetBean;
import com.quasaria.clinic.avtivity.paybalance.views.AllStatusPopuWindow;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click handler for the title bar and the filter bars, and receives the refresh and
 * load-more callbacks from the YRecycleview list.
 */
public class AllChargeSheetActivity extends BaseActivity implements View.OnClickListener, YRecycleview.RefreshAndLoadMoreListener {
    private TextView leftBtn;
    private TextView txTitle;
    private TextView rightBtn;
    private RelativeLayout rlAllChargeSheetScreenDoctor;
    private TextView tvAllChargeSheetScreenDoctor;
    private TextView tvAllChargeSheetScreenDoctorIcon;
    private RelativeLayout rlAllChargeSheetScreenType;
    private TextView tvAllChargeSheetScreenType;
    private TextView tvAllChargeSheetScreenTypeIcon;
    private RelativeLayout rlAllChargeSheetScreen;
    private TextView tvAllChargeSheetScreen;
    private TextView tvAllChargeSheetScreenIcon;
    private View vAllChargeSheetTag;
    private YRecycleview rrcAllChargeSheetList;
    /**
     * The 1-based page to request; getDataList reads it and initPickerData uses it to choose
     * between replacing the list (page 1) and appending to it.
     */
    private int pageindex = 1;
    private int pagesize = 20;
    /**
     * Rows from all loaded pages in display order; never reassigned, because the same instance is
     * given to the adapter once and later changes are only signalled through notifyDataSetChanged.
     */
    private List<SearchChargeSheetBean.ItemsBeanX.ItemsBean> list = new ArrayList<>();
    private SearchChargeSheetAdapter searchChargeSheetAdapter;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_all_charge_sheet;
    }

    @Override
    public void initView() {
        leftBtn = (TextView) findViewById(R.id.left_btn);
        txTitle = (TextView) findViewById(R.id.tx_title);
        rightBtn = (TextView) findViewById(R.id.right_btn);
        rlAllChargeSheetScreenDoctor = (RelativeLayout) findViewById(R.id.rl_all_charge_sheet_screen_doctor);
        tvAllChargeSheetScreenDoctor = (TextView) findViewById(R.id.tv_all_charge_sheet_screen_doctor);
        tvAllChargeSheetScreenDoctorIcon = (TextView) findViewById(R.id.tv_all_charge_sheet_screen_doctor_icon);
        rlAllChargeSheetScreenType = (RelativeLayout) findViewById(R.id.rl_all_charge_sheet_screen_type);
        tvAllChargeSheetScreenType = (TextView) findViewById(R.id.tv_all_charge_sheet_screen_type);
        tvAllChargeSheetScreenTypeIcon = (TextView) findViewById(R.id.tv_all_charge_sheet_screen_type_icon);
        rlAllChargeSheetScreen = (RelativeLayout) findViewById(R.id.rl_all_charge_sheet_screen);
        tvAllChargeSheetScreen = (TextView) findViewById(R.id.tv_all_charge_sheet_screen);
        tvAllChargeSheetScreenIcon = (TextView) findViewById(R.id.tv_all_charge_sheet_screen_icon);
        vAllChargeSheetTag = findViewById(R.id.v_all_charge_sheet_tag);
        rrcAllChargeSheetList = (YRecycleview) findViewById(R.id.rrc_all_charge_sheet_list);
        // Setting the icon font on these views makes glyph text from string resources such as
        // qz_11, qz_85 and qz_65f render as icons.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("全部收费单");
        rightBtn.setText(R.string.qz_11);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvAllChargeSheetScreenDoctorIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAllChargeSheetScreenTypeIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAllChargeSheetScreenIcon.setTypeface(QieZiApplication.ICON_FONT);
        rrcAllChargeSheetList.setLayoutManager(new LinearLayoutManager(this));
        // This activity receives the list's pull-to-refresh and load-more events through onRefresh
        // and onLoadMore.
        rrcAllChargeSheetList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData is empty, so the first load happens here; it runs again on each return to this
        // screen and always rebuilds the list from page 1.
        pageindex = 1;
        getDataList();
    }

    private AllMyDoctorPopuWindow allMyDoctorPopuWindow;
    private AllStatusPopuWindow allStatusPopuWindow;
    private ScreenAllChargeSheetPopuWindow screenAllChargeSheetPopuWindow;
    /**
     * Start and end of the date filter, set together only by the date popup's OK callback and null
     * until then.
     */
    private String starttime;
    private String entime;

    public void getDataList() {
        // initPostParams from the base class runs first to prepare mObjectMap, and the page, size
        // and filter entries are then put into it on every call.
        initPostParams();
        mObjectMap.put("PageIndex", pageindex);
        // Records the page this request asked for, so the success callback can tell whether
        // pageindex moved while the request was in flight.
        final int requestPage = pageindex;
        mObjectMap.put("PageSize", pagesize);
        // No selected status and a status entry whose WorkerCode is "-1" both send an empty
        // Status.
        if (listBeansalltype != null) {
            if (!listBeansalltype.WorkerCode.equals("-1")) {
                mObjectMap.put("Status", listBeansalltype.WorkerCode);
            } else {
                mObjectMap.put("Status", "");
            }
        } else {
            mObjectMap.put("Status", "");
        }
        // KeyWords and accountIDArray are always sent empty from this screen.
        mObjectMap.put("KeyWords", "");
        mObjectMap.put("accountIDArray", "");
        // The doctor filter is chosen by display name rather than code: the "全部医生" entry sends an
        // empty DoctorCode, and any other entry sends its WorkerCode.
        if (listBeans != null) {
            if (listBeans.WorkerName.equals("全部医生")) {
                mObjectMap.put("DoctorCode", "");
            } else {
                mObjectMap.put("DoctorCode", listBeans.WorkerCode);
            }
        } else {
            mObjectMap.put("DoctorCode", "");
        }
        // A missing or empty date is sent as the four-letter text "null", not as an empty value.
        if (!TextUtils.isEmpty(starttime)) {
            mObjectMap.put("StartTime", starttime);
        } else {
            mObjectMap.put("StartTime", "null");
        }
        if (!TextUtils.isEmpty(entime)) {
            mObjectMap.put("EndTime", entime);
        } else {
            mObjectMap.put("EndTime", "null");
        }
        String url = ConstantApiUrl.HOST_CLINIC
                + "/Bill/AllBillList";
        HttpHelper.doGet(AllChargeSheetActivity.this, 13, url, mObjectMap, SearchChargeSheetBean.class, new HttpCallBack<SearchChargeSheetBean>() {
            @Override
            public void onSuccess(int requestCode, String json, SearchChargeSheetBean searchChargeSheetBean) {
                // A stale reply is dropped. For example, load-more sends page 2, the user then
                // pulls to refresh so pageindex becomes 1, and when the page-2 reply arrives 2 !=
                // 1, so it is ignored instead of being merged into the fresh list.
                if (requestPage != pageindex) {
                    return;
                }
                // Any exception while applying the reply is only printed to the log and never
                // shown to the user.
                try {
                    initPickerData(searchChargeSheetBean);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
                // Undoes the increment from onLoadMore. If page 3 fails, pageindex goes back to 2,
                // so the next load-more asks for page 3 again. Page 1 is never lowered below 1.
                if (pageindex > 1) {
                    pageindex--;
                }
                rrcAllChargeSheetList.reSetStatus();
            }
        });
    }

    /**
     * Page 1 clears the list first, and later pages append. The reply holds groups, each with its
     * own Items, and these are flattened in order. For example, groups of 3 and 2 rows on page 1
     * give 5 rows. Groups with a null or empty inner list are skipped.
     */
    private void initPickerData(SearchChargeSheetBean searchChargeSheetBean) {
        if (pageindex == 1) {
            list.clear();
        }
        if (searchChargeSheetBean != null && !ListUtils.isEmpty(searchChargeSheetBean.Items)) {
            for (SearchChargeSheetBean.ItemsBeanX itemsBeanX : searchChargeSheetBean.Items) {
                if (!ListUtils.isEmpty(itemsBeanX.Items)) {
                    list.addAll(itemsBeanX.Items);
                }
            }
        }
        // The adapter is created on the first reply only. Its item click opens
        // ChargingOrderDetailsActivity and passes the row's ID and billStatus in a Bundle.
        if (searchChargeSheetAdapter == null) {
            searchChargeSheetAdapter = new SearchChargeSheetAdapter(list, AllChargeSheetActivity.this);
            rrcAllChargeSheetList.setAdapter(searchChargeSheetAdapter);
            searchChargeSheetAdapter.setOnItemClickListener(new SearchChargeSheetAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String ID, int billStatus) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("billStatus", billStatus);
                    bundle.putString("ID", ID);
                    toActivity(ChargingOrderDetailsActivity.class, bundle);
                }
            });
        }
        // The empty view is hidden on every reply and shown again only when page 1 has no outer
        // groups. The check looks only at the outer list, not at whether the groups contain rows.
        rrcAllChargeSheetList.setLoadingEmptyViewGone();
        if (pageindex == 1 && (searchChargeSheetBean == null || ListUtils.isEmpty(searchChargeSheetBean.Items))) {
            rrcAllChargeSheetList.showLoadingEmptyView();
        }
        // Runs after every reply, including later pages that add nothing.
        searchChargeSheetAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        rlAllChargeSheetScreenDoctor.setOnClickListener(this);
        rlAllChargeSheetScreenType.setOnClickListener(this);
        rlAllChargeSheetScreen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back and search are on the title bar, and the three filter bars each open their own
        // popup below the vAllChargeSheetTag view.
        switch (v.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                toActivity(SearchChargeSheetActivity.class);
                break;
            case R.id.rl_all_charge_sheet_screen:
                initScreenPopuwindow();
                break;
            case R.id.rl_all_charge_sheet_screen_doctor:
                initAllDoctorPopuwindow();
                break;
            case R.id.rl_all_charge_sheet_screen_type:
                initAllTStatusPopuwindow();
                break;
        }
    }

    /**
     * The popup is built once and reused. Both listeners are set again on each open and replace
     * the earlier ones. Picking an entry stores it in listBeansalltype, shows its name, and
     * reloads from page 1.
     */
    private void initAllTStatusPopuwindow() {
        if (allStatusPopuWindow == null) {
            allStatusPopuWindow = new AllStatusPopuWindow(this);
        }
        allStatusPopuWindow.setOnItemClickListener(new AllStatusPopuWindow.OnItemClickListener() {
            @Override
            public void OnItemClick(AllDoctorBean.ListBean listBean) {
                tvAllChargeSheetScreenType.setText(listBean.WorkerName);
                listBeansalltype = listBean;
                pageindex = 1;
                getDataList();
            }
        });
        allStatusPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On close, the label stays highlighted only while a real status, one whose code
                // is not "-1", is selected, and the icon returns to qz_65f.
                if (listBeansalltype != null && !listBeansalltype.WorkerCode.equals("-1")) {
                    tvAllChargeSheetScreenType.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvAllChargeSheetScreenTypeIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
                } else {
                    tvAllChargeSheetScreenType.setTextColor(getResources().getColor(R.color.c_666666));
                    tvAllChargeSheetScreenTypeIcon.setTextColor(getResources().getColor(R.color.c_666666));
                }
                tvAllChargeSheetScreenTypeIcon.setText(R.string.qz_65f);
            }
        });
        // The isShowing check keeps a second tap from showing the popup again. While it is open,
        // the label is highlighted and the icon shows qz_85.
        if (!allStatusPopuWindow.isShowing()) {
            allStatusPopuWindow.showAsDropDown(vAllChargeSheetTag);
            tvAllChargeSheetScreenType.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllChargeSheetScreenTypeIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllChargeSheetScreenTypeIcon.setText(R.string.qz_85);
        }
    }

    /**
     * The selected status entry, reusing the doctor list bean type. It is null until the first
     * pick, which getDataList treats as no status.
     */
    private AllDoctorBean.ListBean listBeansalltype;

    /**
     * Follows the same pattern as the status popup. The chosen name goes through
     * StringUtils.formatName with 5 before it is shown, and the entry is stored in listBeans
     * before the reload from page 1.
     */
    private void initAllDoctorPopuwindow() {
        if (allMyDoctorPopuWindow == null) {
            allMyDoctorPopuWindow = new AllMyDoctorPopuWindow(AllChargeSheetActivity.this, false);
        }
        allMyDoctorPopuWindow.setOnItemClickListener(new AllMyDoctorPopuWindow.OnItemClickListener() {
            @Override
            public void OnItemClick(AllDoctorBean.ListBean pickerListBean) {
                tvAllChargeSheetScreenDoctor.setText(StringUtils.formatName(pickerListBean.WorkerName, 5));
                listBeans = pickerListBean;
                pageindex = 1;
                getDataList();
            }
        });
        allMyDoctorPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The highlight is kept for any selected doctor except the "全部医生" entry, matching
                // how getDataList decides whether to send a DoctorCode.
                if (listBeans != null && !listBeans.WorkerName.equals("全部医生")) {
                    tvAllChargeSheetScreenDoctor.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvAllChargeSheetScreenDoctorIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
                } else {
                    tvAllChargeSheetScreenDoctor.setTextColor(getResources().getColor(R.color.c_666666));
                    tvAllChargeSheetScreenDoctorIcon.setTextColor(getResources().getColor(R.color.c_666666));
                }
                tvAllChargeSheetScreenDoctorIcon.setText(R.string.qz_65f);
            }
        });
        if (!allMyDoctorPopuWindow.isShowing()) {
            allMyDoctorPopuWindow.showAsDropDown(vAllChargeSheetTag);
            tvAllChargeSheetScreenDoctor.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllChargeSheetScreenDoctorIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllChargeSheetScreenDoctorIcon.setText(R.string.qz_85);
        }
    }

    /**
     * The selected doctor entry. It is null until the first pick, which sends an empty DoctorCode.
     */
    private AllDoctorBean.ListBean listBeans;

    /**
     * OK stores both dates from the popup and reloads from page 1. The dates are kept in fields so
     * later page loads and refreshes still apply them.
     */
    private void initScreenPopuwindow() {
        if (screenAllChargeSheetPopuWindow == null) {
            screenAllChargeSheetPopuWindow = new ScreenAllChargeSheetPopuWindow(this);
        }
        screenAllChargeSheetPopuWindow.setOnOkClickListener(new ScreenAllChargeSheetPopuWindow.OnOkClickListener() {
            @Override
            public void onOkClick(String starttimes, String endtime) {
                starttime = starttimes;
                entime = endtime;
                pageindex = 1;
                getDataList();
            }
        });
        screenAllChargeSheetPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The date label stays highlighted only when both dates are non-empty. The icon is
                // set back to qz_65f in either case.
                if (!TextUtils.isEmpty(starttime) && !TextUtils.isEmpty(entime)) {
                    tvAllChargeSheetScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvAllChargeSheetScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvAllChargeSheetScreenIcon.setText(R.string.qz_65f);
                } else {
                    tvAllChargeSheetScreenIcon.setTextColor(getResources().getColor(R.color.c_666666));
                    tvAllChargeSheetScreen.setTextColor(getResources().getColor(R.color.c_666666));
                    tvAllChargeSheetScreenIcon.setText(R.string.qz_65f);
                }
            }
        });
        // Unlike the other two popups, this branch sets the icon before the colours, but the end
        // state while open is the same: highlighted, with qz_85.
        if (!screenAllChargeSheetPopuWindow.isShowing()) {
            screenAllChargeSheetPopuWindow.showAsDropDown(vAllChargeSheetTag);
            tvAllChargeSheetScreenIcon.setText(R.string.qz_85);
            tvAllChargeSheetScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllChargeSheetScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
        }
    }

    private boolean isCheckedScreen = false;

    @Override
    public void onRefresh() {
        // A pull-to-refresh drops any later pages and reloads from page 1. A later-page reply
        // still in flight is then discarded by the requestPage check.
        pageindex = 1;
        getDataList();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. onError lowers it again, so a failed load can be
        // retried by scrolling.
        pageindex++;
        getDataList();
    }
}
