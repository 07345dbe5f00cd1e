/*
 * Shows a paged list of income and expense records for a chosen period and lets the user step
 * through or switch that period. The period mode lives in the static DATE_SELECT. The arrow
 * listeners rebuild the year, month and day strings from the header text, and byDay, byMonth,
 * byYear or the range-picker result turn them into beginTime and endTime. Each path then resets
 * PageIndex to 1, rebuilds the request map through initHashMap and calls getComeData, whose
 * callback passes the result to setComeData to replace or extend the adapter's list. Load-more
 * raises PageIndex and goes through the same map and request path.
 */
package com.quasaria.clinic.avtivity.income.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.CheckedStartTimeAndEndTimeActivity;
import com.quasaria.clinic.avtivity.income.activity.ExpensesDetailsActivity;
import com.quasaria.clinic.avtivity.income.adapter.NewIncomeExpensesAdapter;
import com.quasaria.clinic.avtivity.income.bean.IncomeExprensesBean;
import com.quasaria.clinic.avtivity.newstatistics.popupwindow.DateTimeSelectorPopupWindow;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Acts as the list's refresh and load-more listener, so pull-to-refresh and scrolling to the end
 * both end in getComeData with the current range.
 */
public class NewIncomeFragment extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener {
    private LinearLayout rlHead;
    private TextView txToLeft;
    private TextView txRangeTime;
    private TextView txToRight;
    private YRecycleview mRecycleView;

    /**
     * Mode codes stored in DATE_SELECT. RANGER marks a custom start and end range, in which both
     * arrows are hidden.
     */
    public static final int RANGER = 6;
    public static final int DAY = 7;
    public static final int MONTHS = 8;
    public static final int YEARS = 9;

    /**
     * Static, so every instance of this fragment shares one current mode, and the mode outlives
     * any single instance. initData resets it to MONTHS.
     */
    public static int DATE_SELECT = MONTHS;

    private DateTimeSelectorPopupWindow mSelectorPopupWindow;

    private NewIncomeExpensesAdapter comeAdapter;

    /**
     * Holds the mode in force before the latest popup choice, so a cancelled range pick can
     * restore it. It stays -1 until a choice is made.
     */
    private int lastType = -1;

    /**
     * The period's start, kept as separate strings taken from the header text or a picker result.
     * byDay, byMonth and byYear join them into beginTime.
     */
    private String year = "";
    private String month = "";
    private String mDay = "";

    /**
     * The period's end parts, set only from the range picker result.
     */
    private String endYear = "";
    private String endMonth = "";
    private String endDay = "";

    /**
     * Formats for the header text in month, year and day modes. The arrow handlers split that text
     * on "-", so the header must keep these shapes in those modes.
     */
    private SimpleDateFormat mMonthFormater = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat mYearFormater = new SimpleDateFormat("yyyy");
    private SimpleDateFormat mFormater = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mDataFormater = new SimpleDateFormat("dd");

    /**
     * The fragment is created with an empty arguments bundle and reads nothing from it.
     */
    public static NewIncomeFragment getInstance() {
        NewIncomeFragment mFragment = new NewIncomeFragment();
        Bundle bundle = new Bundle();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_come;
    }

    @Override
    public void initView() {
        rlHead = (LinearLayout) rootView.findViewById(R.id.rlHead);
        txToLeft = (TextView) rootView.findViewById(R.id.txToLeft);
        // Both arrows are drawn as glyphs from the application's icon font.
        txToLeft.setTypeface(QieZiApplication.ICON_FONT);
        txRangeTime = (TextView) rootView.findViewById(R.id.txRangeTime);
        txToRight = (TextView) rootView.findViewById(R.id.txToRight);
        txToRight.setTypeface(QieZiApplication.ICON_FONT);
        mRecycleView = (YRecycleview) rootView.findViewById(R.id.mRecycleView);
        // The popup is created once and reused for every tap on the header.
        mSelectorPopupWindow = new DateTimeSelectorPopupWindow(getContext());
        initRefresh();
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The header starts at the current month, matching the initial beginTime and endTime
        // below.
        txRangeTime.setText(mMonthFormater.format(new Date()));
        DATE_SELECT = MONTHS;
    }

    /**
     * The initial range is the whole current month: it starts on day 01 and ends on the day
     * returned by DateUtils.getMonthDays for that month. Field initializers run in declaration
     * order at construction, so this one depends on mMonthFormater being declared above it.
     */
    private String beginTime = mMonthFormater.format(System.currentTimeMillis()) + "-01";
    private String endTime = mMonthFormater.format(new Date()) + "-"
            + DateUtils.getMonthDays(mMonthFormater.format(new Date()));
    /**
     * Pages are numbered from 1. The page size is sent as a string.
     */
    private int PageIndex = 1;
    private String PageSize = "20";

    @Override
    protected void refreshData() {
        PageIndex = 1;
        initHashMap(PageIndex);
        getComeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the reload runs on every resume, the list refreshes each time the fragment
        // returns to the screen, including after the details screen closes.
        showLayoutStatus(0);
        refreshData();
    }

    @Override
    protected void initListener() {
        txToLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] split;
                // Steps one unit back in the current mode. RANGER matches no case, so the left
                // arrow does nothing in range mode.
                switch (DATE_SELECT) {
                    case DAY:
                        split = UIUtils.getText(txRangeTime).split("-");
                        year = split[0];
                        month = split[1];
                        mDay = split[2];
                        // Day 1 rolls back to the last day of the previous month. For example,
                        // "2024-03-01" gives month 3-1=2, padded to "02", and mDay becomes
                        // DateUtils.getMonthDays("2024-02"). January 1 rolls back to December of
                        // the previous year.
                        if (Integer.parseInt(split[2]) - 1 == 0) {
                            if (Integer.valueOf(split[1]) - 1 != 0) {
                                if (Integer.parseInt(split[1]) - 1 < 10) {
                                    month = "0" + (Integer.parseInt(split[1]) - 1);
                                } else {
                                    month = "" + (Integer.parseInt(split[1]) - 1);
                                }
                                mDay = "" + DateUtils.getMonthDays(year + "-" + month);
                            } else {
                                month = "12";
                                year = "" + (Integer.parseInt(split[0]) - 1);
                                mDay = "" + DateUtils.getMonthDays(year + "-" + month);
                            }
                        } else {
                            // Any other day just drops by one, for example "2024-03-15" becomes
                            // "2024-03-14".
                            mDay = "" + (Integer.valueOf(split[2]) - 1);
                        }
                        txRangeTime.setText(year + "-" + month + "-" + mDay);
                        byDay();
                        break;
                    case MONTHS:
                        split = UIUtils.getText(txRangeTime).split("-");
                        year = split[0];
                        month = split[1];
                        // Month 01 wraps to 12 of the previous year, for example "2024-01" becomes
                        // "2023-12". Other months are padded when they fall below 10, so "2024-10"
                        // becomes "2024-09".
                        if (Integer.parseInt(split[1]) - 1 == 0) {
                            month = "12";
                            year = "" + (Integer.parseInt(split[0]) - 1);
                        } else if (Integer.parseInt(split[1]) - 1 < 10) {
                            month = "0" + (Integer.parseInt(split[1]) - 1);
                        } else {
                            month = "" + (Integer.parseInt(split[1]) - 1);
                        }
                        LogUtil.e("时间", year + "==" + month);
                        txRangeTime.setText(year + "-" + month);
                        byMonth();
                        break;
                    case YEARS:
                        // In year mode the header holds only the year, so it parses directly as an
                        // int.
                        year = "" + (Integer.parseInt(UIUtils.getText(txRangeTime)) - 1);
                        txRangeTime.setText(year);
                        byYear();
                        break;
                }
            }
        });
        txToRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] split;
                switch (DATE_SELECT) {
                    case DAY:
                        split = UIUtils.getText(txRangeTime).split("-");
                        year = split[0];
                        month = split[1];
                        mDay = split[2];
                        // A forward step is taken only while the shown day is before today. Today
                        // is formatted and parsed back so its time of day is dropped before the
                        // comparison.
                        try {
                            Date date = mFormater.parse(UIUtils.getText(txRangeTime));
                            Date date1 = mFormater.parse(mFormater.format(new Date()));
                            if (date.before(date1)) {
                                // If the next day still fits in the month, the day is incremented.
                                // Otherwise it rolls to the 1st of the next month, with December
                                // wrapping to January of the next year, so "2024-12-31" becomes
                                // "2025-01-01".
                                if (Integer.valueOf(mDay) + 1 <= DateUtils.getMonthDays(year + "-" + month)) {
                                    mDay = "" + (Integer.valueOf(mDay) + 1);
                                } else {
                                    if (Integer.parseInt(split[1]) + 1 == 13) {
                                        month = "01";
                                        year = "" + (Integer.parseInt(split[0]) + 1);
                                    } else if (Integer.parseInt(split[1]) + 1 < 10) {
                                        month = "0" + (Integer.parseInt(split[1]) + 1);
                                    } else {
                                        month = "" + (Integer.parseInt(split[1]) + 1);
                                    }
                                    mDay = "01";
                                }
                            } else {
                                // On today or a later date, a toast is shown and the day stays
                                // unchanged.
                                showToast("选择的日期不能大于今天");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // This runs in every branch, including after a parse failure, so the
                        // header is rewritten and the data reloads even when the day did not move.
                        txRangeTime.setText(year + "-" + month + "-" + mDay);
                        byDay();
                        break;
                    case MONTHS:
                        split = UIUtils.getText(txRangeTime).split("-");
                        year = split[0];
                        month = split[1];
                        LogUtil.e("时间", year + "==" + month);
                        // Month 12 wraps to 01 of the next year, for example "2024-12" becomes
                        // "2025-01". Unlike day mode, the month is not checked against today.
                        if (Integer.parseInt(split[1]) + 1 == 13) {
                            month = "01";
                            year = "" + (Integer.parseInt(split[0]) + 1);
                        } else if (Integer.parseInt(split[1]) + 1 < 10) {
                            month = "0" + (Integer.parseInt(split[1]) + 1);
                        } else {
                            month = "" + (Integer.parseInt(split[1]) + 1);
                        }
                        txRangeTime.setText(year + "-" + month);
                        byMonth();
                        break;
                    case YEARS:
                        year = "" + (Integer.parseInt(UIUtils.getText(txRangeTime)) + 1);
                        txRangeTime.setText(year);
                        byYear();
                        break;
                }
            }
        });
        txRangeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow();
            }
        });
    }

    /**
     * Covers a whole year. For the current year or a later one, the end is today's month and day
     * in that year, so the current year runs from January 1 to today. Past years end on 12-31.
     */
    private void byYear() {
        beginTime = year + "-01-01";
        if (Integer.valueOf(year) >= Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())))
            endTime = year + "-" + new SimpleDateFormat("MM-dd").format(new Date());
        else
            endTime = year + "-12-31";
        PageIndex = 1;
        initHashMap(PageIndex);
        getComeData();
    }

    /**
     * Day mode queries a single date: begin and end are the same.
     */
    private void byDay() {
        beginTime = year + "-" + month + "-" + mDay;
        endTime = beginTime;
        PageIndex = 1;
        initHashMap(PageIndex);
        getComeData();
    }

    /**
     * Runs from day 01 to the day returned by DateUtils.getMonthDays for the month.
     */
    private void byMonth() {
        beginTime = year + "-" + month + "-01";
        endTime = year + "-" + month + "-" + DateUtils.getMonthDays(year + "-" + month);
        PageIndex = 1;
        initHashMap(PageIndex);
        getComeData();
    }

    /**
     * Uses request code 1212 with no dialog. The loading view appears only for page 1, so a
     * load-more keeps the existing rows visible.
     */
    private void getComeData() {
        if (PageIndex == 1)
            mRecycleView.showLoadingView();
        String Url = ConstantApiUrl.HOST_CLINIC + "/IncomeAndExpenses/GetList";
        HttpHelper.doGetNoDialog(getContext(), 1212,
                Url, mObjectHashMap, IncomeExprensesBean.class, new HttpCallBack<IncomeExprensesBean>() {
                    @Override
                    public void onSuccess(int errorCode, String successMsg, IncomeExprensesBean mData) {
                        showLayoutStatus(1);
                        if (mData != null) {
                            setComeData(mData);
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showLayoutStatus(2);
                        // A failed load-more steps the page back, so the next attempt asks for the
                        // same page again. For example, if page 3 fails, PageIndex returns to 2
                        // and the next load-more requests 3.
                        if (PageIndex > 1)
                            PageIndex--;
                        mRecycleView.reSetStatus();
                    }
                });
    }

    private void showPopupWindow() {
        if (!mSelectorPopupWindow.isShowing())
            mSelectorPopupWindow.showAsDropDown(rlHead);
        // A new listener is attached each time the header is tapped. Each handler saves the
        // previous mode in lastType, switches mode, resets the header to today in the new mode's
        // format and reloads.
        mSelectorPopupWindow.addPopupWindowItemSelectLisner(new DateTimeSelectorPopupWindow.OnItemSelectorClickLisner() {
            @Override
            public void onDayClickLisner(View view) {
                lastType = DATE_SELECT;
                DATE_SELECT = DAY;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                String currTime = mFormater.format(new Date());
                txRangeTime.setText(currTime);
                String[] split = currTime.split("-");
                month = split[1];
                year = split[0];
                mDay = split[2];
                byDay();
                mSelectorPopupWindow.setName("day");
            }

            @Override
            public void onMonthClickLisner(View view) {
                lastType = DATE_SELECT;
                DATE_SELECT = MONTHS;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                String currTime = mMonthFormater.format(new Date());
                txRangeTime.setText(currTime);
                String[] split = currTime.split("-");
                month = split[1];
                year = split[0];
                byMonth();
                mSelectorPopupWindow.setName("month");
            }

            @Override
            public void onYearClickLisner(View view) {
                lastType = DATE_SELECT;
                DATE_SELECT = YEARS;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                String currTime = mYearFormater.format(new Date());
                txRangeTime.setText(currTime);
                year = currTime;
                byYear();
                mSelectorPopupWindow.setName("year");
            }

            @Override
            public void onUserDefinedClickLisner(View view) {
                lastType = DATE_SELECT;
                // Range mode hides the arrows and opens the picker with request code 8866. The
                // reload happens when the picker returns, in onActivityResult.
                DATE_SELECT = RANGER;
                txToRight.setVisibility(View.INVISIBLE);
                txToLeft.setVisibility(View.INVISIBLE);
                mSelectorPopupWindow.setName("range");
                toActivityForResult(CheckedStartTimeAndEndTimeActivity.class, 8866);
            }
        });
    }

    /**
     * Page 1 replaces the adapter's data and shows the empty view when the item list is empty.
     * Later pages are appended.
     */
    public void setComeData(IncomeExprensesBean mData) {
        mRecycleView.setLoadingEmptyViewGone();
        if (PageIndex == 1) {
            if (ListUtils.isEmpty(mData.getItems())) {
                mRecycleView.showLoadingEmptyView();
            }
            comeAdapter.setData(mData.getItems());
        } else {
            comeAdapter.addMoreData(mData.getItems());
        }
    }

    /**
     * Must run before any getComeData call, because setComeData relies on comeAdapter. initView
     * calls it.
     */
    private void initRefresh() {
        // 设置刷新View
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 适配器
        comeAdapter = new NewIncomeExpensesAdapter(getContext());
        mRecycleView.setAdapter(comeAdapter);
        mRecycleView.setRefreshAndLoadMoreListener(this);
        // Tapping a row opens the details screen with type 0, the row's ID and its position, using
        // request code 33.
        comeAdapter.setOnItemClickLisner(new NewIncomeExpensesAdapter.SetOnItemClickLisner() {
            @Override
            public void setOnItemClicklisner(View view, IncomeExprensesBean.ItemsBean itemsBean, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("Id", itemsBean.getID());
                bundle.putInt("position", position);
                toActivityForResult(ExpensesDetailsActivity.class, bundle, 33);
            }
        });
    }

    /**
     * Rebuilds the shared mObjectHashMap that getComeData sends. Callers set beginTime, endTime
     * and PageIndex first. The pageIndex entry comes from the PageIndex field, not from the index
     * argument.
     */
    public Map<String, Object> initHashMap(int index) {
        initPostParams();
        mObjectHashMap.put("type", 0);
        mObjectHashMap.put("typeID", "");
        mObjectHashMap.put("beginTime", beginTime);
        mObjectHashMap.put("endTime", endTime);
        mObjectHashMap.put("pageIndex", PageIndex);
        mObjectHashMap.put("pageSize", PageSize);
        return mObjectHashMap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are read here: 8866 comes from the range picker and 33 from the
        // details screen.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 8866:
                    if (data != null) {
                        DateTime startTime = (DateTime) data.getSerializableExtra("StartTime");
                        DateTime endDateTime = (DateTime) data.getSerializableExtra("EndTime");
                        // Each part is zero-padded to two digits. For example, a start of March 5
                        // gives "03" and "05", so beginTime reads year + "-03-05".
                        year = "" + startTime.getYear();
                        if (startTime.getMonthOfYear() < 10) {
                            month = "0" + startTime.getMonthOfYear();
                        } else {
                            month = "" + startTime.getMonthOfYear();
                        }
                        if (startTime.getDayOfMonth() < 10) {
                            mDay = "0" + startTime.getDayOfMonth();
                        } else {
                            mDay = "" + startTime.getDayOfMonth();
                        }
                        endYear = "" + endDateTime.getYear();
                        if (endDateTime.getMonthOfYear() < 10) {
                            endMonth = "0" + endDateTime.getMonthOfYear();
                        } else {
                            endMonth = "" + endDateTime.getMonthOfYear();
                        }
                        if (endDateTime.getDayOfMonth() < 10) {
                            endDay = "0" + endDateTime.getDayOfMonth();
                        } else {
                            endDay = "" + endDateTime.getDayOfMonth();
                        }
                        beginTime = year + "-" + month + "-" + mDay;
                        endTime = endYear + "-" + endMonth + "-" + endDay;
                        // The header shows both dates joined by a separator, a shape the arrow
                        // handlers do not parse. The arrows stay hidden in this mode.
                        txRangeTime.setText(beginTime + "至" + endTime);
                        PageIndex = 1;
                        initHashMap(PageIndex);
                        getComeData();
                    }
                    break;
                case 33:
                    if (data != null) {
                        data.getIntExtra("position", -1);
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 8866) {
            // A cancelled range pick restores the mode saved before the last popup choice and shows
            // both arrows again. A lastType of -1 (no earlier choice) matches no case, so the
            // popup name is left as it is.
            DATE_SELECT = lastType;
            txToRight.setVisibility(View.VISIBLE);
            txToLeft.setVisibility(View.VISIBLE);
            switch (DATE_SELECT) {
                case RANGER:
                    mSelectorPopupWindow.setName("range");
                    break;
                case DAY:
                    mSelectorPopupWindow.setName("day");
                    break;
                case MONTHS:
                    mSelectorPopupWindow.setName("month");
                    break;
                case YEARS:
                    mSelectorPopupWindow.setName("year");
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh returns to the first page of the current range.
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // Loads the next page of the same range. getComeData rolls PageIndex back if the request
        // fails.
        PageIndex++;
        initHashMap(PageIndex);
        getComeData();
    }
}
